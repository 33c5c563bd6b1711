package cn.telveza.recruit.util;

public class IdCardUtil2 {

    /**
     * "" for a valid id number, otherwise the reason it is not.
     */
    public static String validateEffective(String id) {
        return IdCardUtil.check(id);
    }
}
