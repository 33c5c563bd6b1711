/*
 * Detects repeated taps using one static timestamp shared by every caller. A tap within delay
 * milliseconds of the last accepted tap counts as fast.
 */
package cn.telveza.recruit.util;

public class SystemWrapperUtil {
    private static long lastClickTime;

    public static boolean isFastClick() {
        return isFastClick(800);
    }

    public static boolean isFastClick(int delay) {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // Only accepted taps update lastClickTime, so a run of fast taps does not extend the
        // window.
        if (0 < timeD && timeD < delay) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
