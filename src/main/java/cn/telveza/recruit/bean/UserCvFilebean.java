/*
 * Holds one CV attachment record in a wrapper. Its Data carries the attachment key PK_URAID, the
 * owner key PK_UID, type, name, URL, size, a sort value, a remove flag and three time strings.
 * Every field is stored and returned unchanged, and nothing here parses the times or checks the
 * URL.
 */
package cn.telveza.recruit.bean;

import java.io.Serializable;

public class UserCvFilebean extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }



    public static class DataBean implements Serializable {

        /**
         * IsRemove is an int, not a boolean. It defaults to 0 when never set and accepts any
         * integer.
         */
        private int IsRemove;
        private String PK_URAID;
        private String PK_UID;
        private int AccessoryType;
        private String AccessoryName;
        private String AccessoryUrl;
        /**
         * AccessorySize is an int, so it holds values up to 2,147,483,647. A larger size cannot be
         * stored here, and an unset size reads as 0.
         */
        private int AccessorySize;
        /**
         * Sort is only stored; nothing here orders records by it.
         */
        private int Sort;
        /**
         * CreateTime, UpdateTime and TagTimeStamp are kept as strings exactly as set, so comparing
         * or formatting them needs parsing elsewhere.
         */
        private String CreateTime;
        private String UpdateTime;
        private String TagTimeStamp;

        public int getIsRemove() {
            return IsRemove;
        }

        public void setIsRemove(int IsRemove) {
            this.IsRemove = IsRemove;
        }

        public String getPK_URAID() {
            return PK_URAID;
        }

        public void setPK_URAID(String PK_URAID) {
            this.PK_URAID = PK_URAID;
        }

        public String getPK_UID() {
            return PK_UID;
        }

        public void setPK_UID(String PK_UID) {
            this.PK_UID = PK_UID;
        }

        public int getAccessoryType() {
            return AccessoryType;
        }

        public void setAccessoryType(int AccessoryType) {
            this.AccessoryType = AccessoryType;
        }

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

        public int getAccessorySize() {
            return AccessorySize;
        }

        public void setAccessorySize(int AccessorySize) {
            this.AccessorySize = AccessorySize;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int Sort) {
            this.Sort = Sort;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public String getTagTimeStamp() {
            return TagTimeStamp;
        }

        public void setTagTimeStamp(String TagTimeStamp) {
            this.TagTimeStamp = TagTimeStamp;
        }
    }
}
