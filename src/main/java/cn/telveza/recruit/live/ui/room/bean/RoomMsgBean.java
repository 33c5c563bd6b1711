/*
 * Extends V2TIMGroupMemberInfo from the Tencent IM SDK with sender name, face URL, user id, text
 * content and a message type, so one object carries both member and message data.
 */
package cn.telveza.recruit.live.ui.room.bean;

import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;

public class RoomMsgBean extends V2TIMGroupMemberInfo {
    public String msgSenderNickName;
    public String msgSenderFaceUrl;
    public String msgSenderUserID;
    /**
     * content and msgType have no accessors. Being public, they are read and written directly, as
     * the other three fields can be.
     */
    public String content;
    public int msgType;

    public String getMsgSenderFaceUrl() {
        return msgSenderFaceUrl;
    }

    public String getMsgSenderNickName() {
        return msgSenderNickName;
    }

    public String getMsgSenderUserID() {
        return msgSenderUserID;
    }

    public void setMsgSenderFaceUrl(String msgSenderFaceUrl) {
        this.msgSenderFaceUrl = msgSenderFaceUrl;
    }

    public void setMsgSenderNickName(String msgSenderNickName) {
        this.msgSenderNickName = msgSenderNickName;
    }

    public void setMsgSenderUserID(String msgSenderUserID) {
        this.msgSenderUserID = msgSenderUserID;
    }
}
