/*
 * A RongCloud message content for an online résumé, holding one string payload plus optional
 * sender info. encode writes it as UTF-8 JSON and the byte[] constructor reads it back using the
 * "content" and "senderUserInfo" keys. writeToParcel and the Parcel constructor pass the same two
 * values in a fixed order.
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
 * 自定义在线简历发送消息体
 */
@MessageTag(value = "Noah:UserResumeOnLine", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class OnlineResumeMessage extends MessageContent {

    /**
     * The only payload. It is opaque here and is passed through unchanged by both encodings.
     */
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }


    /**
     * Factory that returns an empty message with null content and no sender.
     */
    public static OnlineResumeMessage obtain() {
        return new OnlineResumeMessage();
    }

    @Override
    public byte[] encode() {
        // A null content drops the "content" key, because Android's JSONObject.put removes null
        // values. senderUserInfo is added only when getJSONUserInfo() returns an object. Failures
        // return null.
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

    public OnlineResumeMessage() {
    }

    /**
     * Decoding reads only the keys that are present, so absent keys leave the fields null. A parse
     * error is printed and leaves the object unfilled rather than throwing.
     */
    public OnlineResumeMessage(byte[] data) {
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
     * The CREATOR Android needs to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<OnlineResumeMessage> CREATOR = new Parcelable.Creator<OnlineResumeMessage>() {
        @Override
        public OnlineResumeMessage createFromParcel(Parcel source) {
            return new OnlineResumeMessage(source);
        }

        @Override
        public OnlineResumeMessage[] newArray(int size) {
            return new OnlineResumeMessage[size];
        }
    };

    public OnlineResumeMessage(Parcel in) {
        try {
            // Content must be read before UserInfo to match the write order in writeToParcel.
            setContent(ParcelUtils.readFromParcel(in));
            setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        try {
            // Writes content and then the sender UserInfo. Any change here must be matched in the
            // Parcel constructor.
            ParcelUtils.writeToParcel(dest, content);
            ParcelUtils.writeToParcel(dest, getUserInfo());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0 is returned.
        return 0;
    }
}
