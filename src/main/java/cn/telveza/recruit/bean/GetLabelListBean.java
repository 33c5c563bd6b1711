/*
 * Models a paged list of reward labels. Each row gives a label with its points, count and sort
 * order, plus a validity period stated as a number with a unit code and unit text. The rows class
 * is nested in DataBean rather than beside it, so outside code refers to it as
 * GetLabelListBean.DataBean.RowsBean.
 */
package cn.telveza.recruit.bean;

import java.io.Serializable;
import java.util.List;

public class GetLabelListBean extends BaseBean {

    /**
     * The accessors sit above the field they read; Java allows this order, and it behaves the same
     * as with the field first.
     */
    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    /**
     * Data : {"PageSize":1,"Rows":[{"Integral":200,"Label":"好员工","Number":10,"PK_WPLID":"864c2dc6-701d-4ee9-9451-a7af00313424","Sort":100,"ValidityTime":2,"ValidityTimeUnit":4,"ValidityTimeUnitText":"自然月"}],"Total":19}
     */

    private DataBean Data;

    public static class DataBean implements Serializable {
        /**
         * PageSize : 1
         * Rows : [{"Integral":200,"Label":"好员工","Number":10,"PK_WPLID":"864c2dc6-701d-4ee9-9451-a7af00313424","Sort":100,"ValidityTime":2,"ValidityTimeUnit":4,"ValidityTimeUnitText":"自然月"}]
         * Total : 19
         */

        private int PageSize;
        /**
         * In the sample, PageSize is 1 with a single row while Total is 19, so Total counts every
         * label, not just this page.
         */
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

        /**
         * A static class nested inside DataBean, unlike the sibling RowsBean classes in the other
         * beans.
         */
        public static class RowsBean implements Serializable {
            /**
             * Integral : 200
             * Label : 好员工
             * Number : 10
             * PK_WPLID : 864c2dc6-701d-4ee9-9451-a7af00313424
             * Sort : 100
             * ValidityTime : 2
             * ValidityTimeUnit : 4
             * ValidityTimeUnitText : 自然月
             */

            private int Integral;//奖励积分
            private String Label;
            private int Number;//奖励次数
            private String PK_WPLID;
            /**
             * Sort is an int ordering key, but the class does no sorting itself, so any order
             * comes from the list as it was set.
             */
            private int Sort;
            /**
             * ValidityTime only has meaning together with ValidityTimeUnit. In the sample, 2 with
             * unit 4 gives two natural months, and ValidityTimeUnitText holds the matching display
             * text.
             */
            private int ValidityTime;//有效期
            private int ValidityTimeUnit; //有效期单位 1-日 2-自然日 3-月 4-自然月
            /**
             * Kept beside the unit code so callers can show the unit without their own mapping;
             * nothing here checks that the two agree.
             */
            private String ValidityTimeUnitText;

            public int getIntegral() {
                return Integral;
            }

            public void setIntegral(int Integral) {
                this.Integral = Integral;
            }

            public String getLabel() {
                return Label;
            }

            public void setLabel(String Label) {
                this.Label = Label;
            }

            public int getNumber() {
                return Number;
            }

            public void setNumber(int Number) {
                this.Number = Number;
            }

            public String getPK_WPLID() {
                return PK_WPLID;
            }

            public void setPK_WPLID(String PK_WPLID) {
                this.PK_WPLID = PK_WPLID;
            }

            public int getSort() {
                return Sort;
            }

            public void setSort(int Sort) {
                this.Sort = Sort;
            }

            public int getValidityTime() {
                return ValidityTime;
            }

            public void setValidityTime(int ValidityTime) {
                this.ValidityTime = ValidityTime;
            }

            public int getValidityTimeUnit() {
                return ValidityTimeUnit;
            }

            public void setValidityTimeUnit(int ValidityTimeUnit) {
                this.ValidityTimeUnit = ValidityTimeUnit;
            }

            public String getValidityTimeUnitText() {
                return ValidityTimeUnitText;
            }

            public void setValidityTimeUnitText(String ValidityTimeUnitText) {
                this.ValidityTimeUnitText = ValidityTimeUnitText;
            }
        }
    }
}
