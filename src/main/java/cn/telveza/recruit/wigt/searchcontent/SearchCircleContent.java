/*
 * Shows the post results of a search as a list and handles taps on each row. Rows are filled by
 * bindItem through the inner CircleItemAdapter, which reads the current search text from the
 * hosting SearchCircleActivity to highlight matches, so the Context must be that activity.
 * onItemChildClick routes avatar, share, comment and like taps. Sharing goes through
 * ShareFragHelper with a CircleShareListener that updates the row afterwards. praiseCircleComment
 * flips one row's like state locally, and load-more asks the activity for the page held in
 * pageIndex.
 */
package cn.telveza.recruit.wigt.searchcontent;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.ShareFragHelper;
import cn.telveza.recruit.bean.circle.SearchCircleBean;
import cn.telveza.recruit.ui.circle.CircleCompanyDetailActivity;
import cn.telveza.recruit.ui.circle.CircleNormalDetailActivity;
import cn.telveza.recruit.ui.circle.CirclePersonDetailActivity2;
import cn.telveza.recruit.ui.circle.SearchCircleActivity;
import cn.telveza.recruit.util.EmptyCheckUtil;
import cn.telveza.recruit.util.Glide.GlideTools;
import cn.telveza.recruit.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Locale;

public class SearchCircleContent extends BaseSearchCircleContentView<SearchCircleBean.DataBean.RowsBean> implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Replaced each time getBaseQuickAdapter builds a new adapter, which also gets this object as
     * its child-click listener.
     */
    private CircleItemAdapter adapter;
    /**
     * Page number handed to the activity on load-more. It starts at 1 and is never advanced here,
     * only through setPageIndex.
     */
    private int pageIndex = 1;
    /**
     * The constructor's Context; bindItem and onLoadMoreOnclick cast it to SearchCircleActivity.
     */
    Context context;
    public SearchCircleContent(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected BaseQuickAdapter<SearchCircleBean.DataBean.RowsBean, BaseViewHolder> getBaseQuickAdapter() {
        // The adapter is given the inherited datas list, so callback positions index datas
        // directly.
        adapter = new CircleItemAdapter(R.layout.item_circle_list, datas);
        adapter.setOnItemChildClickListener(SearchCircleContent.this);
        return adapter;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    /**
     * Switches on the id of the tapped child; the ids are the ones registered in bindItem with
     * addOnClickListener.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            // Both avatar ids open a profile only for a non-anonymous post of circle type 1.
            // Publish type 3 opens the company detail, and type 2 opens the person detail with
            // request code 302. Any other combination does nothing. Exceptions, such as a bad
            // position or a failed cast, are printed and swallowed.
            case R.id.fragment_avatar:
            case R.id.item_iv_avatar:
                try {
                    SearchCircleBean.DataBean.RowsBean rowsBean = datas.get(position);
                    if (rowsBean != null) {
                        if (rowsBean.getCircleType() == 1) {
                            if (rowsBean.getAnonymousStatus() == 0) {
                                if (rowsBean.getPublishType() == 3) {
                                    CircleCompanyDetailActivity.gotoCircleCompanyDetailActivity(getContext(), rowsBean.getPublishUserID());
                                } else if (rowsBean.getPublishType() == 2) {
                                    CirclePersonDetailActivity2.launchActivity((Activity) getContext(), 302, datas.get(position).getPublishUserID());
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ll_share:
                shareItem(view, position);
                break;
            case R.id.ll_comment:
                // The detail page is launched from the callback with request code 301. When
                // emptyStringCheck returns true, the toast is shown instead.
                if (EmptyCheckUtil.emptyStringCheck(datas.get(position).getPK_CID(), s -> {
                    CircleNormalDetailActivity.launchActivity((Activity) getContext(), 301, datas.get(position).getPK_CID());
                })) {
                    ToastUtils.showToastShort("数据错误，请退出重试！");
                }
                break;
            case R.id.ll_like:
                ((SearchCircleActivity) getContext()).like(position, datas.get(position).getPK_CID());
                break;
        }
    }

    /**
     * A tap elsewhere on the row opens the same detail page, but with request code 0.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CircleNormalDetailActivity.launchActivity((Activity) getContext(), 0, datas.get(position).getPK_CID());
    }

    /**
     * A failure here, including a Context that is not SearchCircleActivity, is printed, and
     * load-more then does nothing.
     */
    @Override
    protected void onLoadMoreOnclick() {
        try {
            ((SearchCircleActivity) context).loadMoreReqGetCircle(pageIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Flips the row's like flag and moves its count one step the same way, e.g. liked with 5
     * becomes unliked with 4, then redraws only that row. A negative position is ignored; a
     * position past the end throws.
     */
    public void praiseCircleComment(int position) {
        if (position > -1) {
            if (datas.get(position).isIsPraise()) {
                datas.get(position).setIsPraise(false);
                datas.get(position).setPraiseNumber(datas.get(position).getPraiseNumber() - 1);
            } else {
                datas.get(position).setIsPraise(true);
                datas.get(position).setPraiseNumber(datas.get(position).getPraiseNumber() + 1);
            }
            baseQuickAdapter.refreshNotifyItemChanged(position);
        }
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    private class CircleItemAdapter extends BaseQuickAdapter<SearchCircleBean.DataBean.RowsBean, BaseViewHolder> {


        public CircleItemAdapter(int layoutResId, @Nullable List<SearchCircleBean.DataBean.RowsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, SearchCircleBean.DataBean.RowsBean item) {
            bindItem(helper, item);
        }
    }


    /**
     * Fills one post row: the description with search matches highlighted, the publisher fields
     * that depend on publish type, the three action counters and the like icon. It also registers
     * the child views that onItemChildClick handles.
     */
    private void bindItem(BaseViewHolder holder, SearchCircleBean.DataBean.RowsBean item) {
        String curSearchText = ((SearchCircleActivity) context).getCurSearchText();
        // Format pattern from resources; each match of the search text is passed into it as the
        // single argument.
        String spanSearch = context.getString(R.string.circle_search_span_str);

        String description = item.getDescription();
        // A null or empty description skips the replacement, and an empty string goes to
        // Html.fromHtml.
        if (!TextUtils.isEmpty(description)) {
            // The description and the search text are both HTML-encoded before matching so the
            // encoded forms line up, e.g. a search for a&b still matches a&amp;b. Html.fromHtml
            // later turns the entities back into text and renders the inserted span.
            String encodedSearch = TextUtils.htmlEncode(curSearchText);
            description = TextUtils.htmlEncode(description).replace(encodedSearch, String.format(Locale.getDefault(), spanSearch, encodedSearch));
        } else {
            description = "";
        }


        // Publish type 3 shows the publisher's name and logo and hides the company, position, dot
        // and time views. Every other type shows those fields and a head portrait.
        if (item.getPublishType() == 3) {
            holder.setText(R.id.item_tv_content, Html.fromHtml(description));
            //企业
            holder.setText(R.id.tv_item_name, item.getPublishConsumer().getName());
            holder.setVisible(R.id.tv_company, false);
            holder.setVisible(R.id.tv_item_position, false);
            holder.setVisible(R.id.item_dot_tv, false);
            holder.setVisible(R.id.tv_item_time, false);
            // 发布人头像
            GlideTools.loadRoundImageOveride(context, item.getPublishConsumer().getLogoUrl(), (ImageView) holder.getView(R.id.item_iv_avatar),6,150,150);
        } else {
            holder.setText(R.id.item_tv_content, Html.fromHtml(description));
            holder.setText(R.id.tv_item_name, item.getPublishConsumer().getName());
            holder.setText(R.id.tv_company, item.getPublishConsumer().getWorkCompanyName());
            holder.setVisible(R.id.tv_company, true);
            holder.setVisible(R.id.tv_item_position, true);
            holder.setVisible(R.id.item_dot_tv, true);
            holder.setVisible(R.id.tv_item_time, true);
            holder.setText(R.id.tv_item_position, item.getPublishConsumer().getWorkPositionName());
            holder.setText(R.id.tv_item_time, item.getCreateTime());
            String headPortrait = item.getPublishConsumer().getHeadPortrait();
            // An empty head portrait falls back to the anonymous profile's portrait when that
            // profile exists.
            if (TextUtils.isEmpty(headPortrait)) {
                if (null != item.getAnonymous()) {
                    headPortrait = item.getAnonymous().getHeadPortrait();
                }
            }

            // For circle type 1 in this branch, setGone(..., true) removes the company and
            // position lines, overriding the setVisible calls above.
            if (item.getCircleType() == 1) {
                if (item.getPublishType() == 3) {
                    holder.setGone(R.id.tv_company,false);
                    holder.setGone(R.id.tv_item_position,false);
                }else {
                    holder.setGone(R.id.tv_company,true);
                    holder.setGone(R.id.tv_item_position,true);
                }
            }

            // 发布人头像
            GlideTools.loadRoundImageOveride(context, headPortrait, (ImageView) holder.getView(R.id.item_iv_avatar),6,150,150);
        }

        // A zero count shows a text label instead of a number. CircleShareListener relies on the
        // share label's exact text to turn it into 1.
        holder.setText(R.id.item_tv_share_count, item.getShareNumber() == 0 ? "分享" : String.valueOf(item.getShareNumber()));
        holder.setText(R.id.item_tv_comment_count, item.getCommentNumber() == 0 ? "评论" : String.valueOf(item.getCommentNumber()));
        holder.setText(R.id.item_tv_like_count, item.getPraiseNumber() == 0 ? "点赞" : String.valueOf(item.getPraiseNumber()));
        // The icon and text colour are set in both branches, because recycled views would
        // otherwise keep the previous row's like state.
        if (item.isIsPraise()) {
            holder.setImageResource(R.id.item_iv_like_count, R.drawable.circle_like_sel);
            holder.setTextColor(R.id.item_tv_like_count, context.getResources().getColor(R.color.red));
        } else {
            holder.setImageResource(R.id.item_iv_like_count, R.drawable.circle_like_nor);
            holder.setTextColor(R.id.item_tv_like_count, context.getResources().getColor(R.color.color_333333));
        }
        // These registrations make onItemChildClick receive taps on these ids.
        holder.addOnClickListener(R.id.ll_share);
        holder.addOnClickListener(R.id.ll_comment);
        holder.addOnClickListener(R.id.ll_like);
        holder.addOnClickListener(R.id.item_iv_avatar);
        holder.addOnClickListener(R.id.fragment_avatar);
    }


    /**
     * 分享item
     */
    private void shareItem(View view, int position) {
        // Sharing needs a context, the row and a non-empty description; otherwise only a toast is
        // shown.
        if (getContext() != null && datas != null && datas.get(position) != null && datas.get(position).getDescription() != null && !datas.get(position).getDescription().isEmpty()) {
            SearchCircleBean.DataBean.RowsBean circleDataBean = datas.get(position);
            String shareImage = "";
            // The first media URL becomes the share image. A null list, an empty list or a
            // non-String value leaves an empty string.
            try {
                shareImage = (String) circleDataBean.getMedia().get(0).getMediaUrl();
            } catch (Exception e) {
                e.printStackTrace();
                shareImage = "";
            }
            SearchCircleActivity activity = (SearchCircleActivity) getContext();
            // The listener keeps this content, the tapped view and the position so that completion
            // can update that row's counter.
            ShareFragHelper.getInstance().circleContentShare(activity,
                    circleDataBean.getPK_CID(),
                    circleDataBean.getDescription(),
                    "",
                    shareImage,
                    new CircleShareListener(this, view, position));
        } else {
            ToastUtils.showToastShort("分享数据异常");
        }
    }



    /**
     * Callback pair for a video tap and a menu tap, each given the row position.
     */
    public interface OnVideoItemClick {
        void onVideoClick(int position);

        void onMenuClick(int position);
    }
}
