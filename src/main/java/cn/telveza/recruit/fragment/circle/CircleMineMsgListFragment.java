package cn.telveza.recruit.fragment.circle;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseListFragment;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.circle.MineCircleNotifiBean;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.circle.CircleNormalDetailActivity;
import cn.telveza.recruit.ui.me.normal.MineCircleActivity;
import cn.telveza.recruit.util.GsonUtil;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

/**
 * Paged list of circle notices, with requests to mark one notice or all notices read. A ReadStatus
 * of 0 is treated as unread.
 */
public class CircleMineMsgListFragment extends BaseListFragment<MineCircleNotifiBean.DataBean.RowsBean> {

    private MineCircleNotifiBean notifiBean;

    public static CircleMineMsgListFragment newInstance(String param1, String param2) {
        CircleMineMsgListFragment fragment = new CircleMineMsgListFragment();
        Bundle args = new Bundle();
        args.putString("ARG_PARAM1", param1);
        args.putString("ARG_PARAM2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Posts ActionType "-1" to ReadNoticeAll as JSON. On success the list is refreshed through
     * onRefresh. On failure the loading view is hidden and the swipe refresh is stopped.
     */
    public void allSeenNoticeRead() {
        showLoadingView();
        Map map = RequestMapData.singleMap();
        map.put("ActionType", "-1");
        requestDataPostJson("https://openapi.recruit.example/RecruitCircle/OpenService/V1/Circle/ReadNoticeAll", GsonUtil.getGson(map), BaseJsonBean.class, "");
    }

    @Override
    protected BaseQuickAdapter<MineCircleNotifiBean.DataBean.RowsBean, BaseViewHolder> getBaseQuickAdapter() {
        mRvContentList.setHasFixedSize(true);
        mRvContentList.setItemViewCacheSize(10);

        return new CircleMineMsgListAdapter(R.layout.item_rc_mine_circle_notifi, dataList);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        loadNoticeList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter mAdapter, View view, int position) {
        CircleNormalDetailActivity.launchActivity(getActivity(), 0, dataList.get(position).getPK_CID());
        // ReadNotice is sent after the detail screen is launched. Neither its success nor its
        // failure matches a branch here, so the row's unread dot stays until the list is reloaded.
        markNoticeRead(dataList.get(position).getPK_CNID());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter mAdapter, View view, int position) {

    }

    @Override
    protected void requestGetData(boolean isLoadMore) {
        loadNoticeList();
    }

    @Override
    protected void onRequestFail(String msg, String interfaceId) {
        // Checked before super, so nothing runs once the activity is finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        super.onRequestFail(msg, interfaceId);

        hideLoadingView();

        if (interfaceId.equals("https://openapi.recruit.example/RecruitCircle/OpenService/V1/Circle/GetUserCircleNoticeList")) {
            swipeStopRefreshing();

        } else if (interfaceId.equals("https://openapi.recruit.example/RecruitCircle/OpenService/V1/Circle/ReadNoticeAll")) {
            swipeStopRefreshing();
        }

    }

    @Override
    protected void onRequestSuccess(Object obj, String interfaceId) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        if (interfaceId.equals("https://openapi.recruit.example/RecruitCircle/OpenService/V1/Circle/GetUserCircleNoticeList")) {
            // Raised before the empty check. An empty first page shows the empty cover, and an
            // empty later page ends load-more.
            page++;
            notifiBean = (MineCircleNotifiBean) obj;
            if (notifiBean != null && notifiBean.getData() != null && notifiBean.getData().getRows() != null && !notifiBean.getData().getRows().isEmpty()) {
                // Only called for non-empty rows, so an empty response leaves
                // MineCircleActivity.unReadNum unchanged.
                updateUnreadCount(notifiBean);
                onLoadDataResult(notifiBean.getData().getRows());
            } else {
                if (page == 1) {
                    dataList.clear();
                    baseQuickAdapter.notifyDataSetChanged();
                    showCover(100, true);
                } else      //为0空数据
                {
                    baseQuickAdapter.loadMoreEnd();
                }
            }
            hideLoadingView();
        } else if (interfaceId.equals("https://openapi.recruit.example/RecruitCircle/OpenService/V1/Circle/ReadNoticeAll")) {
            onRefresh();

        }
    }

    // 统计本页未读通知数
    private void updateUnreadCount(MineCircleNotifiBean bean) {
        // Counts only the rows of this response and overwrites the static field. If page 1 has 3
        // unread and page 2 has 1, loading page 2 sets unReadNum to 1.
        int cnt = 0;
        for (int i = 0; i < bean.getData().getRows().size(); i++) {
            if (bean.getData().getRows().get(i).getReadStatus() == 0) {
                cnt++;
            }
        }
        MineCircleActivity.unReadNum = cnt;

    }

    /*
        标记当前通知已读
     */
    private void markNoticeRead(String PK_CNID) {
        Map map = RequestMapData.singleMap();
        map.put("PK_CNID", PK_CNID);
        requestData("https://openapi.recruit.example/RecruitCircle/OpenService/V1/Circle/ReadNotice", map, BaseJsonBean.class, "");
    }

    private void loadNoticeList() {
        Map map = RequestMapData.singleMap();
        // page counts successful list responses, so this asks for the next page. PageSize 20 fixes
        // how many rows each page holds.
        map.put("PageIndex", page + 1);
        map.put("PageSize", 20);
        requestData("https://openapi.recruit.example/RecruitCircle/OpenService/V1/Circle/GetUserCircleNoticeList", map, MineCircleNotifiBean.class, "");

    }

    static class CircleMineMsgListAdapter extends BaseQuickAdapter<MineCircleNotifiBean.DataBean.RowsBean, BaseViewHolder> {
        public CircleMineMsgListAdapter(int layoutResId, @Nullable List<MineCircleNotifiBean.DataBean.RowsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, MineCircleNotifiBean.DataBean.RowsBean item) {
            helper.setVisible(R.id.iv_is_read, (item.getReadStatus() == 0) ? true : false);
            helper.setText(R.id.tv_circle_content, item.getDescription());
            helper.setText(R.id.tv_comment_time, item.getCreateTime());
            // Any exception while binding these views is logged, and the views set above in this
            // row keep their values.
            try {
                helper.setText(R.id.tv_notifi_content, item.getFeedBackUserName());

                ImageView badge_iv = helper.getView(R.id.badge_iv);
                Glide.with(mContext).load(item.getFeedBackUserHeadBadgeUrl()).into(badge_iv);
                ImageView parise_user_iv = helper.getView(R.id.feedback_portrait_iv);
                Glide.with(mContext).load(item.getFeedBackUserHeadPortrait()).into(parise_user_iv);

                helper.setText(R.id.tv_comment_content, item.getActionExplain());

                ImageView imageView = helper.getView(R.id.iv_circle_content);
                Glide.with(mContext).load(item.getUserHeadPortrait()).into(imageView);

                helper.setText(R.id.tv_public_user_name, item.getUserName());
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

}
