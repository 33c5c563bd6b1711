// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.rong.push.PushManager;
import io.rong.push.PushType;

/**
 * Receives the broadcasts PushManager sends to the app (actions {@link PushManager#ACTION_ARRIVED}
 * and {@link PushManager#ACTION_CLICKED}) and hands them to the two callbacks. Returning false from
 * a callback leaves the default handling (for a click: opening the app) to the kit.
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        PushNotificationMessage message = intent.getParcelableExtra(PushManager.EXTRA_MESSAGE);
        String type = intent.getStringExtra(PushManager.EXTRA_TYPE);
        if (message == null || type == null) {
            return;
        }
        PushType pushType = PushType.valueOf(type);
        if (PushManager.ACTION_ARRIVED.equals(intent.getAction())) {
            onNotificationMessageArrived(context, pushType, message);
        } else if (PushManager.ACTION_CLICKED.equals(intent.getAction()) && !onNotificationMessageClicked(context, pushType, message)) {
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (launch != null) {
                launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(launch);
            }
        }
    }

    public abstract boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message);

    public abstract boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message);
}
