/*
 * Maps TemplateVo objects to and from rows of the SQLite table TEMPLATE_VO through the greenDAO
 * AbstractDao base class, which calls the overrides here when it inserts, updates or loads rows.
 * The nested Properties constants, the CREATE TABLE column list, the bind indices and the cursor
 * offsets all follow one column order of 27 columns, with _id first and PIPE_MATERIAL last. A
 * property's ordinal equals its cursor offset and is one less than its bind index. Writing goes
 * through either bindValues overload, and reading goes through readKey and the two readEntity
 * methods. After an insert, updateKeyAfterInsert copies the new row id back into the entity, and
 * because _id is declared INTEGER PRIMARY KEY, a null id on insert lets SQLite choose that row id.
 */
package com.gallevex.cams.common.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.gallevex.cams.common.db.TemplateVo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TEMPLATE_VO".
*/
public class TemplateVoDao extends AbstractDao<TemplateVo, Long> {

    /**
     * Table name used by the base class; it must match the quoted name in createTable and
     * dropTable, which repeat it as a literal rather than reading this constant.
     */
    public static final String TABLENAME = "TEMPLATE_VO";

    /**
     * Properties of entity TemplateVo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes ordinal, Java type, entity field name, primary-key flag and column
         * name; the ordinal is the zero-based column position used by readEntity, so Id at ordinal
         * 0 is read from cursor column offset + 0 and bound at statement index 1. Id is the only
         * property with the key flag set, and its column is named _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        /**
         * Date is the only non-key Long property; it maps to the INTEGER column DATE, is bound
         * with bindLong and is read with getLong, while every other non-key property is a String
         * stored in a TEXT column.
         */
        public final static Property Date = new Property(2, Long.class, "date", false, "DATE");
        /**
         * The field name passed in is the entity field name with its underscore, and the column
         * name is that name upper-cased; queries built from these constants use the column name.
         */
        public final static Property Company_name = new Property(3, String.class, "company_name", false, "COMPANY_NAME");
        public final static Property Test_company = new Property(4, String.class, "test_company", false, "TEST_COMPANY");
        public final static Property Diameter_name = new Property(5, String.class, "diameter_name", false, "DIAMETER_NAME");
        public final static Property Pipe_diameter = new Property(6, String.class, "pipe_diameter", false, "PIPE_DIAMETER");
        public final static Property Desc_name = new Property(7, String.class, "desc_name", false, "DESC_NAME");
        public final static Property Project_desc = new Property(8, String.class, "project_desc", false, "PROJECT_DESC");
        public final static Property Operator_name = new Property(9, String.class, "operator_name", false, "OPERATOR_NAME");
        public final static Property Operator = new Property(10, String.class, "operator", false, "OPERATOR");
        public final static Property Coding_name = new Property(11, String.class, "coding_name", false, "CODING_NAME");
        public final static Property Project_code = new Property(12, String.class, "project_code", false, "PROJECT_CODE");
        public final static Property Unit_name = new Property(13, String.class, "unit_name", false, "UNIT_NAME");
        public final static Property Unit = new Property(14, String.class, "unit", false, "UNIT");
        public final static Property Task_name = new Property(15, String.class, "task_name", false, "TASK_NAME");
        public final static Property Task = new Property(16, String.class, "task", false, "TASK");
        public final static Property Det_dir_name = new Property(17, String.class, "det_dir_name", false, "DET_DIR_NAME");
        public final static Property Det_dir = new Property(18, String.class, "det_dir", false, "DET_DIR");
        public final static Property Det_site_name = new Property(19, String.class, "det_site_name", false, "DET_SITE_NAME");
        public final static Property Det_site = new Property(20, String.class, "det_site", false, "DET_SITE");
        public final static Property Pipe_type_name = new Property(21, String.class, "pipe_type_name", false, "PIPE_TYPE_NAME");
        public final static Property Pipe_type = new Property(22, String.class, "pipe_type", false, "PIPE_TYPE");
        public final static Property Start_name = new Property(23, String.class, "start_name", false, "START_NAME");
        public final static Property Start = new Property(24, String.class, "start", false, "START");
        public final static Property Material_name = new Property(25, String.class, "material_name", false, "MATERIAL_NAME");
        /**
         * Last property, ordinal 26, so the table has 27 columns; adding a property means
         * appending it here with the next ordinal and adding, in the same order, the matching
         * column in createTable, a bind call at index ordinal + 1 in both bindValues overloads and
         * cursor reads at offset + ordinal in both readEntity methods.
         */
        public final static Property Pipe_material = new Property(26, String.class, "pipe_material", false, "PIPE_MATERIAL");
    }


    /**
     * Builds a DAO from configuration alone, without a session.
     */
    public TemplateVoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds a DAO tied to a session; both constructors only pass their arguments on to
     * AbstractDao.
     */
    public TemplateVoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "TEMPLATE_VO"
        // (...), so calling it on a database that already has the table does nothing instead of
        // raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column list must stay in Properties ordinal order because readEntity reads by
        // position; declaring _id as INTEGER PRIMARY KEY makes it the SQLite row id, so inserting
        // with no id yields a new unique value, which updateKeyAfterInsert copies into the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"TEMPLATE_VO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"DATE\" INTEGER," + // 2: date
                "\"COMPANY_NAME\" TEXT," + // 3: company_name
                "\"TEST_COMPANY\" TEXT," + // 4: test_company
                "\"DIAMETER_NAME\" TEXT," + // 5: diameter_name
                "\"PIPE_DIAMETER\" TEXT," + // 6: pipe_diameter
                "\"DESC_NAME\" TEXT," + // 7: desc_name
                "\"PROJECT_DESC\" TEXT," + // 8: project_desc
                "\"OPERATOR_NAME\" TEXT," + // 9: operator_name
                "\"OPERATOR\" TEXT," + // 10: operator
                "\"CODING_NAME\" TEXT," + // 11: coding_name
                "\"PROJECT_CODE\" TEXT," + // 12: project_code
                "\"UNIT_NAME\" TEXT," + // 13: unit_name
                "\"UNIT\" TEXT," + // 14: unit
                "\"TASK_NAME\" TEXT," + // 15: task_name
                "\"TASK\" TEXT," + // 16: task
                "\"DET_DIR_NAME\" TEXT," + // 17: det_dir_name
                "\"DET_DIR\" TEXT," + // 18: det_dir
                "\"DET_SITE_NAME\" TEXT," + // 19: det_site_name
                "\"DET_SITE\" TEXT," + // 20: det_site
                "\"PIPE_TYPE_NAME\" TEXT," + // 21: pipe_type_name
                "\"PIPE_TYPE\" TEXT," + // 22: pipe_type
                "\"START_NAME\" TEXT," + // 23: start_name
                "\"START\" TEXT," + // 24: start
                "\"MATERIAL_NAME\" TEXT," + // 25: material_name
                "\"PIPE_MATERIAL\" TEXT);"); // 26: pipe_material
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error; with true
        // that case is a no-op. Dropping removes every stored row along with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEMPLATE_VO\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared insert or update statement from the entity through the greenDAO
     * DatabaseStatement wrapper; the SQLiteStatement overload below does the same for a plain
     * Android statement, and the two must be changed together. Bind indices are one-based, so the
     * field with ordinal n goes to index n + 1.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TemplateVo entity) {
        // Clearing first matters because null fields are skipped rather than bound; without it a
        // reused statement would keep the previous entity's value at that index instead of writing
        // NULL.
        stmt.clearBindings();
 
        // A null id leaves index 1 unbound, which SQLite treats as NULL, so an insert lets the
        // INTEGER PRIMARY KEY column receive a fresh row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Each remaining field follows the same pattern: read it through its getter and bind it
        // only when non-null, so a null field is stored as NULL; for example, name "A" with date
        // null binds index 2 to "A" and leaves index 3 as NULL.
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        // Date is bound as a long, so the INTEGER column holds the number as is; unboxing happens
        // only after the null check, so a null date never reaches bindLong.
        Long date = entity.getDate();
        if (date != null) {
            stmt.bindLong(3, date);
        }
 
        // Index 4 here is ordinal 3 plus one, the same shift that applies to every field below.
        String company_name = entity.getCompany_name();
        if (company_name != null) {
            stmt.bindString(4, company_name);
        }
 
        String test_company = entity.getTest_company();
        if (test_company != null) {
            stmt.bindString(5, test_company);
        }
 
        String diameter_name = entity.getDiameter_name();
        if (diameter_name != null) {
            stmt.bindString(6, diameter_name);
        }
 
        String pipe_diameter = entity.getPipe_diameter();
        if (pipe_diameter != null) {
            stmt.bindString(7, pipe_diameter);
        }
 
        String desc_name = entity.getDesc_name();
        if (desc_name != null) {
            stmt.bindString(8, desc_name);
        }
 
        String project_desc = entity.getProject_desc();
        if (project_desc != null) {
            stmt.bindString(9, project_desc);
        }
 
        String operator_name = entity.getOperator_name();
        if (operator_name != null) {
            stmt.bindString(10, operator_name);
        }
 
        String operator = entity.getOperator();
        if (operator != null) {
            stmt.bindString(11, operator);
        }
 
        String coding_name = entity.getCoding_name();
        if (coding_name != null) {
            stmt.bindString(12, coding_name);
        }
 
        String project_code = entity.getProject_code();
        if (project_code != null) {
            stmt.bindString(13, project_code);
        }
 
        String unit_name = entity.getUnit_name();
        if (unit_name != null) {
            stmt.bindString(14, unit_name);
        }
 
        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(15, unit);
        }
 
        String task_name = entity.getTask_name();
        if (task_name != null) {
            stmt.bindString(16, task_name);
        }
 
        String task = entity.getTask();
        if (task != null) {
            stmt.bindString(17, task);
        }
 
        String det_dir_name = entity.getDet_dir_name();
        if (det_dir_name != null) {
            stmt.bindString(18, det_dir_name);
        }
 
        String det_dir = entity.getDet_dir();
        if (det_dir != null) {
            stmt.bindString(19, det_dir);
        }
 
        String det_site_name = entity.getDet_site_name();
        if (det_site_name != null) {
            stmt.bindString(20, det_site_name);
        }
 
        String det_site = entity.getDet_site();
        if (det_site != null) {
            stmt.bindString(21, det_site);
        }
 
        String pipe_type_name = entity.getPipe_type_name();
        if (pipe_type_name != null) {
            stmt.bindString(22, pipe_type_name);
        }
 
        String pipe_type = entity.getPipe_type();
        if (pipe_type != null) {
            stmt.bindString(23, pipe_type);
        }
 
        String start_name = entity.getStart_name();
        if (start_name != null) {
            stmt.bindString(24, start_name);
        }
 
        String start = entity.getStart();
        if (start != null) {
            stmt.bindString(25, start);
        }
 
        String material_name = entity.getMaterial_name();
        if (material_name != null) {
            stmt.bindString(26, material_name);
        }
 
        // pipe_material is bound last at index 27, matching the 27th column of the table.
        String pipe_material = entity.getPipe_material();
        if (pipe_material != null) {
            stmt.bindString(27, pipe_material);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for an Android SQLiteStatement; indices,
     * null handling and order must be identical, or stored rows would differ depending on which
     * statement type the base class uses.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TemplateVo entity) {
        // Clears bindings for the same reason as the other overload: skipped null fields must end
        // up NULL, not stale values from an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        Long date = entity.getDate();
        if (date != null) {
            stmt.bindLong(3, date);
        }
 
        String company_name = entity.getCompany_name();
        if (company_name != null) {
            stmt.bindString(4, company_name);
        }
 
        String test_company = entity.getTest_company();
        if (test_company != null) {
            stmt.bindString(5, test_company);
        }
 
        String diameter_name = entity.getDiameter_name();
        if (diameter_name != null) {
            stmt.bindString(6, diameter_name);
        }
 
        String pipe_diameter = entity.getPipe_diameter();
        if (pipe_diameter != null) {
            stmt.bindString(7, pipe_diameter);
        }
 
        String desc_name = entity.getDesc_name();
        if (desc_name != null) {
            stmt.bindString(8, desc_name);
        }
 
        String project_desc = entity.getProject_desc();
        if (project_desc != null) {
            stmt.bindString(9, project_desc);
        }
 
        String operator_name = entity.getOperator_name();
        if (operator_name != null) {
            stmt.bindString(10, operator_name);
        }
 
        String operator = entity.getOperator();
        if (operator != null) {
            stmt.bindString(11, operator);
        }
 
        String coding_name = entity.getCoding_name();
        if (coding_name != null) {
            stmt.bindString(12, coding_name);
        }
 
        String project_code = entity.getProject_code();
        if (project_code != null) {
            stmt.bindString(13, project_code);
        }
 
        String unit_name = entity.getUnit_name();
        if (unit_name != null) {
            stmt.bindString(14, unit_name);
        }
 
        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(15, unit);
        }
 
        String task_name = entity.getTask_name();
        if (task_name != null) {
            stmt.bindString(16, task_name);
        }
 
        String task = entity.getTask();
        if (task != null) {
            stmt.bindString(17, task);
        }
 
        String det_dir_name = entity.getDet_dir_name();
        if (det_dir_name != null) {
            stmt.bindString(18, det_dir_name);
        }
 
        String det_dir = entity.getDet_dir();
        if (det_dir != null) {
            stmt.bindString(19, det_dir);
        }
 
        String det_site_name = entity.getDet_site_name();
        if (det_site_name != null) {
            stmt.bindString(20, det_site_name);
        }
 
        String det_site = entity.getDet_site();
        if (det_site != null) {
            stmt.bindString(21, det_site);
        }
 
        String pipe_type_name = entity.getPipe_type_name();
        if (pipe_type_name != null) {
            stmt.bindString(22, pipe_type_name);
        }
 
        String pipe_type = entity.getPipe_type();
        if (pipe_type != null) {
            stmt.bindString(23, pipe_type);
        }
 
        String start_name = entity.getStart_name();
        if (start_name != null) {
            stmt.bindString(24, start_name);
        }
 
        String start = entity.getStart();
        if (start != null) {
            stmt.bindString(25, start);
        }
 
        String material_name = entity.getMaterial_name();
        if (material_name != null) {
            stmt.bindString(26, material_name);
        }
 
        String pipe_material = entity.getPipe_material();
        if (pipe_material != null) {
            stmt.bindString(27, pipe_material);
        }
    }

    /**
     * Reads only the key column at offset + 0; returns null when that column is NULL and otherwise
     * the long boxed as Long, so a row whose _id is 5 gives 5L.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TemplateVo readEntity(Cursor cursor, int offset) {
        // Builds a new entity from one cursor row with the all-fields constructor, whose parameter
        // order must match the column order; offset is where this entity's columns start, so with
        // offset 3 the id comes from column 3 and pipe_material from column 29. Each NULL column
        // becomes a null argument rather than 0 or an empty string.
        TemplateVo entity = new TemplateVo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // date
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // company_name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // test_company
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // diameter_name
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // pipe_diameter
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // desc_name
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // project_desc
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // operator_name
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // operator
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // coding_name
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // project_code
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // unit_name
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // unit
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // task_name
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // task
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // det_dir_name
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // det_dir
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // det_site_name
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // det_site
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // pipe_type_name
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // pipe_type
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // start_name
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // start
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // material_name
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26) // pipe_material
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TemplateVo entity, int offset) {
        // Overwrites every field of an existing entity from the row, setting a field to null where
        // its column is NULL, so no value from the entity's earlier state survives; column
        // positions are the same as in the constructing readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Date is read as a long, matching the INTEGER column and the bindLong call in both
        // bindValues overloads.
        entity.setDate(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setCompany_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTest_company(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDiameter_name(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPipe_diameter(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDesc_name(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setProject_desc(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setOperator_name(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setOperator(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCoding_name(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setProject_code(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setUnit_name(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setUnit(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setTask_name(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setTask(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setDet_dir_name(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setDet_dir(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setDet_site_name(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setDet_site(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setPipe_type_name(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setPipe_type(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setStart_name(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setStart(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setMaterial_name(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        // Last column at offset + 26, matching ordinal 26 of Pipe_material and bind index 27.
        entity.setPipe_material(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TemplateVo entity, long rowId) {
        // Called after an insert with the row id SQLite assigned; because _id is the row id
        // column, storing rowId makes the entity's id equal to its stored key, so an insert that
        // gets row id 12 sets id to 12 and returns 12L.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TemplateVo entity) {
        // Returns null for a null entity instead of dereferencing it, and otherwise the id, which
        // is also null for an entity that has not been inserted and was given no id.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(TemplateVo entity) {
        // True once the entity has an id, whether set by the caller or copied in by
        // updateKeyAfterInsert; unlike getKey, it calls getId directly on the argument.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true marks entities of this type as updatable in place, which the setter-based
        // readEntity above supports by refreshing an existing object from its row.
        return true;
    }
    
}
