/*
 * Carries one page of WorkPositionListBean rows together with a page size and a total count, all
 * reached through getData().
 */
package cn.telveza.recruit.bean.job;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 求职动态
 */
public class JobNewsBean extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable{

        /**
         * PageSize and Total are set separately from Rows and are not recomputed when Rows
         * changes.
         */
        private int PageSize;
        private int Total;

        public int getPageSize() {
            return PageSize;
        }

        public int getTotal() {
            return Total;
        }

        public void setTotal(int total) {
            Total = total;
        }

        private List<WorkPositionListBean> Rows;

        public List<WorkPositionListBean> getRows() {
            return Rows;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public void setRows(List<WorkPositionListBean> Rows) {
            this.Rows = Rows;
        }
    }
}
