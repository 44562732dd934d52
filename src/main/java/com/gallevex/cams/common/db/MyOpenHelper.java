/*
 * Upgrades the greenDAO schema while keeping stored rows: on any version change, MigrationHelper
 * migrates the TemplateVoDao table and calls back into DaoMaster whenever it needs all tables
 * dropped or recreated.
 */
package com.gallevex.cams.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.gallevex.cams.common.db.greendao.DaoMaster;
import com.gallevex.cams.common.db.greendao.TemplateVoDao;

import org.greenrobot.greendao.database.Database;

public class MyOpenHelper extends DaoMaster.OpenHelper{
    public MyOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // 迁移表结构并保留已有数据
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, TemplateVoDao.class);
    }

}
