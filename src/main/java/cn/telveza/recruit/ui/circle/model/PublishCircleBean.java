/*
 * Response bean for publishing to the circle. Its Data field wraps a nested DataBean holding three
 * strings: the PK_CID id, the published content text and a success URL.
 */
package cn.telveza.recruit.ui.circle.model;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;

public class PublishCircleBean extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Serializable, so a DataBean can be put whole into a Bundle or Intent extra. Every field
     * starts null and is filled only through its setter.
     */
    public static class DataBean implements Serializable{

        private String PK_CID;
        private String publishContent;
        private String SuccessUrl;

        public String getPK_CID() {
            return PK_CID;
        }

        public void setPK_CID(String PK_CID) {
            this.PK_CID = PK_CID;
        }

        public String getPublishContent() {
            return publishContent;
        }

        public void setPublishContent(String publishContent) {
            this.publishContent = publishContent;
        }

        public String getSuccessUrl() {
            return SuccessUrl;
        }

        public void setSuccessUrl(String SuccessUrl) {
            this.SuccessUrl = SuccessUrl;
        }
    }
}
