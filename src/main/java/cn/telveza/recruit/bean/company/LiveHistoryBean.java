/*
 * Carries one page of history rows. Data wraps a DataBean with PageSize, Total and a list of
 * RowsBean entries, each holding a LivelyNumber count, a Remark and a CreateTime string. The
 * getter and setter pairs only read and write the private fields, and the field names are the JSON
 * keys under name-based mapping, so renaming a field stops that value from being parsed.
 */
package cn.telveza.recruit.bean.company;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class LiveHistoryBean extends BaseBean {


    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable{

        private int PageSize;
        private List<RowsBean> Rows;
        private int Total;

        public int getPageSize() {
            return PageSize;
        }

        public List<RowsBean> getRows() {
            return Rows;
        }

        public int getTotal() {
            return Total;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public void setRows(List<RowsBean> Rows) {
            this.Rows = Rows;
        }

        public void setTotal(int Total) {
            this.Total = Total;
        }

        /**
         * Nested inside DataBean, so it is referenced as LiveHistoryBean.DataBean.RowsBean;
         * CreateTime is kept as the raw string and is not parsed here.
         */
        public static class RowsBean implements Serializable{

            private int LivelyNumber;
            private String Remark;
            private String CreateTime;

            public int getLivelyNumber() {
                return LivelyNumber;
            }

            public String getRemark() {
                return Remark;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setLivelyNumber(int LivelyNumber) {
                this.LivelyNumber = LivelyNumber;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }
        }
    }
}
