/*
 * Holds one page of a coin history: a DataBean with PageSize, Total and a list of RowsBean
 * entries. Each entry has a CreateTime text, an Explain text and an int Number. Accessors only
 * store and return fields, so any paging arithmetic, such as a page count, is done by callers from
 * Total and PageSize.
 */
package cn.telveza.recruit.bean.company;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class CoinHistoryBean extends BaseBean {


    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean  implements Serializable{

        /**
         * Defaults to 0 when unset, so callers that divide Total by PageSize must guard against
         * zero.
         */
        private int PageSize;
        private int Total;
        /**
         * Null until set. The list reference is kept and returned as is.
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

            private String CreateTime;
            private String Explain;
            /**
             * Number is an int stored as given, and this class fixes neither its sign nor its
             * unit.
             */
            private int Number;

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public String getExplain() {
                return Explain;
            }

            public void setExplain(String Explain) {
                this.Explain = Explain;
            }

            public int getNumber() {
                return Number;
            }

            public void setNumber(int Number) {
                this.Number = Number;
            }
        }
    }
}
