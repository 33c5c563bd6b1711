/*
 * Shared constants for the history tables: source codes, platform values, screen display types and
 * the database file name.
 */
package cn.telveza.recruit.db;

/**
 * 数据库常量
 */
public class DbConstants {

    /**
     * 搜索来源
     */
    public static class SearchRecordFrom {
        /**
         * Stored in the FROM column and matched by the record queries.
         */
        public static final int SEARCH_RECORD_FROM_INDEX = 0;
        public static final int SEARCH_RECORD_FROM_CIRCLE = 1;
    }

    /**
     * 搜索记录平台
     */
    public enum Platform {
        /**
         * Tables store ordinal(), so PLATFORM_C is saved as 0 and PLATFORM_B as 1; reordering
         * these constants changes what stored rows mean.
         */
        PLATFORM_C, // c端求职
        PLATFORM_B // b端招聘
    }

    /**
     *  搜索/选择城市界面展示的类型
     */
    public static class Home {
        /**
         *  无数据状态
         */
        public static final int TYPE_NO_DATA = 100;
        /**
         *  无网络状态
         */
        public static final int TYPE_NO_NET = 101;
        /**
         *  选择地区界面的热门城市状态
         */
        public static final int TYPE_INDEX_SEARCH_PERSON_LOCATION = 102;
        /**
         *  选择地区界面的普通展示状态
         */
        public static final int TYPE_INDEX_SELECT_CITY_NORMAL = 103;
        /**
         *  选择地区界面的公司首页类型,当从公司首页-右滑切换过来的用这个
         */
        public static final int TYPE_INDEX_SELECT_CITY_COMPANY = 104;
    }

    /**
     *  数据库名称
     */
    public static final String SEARCH_HISTORY_DB_NAME = "search_history_db";
}
