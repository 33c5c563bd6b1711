/*
 * Exposes the SDK version string as a compile-time constant.
 */
package cn.rongcloud.rtc.utils;

public class BuildVersion {

    /**
     * SDK版本号
     */
    public static final String SDK_VERSION = "3.2.0";
}
