/*
 * Creates the per-session TemplateVoDao: it clones the shared DaoConfig so that this session gets
 * its own identity scope of the requested type, then registers the DAO for TemplateVo.
 */
package com.gallevex.cams.common.db.greendao;

import com.gallevex.cams.common.db.TemplateVo;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig templateVoDaoConfig;

    private final TemplateVoDao templateVoDao;

    public DaoSession(Database db, IdentityScopeType type,
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
                    daoConfigMap) {
        super(db);

        // Cloning keeps identity caches from being shared between sessions built from the same
        // config map.
        templateVoDaoConfig = daoConfigMap.get(TemplateVoDao.class).clone();
        templateVoDaoConfig.initIdentityScope(type);

        templateVoDao = new TemplateVoDao(templateVoDaoConfig, this);

        registerDao(TemplateVo.class, templateVoDao);
    }

    public void clear() {
        // Empties this session's cache of loaded TemplateVo objects.
        templateVoDaoConfig.clearIdentityScope();
    }

    public TemplateVoDao getTemplateVoDao() {
        return templateVoDao;
    }

}
