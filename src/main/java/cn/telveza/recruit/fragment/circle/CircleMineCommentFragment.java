/*
 * Loads comment rows page by page from one list endpoint and shows them in a list built on
 * BaseListFragment, opening a circle article when a row is tapped. initView and every refresh or
 * load-more call loadCommentList. The base class calls back onRequestSuccess or onRequestFail.
 * Success advances page and either appends rows or handles an empty result. The adapter shares
 * dataList with the base class, so appending or clearing that list changes what is drawn.
 */
package cn.telveza.recruit.fragment.circle;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseListFragment;
import cn.telveza.recruit.bean.UserBaseInfo;
import cn.telveza.recruit.bean.circle.CircleMineCommentBean;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.circle.CircleFragHelper;
import cn.telveza.recruit.util.Glide.GlideTools;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;
import cn.telveza.recruit.wigt.SaveUserData;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CircleMineCommentFragment extends BaseListFragment<CircleMineCommentBean.DataBean.RowsBean> {

    int circleType;
    private String pkCid;

    /**
     * Puts the circle type and id into the arguments bundle so initView can read them back after
     * the fragment is recreated.
     */
    public static CircleMineCommentFragment newInstance(int circleType, String pkCid) {
        CircleMineCommentFragment fragment = new CircleMineCommentFragment();
        Bundle args = new Bundle();
        args.putInt("circle_type", circleType);
        args.putString("pk_CID", pkCid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter<CircleMineCommentBean.DataBean.RowsBean, BaseViewHolder> getBaseQuickAdapter() {
        // The adapter returned here is built on the shared dataList, so later changes to that list
        // are what the adapter renders.
        mRvContentList.setHasFixedSize(true);
        mRvContentList.setItemViewCacheSize(10);

        return new CircleMineCommentAdapter(R.layout.item_rc_mine_circle_comment, dataList);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        circleType = getArguments().getInt("circle_type");
        pkCid = getArguments().getString("pk_CID");
        // Starts the first page request as soon as the view is set up, before any pull-to-refresh.
        loadCommentList();
    }


    @Override
    public void onItemClick(BaseQuickAdapter mAdapter, View view, int position) {
        // Opens the detail screen using the PK_CID of the tapped row, taken from the same dataList
        // the adapter shows.
        CircleFragHelper.getInstance().openCircleArticleDetail(getContext(), dataList.get(position).getPK_CID());


    }

    @Override
    public void onItemChildClick(BaseQuickAdapter mAdapter, View view, int position) {

    }

    @Override
    protected void requestGetData(boolean isLoadMore) {
        // isLoadMore is ignored because the page requested is always derived from the current page
        // counter.
        loadCommentList();
    }

    @Override
    protected void onRequestFail(String msg, String interfaceId) {
        super.onRequestFail(msg, interfaceId);
        // Stops the refresh spinner only for failures of this endpoint, after the base class has
        // done its own failure handling.
        if (interfaceId.equals("https://openapi.recruit.example/RecruitCircle/OpenService/V1/Circle/GetUserCommentCircleList")) {
            swipeStopRefreshing();
        }
    }

    @Override
    protected void onRequestSuccess(Object obj, String interfaceId) {
        // Returns without touching views when the host activity is gone or finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        hideLoadingView();

        if (interfaceId.equals("https://openapi.recruit.example/RecruitCircle/OpenService/V1/Circle/GetUserCommentCircleList")) {
            // page is advanced on every success for this endpoint, even an empty one. The next
            // loadCommentList therefore asks for the following page.
            page++;
            CircleMineCommentBean beanCommentList = (CircleMineCommentBean) obj;
            if (beanCommentList != null && beanCommentList.getData() != null) {
                curTotal = beanCommentList.getData().getTotal();//当前分页的总条目
            }
            if (beanCommentList != null && beanCommentList.getData() != null && beanCommentList.getData().getRows() != null && !beanCommentList.getData().getRows().isEmpty()) {
                hideCover();
                onLoadDataResult(beanCommentList.getData().getRows());
            } else {
                // page == 1 after the increment means this response answered the request for page
                // 1 (page + 1 with page at 0). Old rows are cleared and the empty cover is shown.
                // On later pages an empty result just ends load-more.
                if (page == 1) {
                    dataList.clear();
                    baseQuickAdapter.notifyDataSetChanged();
                    showCover(100, false);
                } else      //为0空数据
                {
                    baseQuickAdapter.loadMoreEnd();
                }
            }
        }
    }

    private void loadCommentList() {
        // Requests page + 1, for example page 2 when one page has already been received.
        requestData("https://openapi.recruit.example/RecruitCircle/OpenService/V1/Circle/GetUserCommentCircleList", RequestMapData.getCommonList(page + 1), CircleMineCommentBean.class, "");
    }

    static class CircleMineCommentAdapter extends BaseQuickAdapter<CircleMineCommentBean.DataBean.RowsBean, BaseViewHolder> {
        public CircleMineCommentAdapter(int layoutResId, @Nullable List<CircleMineCommentBean.DataBean.RowsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, CircleMineCommentBean.DataBean.RowsBean item) {

            helper.setText(R.id.tv_public_user_name, item.getPublishConsumer().getName());
            helper.setText(R.id.tv_circle_content, item.getDescription());
            helper.setText(R.id.tv_comment_content, item.getComment());
            helper.setText(R.id.tv_comment_time, item.getCreateTime());

            ImageView imageView = helper.getView(R.id.comment_detail_iv);
            ImageLoaderHelper.loadPersonPortrait(mContext, imageView, item.getPublishConsumer().getHeadPortrait());

            // The commenter avatar and name come from the locally saved user info, not from the
            // row. Any exception is printed, and the row keeps the fields already bound above.
            try {
                UserBaseInfo normalUserInfo = SaveUserData.getInstance().getNormalUserInfo(mContext);
                if (normalUserInfo != null) {
                    ImageView uc_iv = helper.getView(R.id.comment_content_iv);
                    GlideTools.glideLoad(mContext, normalUserInfo.getData().getHeadPortrait(), uc_iv, new RequestOptions());

                    helper.setText(R.id.commenter_name_tv, normalUserInfo.getData().getName());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


        }

    }

}
