/*
 * Shows a paged list of circle posts the signed-in user has commented on, using the page counter,
 * total and list view shared through BaseListFragment. initView and requestGetData both call
 * loadCommentList. It asks the server for page page + 1 and, on success, advances page, records
 * the total and passes the rows to onLoadDataResult. On success and on failure it then stops the
 * swipe refresh and runs emptyListProcess. CommentAdapter binds each row, and tapping a row opens
 * that circle's detail through CircleFragHelper.
 */
package cn.telveza.recruit.ui.normal.circle.mypublish;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseListFragment;
import cn.telveza.recruit.bean.UserBaseInfo;
import cn.telveza.recruit.bean.circle.CircleMineCommentBean;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.normal.circle.CircleFragHelper;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CircleMineCommentFragment extends BaseListFragment<CircleMineCommentBean.DataBean.RowsBean> {

    public CircleMineCommentFragment() {
        // Required empty public constructor
    }

    public static CircleMineCommentFragment newInstance(String param1, String param2) {
        CircleMineCommentFragment fragment = new CircleMineCommentFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    private void loadCommentList() {
        // page counts pages already loaded, so the request asks for the next one: 0 asks for page
        // 1. page only moves on success, so after a failure the next call asks for the same page
        // again.
        requestData("NoahCircle/OpenService/V1/Circle/GetUserCommentCircleList", RequestMapData.getCommonList(page + 1), CircleMineCommentBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int tag, String error, boolean isHandled) {
                // When isHandled is true the request layer has already dealt with the error, so
                // the short failure toast appears only otherwise.
                if (!isHandled)
                    ToastUtils.showToastShort("获取数据失败");
                // The refresh spinner is stopped and the empty state updated here too, so a failed
                // load does not leave the list still refreshing.
                swipeStopRefreshing();
                emptyListProcess();
            }

            @Override
            public void onSuccess(Object o, String tag) {
                // page is raised before the rows are handed over: after the first success it
                // becomes 1, and the next call asks for page 2.
                ++page;
                CircleMineCommentBean bean = (CircleMineCommentBean) o;
                // curTotal changes only when the response carries data; otherwise the previous
                // total is kept.
                if (null != bean && null != bean.getData())
                    curTotal = bean.getData().getTotal();
                // Only a non-empty row list hides the status layout. A null or empty result still
                // calls onLoadDataResult with an empty list, so every successful response produces
                // a result.
                if (null != bean && null != bean.getData() && null != bean.getData().getRows() && !bean.getData().getRows().isEmpty()) {
                    statusLayoutHidden();
                    onLoadDataResult(bean.getData().getRows());
                } else {
                    onLoadDataResult(new ArrayList<CircleMineCommentBean.DataBean.RowsBean>());
                }
                swipeStopRefreshing();
                emptyListProcess();
            }
        });
    }

    @Override
    protected BaseQuickAdapter<CircleMineCommentBean.DataBean.RowsBean, BaseViewHolder> getBaseQuickAdapter() {
        // The list view is set to a fixed size with 10 cached item views before the adapter is
        // built.
        mRvContentList.setHasFixedSize(true);
        mRvContentList.setItemViewCacheSize(10);
        return new CommentAdapter(R.layout.item_rc_mine_circle_comment, new ArrayList<CircleMineCommentBean.DataBean.RowsBean>());
    }

    @Override
    protected void initView(View mContentView) {
        super.initView(mContentView);
        loadCommentList();
    }

    @Override
    protected void onRequestSuccess(Object o, String url) {

    }

    @Override
    protected void onRequestFail(int code, String msg, String url) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is read from the adapter's data by the clicked position, and its circle type and
        // id choose the detail page to open.
        if (null != baseQuickAdapter){
            CircleFragHelper.getInstance().openCircleDetail(getContext(),baseQuickAdapter.getData().get(position).getCircleType(),baseQuickAdapter.getData().get(position).getPK_CID());

        }
    }

    @Override
    protected void requestGetData(boolean showLoading) {
        // Each data request from the base list goes through the same loader, which reads the
        // current page counter.
        loadCommentList();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * Static nested adapter, so it holds no reference to the fragment. It fills
     * item_rc_mine_circle_comment from one row.
     */
    static class CommentAdapter extends BaseQuickAdapter<CircleMineCommentBean.DataBean.RowsBean, BaseViewHolder> {
        public CommentAdapter(int layoutId, @Nullable List<CircleMineCommentBean.DataBean.RowsBean> dataList) {
            super(layoutId, dataList);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, CircleMineCommentBean.DataBean.RowsBean item) {
            // Each row must carry a publish consumer: this call and the portrait load below sit
            // outside the try block.
            helper.setText(R.id.tv_public_user_name, item.getPublishConsumer().getName());
            helper.setText(R.id.tv_circle_content, item.getDescription());
            helper.setText(R.id.tv_comment_content, item.getComment());
            helper.setText(R.id.tv_comment_time, item.getCreateTime());
            ImageLoaderHelper.loadPersonPortrait(mContext, (ImageView) helper.getView(R.id.comment_detail_iv), item.getPublishConsumer().getHeadPortrait());

            // The commenter name and portrait come from the locally stored signed-in user, not
            // from the row, with the portrait requested at 50 by 50. Any exception here is only
            // printed, and those two views keep what they already showed.
            try {
                SaveUserData userData = SaveUserData.getInstance();
                UserBaseInfo userInfo = userData.getNormalUserInfo(mContext);
                if (userInfo != null) {
                    ImageLoaderHelper.loadPersonPortrait(mContext, (ImageView) helper.getView(R.id.comment_content_iv), userInfo.getData().getHeadPortrait(), new int[]{50, 50});
                    helper.setText(R.id.commenter_name_tv, userInfo.getData().getName());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
