/*
 * Holds one nested DataBean with an image string and a link string. Both are read and written
 * through plain accessors with no checks, and Data stays null until set.
 */
package cn.telveza.recruit.bean.circle;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;

public class CircleHomeActivityBean extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Both strings default to null, so code reading Image or LinkUrl must handle the unset case.
     */
    public static class DataBean implements Serializable {

        private String Image;
        private String LinkUrl;

        public String getImage() {
            return Image;
        }

        public void setImage(String Image) {
            this.Image = Image;
        }

        public String getLinkUrl() {
            return LinkUrl;
        }

        public void setLinkUrl(String LinkUrl) {
            this.LinkUrl = LinkUrl;
        }
    }
}
