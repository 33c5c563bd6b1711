// Stand-in for Tencent IM's V2TIMMessage: a sent message (its id, sender and text).
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_PRIORITY_NORMAL = 2;
    String msgID;
    V2TIMUserInfo sender;
    final V2TIMTextElem textElem = new V2TIMTextElem();

    public String getMsgID() {
        return msgID;
    }

    public String getUserID() {
        return sender.userID;
    }

    public String getNickName() {
        return sender.nickName;
    }

    public String getFaceUrl() {
        return sender.faceUrl;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }
}
