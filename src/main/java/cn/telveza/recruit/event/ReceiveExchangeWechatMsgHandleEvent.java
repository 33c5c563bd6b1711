/*
 * Bundles a string, an int status and a message direction, all supplied together by the
 * constructor and each replaceable by its own setter.
 */
package cn.telveza.recruit.event;

import io.rong.imlib.model.Message;

public class ReceiveExchangeWechatMsgHandleEvent {
    private String receiveWechat;
    /**
     * The status is a plain int with no constants or range defined here, so any value is kept.
     */
    private int status;
    /**
     * The direction reuses the Message.MessageDirection enum from io.rong.imlib rather than a
     * local type, so this event depends on that library.
     */
    private Message.MessageDirection direction;

    public ReceiveExchangeWechatMsgHandleEvent(String receiveWechat, int status, Message.MessageDirection direction) {
        this.receiveWechat = receiveWechat;
        this.status = status;
        this.direction = direction;
    }

    public Message.MessageDirection getDirection() {
        return direction;
    }

    public String getReceiveWechat() {
        return receiveWechat;
    }

    public int getStatus() {
        return status;
    }

    public void setDirection(Message.MessageDirection direction) {
        this.direction = direction;
    }

    public void setReceiveWechat(String receiveWechat) {
        this.receiveWechat = receiveWechat;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
