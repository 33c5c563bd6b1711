/*
 * Shows circle-post search results as a list of cards built over the inherited dataList, with the
 * search text highlighted in each description. The host context must be a SearchCircleActivity,
 * because card binding, liking, paging and share bookkeeping all reach it through casts. Taps on
 * the child views registered while binding (share, comment, like, avatar) arrive in
 * onItemChildClick, which routes them to sharing, the detail page, the activity's like call or a
 * publisher page. praiseCircleComment flips a row's like state and count and redraws that row.
 * pageIndex is read for load more and is changed only through setPageIndex.
 */
package cn.telveza.recruit.ui.normal.circle.search;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.ShareFragHelper;
import cn.telveza.recruit.bean.PrivatePhotoModel;
import cn.telveza.recruit.bean.circle.CircleListItemBean;
import cn.telveza.recruit.bean.circle.SearchCircleBean;
import cn.telveza.recruit.event.CircleShareEvent;
import cn.telveza.recruit.share.internal.PlatformType;
import cn.telveza.recruit.share.listener.ShareListenerAdapter;
import cn.telveza.recruit.ui.adapter.DynamicImgAdapter;
import cn.telveza.recruit.ui.comm.pictrue.PerViewImgActivity;
import cn.telveza.recruit.ui.normal.circle.CircleCompanyDetailActivity;
import cn.telveza.recruit.ui.normal.circle.CircleNormalDetailActivity;
import cn.telveza.recruit.ui.normal.circle.CirclePersonDetailActivity2;
import cn.telveza.recruit.util.EmptyCheckUtil;
import cn.telveza.recruit.util.Glide.GlideTools;
import cn.telveza.recruit.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 圈子 - 搜索详情-圈子
 *
 */
@Deprecated
public class SearchCircleContent extends SearchContentLayout<SearchCircleBean.DataBean.RowsBean> implements BaseQuickAdapter.OnItemChildClickListener {


    /**
     * Set in getBaseQuickAdapter and is the same instance that method returns to the superclass.
     */
    private CircleAdapter circleAdapter;

    /**
     * Page number sent to the activity on load more. It starts at 1 and nothing in this class
     * advances it; it changes only through setPageIndex.
     */
    private int pageIndex = 1;

    /**
     * Kept from the constructor and cast to SearchCircleActivity wherever the activity is needed,
     * so this view must be created with that activity.
     */
    Context context;

