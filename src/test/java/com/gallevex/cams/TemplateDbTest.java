package com.gallevex.cams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.gallevex.cams.common.db.MyOpenHelper;
import com.gallevex.cams.common.db.TemplateVo;
import com.gallevex.cams.common.db.greendao.DaoMaster;
import com.gallevex.cams.common.helper.TemplateHelper;

import org.greenrobot.greendao.database.Database;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TemplateDbTest {

    /** TemplateHelper.update with an id that has no row neither inserts nor changes anything. */
    @Test
    public void updateOfMissingIdAddsNothing() {
        Context context = AppHost.app();
        int before = TemplateHelper.getList(context).size();
        // An id that no row is expected to have, so update has nothing to match and getById below
        // stays null.
        long missing = 1_000_000L;
        // Twenty-four values follow the name: the twelve label/value pairs the editor holds.
        TemplateHelper.update(context, missing, "ghost", "a", "b", "c", "d", "e", "f", "g", "h", "i",
                "j", "k", "l", "m", "n", "o", "p", "q", "r", "s", "t", "u", "v", "w", "x");
        assertNull(TemplateHelper.getById(context, missing));
        assertEquals(before, TemplateHelper.getList(context).size());
    }

    /**
     * A database written by an earlier version (fewer columns, one row) keeps its row when
     * MyOpenHelper upgrades it to the current schema, as on the next SCHEMA_VERSION bump.
     */
    @Test
    public void upgradeKeepsRows() {
        Context context = AppHost.app();
        SQLiteDatabase old = context.openOrCreateDatabase("old-cams-db", Context.MODE_PRIVATE, null);
        old.execSQL("CREATE TABLE \"TEMPLATE_VO\" (\"_id\" INTEGER PRIMARY KEY, \"NAME\" TEXT, \"DATE\" INTEGER, \"COMPANY_NAME\" TEXT)");
        old.execSQL("INSERT INTO \"TEMPLATE_VO\" VALUES (7, 'kept', 123, 'ACME')");
        // With the file already at SCHEMA_VERSION, opening it runs neither onCreate nor onUpgrade,
        // so the old table stays as written until the upgrade is called by hand below.
        old.setVersion(DaoMaster.SCHEMA_VERSION);
        old.close();

        MyOpenHelper helper = new MyOpenHelper(context, "old-cams-db", null);
        Database db = helper.getWritableDb();
        // Upgrading from SCHEMA_VERSION to SCHEMA_VERSION + 1 stands for the next version bump.
        helper.onUpgrade(db, DaoMaster.SCHEMA_VERSION, DaoMaster.SCHEMA_VERSION + 1);

        // A new DaoMaster on the same db reads the table as the upgrade left it.
        List<TemplateVo> rows = new DaoMaster(db).newSession().getTemplateVoDao().loadAll();
        assertEquals(1, rows.size());
        TemplateVo row = rows.get(0);
        assertEquals(Long.valueOf(7), row.getId());
        assertEquals("kept", row.getName());
        assertEquals(Long.valueOf(123), row.getDate());
        assertEquals("ACME", row.getCompany_name());
        assertNull(row.getPipe_material()); // a column the old table lacked, now present
        helper.close();
    }
}
