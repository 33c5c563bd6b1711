/*
 * Binds a list of circle posts in which each full post row has a delete control. Item type 1 gets
 * the post layout and type 0 gets an article title. bindPublicItem fills the header from the
 * publisher, an optional badge, the counters, the subjects through DynamicAdapterHelper, and a
 * nested media grid. Taps on that grid go through onMediaItemClick to the video listener or to the
 * image viewer. refreshLikePosition and refreshPosition change a row's model in place and redraw
 * that row, printing and reporting any exception through BuglyHelper instead of throwing it.
 */
package cn.telveza.recruit.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BuglyHelper;
import cn.telveza.recruit.bean.PrivatePhotoModel;
import cn.telveza.recruit.bean.circle.CircleListItemBean;
import cn.telveza.recruit.ui.comm.pictrue.PerViewImgActivity;
import cn.telveza.recruit.util.Glide.GlideTools;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import cn.telveza.recruit.adapter.DynamicAdapterHelper;

public class MyPublicCircleAdapter extends BaseMultiItemQuickAdapter<CircleListItemBean.DataBean.RowsBean, BaseViewHolder> {

    /**
     * Both fields are final and set by the only constructor. The listener may be null, and
     * onMediaItemClick checks for that.
     */
    private final Context context;
    private final OnVideoItemClick videoItemClickListener;

    public MyPublicCircleAdapter(Context context,
                                 @Nullable List<CircleListItemBean.DataBean.RowsBean> data,
                                 OnVideoItemClick videoItemClick) {
        super(data);
        this.context = context;
        this.videoItemClickListener = videoItemClick;
        initItemTypes();
    }

    /**
     * Type 1 rows use the post layout with a delete control, and type 0 rows use the article
     * layout.
     */
    private void initItemTypes() {
        addItemType(1, R.layout.item_my_public_circle_list);
        addItemType(0, R.layout.item_circle_rc_article);
    }

    /**
     * mediaBeans is raw, so each entry must be a MediaBean or the cast throws. position indexes
     * the media list. Type 1 goes to the video listener with the post's row; other types open the
     * image viewer.
     */
    private void onMediaItemClick(List mediaBeans, CircleListItemBean.DataBean.RowsBean item, BaseQuickAdapter adapter, View view, int position, int row) {
        if ((((CircleListItemBean.DataBean.RowsBean.MediaBean) mediaBeans.get(position)).getMediaType() == 1)) {
            if (videoItemClickListener != null) {
                videoItemClickListener.onVideoClick(row);
            }
        } else {
            List<CircleListItemBean.DataBean.RowsBean.MediaBean> rowMidea = item.getMedia();
            List<PrivatePhotoModel> list = new ArrayList();
            for (CircleListItemBean.DataBean.RowsBean.MediaBean mediaBean : rowMidea) {
                PrivatePhotoModel privatePhotoModel = new PrivatePhotoModel();
                privatePhotoModel.setImg(mediaBean.getMediaUrl());
                privatePhotoModel.setImg2(mediaBean.getMediaUrl());
                list.add(privatePhotoModel);
            }
            PerViewImgActivity.startPerViewImgList(context, list, position);
        }
    }

