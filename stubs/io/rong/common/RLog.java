// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.common;

import android.util.Log;

/** The kit's log facade over android.util.Log. */
public class RLog {
    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
