/*
 * A persisted, counted message whose payload is a content string plus optional sender user info.
 * It is carried as UTF-8 JSON on the wire and as a parcel in memory. encode and the byte-array
 * constructor mirror each other on the keys content and senderUserInfo. writeToParcel and the
 * parcel constructor must keep the same field order.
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
 * The tag value names this message type on the wire; the ISCOUNTED and ISPERSISTED flags mark it
 * as counted and stored.
 */
@MessageTag(value = "Noah:HandelTip", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class GrayTipMessage extends MessageContent {
    /**
     * Holds JSON text that GrayTipMessageItemProvider parses as UserResumeBean.
     */
    private String content;
    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("content", content);
            if (getJSONUserInfo() != null) {
                jsonObject.putOpt("senderUserInfo", getJSONUserInfo());
            }
            // Returns null instead of throwing when the JSON cannot be built.
            return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    public static GrayTipMessage obtain() {
        return new GrayTipMessage();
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
            // Content goes first and user info second, and the parcel constructor reads them back
            // in this order.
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
    public static final Parcelable.Creator<GrayTipMessage> CREATOR = new Parcelable.Creator<GrayTipMessage>() {
        @Override
        public GrayTipMessage createFromParcel(Parcel source) {
            return new GrayTipMessage(source);
        }

        @Override
        public GrayTipMessage[] newArray(int size) {
            return new GrayTipMessage[size];
        }
    };
    public GrayTipMessage() {
        super();
    }
    public GrayTipMessage(byte[] data) {
        super(data);
        try {
            String jsonStr = new String(data, StandardCharsets.UTF_8);
            JSONObject jsonObject = new JSONObject(jsonStr);
            // A missing key leaves its field unset. Malformed bytes are only logged, leaving
            // whatever was set before the failure.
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
    public GrayTipMessage(Parcel parcel) {
        try {
            setContent(ParcelUtils.readFromParcel(parcel));
            setUserInfo(ParcelUtils.readFromParcel(parcel, UserInfo.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
