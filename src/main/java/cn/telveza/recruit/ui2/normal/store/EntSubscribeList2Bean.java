/*
 * Alternative paged response model whose rows pair an EnterpriseDTO with a WorkPositionDTO.
 * DataBean keeps the same PageSize, Total and Rows shape as EntSubscribeList1Bean, so paging code
 * can read both the same way. Fields default to null or 0 until the setters run.
 */
package cn.telveza.recruit.ui2.normal.store;

import cn.telveza.recruit.bean.BaseBean;
import cn.telveza.recruit.bean.job.EnterpriseDTO;
import cn.telveza.recruit.bean.job.WorkPositionDTO;

import java.io.Serializable;
import java.util.List;

public class EntSubscribeList2Bean extends BaseBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Same paging fields as in EntSubscribeList1Bean; Total is the full count and Rows only the
     * current page, which may be null.
     */
    public static class DataBean implements Serializable{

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

    /**
     * One result row; either DTO may be null, since nothing here checks them or requires both.
     */
    public static class RowsBean implements Serializable{
        private EnterpriseDTO Enterprise;
        private WorkPositionDTO WorkPosition;

        public EnterpriseDTO getEnterprise() {
            return Enterprise;
        }

        public void setEnterprise(EnterpriseDTO enterprise) {
            Enterprise = enterprise;
        }

        public WorkPositionDTO getWorkPosition() {
            return WorkPosition;
        }

        public void setWorkPosition(WorkPositionDTO workPosition) {
            WorkPosition = workPosition;
        }
    }
}
