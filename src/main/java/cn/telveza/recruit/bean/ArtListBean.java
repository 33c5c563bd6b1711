/*
 * Models a response whose Data is a list of entries, each with AccessoryName, AccessoryUrl,
 * CreateTime, PK_UWCID and Size, all kept as strings.
 */
package cn.telveza.recruit.bean;

import java.io.Serializable;
import java.util.List;

public class ArtListBean extends BaseBean {

    private List<DataBean> Data;

    /**
     * Returns the stored list itself; it is null until setData is called.
     */
    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {

        private String AccessoryName;
        private String AccessoryUrl;
        /**
         * CreateTime is stored as received text, and no date parsing happens here.
         */
        private String CreateTime;
        private String PK_UWCID;
        /**
         * Size is a String, not a number, so any arithmetic on it needs a parse that can fail on
         * non-numeric text.
         */
        private String Size;

        public String getAccessoryName() {
            return AccessoryName;
        }

        public String getAccessoryUrl() {
            return AccessoryUrl;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getPK_UWCID() {
            return PK_UWCID;
        }

        public String getSize() {
            return Size;
        }

        public void setAccessoryName(String AccessoryName) {
            this.AccessoryName = AccessoryName;
        }

        public void setAccessoryUrl(String AccessoryUrl) {
            this.AccessoryUrl = AccessoryUrl;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setPK_UWCID(String PK_UWCID) {
            this.PK_UWCID = PK_UWCID;
        }

        public void setSize(String Size) {
            this.Size = Size;
        }
    }
}
