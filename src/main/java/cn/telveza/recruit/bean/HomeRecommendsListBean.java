/*
 * Wraps one page of home feed rows, where each RowsBean can carry a HomeRecommend block, a
 * BringCard block and an ItemType. RowsBean implements MultiItemEntity from
 * BaseRecyclerViewAdapterHelper, whose multi-type adapter calls getItemType() to pick a layout for
 * each row. HomeRecommendBean has the same three fields as RowsBean in HomeRecommendListBean, but
 * the two are separate types, so neither can be passed where the other is expected.
 */
package cn.telveza.recruit.bean;

import cn.telveza.recruit.bean.job.EnterpriseDetailBean2.EnterpriseBean;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class HomeRecommendsListBean extends BaseBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {

        /**
         * Total and PageSize carry no check against the length of Rows.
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

    public static class RowsBean implements Serializable, MultiItemEntity {

        private HomeRecommendBean HomeRecommend;
        /**
         * Returned straight from the stored value with no default, so a row whose type was never
         * set reports 0.
         */
        private int ItemType;
        /**
         * HomeRecommend and BringCard are independent references. Nothing here ensures that only
         * one is set, so either or both can be null.
         */
        private BringCardBean BringCard;

        public HomeRecommendBean getHomeRecommend() {
            return HomeRecommend;
        }

        public void setHomeRecommend(HomeRecommendBean HomeRecommend) {
            this.HomeRecommend = HomeRecommend;
        }

        public int getItemType() {
            return ItemType;
        }

        public void setItemType(int ItemType) {
            this.ItemType = ItemType;
        }

        public BringCardBean getBringCard() {
            return BringCard;
        }

        public void setBringCard(BringCardBean BringCard) {
            this.BringCard = BringCard;
        }

    }

    public static class HomeRecommendBean implements Serializable {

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
         * The accessors use the name followed while the field is IsFollowed, so bean tools see a
         * property called followed.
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
