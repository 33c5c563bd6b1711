/*
 * Carries an int position and a message UId string; the constructor sets both, and each can be
 * read and replaced.
 */
package cn.telveza.recruit.event;

public class SystemHrGetResumeUserSendResumeMsgEvent {
    /**
     * The position is stored unchecked, so a negative value is kept as given.
     */
    private int position;
    private String messageUId;




    public SystemHrGetResumeUserSendResumeMsgEvent(int position, String messageUId) {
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
