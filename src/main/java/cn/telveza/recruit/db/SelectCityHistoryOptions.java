/*
 * Singleton front for the region selection history table, with the same insert, recent-query and
 * delete-by-platform flow as the search history class but keyed on region code. It takes the DAO
 * from NoahDbHelper's session when first built, so initDB has to have run before the first
 * getInstance call.
 */
package cn.telveza.recruit.db;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 *  地区选择数据库对外操作类
 */
public class SelectCityHistoryOptions {

    /**
     *  数据保留三个月
     */
    private final static long retentionMillis = 90  *24L *60L*60L *1000L;
    private static SelectCityHistoryOptions instance;

    private SelectCityHistoryBeanDao selectCityHistoryBeanDao;

    private SelectCityHistoryOptions() {
        DaoSession daoSession = NoahDbHelper.getInstance().getDaoSession();
        selectCityHistoryBeanDao = daoSession.getSelectCityHistoryBeanDao();
    }

    public static SelectCityHistoryOptions getInstance() {
        if (instance == null) {
            synchronized (SelectCityHistoryOptions.class) {
                if (instance == null) {
                    instance = new SelectCityHistoryOptions();
                }
            }
        }
        return instance;
    }

    /**
     *  清空制定平台的搜索记录
     */
    public void clearRecords(DbConstants.Platform platform) {
        try {
            DeleteQuery<SelectCityHistoryBean> dq = selectCityHistoryBeanDao.queryBuilder()
            .where(SelectCityHistoryBeanDao.Properties.Platform.eq(platform.ordinal()))
            .buildDelete();
            // Removes rows in SQL but leaves matching entities in the identity cache; any
            // exception is printed and swallowed.
            dq.executeDeleteWithoutDetachingEntities();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     *  新增一条数据
     */
    public void insertOneRecord(DbConstants.Platform platform, int fromWhere, String singleStr) {
        SelectCityHistoryBean selectCityHistoryBean = new SelectCityHistoryBean();
        selectCityHistoryBean.setPlatform(platform.ordinal());
        selectCityHistoryBean.setFrom(fromWhere);
        selectCityHistoryBean.setRegionCode(singleStr);
        selectCityHistoryBean.setDateStamp(System.currentTimeMillis());
        // An existing row with the same region code is replaced, taking this platform, source and
        // a fresh time, which moves it to the front of the recent list.
        selectCityHistoryBeanDao.insertOrReplace(selectCityHistoryBean);
    }

    /**
     *  查询部分数据
     */
    public List<SelectCityHistoryBean> querySomeRecords(DbConstants.Platform platform, int from, int limit) {
        List<SelectCityHistoryBean> list;
        QueryBuilder<SelectCityHistoryBean> queryBuilder = selectCityHistoryBeanDao.queryBuilder();
            // Keeps only rows stamped within the last 90 days (7,776,000,000 ms); a NULL stamp
            // never passes the comparison.
            long startMillis = System.currentTimeMillis() - retentionMillis;
            // All three conditions must hold; at most limit rows come back, newest first.
            list = queryBuilder.where(SelectCityHistoryBeanDao.Properties.Platform.eq(platform.ordinal())
            ,SelectCityHistoryBeanDao.Properties.From.eq(from)
            ,SelectCityHistoryBeanDao.Properties.DateStamp.gt(startMillis)).limit(limit)
            .orderDesc(SelectCityHistoryBeanDao.Properties.DateStamp).list();
        if (list == null) list = new ArrayList<>();
        return list;
    }
}
