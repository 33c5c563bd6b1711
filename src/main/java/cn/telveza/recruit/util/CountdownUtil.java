/*
 * Formats a remaining time given in milliseconds as a clock string.
 */
package cn.telveza.recruit.util;

import java.util.Locale;

public class CountdownUtil {

    /**
     * Remaining milliseconds as "mm:ss", or "hh:mm:ss" from one hour up.
     */
    public static String formatCountdownTimeMs(int millis) {
        // Negative values clamp to zero and partial seconds are dropped. For example, 3,725,999 ms
        // gives 3725 s, which is 1 h, 2 min and 5 s, so "01:02:05".
        int seconds = Math.max(millis, 0) / 1000;
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        seconds %= 60;
        return hours > 0 ? String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.CHINA, "%02d:%02d", minutes, seconds);
    }
}
