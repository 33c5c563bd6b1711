/*
 * Reads display sizes from the default display of the application's WindowManager, filling a fresh
 * Point on each call.
 */
package cn.telveza.recruit.util;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

import cn.telveza.recruit.base.NZPApplication;

/**
 * Screen sizes in pixels: "screen" is the whole display, "app" the part apps can use.
 */
public class ScreenUtil {

    private static Point size(boolean real) {
        Point point = new Point();
        WindowManager wm = (WindowManager) NZPApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        // Without a WindowManager the point stays at 0 by 0, so every getter returns 0.
        if (wm != null) {
            if (real) {
                // getRealSize includes system decoration areas, while getSize leaves out areas
                // such as the navigation bar.
                wm.getDefaultDisplay().getRealSize(point);
            } else {
                wm.getDefaultDisplay().getSize(point);
            }
        }
        return point;
    }

    public static int getScreenWidth() {
        return size(true).x;
    }

    public static int getScreenHeight() {
        return size(true).y;
    }

    public static int getAppScreenWidth() {
        return size(false).x;
    }

    public static int getAppScreenHeight() {
        return size(false).y;
    }
}
