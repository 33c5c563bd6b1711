/*
 * Returns the OS release string, device model and brand straight from android.os.Build.
 */
package cn.telveza.recruit.util;

import android.os.Build;

public class SystemUtil {

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }
}
