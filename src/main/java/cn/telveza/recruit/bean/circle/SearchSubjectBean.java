/*
 * Wraps one page of subject search results in a DataBean holding a row list, a Total count and a
 * More flag, with accessors that only store and return. Rows reuse SearchCircleBean's
 * SubjectDetailBean type, so this result and that one share one row definition.
 */
package cn.telveza.recruit.bean.circle;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class SearchSubjectBean extends BaseBean {


    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    public static class DataBean implements Serializable {

        private List<SearchCircleBean.DataBean.SubjectDetailBean> Rows;
        private int Total;
        private boolean More;

        public List<SearchCircleBean.DataBean.SubjectDetailBean> getRows() {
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

        public void setRows(List<SearchCircleBean.DataBean.SubjectDetailBean> Rows) {
            this.Rows = Rows;
        }

        public void setTotal(int Total) {
            this.Total = Total;
        }
    }
}
