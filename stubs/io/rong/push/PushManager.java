// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.push;

import android.content.Context;
import android.content.Intent;

import io.rong.common.RLog;
import io.rong.push.notification.PushNotificationMessage;

import java.util.EnumMap;
import java.util.Map;

/**
 * Where the vendor push receivers report: tokens per channel, and notifications, which go on to
 * the app's PushMessageReceiver as a broadcast within the app's package.
 */
public class PushManager {
    public static final String ACTION_ARRIVED = "io.rong.push.intent.MESSAGE_ARRIVED";
    public static final String ACTION_CLICKED = "io.rong.push.intent.MESSAGE_CLICKED";
    public static final String EXTRA_MESSAGE = "message";
    public static final String EXTRA_TYPE = "pushType";
    private static final PushManager INSTANCE = new PushManager();
    private final Map<PushType, String> tokens = new EnumMap<>(PushType.class);

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void onNotificationMessageArrived(Context context, PushType type, PushNotificationMessage message) {
        send(context, ACTION_ARRIVED, type, message);
    }

    public void onNotificationMessageClicked(Context context, String notificationId, PushType type, PushNotificationMessage message) {
        send(context, ACTION_CLICKED, type, message);
    }

    private static void send(Context context, String action, PushType type, PushNotificationMessage message) {
        if (message == null) {
            return;
        }
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_MESSAGE, message);
        intent.putExtra(EXTRA_TYPE, type.name());
        context.sendBroadcast(intent);
    }

    public void onReceiveToken(Context context, PushType type, String token) {
        synchronized (tokens) {
            tokens.put(type, token);
        }
    }

    public void onErrorResponse(Context context, PushType type, String action, long errorCode) {
        RLog.e("PushManager", type + " " + action + " failed: " + errorCode);
    }
}
