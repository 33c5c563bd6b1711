/*
 * Answers whether the device has a connected active network, using the platform's
 * ConnectivityManager.
 */
package cn.telveza.recruit.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {

    /**
     * True when an active network is connected.
     */
    public static boolean isNetworkConnected(Context context) {
        // A null context or a missing connectivity service both answer false instead of throwing.
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
