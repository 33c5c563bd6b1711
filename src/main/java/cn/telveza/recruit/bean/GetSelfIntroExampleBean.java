/*
 * Holds a response whose Data payload is one self-introduction example record. The outer class
 * only wraps a single DataBean, and everything else comes from BaseBean. Values go in through the
 * setters and come back out through plain getters, with no checks or conversions anywhere.
 */
package cn.telveza.recruit.bean;

import java.io.Serializable;

public class GetSelfIntroExampleBean extends BaseBean {

    /**
     * Null until setData runs, so callers should check it before dereferencing.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Implements Serializable, so the record can be passed whole. Renaming any capitalised field
     * changes its serialized name, and older serialized copies then lose that value.
     */
    public static class DataBean implements Serializable {

        private String PK_SIEID;
        private String Title;
        private String Describe;
        private String Logo;
        /**
         * An int, not a String, so an unset value reads as 0 and cannot be told apart from an
         * explicit 0.
         */
        private int IsRemove;
        /**
         * Both timestamps stay as raw strings; nothing here parses them or checks their format.
         */
        private String CreateTime;
        private String UpdateTime;
        private int Sort;
        private String TagTimeStamp;

        public String getPK_SIEID() {
            return PK_SIEID;
        }

        public void setPK_SIEID(String PK_SIEID) {
            this.PK_SIEID = PK_SIEID;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getDescribe() {
            return Describe;
        }

        public void setDescribe(String Describe) {
            this.Describe = Describe;
        }

        public String getLogo() {
            return Logo;
        }

        public void setLogo(String Logo) {
            this.Logo = Logo;
        }

        public int getIsRemove() {
            return IsRemove;
        }

        public void setIsRemove(int IsRemove) {
            this.IsRemove = IsRemove;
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

        public int getSort() {
            return Sort;
        }

        public void setSort(int Sort) {
            this.Sort = Sort;
        }

        public String getTagTimeStamp() {
            return TagTimeStamp;
        }

        public void setTagTimeStamp(String TagTimeStamp) {
            this.TagTimeStamp = TagTimeStamp;
        }
    }
}
