// Stand-in for the RTC SDK's missing classes (the SDK is not served here): written from this app's callers, only the members they use.
package cn.rongcloud.rtc.utils;

/** The SDK's usage reports: written to the log ("RTCReport"), nothing is uploaded. */
public class ReportUtil {
    private static final String TAG = "RTCReport";

    public static void appReport(String action, String type, String keys, String values) {
        FinLog.v(TAG, action + type + " " + keys + "=" + values);
    }

    public static void appReportR(String action, String id, int code) {
        FinLog.v(TAG, action + "-R " + id + " code=" + code);
    }

    public static void appReportE(String action, String id, int code) {
        FinLog.e(TAG, action + "-E " + id + " code=" + code);
    }

    public static void libReport(String action, String type, String keys, Object values) {
        FinLog.v(TAG, action + type + " " + keys + "=" + values);
    }

    public static void report(String action, String keys, String values) {
        FinLog.v(TAG, action + " " + keys + "=" + values);
    }

    public static void report(String action, String keys, String id, int code) {
        FinLog.v(TAG, action + " " + keys + "=" + id + "|" + code);
    }

    public static void reportE(String action, String keys, String id, int code) {
        FinLog.e(TAG, action + "-E " + keys + "=" + id + "|" + code);
    }
}
