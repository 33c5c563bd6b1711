/*
 * Builds one greenDAO session over an open database, holding a DAO for each of the two history
 * tables. The constructor clones each table's shared config from the map, gives the clone an
 * identity scope of the requested type, builds the DAO on it and registers it under its entity
 * class; clear() later empties both scopes.
 */
package cn.telveza.recruit.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig searchHistoryDaoConfig;
    private final DaoConfig selectCityHistoryDaoConfig;

    private final SearchHistoryBeanDao searchHistoryBeanDao;
    private final SelectCityHistoryBeanDao selectCityHistoryBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity cache apart from other sessions built from the
        // same config map.
        searchHistoryDaoConfig = daoConfigMap.get(SearchHistoryBeanDao.class).clone();
        searchHistoryDaoConfig.initIdentityScope(type);

        selectCityHistoryDaoConfig = daoConfigMap.get(SelectCityHistoryBeanDao.class).clone();
        selectCityHistoryDaoConfig.initIdentityScope(type);

        searchHistoryBeanDao = new SearchHistoryBeanDao(searchHistoryDaoConfig, this);
        selectCityHistoryBeanDao = new SelectCityHistoryBeanDao(selectCityHistoryDaoConfig, this);

        // Registration lets the session's generic entity calls find the right DAO from an entity's
        // class.
        registerDao(SearchHistoryBean.class, searchHistoryBeanDao);
        registerDao(SelectCityHistoryBean.class, selectCityHistoryBeanDao);
    }
    
    /**
     * Only drops cached entity instances; rows in the database are untouched.
     */
    public void clear() {
        searchHistoryDaoConfig.clearIdentityScope();
        selectCityHistoryDaoConfig.clearIdentityScope();
    }

    public SearchHistoryBeanDao getSearchHistoryBeanDao() {
        return searchHistoryBeanDao;
    }

    public SelectCityHistoryBeanDao getSelectCityHistoryBeanDao() {
        return selectCityHistoryBeanDao;
    }

}
