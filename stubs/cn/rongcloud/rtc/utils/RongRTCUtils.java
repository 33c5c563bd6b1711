// Stand-in for the RTC SDK's missing classes (the SDK is not served here): written from this app's callers, only the members they use.
package cn.rongcloud.rtc.utils;

import cn.rongcloud.rtc.core.Camera1Enumerator;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class RongRTCUtils {
    /** Set while the app overrides the rate or the frame rate; releaseAll clears them. */
    public static boolean customRate;
    public static boolean customFPS;
    /** The camera the app asked for, -1 for none (then the front camera is looked for). */
    public static int cameraId = -1;

    /** Division kept to 10 decimals. */
    public static double div(double a, double b) {
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), 10, RoundingMode.HALF_UP).doubleValue();
    }

    /** The rounded whole part. */
    public static int getInt(double value) {
        return (int) Math.round(value);
    }

    /** The device name of cameraId, "Unknown" for an id the device lacks, null when no id was asked for. */
    public static String getDeviceName() {
        if (cameraId < 0) {
            return null;
        }
        String[] names = new Camera1Enumerator(false).getDeviceNames();
        return cameraId < names.length ? names[cameraId] : "Unknown";
    }
}
