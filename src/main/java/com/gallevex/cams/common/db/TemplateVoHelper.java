/*
 * Gives the app one shared entry point to the template table. The first getInstance call opens a
 * writable database through DaoMaster.DevOpenHelper, builds a DaoMaster and a DaoSession, and
 * keeps that session's TemplateVoDao. Every query and write method afterwards goes through that
 * one DAO.
 */
package com.gallevex.cams.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.gallevex.cams.common.app.Constants;
import com.gallevex.cams.common.db.greendao.DaoMaster;
import com.gallevex.cams.common.db.greendao.DaoSession;
import com.gallevex.cams.common.db.greendao.TemplateVoDao;

import java.util.List;

public class TemplateVoHelper {

    private DaoSession mDaoSession;

    private DaoMaster mDaoMaster;

    private DaoMaster.DevOpenHelper mHelper;

    private SQLiteDatabase db;

    private static TemplateVoHelper instance;

    private Context context;

    private TemplateVoDao dataDao;

    /**
     * Double-checked lazy creation: only the first call's context is kept, and contexts passed on
     * later calls are ignored.
     */
    public static TemplateVoHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (TemplateVoHelper.class) {
                if (instance == null) {
                    instance = new TemplateVoHelper(context);
                }
            }
        }
        return instance;
    }

    public TemplateVoHelper(Context context) {
        this.context = context;
        mHelper = new DaoMaster.DevOpenHelper(context, Constants.DB_NAME, null);
        // The database is opened here at construction, before any query or write runs.
        mDaoMaster = new DaoMaster(getWritableDatabase());
        mDaoSession = mDaoMaster.newSession();
        dataDao = mDaoSession.getTemplateVoDao();
    }

    private SQLiteDatabase getReadableDatabase() {
        if (mHelper == null) {
            mHelper = new DaoMaster.DevOpenHelper(context, Constants.DB_NAME, null);
        }

        return mHelper.getReadableDatabase();
    }

    private SQLiteDatabase getWritableDatabase() {
        if (mHelper == null) {
            mHelper = new DaoMaster.DevOpenHelper(context, Constants.DB_NAME, null);
        }

        return mHelper.getWritableDatabase();
    }

    public void insertOrReplace(TemplateVo data){
        dataDao.insertOrReplace(data);
    }

    public long insert(TemplateVo data) {
        Log.d("TemplateVoHelper", "数据库写入，name=" + data.getName());
        return dataDao.insert(data);
    }

    public void update(TemplateVo data){
        // Updates only when a row with this id already exists; otherwise the call does nothing and
        // reports nothing.
        TemplateVo temp = searchByOne(data.getId());
        if(temp != null){
            dataDao.update(data);
        }
    }

    public TemplateVo searchByOne(Long id) {
        // unique() returns null when no row matches this id.
        return dataDao.queryBuilder().where(
                TemplateVoDao.Properties.Id.eq(id)).unique();
    }

    public List<TemplateVo> searchByWhere(String id) {
        return dataDao.queryBuilder().where(
                TemplateVoDao.Properties.Id.eq(id)).list();
    }

    public List<TemplateVo> searchAll() {
        return dataDao.queryBuilder().list();
    }

    public void delete(long id) {
        // Runs a direct SQL delete; entities already cached in the session's identity scope are
        // not detached.
        dataDao.queryBuilder().where(
                TemplateVoDao.Properties.Id.eq(id)).buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }
}
