/*
 * Wraps one page of user search results in a DataBean of rows, Total and More, in the same shape
 * as the other search envelopes in this package. Its accessors only store and return.
 */
package cn.telveza.recruit.bean.circle;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class SearchUserBean extends BaseBean {

    /**
     * Null until setData runs, so callers must check it before reaching the rows.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Each row is the PublishConsumerBean of this package; a user result
         * carries only head portrait, name, company name and position name.
         */
        private List<PublishConsumerBean> Rows;
        /**
         * Total and More are set independently of Rows and default to 0 and false. An unfilled
         * DataBean therefore reports null rows, a zero total and More false.
         */
        private int Total;
        private boolean More;

        public List<PublishConsumerBean> getRows() {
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

        public void setRows(List<PublishConsumerBean> Rows) {
            this.Rows = Rows;
        }

        public void setTotal(int Total) {
            this.Total = Total;
        }
    }
}
