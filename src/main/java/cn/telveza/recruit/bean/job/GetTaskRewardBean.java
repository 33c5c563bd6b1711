/*
 * Wraps one DataBean of four values: a description, an image path, an open flag and a URL. They
 * are only stored and returned, so a null Data or null strings reach the caller as they are.
 */
package cn.telveza.recruit.bean.job;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;

public class GetTaskRewardBean extends BaseBean {

    /**
     * Null until set; getData returns it as is.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        Data = data;
    }


    public static class DataBean implements Serializable {

        private String Description;
        private String ImgPath;
        /**
         * Primitive, so an absent flag reads false. Nothing here ties OpenStatus to whether
         * OpenUrl is set, so a caller must check both.
         */
        private boolean OpenStatus;
        private String OpenUrl;

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public String getImgPath() {
            return ImgPath;
        }

        public void setImgPath(String ImgPath) {
            this.ImgPath = ImgPath;
        }

        public boolean isOpenStatus() {
            return OpenStatus;
        }

        public void setOpenStatus(boolean OpenStatus) {
            this.OpenStatus = OpenStatus;
        }

        public String getOpenUrl() {
            return OpenUrl;
        }

        public void setOpenUrl(String OpenUrl) {
            this.OpenUrl = OpenUrl;
        }
    }
}
