/*
 * Carries one news item's detail payload as a single Data object, which stays null until set, so
 * callers check it before reading any field. The capitalised field names are what any mapper that
 * binds by field name has to match.
 */
package cn.telveza.recruit.bean;

import java.io.Serializable;

public class NewsDetailsBean extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Serializable, so a whole detail can be passed or stored as one object; all eight fields
     * start at null or 0 until set.
     */
    public static class DataBean implements Serializable {

        /**
         * Typed Object rather than String, so callers must check its runtime type before casting
         * or showing it.
         */
        private Object Content;
        private String CreateTime;
        /**
         * IsHot and IsLink are ints, not booleans, so readers compare numbers, and an unset value
         * reads as 0.
         */
        private int IsHot;
        private int IsLink;
        private String LinkUrl;
        private int Sort;
        private int TerminalType;
        private String Title;

        public Object getContent() {
            return Content;
        }

        public void setContent(Object Content) {
            this.Content = Content;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public int getIsHot() {
            return IsHot;
        }

        public void setIsHot(int IsHot) {
            this.IsHot = IsHot;
        }

        public int getIsLink() {
            return IsLink;
        }

        public void setIsLink(int IsLink) {
            this.IsLink = IsLink;
        }

        public String getLinkUrl() {
            return LinkUrl;
        }

        public void setLinkUrl(String LinkUrl) {
            this.LinkUrl = LinkUrl;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int Sort) {
            this.Sort = Sort;
        }

        public int getTerminalType() {
            return TerminalType;
        }

        public void setTerminalType(int TerminalType) {
            this.TerminalType = TerminalType;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }
    }
}
