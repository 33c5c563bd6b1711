/*
 * Holds a list of image entries, each pairing an image URL with a PK_SBID string, on top of
 * whatever BaseBean carries.
 */
package cn.telveza.recruit.bean.job;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class JobSharePicsBean extends BaseBean {

    /**
     * Stays null until setData is called; the getter hands back the stored list itself.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Serializable, so single entries can be serialized on their own.
     */
    public static class DataBean implements Serializable{

        private String ImageUrl;
        private String PK_SBID;

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String ImageUrl) {
            this.ImageUrl = ImageUrl;
        }

        public String getPK_SBID() {
            return PK_SBID;
        }

        public void setPK_SBID(String PK_SBID) {
            this.PK_SBID = PK_SBID;
        }
    }
}
