/*
 * Holds a list of attachment entries, each with AccessoryName, AccessoryUrl, CreateTime, a
 * PK_URAID key and Size, all as strings.
 */
package cn.telveza.recruit.bean;

import java.io.Serializable;
import java.util.List;

public class ResumeListBean extends BaseBean {

    /**
     * Null until set, so callers check it before iterating or counting.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable{

        private String AccessoryName;
        private String AccessoryUrl;
        /**
         * CreateTime is a String, not a date type, so any parsing or sorting by time is left to
         * the caller.
         */
        private String CreateTime;
        private String PK_URAID;
        /**
         * Size is also a String, so it must be parsed before any arithmetic or size comparison.
         */
        private String Size;

        public String getAccessoryName() {
            return AccessoryName;
        }

        public void setAccessoryName(String AccessoryName) {
            this.AccessoryName = AccessoryName;
        }

        public String getAccessoryUrl() {
            return AccessoryUrl;
        }

        public void setAccessoryUrl(String AccessoryUrl) {
            this.AccessoryUrl = AccessoryUrl;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getPK_URAID() {
            return PK_URAID;
        }

        public void setPK_URAID(String PK_URAID) {
            this.PK_URAID = PK_URAID;
        }

        public String getSize() {
            return Size;
        }

        public void setSize(String Size) {
            this.Size = Size;
        }
    }
}
