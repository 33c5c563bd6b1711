/*
 * Holds the details of a single message. The BaseBean subclass wraps one DataBean (an identifier,
 * a creation time, and a status code with its text), which in turn holds a ContentBean with a type
 * code, a title and a body. Values are stored as given, with no parsing or checks.
 */
package cn.telveza.recruit.bean.im;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;

public class MsgDetailBean extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable{

        private String PK_UNID;
        private String CreateTime;
        /**
         * Status and StatusText are stored separately, and nothing here keeps them consistent. An
         * unset Status reads as 0.
         */
        private int Status;
        private String StatusText;
        /**
         * The name Content refers to different types at two levels: DataBean.getContent returns
         * this ContentBean, while ContentBean.getContent returns a String.
         */
        private ContentBean Content;

        public String getPK_UNID() {
            return PK_UNID;
        }

        public void setPK_UNID(String PK_UNID) {
            this.PK_UNID = PK_UNID;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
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

        public ContentBean getContent() {
            return Content;
        }

        public void setContent(ContentBean Content) {
            this.Content = Content;
        }

        public static class ContentBean  implements Serializable {

            /**
             * An unset ContentType reads as 0; its codes are not defined in this class.
             */
            private int ContentType;
            private String Title;
            private String Content;

            public int getContentType() {
                return ContentType;
            }

            public void setContentType(int ContentType) {
                this.ContentType = ContentType;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getContent() {
                return Content;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }
        }
    }
}
