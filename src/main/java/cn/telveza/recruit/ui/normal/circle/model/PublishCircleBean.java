/*
 * Holds the result of publishing a circle post: an id, a success URL and a publishContent string,
 * all accessed through plain getters and setters.
 */
package cn.telveza.recruit.ui.normal.circle.model;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;

public class PublishCircleBean extends BaseBean {

    /**
     * Null until set; getData() returns it as is.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Serializable, with only String fields, so an instance can be written through Java
     * serialization without other types being involved.
     */
    public static class DataBean implements Serializable{

        private String PK_CID;
        private String SuccessUrl;
        /**
         * Unlike the other fields, publishContent starts with a lowercase letter, so any mapping
         * based on field names sees it under that exact name.
         */
        private String publishContent;

        public String getPK_CID() {
            return PK_CID;
        }

        public void setPK_CID(String PK_CID) {
            this.PK_CID = PK_CID;
        }

        public String getSuccessUrl() {
            return SuccessUrl;
        }

        public void setSuccessUrl(String SuccessUrl) {
            this.SuccessUrl = SuccessUrl;
        }

        public String getPublishContent() {
            return publishContent;
        }

        public void setPublishContent(String publishContent) {
            this.publishContent = publishContent;
        }
    }
}
