/*
 * Holds a list of message handling records, each pairing a MessageUId string with an int Status.
 * Data is the list itself and stays null until set.
 */
package cn.telveza.recruit.bean;

import java.io.Serializable;
import java.util.List;

public class UserReplyHrRecordBean extends BaseBean {

    private List<ChatHandleMsgBean> Data;

    public List<ChatHandleMsgBean> getData() {
        return Data;
    }

    public void setData(List<ChatHandleMsgBean> Data) {
        this.Data = Data;
    }


    /**
     * Each element extends BaseBean, like the outer wrapper, so it carries whatever BaseBean
     * defines alongside its own two fields.
     */
    public static class ChatHandleMsgBean extends BaseBean implements Serializable {

        private String MessageUId;
        private int Status;

        public String getMessageUId() {
            return MessageUId;
        }

        public void setMessageUId(String MessageUId) {
            this.MessageUId = MessageUId;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }
    }
}
