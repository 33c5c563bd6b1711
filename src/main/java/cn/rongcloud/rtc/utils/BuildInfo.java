/*
 * Checks at runtime that the app holds the four permissions needed for real-time audio and video,
 * and stores the outcome in the static STATUSAUTHORITY flag. checkSelfPermission is the public
 * entry point and logs the result. A missing permission makes the check throw a RuntimeException
 * instead of returning false.
 */
package cn.rongcloud.rtc.utils;

import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Build;

import cn.rongcloud.rtc.CenterManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class BuildInfo {

    private static final String TAG = "BuildInfo";
    /**
     * Holds the last check's result. If the check itself throws, the previous value is kept.
     */
    public static boolean STATUSAUTHORITY = false;

    //Android6.0及以上的权限
    public static final String[] MANDATORY_PERMISSIONS = {
            "android.permission.MODIFY_AUDIO_SETTINGS",
            "android.permission.RECORD_AUDIO",
            "android.permission.INTERNET",
            "android.permission.CAMERA",
    };

    /**
     * 判断权限集合是否全部授予，未全部授予时抛出异常
     * return true-表示权限已全部开启
     */
    @TargetApi(Build.VERSION_CODES.M)
    private static boolean checkPermissions() {
        try {
            // Below API 23 permissions are granted at install time, so the flag is set to true
            // without checking.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                List<String> mPermissionList = new ArrayList<>();
                for (String value : MANDATORY_PERMISSIONS) {
                    int intPer = CenterManager.getInstance().getContext().checkSelfPermission(value);
                    if (intPer != PackageManager.PERMISSION_GRANTED) {
                        mPermissionList.add(value);
                    }
                }
                if (mPermissionList.size() == 0) {
                    STATUSAUTHORITY = true;
                } else {
                    STATUSAUTHORITY = false;
                }
            } else {
                STATUSAUTHORITY = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            FinLog.e(TAG, "BuildInfo Error=" + e.getMessage());
        }
        if (!STATUSAUTHORITY) {
            throw new RuntimeException("Insufficient real-time audio and video permissions.\n" +
                    "Please give these permissions to your app:\n" + Arrays.toString(MANDATORY_PERMISSIONS));
        }
        return STATUSAUTHORITY;
    }

    /**
     * In practice this never returns false, because checkPermissions throws first whenever the
     * flag is false.
     */
    public static boolean checkSelfPermission() {
        checkPermissions();
        FinLog.i(TAG, "Authorization status for all permissions: " + STATUSAUTHORITY);
        return STATUSAUTHORITY;
    }
}
