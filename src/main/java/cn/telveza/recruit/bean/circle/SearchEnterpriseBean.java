/*
 * Wraps one page of enterprise search results in a DataBean holding a row list, a Total count and
 * a More flag, with getters and setters that only store and return. The row type is the nested row
 * class of SearchCircleBean's enterprise section, so changing that class changes what this result
 * holds.
 */
package cn.telveza.recruit.bean.circle;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class SearchEnterpriseBean extends BaseBean {


    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    public static class DataBean implements Serializable {

        private List<SearchCircleBean.DataBean.EnterpriseBean.RowsBean> Rows;
        private int Total;
        private boolean More;

        public List<SearchCircleBean.DataBean.EnterpriseBean.RowsBean> getRows() {
            return Rows;
        }

        public int getTotal() {
            return Total;
        }

        public boolean isMore() {
            return More;
        }

        public void setMore(boolean More) {
            this.More = More;
        }

        public void setRows(List<SearchCircleBean.DataBean.EnterpriseBean.RowsBean> Rows) {
            this.Rows = Rows;
        }

        public void setTotal(int Total) {
            this.Total = Total;
        }
    }
}
