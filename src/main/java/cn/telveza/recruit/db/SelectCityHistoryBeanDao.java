/*
 * Maps SelectCityHistoryBean objects to the SELECT_CITY_HISTORY_BEAN table for greenDAO. Columns
 * are indexed 0 to 3 as regionCode, platform, from and dateStamp, and that order is shared by the
 * DDL, the 1-based statement bindings and the cursor reads at offset plus 0 to 3, so changing a
 * column means editing all of them in step. The region code string is the key, so SQLite row ids
 * play no part.
 */
package cn.telveza.recruit.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class SelectCityHistoryBeanDao extends AbstractDao<SelectCityHistoryBean, String> {

    public static final String TABLENAME = "SELECT_CITY_HISTORY_BEAN";

    /**
     * Properties of entity SelectCityHistoryBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Index 0, flagged as the primary key; key lookups read this column.
         */
        public final static Property RegionCode = new Property(0, String.class, "regionCode", true, "REGION_CODE");
        public final static Property Platform = new Property(1, int.class, "platform", false, "PLATFORM");
        /**
         * FROM is an SQL keyword, hence the quoting around it in the DDL.
         */
        public final static Property From = new Property(2, int.class, "from", false, "FROM");
        public final static Property DateStamp = new Property(3, Long.class, "dateStamp", false, "DATE_STAMP");
    };


    public SelectCityHistoryBeanDao(DaoConfig config) {
        super(config);
    }
    
    public SelectCityHistoryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // REGION_CODE is the TEXT primary key; DATE_STAMP is the only nullable column.
        db.execSQL("CREATE TABLE " + constraint + "\"SELECT_CITY_HISTORY_BEAN\" (" + //
                "\"REGION_CODE\" TEXT PRIMARY KEY NOT NULL ," + // 0: regionCode
                "\"PLATFORM\" INTEGER NOT NULL ," + // 1: platform
                "\"FROM\" INTEGER NOT NULL ," + // 2: from
                "\"DATE_STAMP\" INTEGER);"); // 3: dateStamp
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SELECT_CITY_HISTORY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SelectCityHistoryBean entity) {
        // The statement is reused across entities, so clearing bindings first makes a null
        // dateStamp land as NULL instead of carrying over the last bound value.
        stmt.clearBindings();
 
        stmt.bindString(1, entity.getRegionCode());
        stmt.bindLong(2, entity.getPlatform());
        stmt.bindLong(3, entity.getFrom());

        Long dateStamp = entity.getDateStamp();
        if (dateStamp != null) {
            stmt.bindLong(4, dateStamp);
        }

    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SelectCityHistoryBean entity) {
        stmt.clearBindings();
 
        stmt.bindString(1, entity.getRegionCode());
        stmt.bindLong(2, entity.getPlatform());
        stmt.bindLong(3, entity.getFrom());

        Long dateStamp = entity.getDateStamp();
        if (dateStamp != null) {
            stmt.bindLong(4, dateStamp);
        }

    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Returns the region code from column 0, shifted by the offset where this table's columns
        // begin.
        return cursor.getString(offset + 0);
    }    
 
    @Override
    public SelectCityHistoryBean readEntity(Cursor cursor, int offset) {
        // isNull is checked first so a NULL DATE_STAMP comes back as null; getLong alone cannot
        // yield null.
        SelectCityHistoryBean entity = new SelectCityHistoryBean( //
            cursor.getString(offset + 0), // regionCode
                cursor.getInt(offset + 1), // platform
                cursor.getInt(offset + 2), // from
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // dateStamp
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SelectCityHistoryBean entity, int offset) {
        // Overwrites every field of the given object, using the same offsets as the constructor
        // path.
        entity.setRegionCode(cursor.getString(offset + 0));
        entity.setPlatform(cursor.getInt(offset + 1));
        entity.setFrom(cursor.getInt(offset + 2));
        entity.setDateStamp(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
     }
    
    @Override
    protected final String updateKeyAfterInsert(SelectCityHistoryBean entity, long rowId) {
        // The caller-supplied region code is the key, so the SQLite row id passed in is ignored.
        return entity.getRegionCode();
    }
    
    @Override
    public String getKey(SelectCityHistoryBean entity) {
        if(entity != null) {
            return entity.getRegionCode();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SelectCityHistoryBean entity) {
        // Always throws; this DAO cannot be asked whether an entity has a key.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Enables update() on loaded entities, matched by region code.
        return true;
    }
    
}
