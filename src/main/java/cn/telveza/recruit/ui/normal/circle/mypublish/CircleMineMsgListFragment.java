package cn.telveza.recruit.ui.normal.circle.mypublish;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseListFragment;
import cn.telveza.recruit.base.BuglyHelper;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.circle.MineCircleNotifiBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.normal.circle.CircleNormalDetailActivity;
import cn.telveza.recruit.ui.normal.mine.MineCircleActivity;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.ToastUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Description 人才圈留言列表
 */
public class CircleMineMsgListFragment extends BaseListFragment<MineCircleNotifiBean.DataBean.RowsBean> {

    private MineCircleNotifiBean notifiBean;

    private void readAllNotices() {
        Map<String, Object> mapData = RequestMapData.singleMap();
        mapData.put("ActionType", "-1");
        String url = "NoahCircle/OpenService/V1/Circle/ReadNoticeAll";
        requestDataPostJson(url, GsonUtil.mapToJson(mapData), BaseJsonBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object result, String action) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                statusLayoutHidden();
                ToastUtils.showToastShort("全部已读");
                onRefresh();
            }

            @Override
            public void onFail(int errType, String qMsg, boolean checkLogin) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                statusLayoutHidden();
                ToastUtils.showToastShort(qMsg);
            }
        });
    }

    private void updateEmptyState() {
        if (baseQuickAdapter == null || baseQuickAdapter.getData().isEmpty()) {
            if (getActivity() != null) {
                ((CircleMineMsgListActivity) getActivity()).msgEmpty();
            }
        }
    }

    private void countUnread(MineCircleNotifiBean circleCommentBean) {
        int unRead = 0;
        for (int i = 0; i < circleCommentBean.getData().getRows().size(); i++) {
            if (circleCommentBean.getData().getRows().get(i).getReadStatus() == 0) {
                unRead++;
            }
        }
        MineCircleActivity.unReadNum = unRead;
    }

    static class CircleMineMsgListAdapter extends BaseQuickAdapter<MineCircleNotifiBean.DataBean.RowsBean, BaseViewHolder> {

        public CircleMineMsgListAdapter(int layoutResId, @Nullable List<MineCircleNotifiBean.DataBean.RowsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, MineCircleNotifiBean.DataBean.RowsBean item) {

            helper.setVisible(R.id.iv_is_read, item.getReadStatus() == 0);
            helper.setText(R.id.tv_circle_content, item.getDescription());
            helper.setText(R.id.tv_comment_time, item.getCreateTime());
            try {
                helper.setText(R.id.tv_notifi_content, item.getFeedBackUserName());
                Glide.with(mContext).load(item.getFeedBackUserHeadBadgeUrl()).into((ImageView) helper.getView(R.id.badge_iv));
                Glide.with(mContext).load(item.getFeedBackUserHeadPortrait()).into((ImageView) helper.getView(R.id.feedback_portrait_iv));
                helper.setText(R.id.tv_comment_content, item.getActionExplain());
                Glide.with(mContext).load(item.getUserHeadPortrait()).into((ImageView) helper.getView(R.id.iv_circle_content));
                helper.setText(R.id.tv_public_user_name, item.getUserName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private static final String PARAM1_KEY = "ARG_PARAM1";
    private static final String PARAM2_KEY = "ARG_PARAM2";



    @Override
    protected BaseQuickAdapter<MineCircleNotifiBean.DataBean.RowsBean, BaseViewHolder> getBaseQuickAdapter() {
        mRvContentList.setHasFixedSize(true);
        mRvContentList.setItemViewCacheSize(10);
        return new CircleMineMsgListAdapter(R.layout.item_rc_mine_circle_notifi, dataList);
    }

    @Override
    protected void onRequestSuccess(Object result, String action) {

    }

    @Override
    protected void initView(View baseView) {
        super.initView(baseView);
        page = 0;
        loadNotices();
    }

    private void loadNotices() {
        Map<String, Object> mapData = RequestMapData.singleMap();
        mapData.put("PageIndex", page + 1);
        mapData.put("PageSize", 20);
        String url = "NoahCircle/OpenService/V1/Circle/GetUserCircleNoticeList";
        requestData(url, mapData, MineCircleNotifiBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object result, String action) {
                swipeStopRefreshing();
                hideLoadingView();
                page++;
                notifiBean = (MineCircleNotifiBean) result;
                if (notifiBean != null && notifiBean.getData() != null && notifiBean.getData().getRows() != null) {
                    countUnread(notifiBean);
                    onLoadDataResult(notifiBean.getData().getRows());
                } else {
                    onLoadDataResult(new ArrayList<>());
                }
                emptyListProcess();
                updateEmptyState();
            }

            @Override
            public void onFail(int errType, String qMsg, boolean checkLogin) {
                hideLoadingView();
                swipeStopRefreshing();
                emptyListProcess();
                updateEmptyState();
            }
        });
    }

    private void markNoticeRead(String pK_CNID) {
        Map<String, Object> mapData = RequestMapData.singleMap();
        mapData.put("PK_CNID", pK_CNID);
        String url = "NoahCircle/OpenService/V1/Circle/ReadNotice";
        requestData(url, mapData, BaseJsonBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object result, String action) {

            }

            @Override
            public void onFail(int errType, String qMsg, boolean checkLogin) {

            }
        });
    }

    @Override
    protected void requestGetData(boolean isCache) {
        loadNotices();
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment CircleMineMsgListFragment.
     */
    public static CircleMineMsgListFragment newInstance(String param1, String param2) {
        CircleMineMsgListFragment fragment = new CircleMineMsgListFragment();
        Bundle args = new Bundle();
        args.putString(PARAM1_KEY, param1);
        args.putString(PARAM2_KEY, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (baseQuickAdapter != null) {
            try {
                CircleNormalDetailActivity.launchActivity(getActivity(), -1, baseQuickAdapter.getData().get(position).getPK_CID());
                markNoticeRead(baseQuickAdapter.getData().get(position).getPK_CNID());
            } catch (Exception e) {
                e.printStackTrace();
                BuglyHelper.postException(e);
            }
        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    public void allSeenNoticeRead() {
        //全部置为已读
        statusLayoutLoading();
        if (baseQuickAdapter != null && !baseQuickAdapter.getData().isEmpty()) {
            readAllNotices();
        }
    }
}
