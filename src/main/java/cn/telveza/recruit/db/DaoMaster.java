/*
 * greenDAO schema for the two history tables. The constructors register both DAO classes at
 * SCHEMA_VERSION, sessions share this database and the resulting config map, and OpenHelper
 * creates both tables when the database file is first made.
 */
package cn.telveza.recruit.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Schema of the history database: its version, its tables and the sessions over it.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the master and to OpenHelper; raising it sends existing databases through the open
     * helper's upgrade path.
     */
    public static final int SCHEMA_VERSION = 1;

    /**
     * With ifNotExists true, tables that already exist are left alone instead of raising an error.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        SearchHistoryBeanDao.createTable(db, ifNotExists);
        SelectCityHistoryBeanDao.createTable(db, ifNotExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Registration builds the daoConfigMap entries sessions use; a DAO left out here gets no
        // config.
        registerDaoClass(SearchHistoryBeanDao.class);
        registerDaoClass(SelectCityHistoryBeanDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope makes one row loaded twice in a session come back as the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates the tables the first time the database is opened.
     */
    public abstract static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, true);
        }
    }
}
