// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.imkit.notification;

import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Intent;

import io.rong.imlib.model.Message;

/** How the kit notifies of received messages. */
public class NotificationConfig {
    private Interceptor interceptor;

    public void setInterceptor(Interceptor interceptor) {
        this.interceptor = interceptor;
    }

    public Interceptor getInterceptor() {
        return interceptor;
    }

    public interface Interceptor {
        /** True: no notification for this message. */
        boolean isNotificationIntercepted(Message message);

        /** True: notify with high priority (heads-up). */
        boolean isHighPriorityMessage(Message message);

        /** The intent to open on tap; the given intent carries "targetId" and "message". */
        PendingIntent onPendingIntent(PendingIntent pendingIntent, Intent intent);

        NotificationChannel onRegisterChannel(NotificationChannel defaultChannel);
    }
}
