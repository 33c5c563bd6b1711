/*
 * Models a paged job list: each row joins the enterprise, the HR contact and the work position of
 * one job. Data holds the page size, the total and the rows.
 */
package cn.telveza.recruit.bean;

import cn.telveza.recruit.bean.job.EnterpriseDTO;
import cn.telveza.recruit.bean.job.HRDTO;
import cn.telveza.recruit.bean.job.WorkPositionDTO;

import java.io.Serializable;
import java.util.List;

public class GetJobListBean extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Each of the three parts is a separate reference that may be null on its own, so check each
     * one before use.
     */
    public static class RowsBean implements Serializable {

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

    public static class DataBean implements Serializable {

        /**
         * The primitive ints default to 0, and Rows is null until set, so check Rows before
         * iterating.
         */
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
}
