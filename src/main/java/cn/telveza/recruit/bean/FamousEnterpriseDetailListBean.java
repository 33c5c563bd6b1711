/*
 * Models a paged list in which each row joins one EnterpriseDTO, its list of WorkPositionDTO
 * entries and a follow flag. Data carries the page size, the total count and the rows.
 */
package cn.telveza.recruit.bean;

import cn.telveza.recruit.bean.job.EnterpriseDTO;
import cn.telveza.recruit.bean.job.WorkPositionDTO;

import java.io.Serializable;
import java.util.List;

public class FamousEnterpriseDetailListBean extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class RowsBean implements Serializable {


        /**
         * Exposed as isFollowed and setFollowed, so getter-based mapping sees the property
         * followed rather than IsFollowed; it defaults to false.
         */
        private boolean IsFollowed;
        private EnterpriseDTO Enterprise;
        /**
         * Null until set, so check it before iterating a row's positions.
         */
        private List<WorkPositionDTO> WorkPosition;

        public EnterpriseDTO getEnterprise() {
            return Enterprise;
        }

        public List<WorkPositionDTO> getWorkPosition() {
            return WorkPosition;
        }

        public boolean isFollowed() {
            return IsFollowed;
        }

        public void setEnterprise(EnterpriseDTO Enterprise) {
            this.Enterprise = Enterprise;
        }

        public void setFollowed(boolean Followed) {
            this.IsFollowed = Followed;
        }

        public void setWorkPosition(List<WorkPositionDTO> WorkPosition) {
            this.WorkPosition = WorkPosition;
        }
    }

    public static class DataBean implements Serializable {


        /**
         * The primitive ints default to 0 and Rows is null when not set; nothing here ties Total
         * to the size of Rows.
         */
        private int PageSize;
        private int Total;

        private List<RowsBean> Rows;

        public int getPageSize() {
            return PageSize;
        }

        public int getTotal() {
            return Total;
        }

        public List<RowsBean> getRows() {
            return Rows;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public void setTotal(int Total) {
            this.Total = Total;
        }

        public void setRows(List<RowsBean> Rows) {
            this.Rows = Rows;
        }
    }
}
