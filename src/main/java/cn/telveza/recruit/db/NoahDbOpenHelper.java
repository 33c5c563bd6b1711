/*
 * greenDAO open helper that, on a version upgrade, drops the search history table and then runs
 * onCreate again. It passes the database name and an optional cursor factory to
 * DaoMaster.OpenHelper.
 */
package cn.telveza.recruit.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.Database;

/**
 * 数据库更新
 */
public class NoahDbOpenHelper extends DaoMaster.OpenHelper {

    public NoahDbOpenHelper(Context context, String name) {
        super(context, name);
    }

    public NoahDbOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // greenDAO's helper wraps the raw SQLiteDatabase and routes the call on to the Database
        // overload below.
        super.onUpgrade(db, oldVersion, newVersion);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);
        // Any stored search history rows are discarded by the drop that follows.
        if (newVersion > oldVersion) {
            dropSearchHistoryTable(db, true);
            onCreate(db);
        }
    }

    void dropSearchHistoryTable(Database db, boolean ifExists) {
        SearchHistoryBeanDao.dropTable(db, ifExists);
    }
}
