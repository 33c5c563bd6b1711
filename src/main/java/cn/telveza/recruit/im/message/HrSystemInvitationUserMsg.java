/*
 * A RongCloud message content that carries a string payload and optional sender info. It travels
 * as UTF-8 JSON over the wire and as a Parcel between components. encode and the byte[]
 * constructor are a matched pair over the "content" and "senderUserInfo" keys, and writeToParcel
 * and the Parcel constructor are a matched pair over the same two values in a fixed order.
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

/**
 * The tag value names this type on the wire. The flags mark it as counted toward unread totals and
 * stored locally.
 */
@MessageTag(value = "Noah:SystemInvitationUser", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class HrSystemInvitationUserMsg extends MessageContent {


    /**
     * A JSON string that HrSystemInvitationUserItemProvider parses into UserResumeBean for the
     * request text.
     */
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }


    /**
     * Item providers read 1 and 2 as final states and treat every other value, including the
     * default 0, as pending.
     */
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns a fresh instance with null content, status 0 and no sender info.
     */
    public static HrSystemInvitationUserMsg obtain() {
        return new HrSystemInvitationUserMsg();
    }

    @Override
    public byte[] encode() {
        // Android's JSONObject.put removes the key when the value is null, so a null content
        // encodes with no "content" key. Any exception makes encode return null instead of bytes.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("content", content);
            if (getJSONUserInfo() != null) {
                jsonObject.putOpt("senderUserInfo", getJSONUserInfo());
            }
            return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public HrSystemInvitationUserMsg() {
    }

    /**
     * Keys missing from the JSON leave their fields null. Malformed bytes are caught and printed,
     * and the object is still built with nothing set.
     */
    public HrSystemInvitationUserMsg(byte[] data) {
        super(data);
        try {
            String jsonStr = new String(data, StandardCharsets.UTF_8);
            JSONObject jsonObject = new JSONObject(jsonStr);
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

    /**
     * Android uses this static CREATOR to rebuild the message from a Parcel.
     */
    public static final Parcelable.Creator<HrSystemInvitationUserMsg> CREATOR = new Parcelable.Creator<HrSystemInvitationUserMsg>() {
        @Override
        public HrSystemInvitationUserMsg createFromParcel(Parcel source) {
            return new HrSystemInvitationUserMsg(source);
        }

        @Override
        public HrSystemInvitationUserMsg[] newArray(int size) {
            return new HrSystemInvitationUserMsg[size];
        }
    };

    public HrSystemInvitationUserMsg(Parcel in) {
        // The read order must match writeToParcel, content first and UserInfo second, or the
        // fields would be read out of place.
        try {
            setContent(ParcelUtils.readFromParcel(in));
            setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        try {
            ParcelUtils.writeToParcel(dest, content);
            ParcelUtils.writeToParcel(dest, getUserInfo());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }
}
