// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.push.notification;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.push.RongPushClient;

/** A pushed notification: the conversation it belongs to, the sender and the app's push data. */
public class PushNotificationMessage implements Parcelable {
    /**
     * This stub keeps only six of the real class's fields, leaving out others such as the push
     * title and object name, and has no getSenderId() getter, which RongCloud's
     * PushNotificationMessage provides.
     */
    private RongPushClient.ConversationType conversationType;
    private String targetId;
    private String senderId;
    private String senderName;
    private String pushContent;
    private String pushData;

    public PushNotificationMessage(RongPushClient.ConversationType conversationType, String targetId, String senderId,
                                   String senderName, String pushContent, String pushData) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.senderId = senderId;
        this.senderName = senderName;
        this.pushContent = pushContent;
        this.pushData = pushData;
    }

    public RongPushClient.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getPushContent() {
        return pushContent;
    }

    public String getPushData() {
        return pushData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(conversationType == null ? -1 : conversationType.ordinal());
        dest.writeString(targetId);
        dest.writeString(senderId);
        dest.writeString(senderName);
        dest.writeString(pushContent);
        dest.writeString(pushData);
    }

    public static final Creator<PushNotificationMessage> CREATOR = new Creator<PushNotificationMessage>() {
        @Override
        public PushNotificationMessage createFromParcel(Parcel in) {
            int t = in.readInt();
            return new PushNotificationMessage(t < 0 ? null : RongPushClient.ConversationType.values()[t],
                    in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public PushNotificationMessage[] newArray(int size) {
            return new PushNotificationMessage[size];
        }
    };
}
