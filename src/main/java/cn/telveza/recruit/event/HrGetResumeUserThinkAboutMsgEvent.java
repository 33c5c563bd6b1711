/*
 * Event pairing a position with a message UId; both come from the constructor and can be read or
 * replaced later.
 */
package cn.telveza.recruit.event;

/**
 * @Description 【企业hr】 点击已读不回
 */
public class HrGetResumeUserThinkAboutMsgEvent {
    private int position;
    /**
     * Stored as given; a null UId is accepted.
     */
    private String messageUId;

    public HrGetResumeUserThinkAboutMsgEvent(int position, String messageUId) {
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

    public void userThinkAbout() {
    }
}
