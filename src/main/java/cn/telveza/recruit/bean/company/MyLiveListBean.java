/*
 * Holds one page of live sessions. Data wraps a DataBean with Total, PageSize and a list of
 * RowsBean. Each row describes one session by PkRid, anchor, cover, title, a status code with its
 * text, a begin time both raw and as display text, and four boolean flags. All members are private
 * fields behind plain getters and setters, so the classes only hold values, and their exact field
 * names are the JSON keys under name-based mapping.
 */
package cn.telveza.recruit.bean.company;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class MyLiveListBean extends BaseBean {


    private DataBean Data;
    public DataBean getData() {
        return Data;
    }
    public void setData(DataBean Data) {
        this.Data = Data;
    }


    public static class DataBean implements Serializable{
        private int Total;
        private int PageSize;
        /**
         * Typed with the sibling MyLiveListBean.RowsBean rather than a class nested in DataBean as
         * in LiveHistoryBean; it stays null when the key is missing.
         */
        private List<RowsBean> Rows;

        public int getTotal() {
            return Total;
        }

        public int getPageSize() {
            return PageSize;
        }

        public List<RowsBean> getRows() {
            return Rows;
        }

        public void setTotal(int Total) {
            this.Total = Total;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public void setRows(List<RowsBean> Rows) {
            this.Rows = Rows;
        }
    }

    public static class RowsBean implements Serializable{

        private String PkRid;
        private String Anchor;
        private String Cover;
        private String Title;
        /**
         * Status is kept as a raw int next to its StatusText; this class does not derive either
         * one from the other.
         */
        private int Status;
        private String StatusText;
        /**
         * BeginTime and BeginTimeText are separate strings, so setting one does not update the
         * other.
         */
        private String BeginTime;
        private String BeginTimeText;
        private boolean HasDescription;
        private boolean HasMaterial;
        private boolean HasAppPlatform;
        /**
         * The field spelling IsShowDountdown is the JSON key under name-based mapping, while its
         * accessors isShowDountdown and setShowDountdown drop the Is prefix, so a rename must
         * change the field and the accessors separately.
         */
        private boolean IsShowDountdown;

        public String getPkRid() {
            return PkRid;
        }

        public String getAnchor() {
            return Anchor;
        }

        public String getCover() {
            return Cover;
        }

        public String getTitle() {
            return Title;
        }

        public int getStatus() {
            return Status;
        }

        public String getStatusText() {
            return StatusText;
        }

        public String getBeginTime() {
            return BeginTime;
        }

        public String getBeginTimeText() {
            return BeginTimeText;
        }

        public boolean isHasDescription() {
            return HasDescription;
        }

        public boolean isHasMaterial() {
            return HasMaterial;
        }

        public boolean isHasAppPlatform() {
            return HasAppPlatform;
        }

        public boolean isShowDountdown() {
            return IsShowDountdown;
        }

        public void setPkRid(String PkRid) {
            this.PkRid = PkRid;
        }

        public void setAnchor(String Anchor) {
            this.Anchor = Anchor;
        }

        public void setCover(String Cover) {
            this.Cover = Cover;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public void setStatusText(String StatusText) {
            this.StatusText = StatusText;
        }

        public void setBeginTime(String BeginTime) {
            this.BeginTime = BeginTime;
        }

        public void setBeginTimeText(String BeginTimeText) {
            this.BeginTimeText = BeginTimeText;
        }

        public void setHasDescription(boolean HasDescription) {
            this.HasDescription = HasDescription;
        }

        public void setHasMaterial(boolean HasMaterial) {
            this.HasMaterial = HasMaterial;
        }

        public void setHasAppPlatform(boolean HasAppPlatform) {
            this.HasAppPlatform = HasAppPlatform;
        }

        public void setShowDountdown(boolean ShowDountdown) {
            IsShowDountdown = ShowDountdown;
        }
    }
}
