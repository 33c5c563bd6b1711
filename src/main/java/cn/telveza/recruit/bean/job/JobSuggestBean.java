/*
 * Wraps a list of recommended positions in a BaseBean subclass: Data holds one DataBean, and that
 * DataBean carries the page size, the total count and the rows for one page. Every method only
 * reads or writes one field, with no checks or conversion.
 */
package cn.telveza.recruit.bean.job;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 推荐职位
 */

public class JobSuggestBean extends BaseBean {

    /**
     * Stays null until setData is called, so getData returns null for an unfilled response and
     * callers must test it before reading rows.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Serializable, but Java serialization of a DataBean succeeds only if the runtime List in Rows
     * and each WorkPositionListBean in it are serializable too.
     */
    public static class DataBean implements Serializable{

        private int PageSize;
        private int Total;
        private List<WorkPositionListBean> Rows;


        public int getPageSize() {
            return PageSize;
        }

        public List<WorkPositionListBean> getRows() {
            return Rows;
        }

        public int getTotal() {
            return Total;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public void setRows(List<WorkPositionListBean> Rows) {
            this.Rows = Rows;
        }

        public void setTotal(int Total) {
            this.Total = Total;
        }

    }
}
