/*
 * Paged list of comments on one circle post, with liking and reporting. newInstance stores the
 * circle type and post id. initView reads them and requests the first page. onRequestSuccess
 * increments the page counter and either hands the rows on or, for an empty first page, clears the
 * list. Likes go out through CircleFragHelper. applyPraiseResult writes the server's state into
 * the row and posts a CircleLikeEvent. onCircleLikeSuccess, in this list or any other subscribed
 * one, uses that event to update the matching comment.
 */
package cn.telveza.recruit.fragment.circle;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseListFragment;
import cn.telveza.recruit.base.BuglyHelper;
import cn.telveza.recruit.bean.circle.CircleCommentBean;
import cn.telveza.recruit.bean.circle.CircleCommentPraiseBean;
import cn.telveza.recruit.event.CircleLikeEvent;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.circle.CircleFragHelper;
import cn.telveza.recruit.ui.index.normal.JobReportActivity;
import cn.telveza.recruit.util.Glide.GlideTools;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CircleCommentFragment extends BaseListFragment<CircleCommentBean.DataBean.RowsBean> {
    /**
     * Circle type value passed to newInstance for the enterprise circle, as the trailing comment
     * marks.
     */
    public static final int CIRCLE_TYPE_ENTERPRISECIRCLELIST = 17;//企业

    int circleType;
    private String circleId;//动态ID
    /**
     * Kept alongside the base class's adapter so updatePraiseItem and loadMoreEnd can be called on
     * the concrete type.
     */
    private CircleCommentAdapter adapter;


    /**
     * The type and post id are stored as arguments. initView reads them, so the fragment must be
     * created through this method.
     */
    public static CircleCommentFragment newInstance(int type, String cid) {
        CircleCommentFragment fragment = new CircleCommentFragment();
        Bundle args = new Bundle();
        args.putInt("circle_type", type);
        args.putString("pk_CID", cid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean openEventBus() {
        // Turning on EventBus registration lets onCircleLikeSuccess receive like events.
        return true;
    }

    @Override
    protected BaseQuickAdapter<CircleCommentBean.DataBean.RowsBean, BaseViewHolder> getBaseQuickAdapter() {
        // The adapter is built over the shared dataList, so changes made to dataList show up after
        // a notify call.
        adapter = new CircleCommentAdapter(R.layout.item_circlecomment_list, dataList);
        return adapter;
    }

    class CircleCommentAdapter extends BaseQuickAdapter<CircleCommentBean.DataBean.RowsBean, BaseViewHolder> {

        public CircleCommentAdapter(int layoutResId, @Nullable List<CircleCommentBean.DataBean.RowsBean> data) {
            super(layoutResId, data);
        }

        //更新指定位置的点赞状态和数量
        public void updatePraiseItem(int position, boolean isPraise, int likeCount) {
            // Any failure, such as a position no longer in the data, is printed and reported
            // through BuglyHelper instead of crashing.
            try {
                getData().get(position).setIsPraise(isPraise);
                getData().get(position).setPraiseNumber(likeCount);
                refreshNotifyItemChanged(position);
            } catch (Exception e) {
                e.printStackTrace();
                BuglyHelper.postException(e);
            }
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, CircleCommentBean.DataBean.RowsBean item) {
            // Row binding is delegated to the fragment so it can use the fragment's context and
            // helpers.
            convertComment(mContext, helper, item);
        }
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        mRvContentList.setHasFixedSize(true);
        // getArguments is expected to be non-null here, which holds when newInstance created the
        // fragment.
        circleType = getArguments().getInt("circle_type");
        circleId = getArguments().getString("pk_CID");
        loadCommentList();
    }

    //EventBus 订阅动态点赞更新事件，更新列表的点赞数量。

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCircleLikeSuccess(CircleLikeEvent event) {
        // An empty list has nothing to update, so the event is ignored.
        String commentId = event.getCid();
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        //刷新当前列表中点赞状态
        if (event.isCommentFlag()) {
            // Only comment like events are handled. The first row whose PK_CCID matches is updated
            // and the scan stops.
            for (int i = 0; i < dataList.size(); i++) {
                if (TextUtils.equals(commentId, dataList.get(i).getPK_CCID())) {
                    adapter.updatePraiseItem(i, event.isPraise(), event.getLikeCount());
                    return;
                }
            }
        }
    }

    /**
     * 加载评论列表
     */
    private void loadCommentList() {
        page = page;
        // The requested page is page+1 because page counts pages already received. After
        // reflashCommentData sets page to 0, page 1 is requested, and success then raises page to
        // 1.
        Map map = RequestMapData.getCommonList(page + 1);
        map.put("PK_CID", circleId);
        requestData("https://openapi.talent-site.example/TalentCircle/OpenService/V1/Circle/GetCircleCommentList", map, CircleCommentBean.class, "");
        
    }

    public void reflashCommentData() {
        // Resetting to 0 makes the next request fetch the first page, and page==1 in
        // onRequestSuccess then marks it as the first page.
        page = 0;
        loadCommentList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The ll_like and tv_item_report clicks come from addOnClickListener calls in
        // convertComment.
        switch (view.getId()) {
            case R.id.ll_like:
                praiseComment(position);
                break;
            case R.id.tv_item_report:
                // Opens the report screen for the tapped comment's id.
                JobReportActivity.launchActivity(getActivity(), 0, 2, dataList.get(position).getPK_CCID());
                break;
        }
    }

    /**
     * 点赞/取消点赞 评论
     *
     * @param position
     */
    private void praiseComment(final int position) {

        // The comment id and row position go to CircleFragHelper together with a
        // CommentPraiseListener bound to this fragment.
        CircleFragHelper.getInstance().praiseThisCircleComment(getActivity(), position, dataList.get(position).getPK_CCID(), isHr, new CommentPraiseListener(CircleCommentFragment.this));
        
    }

    /**
     * 点赞/取消点赞 请求返回。 更新列表点赞状态，并发送 EventBus 事件，其他列表更新点赞状态
     *
     * @param position 点赞的列表位置
     * @param resp     接口返回数据
     */
    final void applyPraiseResult(int position, CircleCommentPraiseBean resp) {
        // The server's praise flag and count replace the local values, so the row shows the
        // returned state rather than a local toggle.
        dataList.get(position).setIsPraise(resp.getData().isIsPraise());
        dataList.get(position).setPraiseNumber(resp.getData().getNumber());

        // Redraws every row, not just the changed one.
        baseQuickAdapter.notifyDataSetChanged();

        try {
            // The event's last argument is true, marking it as a comment like. Subscribed comment
            // lists, this one included, then update the row with the same id. For this list that
            // sets the same values again.
            EventBus.getDefault().post(new CircleLikeEvent(dataList.get(position).getPK_CCID(), resp.getData().isIsPraise(), resp.getData().getNumber(), true));//发送EventBus消息--更新列表点赞
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void requestGetData(boolean isReFreshRequest) {
        // isReFreshRequest is not read here. The page fetched depends only on the current page
        // counter.
        loadCommentList();
    }

    @Override
    protected void onRequestFail(String requestCode, String url) {
        super.onRequestFail(requestCode, url);
        // Only a failed comment-list request stops the refresh indicator.
        if (url.equals("https://openapi.talent-site.example/TalentCircle/OpenService/V1/Circle/GetCircleCommentList")) {
            swipeStopRefreshing();
        }
    }

    @Override
    protected void onRequestSuccess(Object response, String url) {
        if (url.equals("https://openapi.talent-site.example/TalentCircle/OpenService/V1/Circle/GetCircleCommentList")) {
            // page grows on every successful response, even an empty one, so page==1 below means
            // the first page just arrived.
            page++;
            CircleCommentBean commentBean = (CircleCommentBean) response;
            if (commentBean != null && commentBean.getData() != null) {
                // curTotal is updated whenever data is present, before the rows are checked.
                curTotal = commentBean.getData().getTotal();
            }

            if (commentBean == null || commentBean.getData() == null || commentBean.getData().getRows() == null || commentBean.getData().getRows().isEmpty()) {
                // An empty first page clears any old rows and shows the cover view. An empty later
                // page only ends loading.
                if (page == 1) {
                    dataList.clear();
                    baseQuickAdapter.notifyDataSetChanged();
                    showCover(100, false);
                }
                // With no rows returned, load-more is marked finished so no further page is
                // requested by scrolling.
                adapter.loadMoreEnd();
            } else {
                // Non-empty rows are passed to the base class's onLoadDataResult.
                onLoadDataResult(commentBean.getData().getRows());
            }
        }
    }

    /**
     * Binds one comment row. Avatar, name, company and position are set only when the comment has
     * a user.
     */
    private void convertComment(Context context, @NonNull BaseViewHolder holder, CircleCommentBean.DataBean.RowsBean item) {
        if (item.getUserConsumer() != null) {
            GlideTools.glideLoad(getContext(), item.getUserConsumer().getHeadPortrait(), (ImageView)holder.getView(R.id.item_iv_avatar), new RequestOptions());
            
            holder.setText(R.id.tv_item_name, item.getUserConsumer().getName());
            holder.setText(R.id.tv_item_comply, item.getUserConsumer().getWorkCompanyName());
            holder.setText(R.id.tv_item_position, item.getUserConsumer().getWorkPositionName());
        }
        // Appending "" turns the int count into text, since an int argument to setText would be
        // taken as a string resource id.
        holder.setText(R.id.item_tv_like_count, item.getPraiseNumber() + "");
        holder.setText(R.id.item_tv_content, item.getComment());
        holder.setText(R.id.tv_item_time, item.getCreateTime());
        // Registering the child click routes taps on the like area to onItemChildClick.
        holder.addOnClickListener(R.id.ll_like);
        // A liked comment shows the selected icon in red. Otherwise the normal icon is shown in
        // dark grey.
        if (item.isIsPraise()) {
            holder.setImageResource(R.id.item_iv_like_count, R.drawable.circle_like_sel);
            holder.setTextColor(R.id.item_tv_like_count, context.getResources().getColor(R.color.red));
        } else {
            holder.setImageResource(R.id.item_iv_like_count, R.drawable.circle_like_nor);
            holder.setTextColor(R.id.item_tv_like_count, context.getResources().getColor(R.color.color_333333));
        }

        holder.addOnClickListener(R.id.tv_item_report);

        if (item.getUserConsumer() != null) {
            if (!TextUtils.isEmpty(item.getUserConsumer().getHeadBadgeUrl())) {
                // setGone's flag means visible: true shows the badge, false hides it.
                holder.setGone(R.id.badge_iv, true);
                // DiskCacheStrategy.RESOURCE caches the decoded badge image on disk, so recycled
                // rows reuse it without decoding again.
                Glide.with(context)
                        .load(item.getUserConsumer().getHeadBadgeUrl())
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into((ImageView) holder.getView(R.id.badge_iv));
            } else {
                holder.setGone(R.id.badge_iv, false);
            }
        }
    }
}