    /**
     * position is the post's adapter position, passed on as the row. A non-null list makes the
     * grid visible again, so a reused holder that was hidden for an earlier post reappears. One
     * media item gives a single column and two or more give a 4-column grid. An empty list sets no
     * layout manager.
     */
    private void setupPhotoList(RecyclerView recyclerView, CircleListItemBean.DataBean.RowsBean item, int position) {
        List<CircleListItemBean.DataBean.RowsBean.MediaBean> mediaBeans = item.getMedia();
        if (mediaBeans != null) {
            recyclerView.setVisibility(View.VISIBLE);
            int with = mediaBeans.size() > 1 ? 4 : 1;
            if (mediaBeans.size() > 0) {
                if (mediaBeans.size() == 1) {
                    recyclerView.setLayoutManager(new GridLayoutManager(context, 1));
                } else if (mediaBeans.size() > 1) {
                    recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
                }
            }
            // getWidth() is 0 before the grid has been laid out, so the cells are sized again from
            // its width once it has been.
            DynamicImgAdapter dapter = new DynamicImgAdapter(mediaBeans, with, recyclerView.getWidth());
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(dapter);
            recyclerView.post(() -> dapter.setNewData(mediaBeans, with, recyclerView.getWidth()));
            // position1 indexes the media list, while position, the post row, is captured from
            // setupPhotoList.
            dapter.setOnItemClickListener((adapter, view, position1) -> {
                onMediaItemClick(mediaBeans, item, adapter, view, position1, position);
            });
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Always shows the publisher's name and portrait, with no anonymous branch.
     */
    private void bindPublicItem(BaseViewHolder helper, CircleListItemBean.DataBean.RowsBean item) {
        helper.setText(R.id.tv_item_time, item.getCreateTime());
        helper.setText(R.id.tv_item_name, item.getPublishConsumer().getName());
        GlideTools.loadRoundImageOveride(context, item.getPublishConsumer().getHeadPortrait(), (ImageView) helper.getView(R.id.item_iv_avatar), 6, 150, 150);
        helper.setVisible(R.id.tv_item_position, true);
        helper.setText(R.id.tv_company, item.getPublishConsumer().getWorkCompanyName());
        helper.setText(R.id.tv_item_position, item.getPublishConsumer().getWorkPositionName());


        // The badge view shows only for a non-empty URL and is loaded with the same call as the
        // avatar.
        if (!TextUtils.isEmpty(item.getPublishConsumer().getHeadBadgeUrl())) {
            helper.setGone(R.id.badge_iv, true);
            GlideTools.loadRoundImageOveride(context,
                    item.getPublishConsumer().getHeadBadgeUrl(),
                    (ImageView) helper.getView(R.id.badge_iv), 6, 150, 150);

        } else {
            helper.setGone(R.id.badge_iv, false);
        }

        // The single subject tag stays hidden, and subjects are shown in subject_ll instead.
        helper.setGone(R.id.item_tv_subject, false);

        helper.setText(R.id.item_tv_like_count, "" + item.getPraiseNumber());

        if (item.isIsPraise()) {
            helper.setImageResource(R.id.item_iv_like_count, R.drawable.circle_like_sel);
            helper.setTextColor(R.id.item_tv_like_count, context.getResources().getColor(R.color.red));
        } else {
            helper.setImageResource(R.id.item_iv_like_count, R.drawable.circle_like_nor);
            helper.setTextColor(R.id.item_tv_like_count, context.getResources().getColor(R.color.color_333333));
        }
        helper.setText(R.id.item_tv_comment_count, "" + item.getCommentNumber());
        helper.setText(R.id.item_tv_share_count, "" + item.getShareNumber());

        // A null or empty subject list hides subject_ll. Otherwise DynamicAdapterHelper fills it
        // from the item.
        if (item.getSubject() == null || item.getSubject().isEmpty()) {
            helper.setGone(R.id.subject_ll, false);
        } else {
            LinearLayout subjectLl = helper.getView(R.id.subject_ll);

            DynamicAdapterHelper.processSubjects(context, subjectLl, item);

        }

        helper.setText(R.id.item_tv_content, item.getDescription());
        helper.setText(R.id.tv_item_time, item.getCreateTime());
        // The holder's adapter position becomes the row passed to onVideoClick.
        setupPhotoList(helper.getView(R.id.rv_photo_list), item, helper.getAdapterPosition());
        helper.setGone(R.id.item_circle_list_bottom_line_view, false);
        helper.addOnClickListener(R.id.ll_share);
        helper.addOnClickListener(R.id.tv_item_delete);
        helper.addOnClickListener(R.id.ll_comment);
        helper.addOnClickListener(R.id.ll_like);
        helper.addOnClickListener(R.id.rl_dyItem);
        helper.addOnClickListener(R.id.ll_user_info);
    }

    /**
     * position indexes getData(), and refreshNotifyItemChanged adds the header count when it
     * notifies. The model is updated first so the redraw binds the new values: liking with a count
     * of 5 turns the icon red and shows 5. An out-of-range position throws, and the exception is
     * printed and posted while the list stays unchanged.
     */
    public void refreshLikePosition(int position, boolean isLike, int likeCount) {
        try {
            getData().get(position).setPraise(isLike);
            getData().get(position).setPraiseNumber(likeCount);
            refreshNotifyItemChanged(position);
        } catch (Exception e) {
            e.printStackTrace();
            BuglyHelper.postException(e);
        }

    }

    /**
     * Adds one to the row's share count, so 3 becomes 4, then redraws the row. Errors are handled
     * the same way as in refreshLikePosition.
     */
    public void refreshPosition(int position) {
        try {
            getData().get(position).setShareNumber(getData().get(position).getShareNumber() + 1);
            refreshNotifyItemChanged(position);
        } catch (Exception e) {
            e.printStackTrace();
            BuglyHelper.postException(e);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleListItemBean.DataBean.RowsBean item) {
        // Type 0 registers only the row click, type 1 delegates to bindPublicItem, and any other
        // type binds nothing.
        int itemViewType = helper.getItemViewType();
        switch (itemViewType) {
            case 0:
                helper.setText(R.id.tv_article_title, item.getDescription());
                helper.addOnClickListener(R.id.rl_dyItem);
                break;
            case 1:
                bindPublicItem(helper, item);
                break;
        }
    }

    /**
     * onVideoClick receives the post's row position.
     */
    public interface OnVideoItemClick {
        void onVideoClick(int position);

        void onMenuClick(int position);
    }

}
