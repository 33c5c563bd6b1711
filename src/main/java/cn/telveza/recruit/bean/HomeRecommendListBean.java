/*
 * Wraps one page of home recommendations. Data carries Total, PageSize and a list of RowsBean, and
 * each row pairs an EnterpriseBean from EnterpriseDetailBean2 with a followed flag and a list of
 * WorkPositionBean. Nothing is derived or checked; values stay as they were set.
 */
package cn.telveza.recruit.bean;

import cn.telveza.recruit.bean.job.EnterpriseDetailBean2.EnterpriseBean;
import java.io.Serializable;
import java.util.List;

public class HomeRecommendListBean extends BaseBean {


    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Total and PageSize are stored separately, with no check between them or against the size
         * of Rows. An unset PageSize is 0, so any division by it must guard against zero.
         */
        private int Total;
        private int PageSize;
        private List<RowsBean> Rows;

        public int getTotal() {
            return Total;
        }

        public void setTotal(int Total) {
            this.Total = Total;
        }

        public int getPageSize() {
            return PageSize;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public List<RowsBean> getRows() {
            return Rows;
        }

        public void setRows(List<RowsBean> Rows) {
            this.Rows = Rows;
        }

    }

    public static class RowsBean implements Serializable {

        private EnterpriseBean Enterprise;
        private boolean IsFollowed;
        private List<WorkPositionBean> WorkPosition;

        public EnterpriseBean getEnterprise() {
            return Enterprise;
        }

        public void setEnterprise(EnterpriseBean Enterprise) {
            this.Enterprise = Enterprise;
        }

        /**
         * The accessors are named isFollowed and setFollowed while the field is IsFollowed, so the
         * JavaBean property is followed even though the field keeps the name IsFollowed.
         */
        public boolean isFollowed() {
            return IsFollowed;
        }

        public void setFollowed(boolean Followed) {
            IsFollowed = Followed;
        }

        public List<WorkPositionBean> getWorkPosition() {
            return WorkPosition;
        }

        public void setWorkPosition(List<WorkPositionBean> workPosition) {
            this.WorkPosition = workPosition;
        }

    }
}
