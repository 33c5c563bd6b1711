/*
 * Writes debug messages to Android's log under the tag LcHttp.
 */
package cn.telveza.recruit.noahHttp.http2.utils;

import android.util.Log;

public final class HttpLog {

    public static void d(String message) {
        Log.d("LcHttp", message);
    }
}
