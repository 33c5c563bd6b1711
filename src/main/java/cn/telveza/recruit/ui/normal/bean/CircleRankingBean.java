/*
 * Holds a paged list response: it extends BaseBean and adds a DataBean carrying a page size, a
 * total count and a list of RowsBean, where each row has a heat value, an activity flag and a
 * subject string. The nested types are Serializable holders made only of getters and setters, with
 * no checks or logic.
 */
package cn.telveza.recruit.ui.normal.bean;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class CircleRankingBean extends BaseBean{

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

    public static class RowsBean implements Serializable {

        private int Heat;
        private boolean IsActivity;
        private String Subject;

        public int getHeat() {
            return Heat;
        }

        public void setHeat(int Heat) {
            this.Heat = Heat;
        }

        /**
         * Java Beans introspection derives a property named activity from this
         * isActivity/setActivity pair, not IsActivity as the field is spelled.
         */
        public boolean isActivity() {
            return IsActivity;
        }

        public void setActivity(boolean Activity) {
            IsActivity = Activity;
        }

        public String getSubject() {
            return Subject;
        }

        public void setSubject(String Subject) {
            this.Subject = Subject;
        }


    }
}
