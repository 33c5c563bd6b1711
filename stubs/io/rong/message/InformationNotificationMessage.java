// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

/** A grey information line inside a conversation; stored but not counted as unread. */
@MessageTag(value = "RC:InfoNtf", flag = MessageTag.ISPERSISTED)
public class InformationNotificationMessage extends MessageContent {
    private String message;

    public static InformationNotificationMessage obtain(String message) {
        InformationNotificationMessage m = new InformationNotificationMessage();
        m.message = message;
        return m;
    }

    private InformationNotificationMessage() {
    }

    public InformationNotificationMessage(byte[] data) {
        message = readBaseJson(data).optString("message", null);
    }

    public String getMessage() {
        return message;
    }

    @Override
    public byte[] encode() {
        JSONObject json = baseJson();
        try {
            json.putOpt("message", message);
        } catch (Exception ignored) {
        }
        return bytes(json);
    }
}
