/*
 * Shows the user's circle notices as a paged list. loadNotices fetches a page, and
 * onRequestSuccess hands its rows to the base list or shows the empty state. Tapping a row sends a
 * read request, and when that succeeds the list refreshes so the unread marks update. Each
 * received page also overwrites the static unread count on MineCircleActivity.
 */
package cn.telveza.recruit.fragment.circle;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseListFragment;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.circle.MineCircleNotifiBean;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.me.normal.MineCircleActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

/**
 * 圈子消息
 */
public class CircleMineMsgFragment extends BaseListFragment<MineCircleNotifiBean.DataBean.RowsBean> {

    private String cid;

    int circleType;

    public CircleMineMsgFragment() {
        // Required empty public constructor
    }

    /**
     * The circle type and CID go into the arguments under "circle_type" and "pk_CID". initView
     * reads them back from getArguments(), so a fragment built without this factory has null
     * arguments and initView throws.
     */
    public static CircleMineMsgFragment newInstance(int circleType, String cid) {
        CircleMineMsgFragment fragment = new CircleMineMsgFragment();
        Bundle args = new Bundle();

        args.putInt("circle_type", circleType);
        args.putString("pk_CID", cid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter<MineCircleNotifiBean.DataBean.RowsBean, BaseViewHolder> getBaseQuickAdapter() {
        // The list's fixed size and a cache of ten item views are set here, on the list, before
        // the adapter is returned.
        mRvContentList.setHasFixedSize(true);
        mRvContentList.setItemViewCacheSize(10);
        return new CircleMineMsgAdapter(R.layout.item_rc_mine_circle_notifi, dataList);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        circleType = getArguments().getInt("circle_type");
        cid = getArguments().getString("pk_CID");

        // The first page is requested directly, so the loading view is not shown on this path,
        // unlike requestGetData.
        loadNotices();
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The notice is marked read by its PK_CNID, and the row is not changed locally. Only the
        // ReadNotice response triggers onRefresh, which redraws the unread dot.
        markNoticeRead(dataList.get(position).getPK_CNID());
    }

    @Override
    protected void onRequestSuccess(Object bean, String cmd) {
        hideLoadingView();
        if (cmd.equals("https://openapi.hiring.example/TalentCircle/OpenService/V1/Circle/GetUserCircleNoticeList")) {//获取消息列表
            MineCircleNotifiBean msgBean = (MineCircleNotifiBean) bean;
            // A null bean, null data, null rows or an empty list counts as no data. Page 1 then
            // shows the empty cover, and later pages end load-more.
            if (msgBean == null
                    || msgBean.getData() == null
                    || msgBean.getData().getRows() == null
                    || msgBean.getData().getRows().isEmpty()
                    ) {
                if (page == 1) {
                    showCover(100, true);
                } else {
                    baseQuickAdapter.loadMoreEnd();
                }
            } else {
                // The count comes only from this response's rows, so it reflects the latest page.
                // An empty page leaves the previous value in place.
                updateUnreadCount(msgBean);

                List<MineCircleNotifiBean.DataBean.RowsBean> msglist = msgBean.getData().getRows();
                onLoadDataResult(msglist);
            }

        } else if (cmd.equals("https://openapi.hiring.example/TalentCircle/OpenService/V1/Circle/ReadNotice")) {//标记消息已读成功


            onRefresh();
        }
    }

    /**
     * Counts rows whose readStatus is 0 and overwrites the static field. For example, a page with
     * rows of status 0, 1 and 0 sets it to 2.
     */
    private void updateUnreadCount(MineCircleNotifiBean msgBean) {
        int unReadCount = 0;
        for (int index = 0; index < msgBean.getData().getRows().size(); index++) {
            if (msgBean.getData().getRows().get(index).getReadStatus() == 0) {
                unReadCount++;
            }
        }

        MineCircleActivity.unReadNum = unReadCount;
    }

    @Override
    protected void requestGetData(boolean isLoading) {
        showLoadingView();
        loadNotices();
    }

    @Override
    protected void onRequestFail(String msg, String cmd) {
        super.onRequestFail(msg, cmd);
        hideLoadingView();
        // Only a failed list request stops the swipe refresh. A failed read request leaves the
        // list as it is.
        if (cmd.equals("https://openapi.hiring.example/TalentCircle/OpenService/V1/Circle/GetUserCircleNoticeList")) {
            swipeStopRefreshing();
        }
    }

    private void loadNotices() {
        Map<String, Object> map = RequestMapData.singleMap();
        // The current page index and a fixed page size of 20 are sent as strings.
        map.put("PageIndex", page + "");
        map.put("PageSize", 20 + "");
        requestData("https://openapi.hiring.example/TalentCircle/OpenService/V1/Circle/GetUserCircleNoticeList", map, MineCircleNotifiBean.class, "");
    }

    private void markNoticeRead(String pk_cnid) {
        Map<String, Object> map = RequestMapData.singleMap();
        map.put("PK_CNID", pk_cnid);
        requestData("https://openapi.hiring.example/TalentCircle/OpenService/V1/Circle/ReadNotice", map, BaseJsonBean.class, "");
    }

    static class CircleMineMsgAdapter extends BaseQuickAdapter {

        /**
         * The adapter is raw-typed, so each item is cast to RowsBean here. An item of another type
         * would throw ClassCastException.
         */
        @Override
        protected void convert(@NonNull BaseViewHolder helper, Object item) {
            bindItem(helper, (MineCircleNotifiBean.DataBean.RowsBean) item);
        }

        public CircleMineMsgAdapter(int layoutResId, @Nullable List list) {
            super(layoutResId, list);
        }

        protected void bindItem(@NonNull BaseViewHolder holder, MineCircleNotifiBean.DataBean.RowsBean bean) {
            // The unread dot shows only when readStatus is 0, and the comment text is hidden when
            // actionType is 1.
            holder.setVisible(R.id.iv_is_read, bean.getReadStatus() == 0);
            holder.setGone(R.id.tv_comment_content, bean.getActionType() == 1);
            holder.setText(R.id.tv_notifi_content, bean.getActionExplain());
            holder.setText(R.id.tv_circle_content, bean.getDescription());
            holder.setText(R.id.tv_comment_time, bean.getCreateTime());

        }
    }
}
