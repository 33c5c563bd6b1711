/*
 * Wraps one DataBean holding a title, content, an identifier and a status given both as an int and
 * as text. Every value passes through its setter and getter unchanged.
 */
package cn.telveza.recruit.bean.job;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;

public class GetUserParseUnReadBean extends BaseBean {

    /**
     * Null until set, so callers check it before reading the nested values.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {

        private String Content;
        private String PK_UNID;
        /**
         * Status and StatusText are stored independently, and nothing here derives one from the
         * other, so they can disagree. An unset Status reads 0.
         */
        private int Status;
        private String StatusText;
        private String Title;

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getPK_UNID() {
            return PK_UNID;
        }

        public void setPK_UNID(String PK_UNID) {
            this.PK_UNID = PK_UNID;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public String getStatusText() {
            return StatusText;
        }

        public void setStatusText(String StatusText) {
            this.StatusText = StatusText;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }
    }
}
