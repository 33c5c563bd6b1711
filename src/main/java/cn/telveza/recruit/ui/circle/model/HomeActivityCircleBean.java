/*
 * Response bean whose Data field holds a nested DataBean with one image path and one URL, both
 * kept as strings.
 */
package cn.telveza.recruit.ui.circle.model;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;

public class HomeActivityCircleBean extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Serializable, so a DataBean can be put whole into a Bundle or Intent extra; both fields stay
     * null until their setters run.
     */
    public static class DataBean implements Serializable {

        private String ImgPath;
        private String Url;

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
