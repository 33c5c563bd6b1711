/*
 * Event carrying a list position and a message UId, set by the constructor and available through
 * getters and setters.
 */
package cn.telveza.recruit.event;

/**
 * @Description 【企业HR】【消息】 交换微信时，发送了我的简历，转为 执行同意操作
 */
public class HrGetResumeUserSendResumeMsgEvent {
    /**
     * Kept as supplied by whoever posts the event; this class does not check its range.
     */
    private int position;
    private String messageUId;

    public HrGetResumeUserSendResumeMsgEvent(int position, String messageUId) {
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

    public void sendUserResume() {
    }
}
