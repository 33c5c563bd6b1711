/*
 * Holds one page of a list result: page size, total count, and rows that are plain Strings rather
 * than beans. Accessors only store and return values.
 */
package cn.telveza.recruit.bean;

import java.io.Serializable;
import java.util.List;

public class LiveCoverListBean extends BaseBean {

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
         * PageSize and Total are ints that read 0 when unset, so a caller dividing Total by
         * PageSize to count pages must guard the zero case.
         */
        private List<String> Rows;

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

        public List<String> getRows() {
            return Rows;
        }

        public void setRows(List<String> Rows) {
            this.Rows = Rows;
        }
    }
}
