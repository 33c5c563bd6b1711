/*
 * Lazily created singleton that owns the app's single DaoSession; initDB must run before
 * getDaoSession returns anything but null.
 */
package cn.telveza.recruit.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.Database;

/**
 * 数据库操作管理
 */
public class NoahDbHelper {
    private static NoahDbHelper instance;
    private DaoSession daoSession;

    private NoahDbHelper() {

    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public static NoahDbHelper getInstance() {
        if (instance == null) {
            synchronized (NoahDbHelper.class) {
                if (instance == null) {
                    instance = new NoahDbHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Package-private; removes the search history table, with no error when ifExists is true and
     * the table is absent.
     */
    void dropSearchHistoryTable(Database db, boolean ifExists) {
        SearchHistoryBeanDao.dropTable(db, ifExists);
    }

    /**
     *  初始化数据库
     */
    public void initDB(Context context) {
        NoahDbOpenHelper helper = new NoahDbOpenHelper(context, DbConstants.SEARCH_HISTORY_DB_NAME); //db name
        // The database is opened writable before the session is made, so DaoMaster gets a handle
        // it can write through.
        SQLiteDatabase db = helper.getWritableDatabase();
        daoSession = new DaoMaster(db).newSession();
    }
}
