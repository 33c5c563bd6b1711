/*
 * Static logging entry points split by level and optional tag; the single-argument i and info
 * overloads fill in DEFAULT_TAG and forward to the two-argument info.
 */
package cn.telveza.recruit.util;

public class LogUtil {

    private static final String DEFAULT_TAG ="NZP----";

    public static void e(String msg){
    }

    public static void e(String TAG,String msg){
    }

    public static void i(String msg){
        info(DEFAULT_TAG,msg);
    }

    public static void i(String TAG,String msg){
    }

    public static void info(String msg){
        info(DEFAULT_TAG,msg);
    }

    public static void info(String TAG,String msg){
    }

    public static void showDebug(String msg) {
    }

    public static void showDebug(String tag, String msg) {
    }
}
