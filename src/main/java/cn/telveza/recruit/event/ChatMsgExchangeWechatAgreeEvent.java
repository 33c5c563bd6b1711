/*
 * Event pairing an int position with a message UId, each readable and replaceable through its own
 * getter and setter.
 */
package cn.telveza.recruit.event;

/**
 * @Description 【求职者】【消息】【点击发起微信交换】
 */
public class ChatMsgExchangeWechatAgreeEvent {

    /**
     * Stored as passed; no range check is done, so a negative value is kept.
     */
    private int position;
    private String messageUId;

    public ChatMsgExchangeWechatAgreeEvent(int position, String messageUId) {
        this.position = position;
        this.messageUId = messageUId;
    }

    public String getMessageUId() {
        return messageUId;
    }

    public int getPosition() {
        return position;
    }

    public void setMessageUId(String messageUId) {
        this.messageUId = messageUId;
    }

    public void setPosition(int position) {
        this.position = position;
    }


}
