/*
 * Null-or-empty string checks; whitespace counts as content, so " " is not empty.
 */
package cn.telveza.recruit.noahHttp.http2.utils;

public final class HttpJsonUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }
}
