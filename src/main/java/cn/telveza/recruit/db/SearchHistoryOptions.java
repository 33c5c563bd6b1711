/*
 * Singleton front for the search history table: it inserts searches stamped with the current time,
 * reads back recent ones for a platform and source, deletes by platform or by platform plus
 * source, and can log every row. The DAO is taken from NoahDbHelper's session once, when the
 * instance is first built; if initDB had not run by then it stays null for the life of the
 * instance, and every method except debugPrintAllData then does nothing or returns an empty list.
 */
package cn.telveza.recruit.db;

import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.CloseableListIterator;
import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 *  数据库对外操作类
 */
public class SearchHistoryOptions {

    /**
     *  数据保留三个月
     */
    private final static long retentionMillis = 90  *24L *60L*60L *1000L;
    private static SearchHistoryOptions instance;

    private SearchHistoryBeanDao searchHistoryBeanDao;

    private SearchHistoryOptions() {
        DaoSession daoSession = NoahDbHelper.getInstance().getDaoSession();
        if (daoSession != null) searchHistoryBeanDao = daoSession.getSearchHistoryBeanDao();
    }

    public static SearchHistoryOptions getInstance() {
        if (instance == null) {
            synchronized (SearchHistoryOptions.class) {
                if (instance == null) {
                    instance = new SearchHistoryOptions();
                }
            }
        }
        return instance;
    }

    /**
     *  清空制定平台的搜索记录
     */
    public void clearRecords(DbConstants.Platform platform) {
        if (searchHistoryBeanDao != null) {
            try {
                DeleteQuery<SearchHistoryBean> dq = searchHistoryBeanDao.queryBuilder()
                .where(SearchHistoryBeanDao.Properties.Platform.eq(platform.ordinal()))
                .buildDelete();
                // Deletes with SQL but leaves any matching entities cached in the session's
                // identity scope; exceptions are printed and swallowed.
                dq.executeDeleteWithoutDetachingEntities();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     *  清空制定平台指定来源的搜索记录
     */
    public void clearRecordsSingle(DbConstants.Platform platform, int searchRecordFrom) {
        if (searchHistoryBeanDao != null) {
            try {
                // The two where calls are combined with AND, so only rows matching both platform
                // and source are deleted.
                DeleteQuery<SearchHistoryBean> dq = searchHistoryBeanDao.queryBuilder()
                .where(SearchHistoryBeanDao.Properties.Platform.eq(platform.ordinal()))
                .where(SearchHistoryBeanDao.Properties.From.eq(searchRecordFrom))
                .buildDelete();
                dq.executeDeleteWithoutDetachingEntities();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     *  debug时输出所有数据
     */
    public void debugPrintAllData() {
        // The iterator reads rows lazily from an open cursor, which is why it is closed after the
        // loop.
        CloseableListIterator<SearchHistoryBean> iterator = searchHistoryBeanDao.queryBuilder().listIterator();
        // One Date is reused and reset for each row.
        Date date = new Date();
        while (iterator.hasNext()) {
            SearchHistoryBean next = iterator.next();
            date.setTime(next.getDateStamp());
            Log.i("SEARCH_HISTORY_DB","CONTENT:"+next.getContent()+"   "+"DATE:"+date.toString());
        }
        try {
            iterator.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     *  新增一条数据
     */
    public void insertOneRecord(DbConstants.Platform platform, int fromWhere, String singleStr) {
        if (searchHistoryBeanDao != null) {
            SearchHistoryBean searchHistoryBean = new SearchHistoryBean();
            searchHistoryBean.setPlatform(platform.ordinal());
            searchHistoryBean.setFrom(fromWhere);
            searchHistoryBean.setContent(singleStr);
            searchHistoryBean.setDateStamp(System.currentTimeMillis());
            // Content is the primary key, so an equal search text replaces the older row, taking
            // this call's platform, source and time; repeating a search moves it to the top of the
            // recent list.
            searchHistoryBeanDao.insertOrReplace(searchHistoryBean);
        }
    }

    /**
     *  查询部分数据
     */
    public List<SearchHistoryBean> querySomeRecords(DbConstants.Platform platform, int from, int limit) {
        List<SearchHistoryBean> list = null;
        if (searchHistoryBeanDao != null) {
            QueryBuilder<SearchHistoryBean> queryBuilder = searchHistoryBeanDao.queryBuilder();
            // The window is 90 days: 90 × 24 × 60 × 60 × 1000 = 7,776,000,000 ms, computed in long
            // because it exceeds the int range. With now at 10,000,000,000 the cutoff is
            // 2,224,000,000; a row must be strictly newer, and a NULL dateStamp never matches.
            long startMillis = System.currentTimeMillis() - retentionMillis;
            // Conditions in one where call are ANDed; the result has at most limit rows, newest
            // first.
            list = queryBuilder.where(SearchHistoryBeanDao.Properties.Platform.eq(platform.ordinal())
            ,SearchHistoryBeanDao.Properties.From.eq(from)
            ,SearchHistoryBeanDao.Properties.DateStamp.gt(startMillis))
                    .limit(limit)
            .orderDesc(SearchHistoryBeanDao.Properties.DateStamp).list();
        }
        if (list == null) list = new ArrayList<>();
        return list;
    }
}
