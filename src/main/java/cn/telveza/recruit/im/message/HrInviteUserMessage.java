/*
 * A persisted, counted invitation message with content text and optional sender info. It is
 * encoded as UTF-8 JSON and parceled the same way as the gray tip message. It also keeps a status
 * and an isSetGray flag, but only content and user info pass through encode and the parcel; the
 * other two live on the instance alone.
 */
package cn.telveza.recruit.im.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

@MessageTag(value = "Noah:HRInvitationUser", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class HrInviteUserMessage extends MessageContent {
    private String content;
    /**
     * Neither encode nor writeToParcel writes this flag, and neither constructor reads it, so a
     * decoded or unparceled copy starts as false.
     */
    private  boolean isSetGray;

    public boolean isSetGray() {
        return isSetGray;
    }

    public void setSetGray(boolean setGray) {
        isSetGray = setGray;
    }

    /**
     * Like isSetGray, status is not serialized, so a decoded or unparceled copy starts at 0.
     */
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Only content and sender info are written; status and isSetGray stay out of the
            // payload.
            jsonObject.put("content", content);
            if (getJSONUserInfo() != null) {
                jsonObject.putOpt("senderUserInfo", getJSONUserInfo());
            }
            return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            // Returns null instead of throwing when the JSON cannot be built.
            return null;
        }
    }
    public static HrInviteUserMessage obtain() {
        return new HrInviteUserMessage();
    }
    public String getContent() {
        return content;
    }
    public void setContent(String content) {
        this.content = content;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        try {
            // The order must match the parcel constructor: content first, then user info.
            ParcelUtils.writeToParcel(dest, content);
            ParcelUtils.writeToParcel(dest, getUserInfo());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public int describeContents() {
        return 0;
    }
    public static final Parcelable.Creator<HrInviteUserMessage> CREATOR = new Parcelable.Creator<HrInviteUserMessage>() {
        @Override
        public HrInviteUserMessage createFromParcel(Parcel source) {
            return new HrInviteUserMessage(source);
        }

        @Override
        public HrInviteUserMessage[] newArray(int size) {
            return new HrInviteUserMessage[size];
        }
    };
    public HrInviteUserMessage() {
        super();
    }
    public HrInviteUserMessage(byte[] data) {
        super(data);
        try {
            String jsonStr = new String(data, StandardCharsets.UTF_8);
            JSONObject jsonObject = new JSONObject(jsonStr);
            // A missing key leaves its field unset. Parse errors are only logged, and the message
            // keeps whatever was set before the failure, such as content when senderUserInfo is
            // malformed.
            if (jsonObject.has("content")) {
                setContent(jsonObject.getString("content"));
            }
            if (jsonObject.has("senderUserInfo")) {
                setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("senderUserInfo")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public HrInviteUserMessage(Parcel parcel) {
        try {
            // Reads fields in the order writeToParcel wrote them; a mismatch would put user info
            // data into content.
            setContent(ParcelUtils.readFromParcel(parcel));
            setUserInfo(ParcelUtils.readFromParcel(parcel, UserInfo.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
