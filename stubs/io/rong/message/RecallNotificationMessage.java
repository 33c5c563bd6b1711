// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

/** Takes the place of a recalled message: who recalled it, when, and what type it was. */
@MessageTag(value = "RC:RcNtf", flag = MessageTag.ISPERSISTED)
public class RecallNotificationMessage extends MessageContent {
    private String operatorId;
    private long recallTime;
    private String originalObjectName;
    private boolean admin;

    public RecallNotificationMessage(String operatorId, long recallTime, String originalObjectName) {
        this.operatorId = operatorId;
        this.recallTime = recallTime;
        this.originalObjectName = originalObjectName;
    }

    public RecallNotificationMessage(byte[] data) {
        JSONObject json = readBaseJson(data);
        operatorId = json.optString("operatorId", null);
        recallTime = json.optLong("recallTime");
        originalObjectName = json.optString("originalObjectName", null);
        admin = json.optBoolean("admin");
    }

    public String getOperatorId() {
        return operatorId;
    }

    /** True when an administrator, not the sender, recalled the message. */
    public boolean isAdmin() {
        return admin;
    }

    @Override
    public byte[] encode() {
        JSONObject json = baseJson();
        try {
            json.putOpt("operatorId", operatorId);
            json.put("recallTime", recallTime);
            json.putOpt("originalObjectName", originalObjectName);
            json.put("admin", admin);
        } catch (Exception ignored) {
        }
        return bytes(json);
    }
}
