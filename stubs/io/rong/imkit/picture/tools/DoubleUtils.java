// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.imkit.picture.tools;

import android.os.SystemClock;

public class DoubleUtils {
    private static final long GAP = 800;
    private static long last;

    /** True for a tap that comes within 800 ms of the previous one. */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = last != 0 && now - last < GAP;
        last = now;
        return fast;
    }
}
