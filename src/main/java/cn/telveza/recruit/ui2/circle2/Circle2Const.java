/*
 * Defines fixed int and String codes for the circle screens: module ids, sort orders, favourite
 * types, search media filters and ad slot codes, which callers compare against directly.
 */
package cn.telveza.recruit.ui2.circle2;

public class Circle2Const {
    /**
     * 关注
     */
    public static final int MODULE_LOCAL = 0;
    /**
     * 热榜
     */
    public static final int MODULE_HOT = 10;
    /**
     * 机遇
     */
    public static final int MODULE_JIV = 20;

    /**
     * 默认排序  热度
     */
    public static final int SORT_HOT = 0;
    /**
     * 默认排序  最新
     */
    public static final int SORT_NEW = 1;

    /**
     * 关注的话题
     */
    public static final int FAVOR_TYPE_CONTENT = 0;
    /**
     * 关注的作者
     */
    public static final int FAVOR_TYPE_AUTHOR = 10;
    /**
     * These two continue from FAVOR_TYPE_AUTHOR (10) in steps of one, while the module ids step by
     * ten.
     */
    public static final int FAVOR_TYPE_LOCAL = 11;
    public static final int FAVOR_TYPE_JIV = 12;

    public static final int CIRCLE2_SEARCH_MEDIA_ALL = 0;
    public static final int CIRCLE2_SEARCH_MEDIA_IMAGE = 1;
    public static final int CIRCLE2_SEARCH_MEDIA_VIDEO = 2;


    /**
     * 广告位
     */
    public final static String CIRCLE2_AD_G0001 = "G001";
    public final static String CIRCLE2_AD_G0002 = "G002";

    public final static String CIRCLE2_AD_G0003 = "G003";

}
