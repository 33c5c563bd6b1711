/*
 * Carries one page of rows under a DataBean that also reports PageSize and Total. Each row bundles
 * an enterprise, an HR record and a work position. The classes only hold values; no paging
 * arithmetic happens here.
 */
package cn.telveza.recruit.bean.job;

import cn.telveza.recruit.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class HrEntBottomListBean extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {

        /**
         * Both counts are primitive ints, so a value that is never set reads as 0 rather than
         * null.
         */
        private int PageSize;
        private int Total;
        private List<RowsBean> Rows;

        public int getPageSize() {
            return PageSize;
        }

        public List<RowsBean> getRows() {
            return Rows;
        }

        public int getTotal() {
            return Total;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public void setRows(List<RowsBean> Rows) {
            this.Rows = Rows;
        }

        public void setTotal(int Total) {
            this.Total = Total;
        }
    }


    public static class RowsBean implements Serializable {

        /**
         * These are the same three type names that JobDetail2Bean.DataBean holds, resolved the
         * same way, so a row's parts are the same types as a job detail's parts.
         */
        private EnterpriseDTO Enterprise;
        private HRDTO HR;
        private WorkPositionDTO WorkPosition;

        public EnterpriseDTO getEnterprise() {
            return Enterprise;
        }

        public HRDTO getHR() {
            return HR;
        }

        public WorkPositionDTO getWorkPosition() {
            return WorkPosition;
        }

        public void setEnterprise(EnterpriseDTO Enterprise) {
            this.Enterprise = Enterprise;
        }

        public void setHR(HRDTO HR) {
            this.HR = HR;
        }

        public void setWorkPosition(WorkPositionDTO WorkPosition) {
            this.WorkPosition = WorkPosition;
        }
    }
}
