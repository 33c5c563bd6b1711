/*
 * Defines the custom RongIM message content registered under tag "Noah:UsersMsg"; the flags make
 * it persisted and counted. It carries one content string plus optional sender user info. encode
 * writes both as UTF-8 JSON under the keys "content" and "senderUserInfo", and the byte[]
 * constructor reads the same keys back. writeToParcel and the Parcel constructor must keep the
 * same order: content first, then UserInfo. UserWelcomeMessageItemProvider reads content as
 * UserWelcomeMsgBean JSON.
 */
package cn.telveza.recruit.im.message;

import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * 用户通知消息 （用户名片）
 */

@MessageTag(value = "Noah:UsersMsg", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class UserWelcomeMessage extends MessageContent {

    /**
     * 消息的内容
     */

    private String content;

    public static UserWelcomeMessage obtain() {
        return new UserWelcomeMessage();
    }

    public UserWelcomeMessage() {
    }

    /**
     * senderUserInfo is added only when user info exists. If building the JSON throws, the error
     * is logged and null is returned instead of bytes.
     */
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.put("content", this.content);
            if (this.getJSONUserInfo() != null) {
                jsonObj.putOpt("senderUserInfo", this.getJSONUserInfo());
            }
            return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void writeToParcel(Parcel dest, int flags) {
        try {
            ParcelUtils.writeToParcel(dest, this.content);
            ParcelUtils.writeToParcel(dest, this.getUserInfo());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Absent keys leave their fields null. Malformed bytes or JSON are caught and logged, which
     * leaves a message with no content.
     */
    public UserWelcomeMessage(byte[] data) {
        super(data);
        try {
            String jsonStr = new String(data, StandardCharsets.UTF_8);
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("content")) {
                this.setContent(jsonObject.getString("content"));
            }
            if (jsonObject.has("senderUserInfo")) {
                this.setUserInfo(this.parseJsonToUserInfo(jsonObject.getJSONObject("senderUserInfo")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them; changing one order without the
     * other shifts every field.
     */
    public UserWelcomeMessage(Parcel parcel) {
        try {
            this.setContent(ParcelUtils.readFromParcel(parcel));
            this.setUserInfo(ParcelUtils.readFromParcel(parcel, UserInfo.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used by Android to rebuild instances from a Parcel through the Parcel constructor.
     */
    public static final Creator<UserWelcomeMessage> CREATOR = new Creator<UserWelcomeMessage>() {
        public UserWelcomeMessage createFromParcel(Parcel source) {
            return new UserWelcomeMessage(source);
        }

        public UserWelcomeMessage[] newArray(int size) {
            return new UserWelcomeMessage[size];
        }
    };

    public int describeContents() {
        return 0;
    }

}
