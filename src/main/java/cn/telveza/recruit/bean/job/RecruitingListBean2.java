/*
 * Paged list of position rows inside a BaseBean subclass, where each row bundles three separately
 * typed parts: the enterprise, the HR contact and the work position. Data holds a DataBean with
 * PageSize, Total and the RowsBean list, and every accessor is a direct field read or write.
 */
package cn.telveza.recruit.bean.job;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class RecruitingListBean2 extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    @Override
    public String toString() {
        // Data is appended through its own toString, or as the text null when unset; DataBean does
        // not override toString, so the page contents do not appear.
        return "RecruitingListBean{" +
                "Data=" + Data +
                '}';
    }

    public static class DataBean implements Serializable{


        private int PageSize;
        private int Total;
        private List<RowsBean> Rows;
        public int getPageSize() {
            return PageSize;
        }

        /**
         * The parameter name differs in case from the field, so the plain assignment targets the
         * field without this; renaming the parameter to PageSize would make it assign to itself.
         */
        public void setPageSize(int pageSize) {
            PageSize = pageSize;
        }

        public int getTotal() {
            return Total;
        }

        public void setTotal(int total) {
            Total = total;
        }

        public List<RowsBean> getRows() {
            return Rows;
        }

        public void setRows(List<RowsBean> rows) {
            Rows = rows;
        }


    }

    /**
     * Java serialization of a row succeeds only if the objects held in these three fields are
     * serializable at runtime, since their declared types are not defined here.
     */
    public static class RowsBean implements Serializable{

        /**
         * Any of the three parts can be null independently, for example a row with a WorkPosition
         * but no HR, so each getter's result needs its own null check.
         */
        private EnterpriseDTO Enterprise;
        private HRDTO HR;
        private WorkPositionDTO WorkPosition;

        public EnterpriseDTO getEnterprise() {
            return Enterprise;
        }

        public void setEnterprise(EnterpriseDTO Enterprise) {
            this.Enterprise = Enterprise;
        }

        public HRDTO getHR() {
            return HR;
        }

        public void setHR(HRDTO HR) {
            this.HR = HR;
        }

        public WorkPositionDTO getWorkPosition() {
            return WorkPosition;
        }

        public void setWorkPosition(WorkPositionDTO WorkPosition) {
            this.WorkPosition = WorkPosition;
        }

    }

}
