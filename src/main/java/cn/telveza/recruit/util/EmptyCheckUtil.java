/*
 * Supplies fallbacks for empty text and runs a Checker only when a value is present, returning
 * true when it was absent.
 */
package cn.telveza.recruit.util;

import android.text.TextUtils;

public class EmptyCheckUtil {

    public static String emptyStandby(String originStr, String standby) {
        if (!TextUtils.isEmpty(originStr)) {
            return originStr;
        }
        return standby;
    }

    public static <T extends CharSequence> boolean emptyStringCheck(T originStr, Checker<T> checker) {
        if (!TextUtils.isEmpty(originStr)) {
            checker.notEmptyOrNull(originStr);
            return false;
        } else {
            return true;
        }
    }

    public static <T extends CharSequence> boolean nullRefCheck(T originRef, Checker<T> checker) {
        if (originRef != null) {
            checker.notEmptyOrNull(originRef);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Keeps originStr only when it is non-empty and strictly shorter than lenRequire. With
     * lenRequire 5, "abcd" is kept but "abcde" gives standby.
     */
    public static String strLenCheckStandby(String originStr, int lenRequire, String standby) {
        if (!TextUtils.isEmpty(originStr) && originStr.length() < lenRequire) {
            return originStr;
        }
        return standby;
    }

    public interface Checker<T> {
        void notEmptyOrNull(T originStr);

    }
}
