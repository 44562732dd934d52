// Stand-in for the unserved GreenDaoUpgradeHelper library (com.github.yuweiguocn): keeps the rows of
// the given DAOs' tables across a schema upgrade.
package com.github.yuweiguocn.library.greendao;

import android.database.Cursor;
import android.text.TextUtils;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MigrationHelper {

    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    private MigrationHelper() {
    }

    /**
     * Copies each table aside, lets the listener drop and recreate all tables in the new schema,
     * then copies back the columns that both the old and the new table have.
     */
    @SafeVarargs
    public static void migrate(Database db, ReCreateAllTableListener listener,
                               Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<DaoConfig> saved = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig config = new DaoConfig(db, daoClass);
            if (columns(db, config.tablename).isEmpty()) {
                continue; // the table did not exist before: nothing to keep
            }
            db.execSQL("DROP TABLE IF EXISTS " + temp(config));
            db.execSQL("CREATE TEMPORARY TABLE " + temp(config) + " AS SELECT * FROM \"" + config.tablename + "\"");
            saved.add(config);
        }

        listener.onDropAllTables(db, true);
        listener.onCreateAllTables(db, false);

        for (DaoConfig config : saved) {
            List<String> common = new ArrayList<>(columns(db, temp(config)));
            common.retainAll(Arrays.asList(config.allColumns));
            if (!common.isEmpty()) {
                String cols = "\"" + TextUtils.join("\",\"", common) + "\"";
                db.execSQL("INSERT INTO \"" + config.tablename + "\" (" + cols + ") SELECT " + cols + " FROM " + temp(config));
            }
            db.execSQL("DROP TABLE " + temp(config));
        }
    }

    private static String temp(DaoConfig config) {
        return "\"" + config.tablename + "_TEMP\"";
    }

    /** The column names of a table; empty when there is no such table. */
    private static List<String> columns(Database db, String table) {
        List<String> names = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
            int nameIndex = cursor.getColumnIndexOrThrow("name");
            while (cursor.moveToNext()) {
                names.add(cursor.getString(nameIndex));
            }
        }
        return names;
    }
}
