package cn.telveza.recruit.util;

import android.graphics.Color;
import android.text.TextUtils;

public class ColorUtil {

    /**
     * True for "#RRGGBB" and "#AARRGGBB".
     */
    public static boolean checkHexColor(String color) {
        return !TextUtils.isEmpty(color) && color.matches("^#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})$");
    }

    /**
     * The colour fraction of the way from startColor to endColor, channel by channel.
     */
    public static int evaluateColorByFraction(float fraction, int startColor, int endColor) {
        fraction = Math.max(0f, Math.min(1f, fraction));
        return Color.argb(
                mix(Color.alpha(startColor), Color.alpha(endColor), fraction),
                mix(Color.red(startColor), Color.red(endColor), fraction),
                mix(Color.green(startColor), Color.green(endColor), fraction),
                mix(Color.blue(startColor), Color.blue(endColor), fraction));
    }

    /**
     * The colour with its alpha set to fraction (0 to 1) of full.
     */
    public static int changeAlpha(int color, float fraction) {
        int alpha = (int) (255 * Math.max(0f, Math.min(1f, fraction)));
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    private static int mix(int start, int end, float fraction) {
        return (int) (start + (end - start) * fraction);
    }
}
