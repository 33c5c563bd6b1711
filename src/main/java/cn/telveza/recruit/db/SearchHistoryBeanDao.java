/*
 * Maps SearchHistoryBean objects to the SEARCH_HISTORY_BEAN table for greenDAO. Columns are
 * indexed 0 to 3 as content, platform, from and dateStamp; the same order runs through the DDL,
 * the statement bindings (1-based, 1 to 4) and the cursor reads (offset plus 0 to 3), so a column
 * change must touch all of them together. The key is the content string itself, not a SQLite row
 * id.
 */
package cn.telveza.recruit.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class SearchHistoryBeanDao extends AbstractDao<SearchHistoryBean, String> {

    public static final String TABLENAME = "SEARCH_HISTORY_BEAN";

    /**
     * Properties of entity SearchHistoryBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Index 0 with the primary-key flag set; key lookups and queries on content use this
         * column.
         */
        public final static Property Content = new Property(0, String.class, "content", true, "CONTENT");
        public final static Property Platform = new Property(1, int.class, "platform", false, "PLATFORM");
        /**
         * The column name is quoted in the DDL because FROM is an SQL keyword.
         */
        public final static Property From = new Property(2, int.class, "from", false, "FROM");
        public final static Property DateStamp = new Property(3, Long.class, "dateStamp", false, "DATE_STAMP");
    };


    public SearchHistoryBeanDao(DaoConfig config) {
        super(config);
    }
    
    public SearchHistoryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // CONTENT is the TEXT primary key; only DATE_STAMP allows NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_HISTORY_BEAN\" (" + //
                "\"CONTENT\" TEXT PRIMARY KEY NOT NULL ," + // 0: content
                "\"PLATFORM\" INTEGER NOT NULL ," + // 1: platform
                "\"FROM\" INTEGER NOT NULL ," + // 2: from
                "\"DATE_STAMP\" INTEGER);"); // 3: dateStamp
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_HISTORY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchHistoryBean entity) {
        // Clearing first matters because the statement is reused: a null dateStamp then leaves
        // parameter 4 unbound, which SQLite stores as NULL rather than a value left from the
        // previous entity.
        stmt.clearBindings();
 
        stmt.bindString(1, entity.getContent());
        stmt.bindLong(2, entity.getPlatform());
        stmt.bindLong(3, entity.getFrom());

        Long dateStamp = entity.getDateStamp();
        if (dateStamp != null) {
            stmt.bindLong(4, dateStamp);
        }

    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchHistoryBean entity) {
        stmt.clearBindings();
 
        stmt.bindString(1, entity.getContent());
        stmt.bindLong(2, entity.getPlatform());
        stmt.bindLong(3, entity.getFrom());

        Long dateStamp = entity.getDateStamp();
        if (dateStamp != null) {
            stmt.bindLong(4, dateStamp);
        }

    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is read straight from column 0, shifted by where this table's columns start in
        // the cursor.
        return cursor.getString(offset + 0);
    }    
 
    @Override
    public SearchHistoryBean readEntity(Cursor cursor, int offset) {
        // The isNull check keeps a NULL DATE_STAMP as null, which getLong alone cannot return.
        SearchHistoryBean entity = new SearchHistoryBean( //
            cursor.getString(offset + 0), // content
                cursor.getInt(offset + 1), // platform
                cursor.getInt(offset + 2), // from
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // dateStamp
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SearchHistoryBean entity, int offset) {
        // Refills an existing object in place, using the same column offsets as the constructor
        // path.
        entity.setContent(cursor.getString(offset + 0));
        entity.setPlatform(cursor.getInt(offset + 1));
        entity.setFrom(cursor.getInt(offset + 2));
        entity.setDateStamp(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
     }
    
    @Override
    protected final String updateKeyAfterInsert(SearchHistoryBean entity, long rowId) {
        // The key is the content the caller supplied, so the row id SQLite assigns is ignored.
        return entity.getContent();
    }
    
    @Override
    public String getKey(SearchHistoryBean entity) {
        if(entity != null) {
            return entity.getContent();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SearchHistoryBean entity) {
        // Always throws; callers must not ask this DAO whether an entity has a key.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update() on loaded entities, matched by the content key.
        return true;
    }
    
}
