// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.push.core;

import io.rong.push.RongPushClient;
import io.rong.push.notification.PushNotificationMessage;

import org.json.JSONObject;

/** Reads the IM payload a vendor push carries. */
public class PushUtils {
    /**
     * The payload is a JSON object with targetId and, optionally, conversationType (the IM
     * conversation type value), senderId, senderName, pushContent and pushData. Anything else gives
     * null.
     */
    public static PushNotificationMessage transformToPushMessage(String content) {
        try {
            JSONObject json = new JSONObject(content);
            String targetId = json.optString("targetId");
            if (targetId.isEmpty()) {
                return null;
            }
            int type = json.optInt("conversationType", 1);
            RongPushClient.ConversationType[] types = RongPushClient.ConversationType.values();
            return new PushNotificationMessage(type >= 0 && type < types.length ? types[type] : RongPushClient.ConversationType.NONE,
                    targetId, json.optString("senderId", null), json.optString("senderName", null),
                    json.optString("pushContent", null), json.optString("pushData", null));
        } catch (Exception e) {
            return null;
        }
    }
}
