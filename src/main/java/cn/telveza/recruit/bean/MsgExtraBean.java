/*
 * Stores a position name, an enterprise name and a chat flag for one message, and can be
 * serialized as a unit.
 */
package cn.telveza.recruit.bean;

import java.io.Serializable;

public class MsgExtraBean implements Serializable {

    private String positionName;
    private String enterpriseName;

    //是否为聊天信息
    private boolean isChat = false;


    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public boolean isChat() {
        return isChat;
    }

    /**
     * The boolean accessors are named isChat and setChat, not isIsChat, even though the field
     * itself is called isChat.
     */
    public void setChat(boolean chat) {
        isChat = chat;
    }
}