    public SearchCircleContent(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Opens sharing for the row at position and, when sharing completes, bumps the count label.
     * itemView is the tapped child view, so the count label is looked up inside it.
     */
    private void shareCircleContent(View itemView, int position) {

        // The share is refused with a toast when there is no context, the list or row is null, or
        // the description is null or empty.
        if (getContext() == null || dataList == null || dataList.get(position) == null || dataList.get(position).getDescription() == null || dataList.get(position).getDescription().isEmpty()) {
            ToastUtils.showToastShort("分享数据异常");
            return;
        }
        SearchCircleBean.DataBean.RowsBean rowsBean = dataList.get(position);

        // Stays empty unless the first media entry has a URL. A null or empty media list, or a URL
        // that is not a String, throws here; the exception is caught and the empty string is kept.
        String miniUrl = "";
        try {
            miniUrl = (String) rowsBean.getMedia().get(0).getMediaUrl();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Passes the host activity, the post id, the description, an empty string and miniUrl,
        // which may be empty.
        ShareFragHelper.getInstance()
                .circleContentShare((SearchCircleActivity) getContext(),
                        rowsBean.getPK_CID(),
                        rowsBean.getDescription(),
                        "",
                        miniUrl,
                        new ShareListenerAdapter() {
                            @Override
                            public void onShareComplete(PlatformType platformType) {

                                try {
                                    // The label shows the word 分享 for zero shares (see
                                    // bindCircleItem), so that word is treated as 0. For example,
                                    // 分享 becomes 1 and 4 becomes 5. Any other non-numeric text
                                    // makes parseInt throw; the exception is caught below and the
                                    // label keeps its old text.
                                    TextView item_tv_share_count = (TextView) itemView.findViewById(R.id.item_tv_share_count);
                                    String oldCount = item_tv_share_count.getText().toString();
                                    if (TextUtils.equals(oldCount, "分享"))
                                        item_tv_share_count.setText("1");
                                    else {
                                        item_tv_share_count.setText(String.valueOf(Integer.parseInt(oldCount) + 1));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                ((SearchCircleActivity) getContext()).recordRefresh0(rowsBean.getPK_CID());
                                // The row captured when sharing started supplies the id.
                                EventBus.getDefault().post(new CircleShareEvent(rowsBean.getPK_CID()));
                            }
                        });

    }


    /// ---------------------------------------------jump &&进入详情------------------------------------------------------------------------------


    private void launchCircleDetail(int position, String pk_cid) {
        // Opens the post detail page with request code 301 and the id of the row at position.
        CircleNormalDetailActivity.launchActivity((Activity) getContext(),
                301, dataList.get(position).getPK_CID());
    }


    /// --------------------------------多张图片的设置器----------------------------------------------------------------------
    private void setupMediaGrid(RecyclerView recyclerView, CircleListItemBean.DataBean.RowsBean item, int position) {
        //多张图片
        List<CircleListItemBean.DataBean.RowsBean.MediaBean> mediaList = item.getMedia();
        // A null media list leaves the RecyclerView untouched.
        if (mediaList != null) {
            // 一张时单列展示，多张时每行4个
            int _spanCount = mediaList.size() > 1 ? 4 : 1;
            // One item gets one column and more get four. _spanCount carries that column count,
            // e.g. 6 media give 4 columns with 4 passed to the adapter. An empty list keeps the
            // current layout manager and passes 1.
            if (mediaList.size() > 0) {
                if (_spanCount == 1)
                    recyclerView.setLayoutManager(new GridLayoutManager(context, 1));
                else if (_spanCount > 1)
                    recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
            }

            // getWidth() is 0 if the RecyclerView has not been laid out yet, so the cells are sized
            // again from its width once it has been.
            DynamicImgAdapter dynamicImgAdapter = new DynamicImgAdapter(mediaList, _spanCount, recyclerView.getWidth());
            // Nested scrolling is turned off, so the grid does not take scroll gestures from the
            // surrounding list.
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(dynamicImgAdapter);
            recyclerView.post(() -> dynamicImgAdapter.setNewData(mediaList, _spanCount, recyclerView.getWidth()));
            dynamicImgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // 视频不进入图片预览
                    if (mediaList.get(position).getMediaType() != 1) {
                        // The preview list is built from every media entry, including the type
                        // that is not previewed. This keeps the clicked position pointing at the
                        // same entry in formatList.
                        List<CircleListItemBean.DataBean.RowsBean.MediaBean> list = item.getMedia();
                        List<PrivatePhotoModel> formatList = new ArrayList<PrivatePhotoModel>();
                        for (CircleListItemBean.DataBean.RowsBean.MediaBean url : list) {
                            PrivatePhotoModel mPrivatePhotoModel = new PrivatePhotoModel();
                            mPrivatePhotoModel.setImg(url.getMediaUrl());
                            // Both image fields get the same URL.
                            mPrivatePhotoModel.setImg2(url.getMediaUrl());
                            formatList.add(mPrivatePhotoModel);

                        }
                        // Opens the preview at the clicked index.
                        PerViewImgActivity.startPerViewImgList(context, formatList, position);
                    }
                }
            });
        }

    }


    /// --------------------------------------------------------------------------------------------------------------

    private void bindCircleItem(BaseViewHolder helper, final SearchCircleBean.DataBean.RowsBean item) {
        // Requires the context to be SearchCircleActivity. The query is read on every bind, so
        // each row uses the latest search text.
        String searchString = ((SearchCircleActivity) context).getCurSearchText();
        // 高亮格式
        String mCircleSearchFormat = context.getString(R.string.circle_search_span_str);

        String description = item.getDescription();//标题内容
        if (!TextUtils.isEmpty(description)) {
            //高亮处理
            String safeSearch = TextUtils.htmlEncode(searchString);
            // The post and the query are both HTML-escaped before matching. Markup in the post
            // therefore shows as plain text, and only the wrapper from the format string becomes
            // live HTML for Html.fromHtml. Matching is exact and case-sensitive. For example,
            // searching java in the escaped text Java &amp; java wraps only the last word.
            description = TextUtils.htmlEncode(description).replace(safeSearch, String.format(Locale.getDefault(), mCircleSearchFormat, safeSearch));
        } else {
            description = "";
        }

        // Publish type 3 rows show only the name, the content and the publisher's logo, with
        // company, position, separator and time hidden. Other rows show all four and use the head
        // portrait.
        if (item.getPublishType() == 3) {
            helper.setText(R.id.item_tv_content, Html.fromHtml(description));
            helper.setText(R.id.tv_item_name, item.getPublishConsumer().getName());
            helper.setVisible(R.id.tv_company, false);//公司
            helper.setVisible(R.id.tv_item_position, false);//公司职位
            helper.setVisible(R.id.item_dot_tv, false);//分割线
            helper.setVisible(R.id.tv_item_time, false);//发帖时间
            //公司头像
            GlideTools.loadRoundImageOveride(context, item.getPublishConsumer().getLogoUrl(), (ImageView) helper.getView(R.id.item_iv_avatar), 6, 150, 150);
        } else {
            helper.setText(R.id.item_tv_content, Html.fromHtml(description));
            helper.setText(R.id.tv_item_name, item.getPublishConsumer().getName());
            helper.setText(R.id.tv_company, item.getPublishConsumer().getWorkCompanyName());
            helper.setVisible(R.id.tv_company, true);//公司
            helper.setVisible(R.id.tv_item_position, true);//公司职位
            helper.setVisible(R.id.item_dot_tv, true);//分割线
            helper.setVisible(R.id.tv_item_time, true);//发帖时间
            helper.setText(R.id.tv_item_position, item.getPublishConsumer().getWorkPositionName());
            helper.setText(R.id.tv_item_time, item.getCreateTime());

            // An empty head portrait falls back to the anonymous profile's portrait when that
            // profile is present. Otherwise the empty value goes to the loader.
            String headPortrait = item.getPublishConsumer().getHeadPortrait();
            if (TextUtils.isEmpty(headPortrait)) {
                if (item.getAnonymous() != null) {
                    headPortrait = item.getAnonymous().getHeadPortrait();
                }
            }
            if (item.getCircleType() == 1) {
                if (item.getPublishType() == 3) {
                    helper.setGone(R.id.tv_company, false);//公司
                    helper.setGone(R.id.tv_item_position, false);//公司职位
                } else {
                    helper.setGone(R.id.tv_company, true);//公司
                    helper.setGone(R.id.tv_item_position, true);//公司职位
                }
            }
            GlideTools.loadRoundImageOveride(context, headPortrait, (ImageView) helper.getView(R.id.item_iv_avatar), 6, 150, 150);
        }
        // A zero count shows the word label instead of 0, so 0 shares gives 分享 and 12 gives 12.
        // onShareComplete relies on this word when it increments the share label.
        helper.setText(R.id.item_tv_share_count, item.getShareNumber() == 0 ? "分享" : String.valueOf(item.getShareNumber()));
        helper.setText(R.id.item_tv_comment_count, item.getCommentNumber() == 0 ? "评论" : String.valueOf(item.getCommentNumber()));
        helper.setText(R.id.item_tv_like_count, item.getPraiseNumber() == 0 ? "点赞" : String.valueOf(item.getPraiseNumber()));

        // 点赞
        if (item.isIsPraise()) {
            // Icon and text colour are set on every bind in both branches, because a recycled view
            // keeps the previous row's like look.
            helper.setImageResource(R.id.item_iv_like_count, R.drawable.circle_like_sel);
            helper.setTextColor(R.id.item_tv_like_count, context.getResources().getColor(R.color.red));
        } else {
            helper.setImageResource(R.id.item_iv_like_count, R.drawable.circle_like_nor);
            helper.setTextColor(R.id.item_tv_like_count, context.getResources().getColor(R.color.color_333333));
        }

        // These child views report taps to onItemChildClick through the listener set in
        // getBaseQuickAdapter.
        helper.addOnClickListener(R.id.ll_share);
        helper.addOnClickListener(R.id.ll_comment);
        helper.addOnClickListener(R.id.ll_like);
        helper.addOnClickListener(R.id.item_iv_avatar);
        helper.addOnClickListener(R.id.fragment_avatar);
    }


    /**
     * adapter初始化
     */

    @NonNull
    @Override
    protected BaseQuickAdapter<SearchCircleBean.DataBean.RowsBean, BaseViewHolder> getBaseQuickAdapter() {
        // The adapter wraps the inherited dataList itself, so changes made to that list, as in
        // praiseCircleComment, are what the adapter draws.
        circleAdapter = new CircleAdapter(R.layout.item_circle_list, dataList);
        circleAdapter.setOnItemChildClickListener(this);
        return circleAdapter;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Dispatches on the tapped child's id; the ids are those registered in bindCircleItem.
        switch (view.getId()) {
            /// ---------------------------------------------事件发送的地方1.分享------2.评论--------3.点赞---------
            case R.id.ll_share://分享
                shareCircleContent(view, position);
                break;
            case R.id.ll_comment://评论
                // The row's id goes to emptyStringCheck together with a callback that opens the
                // detail page. A true result shows the data-error toast.
                if (EmptyCheckUtil.emptyStringCheck(dataList.get(position).getPK_CID(), (String s) -> {
                    launchCircleDetail(position, s);
                }))
                    ToastUtils.showToastShort("数据错误，请退出重试！");
                break;
            // The like request goes to the activity with the row's position and id. This view
            // changes the row's like state only when praiseCircleComment is called.
            case R.id.ll_like://点赞
                ((SearchCircleActivity) getContext()).like(position, dataList.get(position).getPK_CID());
                break;
            case R.id.item_iv_avatar:
            case R.id.fragment_avatar:
                // A publisher page opens only for circle type 1 with anonymous status 0. Publish
                // type 3 opens the company page, type 2 opens the person page, and any other type
                // does nothing. Exceptions, such as one from a bad position, are caught and
                // printed.
                try {
                    SearchCircleBean.DataBean.RowsBean bean = dataList.get(position);
                    //判断是否是匿名
                    if (bean != null && bean.getCircleType() == 1) {
                        if (bean.getAnonymousStatus() == 0)
                            if (bean.getPublishType() == 3) {//公司
                                CircleCompanyDetailActivity.launchActivity(getContext(), bean.getPublishUserID());
                            } else if (bean.getPublishType() == 2) {  //个人
                                CirclePersonDetailActivity2.launchActivity((Activity) getContext(), -1, dataList.get(position).getPublishUserID());
                            }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A row tap opens the detail page with request code -1, where launchCircleDetail uses 301.
        CircleNormalDetailActivity.launchActivity((Activity) getContext(),
                -1, dataList.get(position).getPK_CID());
    }

    @Override
    protected void onLoadMoreOnclick() {
        // Asks the activity for the page held in pageIndex; the value is not advanced here. A
        // failing cast or request is caught and printed.
        try {
            //加载更多。。。
            ((SearchCircleActivity) context).loadMoreReqGetCircle(pageIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 切换点赞状态并更新点赞数量
     *
     * @param curLikePosition 点赞的条目位置
     */
    public void praiseCircleComment(int curLikePosition) {

        // Negative positions are ignored, and a position past the end of dataList throws. For
        // example, a liked row with 5 likes becomes unliked with 4, and an unliked row with 0
        // likes becomes liked with 1.
        if (curLikePosition > -1) {
            // 更改点赞数量
            if (dataList.get(curLikePosition).isIsPraise()) {
                dataList.get(curLikePosition).setIsPraise(false);
                dataList.get(curLikePosition).setPraiseNumber(dataList.get(curLikePosition).getPraiseNumber() - 1);
            } else {
                dataList.get(curLikePosition).setIsPraise(true);
                dataList.get(curLikePosition).setPraiseNumber(dataList.get(curLikePosition).getPraiseNumber() + 1);
            }
            // The adapter held by the superclass is told to refresh only this row.
            baseQuickAdapter.refreshNotifyItemChanged(curLikePosition);
        }

    }

    /// -----------------------------------------------------------------------------------------------------------------
    /**
     * 适配器
     */
    private class CircleAdapter extends BaseQuickAdapter<SearchCircleBean.DataBean.RowsBean, BaseViewHolder> {

        public CircleAdapter(int layoutResId, @Nullable List<SearchCircleBean.DataBean.RowsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, SearchCircleBean.DataBean.RowsBean item) {
            // All binding is done in bindCircleItem, which uses the enclosing view's context and
            // search text.
            bindCircleItem(helper, item);
        }
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    /**
     * Callback with separate hooks for a video tap and a menu tap, each given the row position.
     */
    public interface OnVideoItemClick {
        void onVideoClick(int position);

        void onMenuClick(int position);
    }

}
