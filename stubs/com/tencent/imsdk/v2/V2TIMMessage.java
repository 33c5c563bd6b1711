// Stand-in for Tencent IM's V2TIMMessage: a sent message (its id, sender and text).
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_PRIORITY_NORMAL = 2;
    String msgID, sender, text;

    public String getMsgID() {
        return msgID;
    }

    public String getSender() {
        return sender;
    }
}
