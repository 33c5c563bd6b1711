/*
 * Wraps one activity entry for the home screen: a HasValue flag, an image path and a URL, with
 * plain accessors on top of BaseBean.
 */
package cn.telveza.recruit.ui.normal.circle.model;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;

public class HomeActivityCircleBean extends BaseBean {

    /**
     * Null until set, so callers must check it before reading the flag.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {

        /**
         * Defaults to false; its getter is named isHasValue.
         */
        private boolean HasValue;
        /**
         * ImgPath and Url are stored unchanged, with no check on format or emptiness.
         */
        private String ImgPath;
        private String Url;

        public boolean isHasValue() {
            return HasValue;
        }

        public void setHasValue(boolean HasValue) {
            this.HasValue = HasValue;
        }

        public String getImgPath() {
            return ImgPath;
        }

        public void setImgPath(String ImgPath) {
            this.ImgPath = ImgPath;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }
    }
}
