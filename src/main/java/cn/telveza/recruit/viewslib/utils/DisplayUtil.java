package cn.telveza.recruit.viewslib.utils;

import android.content.res.Resources;

/**
 * dp / px conversion with the screen density, rounded to the nearest pixel or dp.
 */
public class DisplayUtil {

    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(float px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
