/*
 * Wraps one page of message summaries. The BaseBean subclass holds a DataBean with PageSize, Total
 * and a RowsBean list, and each row carries identifiers, a title, a creation time, and a status
 * code with its text. A row's PK_UNID field has the same name as the identifier in MsgDetailBean's
 * DataBean, which also holds a ContentBean that rows here lack. All fields are set and returned
 * unchanged.
 */
package cn.telveza.recruit.bean.im;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class SystemMsgListBean extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {

        private int PageSize;
        private int Total;
        /**
         * Null until setRows runs; getRows returns the stored list, not a copy.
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

        public static class RowsBean implements Serializable {

            private String PK_UNID;
            private String Title;
            private String CreateTime;
            /**
             * Status and StatusText are independent fields; an unset Status reads as 0 and an
             * unset StatusText as null.
             */
            private int Status;
            private String StatusText;
            /**
             * PK_ENID and PK_UNID are separate identifiers, each null until set.
             */
            private String PK_ENID;

            public String getPK_UNID() {
                return PK_UNID;
            }

            public void setPK_UNID(String PK_UNID) {
                this.PK_UNID = PK_UNID;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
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

            public String getPK_ENID() {
                return PK_ENID;
            }

            public void setPK_ENID(String PK_ENID) {
                this.PK_ENID = PK_ENID;
            }
        }
    }
}
