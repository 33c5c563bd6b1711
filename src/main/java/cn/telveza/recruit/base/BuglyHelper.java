package cn.telveza.recruit.base;

import android.util.Log;

/**
 * Reports caught exceptions. No crash-report service is linked, so they go to the log.
 */
public class BuglyHelper {

    public static void postException(Exception e) {
        Log.e("BuglyHelper", "caught exception", e);
    }
}
