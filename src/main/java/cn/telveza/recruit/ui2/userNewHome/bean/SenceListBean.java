/*
 * Models a paged list response as JSON-mapped beans. The outer object extends BaseBean and wraps a
 * DataBean holding a page size, a total count and a list of RowsBean entries. Each row carries a
 * presenter name, avatar and tags, begin and end time strings with a preformatted begin text, a
 * cover image, a URL, a collection flag, a numeric status with its display text, a key string and
 * a list of post names. Every class holds plain fields with getters and setters and no logic, so
 * any checks or formatting happen in the code that reads them.
 */
package cn.telveza.recruit.ui2.userNewHome.bean;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * @desc: 直播篇
 */
public class SenceListBean extends BaseBean {

    /**
     * Data : {"PageSize":10,"Rows":[{"AnchorAvatar":"","AnchorName":"","AnchorTags":[],"BeginTime":"","BeginTimeText":"","CoverImg":"","EndTime":"","IsCollection":false,"LiveUrl":"","Name":"","PK_LPJID":"","PostNames":[],"Status":0,"StatusText":""}],"Total":0}
     */

    private DataBean Data;

    /**
     * Returns null until Data is set, for example when the parsed JSON had no Data key, so callers
     * must check before reading pages or rows.
     */
    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * The nested beans implement Serializable, so a page or row can travel through Java
     * serialization; a field added here with a non-serializable type would make that fail at
     * runtime.
     */
    public static class DataBean implements Serializable{
        /**
         * PageSize : 10
         * Rows : [{"AnchorAvatar":"","AnchorName":"","AnchorTags":[],"BeginTime":"","BeginTimeText":"","CoverImg":"","EndTime":"","IsCollection":false,"LiveUrl":"","Name":"","PK_LPJID":"","PostNames":[],"Status":0,"StatusText":""}]
         * Total : 0
         */

        private int PageSize;
        /**
         * Total counts items across all pages, while PageSize is the count per page; both default
         * to 0 when missing from the input.
         */
        private int Total;
        /**
         * Stays null when the Rows key is absent, which is not the same as an empty list for an
         * empty page.
         */
        private List<RowsBean> Rows;

        public int getPageSize() {
            return PageSize;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public int getTotal() {
            return Total;
        }

        public void setTotal(int Total) {
            this.Total = Total;
        }

        public List<RowsBean> getRows() {
            return Rows;
        }

        public void setRows(List<RowsBean> Rows) {
            this.Rows = Rows;
        }

    }

    public static class RowsBean implements Serializable{
        /**
         * AnchorAvatar :
         * AnchorName :
         * AnchorTags : []
         * BeginTime :
         * BeginTimeText :
         * CoverImg :
         * EndTime :
         * IsCollection : false
         * LiveUrl :
         * Name :
         * PK_LPJID :
         * PostNames : []
         * Status : 0
         * StatusText :
         */

        private String AnchorAvatar;
        /**
         * Field names keep the capitalized keys of the sample JSON above; a name-based mapper
         * fills a field only when its name matches, so renaming one leaves it unset.
         */
        private String AnchorName;
        private String BeginTime;
        private String BeginTimeText;
        private String CoverImg;
        private String EndTime;
        /**
         * Primitive fields default to false or 0 when their keys are missing, so an absent flag
         * reads the same as a false one.
         */
        private boolean IsCollection;
        private String LiveUrl;
        private String Name;
        private String PK_LPJID;
        /**
         * Status is a raw number and StatusText its ready-to-show label; nothing here maps one to
         * the other.
         */
        private int Status;
        private String StatusText;
        private List<String> AnchorTags;
        private List<String> PostNames;

        public String getAnchorAvatar() {
            return AnchorAvatar;
        }

        public void setAnchorAvatar(String AnchorAvatar) {
            this.AnchorAvatar = AnchorAvatar;
        }

        public String getAnchorName() {
            return AnchorName;
        }

        public void setAnchorName(String AnchorName) {
            this.AnchorName = AnchorName;
        }

        public String getBeginTime() {
            return BeginTime;
        }

        public void setBeginTime(String BeginTime) {
            this.BeginTime = BeginTime;
        }

        public String getBeginTimeText() {
            return BeginTimeText;
        }

        public void setBeginTimeText(String BeginTimeText) {
            this.BeginTimeText = BeginTimeText;
        }


        public String getCoverImg() {
            return CoverImg;
        }

        public void setCoverImg(String CoverImg) {
            this.CoverImg = CoverImg;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        /**
         * The boolean getter is named getIsCollection rather than isCollection, so callers and any
         * property-based tooling must use that name.
         */
        public boolean getIsCollection() {
            return IsCollection;
        }

        public void setIsCollection(boolean IsCollection) {
            this.IsCollection = IsCollection;
        }

        public String getLiveUrl() {
            return LiveUrl;
        }

        public void setLiveUrl(String LiveUrl) {
            this.LiveUrl = LiveUrl;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getPK_LPJID() {
            return PK_LPJID;
        }

        public void setPK_LPJID(String PK_LPJID) {
            this.PK_LPJID = PK_LPJID;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public String getStatusText() {
            return StatusText;
        }

        public void setStatusText(String StatusText) {
            this.StatusText = StatusText;
        }



        public List<String> getAnchorTags() {
            return AnchorTags;
        }

        /**
         * The setters store the caller's list reference as is, so later changes to that list show
         * through getAnchorTags and getPostNames.
         */
        public void setAnchorTags(List<String> anchorTags) {
            AnchorTags = anchorTags;
        }

        public List<String> getPostNames() {
            return PostNames;
        }

        public void setPostNames(List<String> postNames) {
            PostNames = postNames;
        }
    }
}
