/*
 * Represents one page of subject rows: a page size, a total count and a list of rows, each row
 * holding an id, a subject text and three integers. DataBean holds the paging values, and RowsBean
 * is a separate nested class for the rows. All members are plain accessors.
 */
package cn.telveza.recruit.ui.normal.circle.model;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class Circle2SubjectListBean extends BaseBean {


    /**
     * Null until set; the page data is reached only through it.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean  implements Serializable {

        /**
         * PageSize and Total are stored as given, with no check that Total is at least the number
         * of rows. Both default to 0.
         */
        private int PageSize;
        private int Total;
        /**
         * May be null until set. Serializing a DataBean also serializes this list and each
         * RowsBean in it, which is possible because RowsBean implements Serializable.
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

    /**
     * Declared at the outer level rather than inside DataBean, so it is referenced as
     * Circle2SubjectListBean.RowsBean.
     */
    public static class RowsBean implements Serializable {

        /**
         * Associate, NewStatus and Participate are ints that default to 0, so a row built without
         * them reads as 0 rather than missing.
         */
        private int Associate;
        private int NewStatus;
        private String PK_CSID;
        private int Participate;
        private String Subject;


        public int getAssociate() {
            return Associate;
        }

        public void setAssociate(int associate) {
            Associate = associate;
        }

        public int getNewStatus() {
            return NewStatus;
        }

        public void setNewStatus(int newStatus) {
            NewStatus = newStatus;
        }

        public String getPK_CSID() {
            return PK_CSID;
        }

        public void setPK_CSID(String PK_CSID) {
            this.PK_CSID = PK_CSID;
        }

        public int getParticipate() {
            return Participate;
        }

        public void setParticipate(int participate) {
            Participate = participate;
        }

        public String getSubject() {
            return Subject;
        }

        public void setSubject(String Subject) {
            this.Subject = Subject;
        }
    }
}
