/*
 * Reports whether a process of this app is in the foreground by scanning the running processes
 * that ActivityManager lists, and returns the current process name.
 */
package cn.telveza.recruit.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import java.util.List;

import cn.telveza.recruit.base.NZPApplication;

public class AppUtils {

    /**
     * True while one of this app's processes is in the foreground.
     */
    public static boolean isAppForeground() {
        Context context = NZPApplication.getInstance();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing ActivityManager or a null process list both lead to false instead of an
        // exception.
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // Only a process named exactly like the package counts, so a process named with a
            // suffix such as ":push" never matches, even when it is in the foreground.
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && info.processName.equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    public static String getProcessName() {
        return Application.getProcessName();
    }
}
