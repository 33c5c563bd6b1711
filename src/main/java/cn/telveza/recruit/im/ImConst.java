/*
 * Holds the fixed account ids of the admin and helper IM accounts and their display names.
 */
package cn.telveza.recruit.im;

/**
 * 定义一些IM模块比较固定的字段，便于集中管理信息
 */
public class ImConst {


    //默认账号
    public static final String NUOPIN_ADMIN = "noahadmin";
    public static final String NUOPIN_ZHUSHOU = "nuopinzhushou";

    public static final String NUOPIN_ZHUSHOU_TEXT = "诺聘小助手";
    public static final String NUOPIN_ADMIN_TEXT = "诺聘管理员";
}
