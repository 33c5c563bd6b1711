// Stand-in for the RTC SDK's missing classes (the SDK is not served here): written from this app's callers, only the members they use.
package cn.rongcloud.rtc.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.rongcloud.rtc.media.NetState;
import cn.rongcloud.rtc.stream.RongRTCPubSubClient;

/** Tells the pub-sub client the network type after each connectivity change. */
public class NetworkConnectChangedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        NetState state = info == null || !info.isConnected() ? NetState.NONE
                : info.getType() == ConnectivityManager.TYPE_WIFI ? NetState.WIFI : NetState.MOBILE;
        RongRTCPubSubClient.getInstance().onNetStateChanged(state);
    }
}
