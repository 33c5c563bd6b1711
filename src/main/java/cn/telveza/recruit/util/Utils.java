/*
 * Starts activities and estimates the height of on-screen navigation keys as the real display
 * height minus the height apps can use. The login page goes through LoginActivity's own launcher
 * whenever an activity is available.
 */
package cn.telveza.recruit.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import cn.telveza.recruit.ui.comm.login.LoginActivity;

public class Utils {

    /**
     * Opens the login page.
     */
    public static void gotoLogin(Context context) {
        if (context instanceof Activity) {
            // An activity context goes through LoginActivity's launcher.
            LoginActivity.launchActivity((Activity) context, -1);
        } else if (context != null) {
            // A non-activity context has no task of its own, so FLAG_ACTIVITY_NEW_TASK is required
            // to start an activity from it.
            context.startActivity(new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public static void goActivity(Context context, Class<?> activityClass) {
        // A null context is ignored instead of throwing.
        if (context != null) {
            context.startActivity(new Intent(context, activityClass));
        }
    }

    /**
     * True when the screen shows navigation keys below the app.
     */
    public static boolean isVirtualKeyEnabled(Context context) {
        return getVirtualKeyHeightInPx(context) > 0;
    }

    /**
     * Real display height less the height apps can use.
     */
    public static int getVirtualKeyHeightInPx(Context context) {
        if (context == null) {
            return 0;
        }
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return 0;
        }
        Display display = wm.getDefaultDisplay();
        DisplayMetrics real = new DisplayMetrics();
        display.getRealMetrics(real);
        DisplayMetrics usable = new DisplayMetrics();
        display.getMetrics(usable);
        // For example, a real height of 2400 and a usable height of 2232 give 168 pixels of
        // navigation keys.
        int height = real.heightPixels - usable.heightPixels;
        Resources res = context.getResources();
        // Looks up the platform status bar dimension by name. An id of 0 means the resource was
        // not found, and the comparison below is then skipped.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        // Some devices leave the status bar out of the usable height.
        if (id > 0 && height == res.getDimensionPixelSize(id)) {
            height = 0;
        }
        // Clamped so that unusual metrics never give a negative height.
        return Math.max(height, 0);
    }
}
