/*
 * Binds a user's own published posts in a two-type list. Type 0 rows show only an article title.
 * Type 1 rows show author details, like, comment and share counts, topics and a media grid.
 * convert picks the binding by view type; bindDynamicItem fills type 1 rows and calls bindMedia,
 * which builds a nested grid adapter for each row. Video taps and row-menu taps go to the
 * OnVideoItemClick callback, image taps open a preview, and other taps are registered as child
 * clicks for the adapter's own listener. refreshLikePosition and refreshPosition update the
 * backing bean first and then redraw that row.
 */
package cn.telveza.recruit.adapter;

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
import cn.telveza.recruit.ui.pictrue.PerViewImgActivity;
import cn.telveza.recruit.util.Glide.GlideTools;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明: 我的发布帖子列表
 */
public class MyPublicCircleAdapter
    extends BaseMultiItemQuickAdapter<CircleListItemBean.DataBean.RowsBean, BaseViewHolder> {

    /**
     * Supplied by the caller; both the video tap and the menu tap call it.
     */
    private final OnVideoItemClick videoClickListener;
    private final Context mContext;

    public MyPublicCircleAdapter(Context context,
                                 @Nullable List<CircleListItemBean.DataBean.RowsBean> data,
                                 OnVideoItemClick videoClickListener) {
        super(data);
        mContext = context;
        this.videoClickListener = videoClickListener;
        initItemTypes();
    }

    /**
     * These type numbers are the values convert switches on: 1 is the full post layout and 0 the
     * article layout.
     */
    private void initItemTypes() {
        addItemType(1, R.layout.item_my_public_circle_list);
        //文章
        addItemType(0, R.layout.item_circle_rc_article);
    }

    /**
     * Writes the new like state and count into the bean so the rebind shows them. An out-of-range
     * position throws inside the try; the exception is printed and passed to
     * BuglyHelper.postException.
     */
    public void refreshLikePosition(int position, boolean isLike, int likeCount) {
        try {
            this.getData().get(position).setPraise(isLike);
            this.getData().get(position).setPraiseNumber(likeCount);
            this.refreshNotifyItemChanged(position);
        } catch (Exception e) {
            e.printStackTrace();
            BuglyHelper.postException(e);
        }
    }

    /**
     * 说明: 刷新
     */
    public void refreshPosition(int position) {
        // Adds one to the row's share count (7 becomes 8), then redraws that row. Bad positions
        // are caught the same way as in refreshLikePosition.
        try {
            this.getData().get(position)
                .setShareNumber(this.getData().get(position).getShareNumber() + 1);
            this.refreshNotifyItemChanged(position);
        } catch (Exception e) {
            e.printStackTrace();
            BuglyHelper.postException(e);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleListItemBean.DataBean.RowsBean item) {

        switch (helper.getItemViewType()) {

            case 0:

                //圈子列表文章类型
                helper.setText(R.id.tv_article_title, item.getDescription());
                helper.addOnClickListener(R.id.rl_dyItem);

                break;

            case 1:
                bindDynamicItem(helper, item);

                break;
        }

    }


    /**
     * position is the row's adapter position at bind time. The click lambda captures it, so a
     * later video tap reports that value.
     */
    private void bindMedia(RecyclerView item, CircleListItemBean.DataBean.RowsBean mData, int position) {


        List<CircleListItemBean.DataBean.RowsBean.MediaBean> media = mData.getMedia();
        if (media != null) {
            item.setVisibility(View.VISIBLE);
            final GridLayoutManager mManager;
            int gridNum = 0;

            // Only the first media entry decides the video flag; an empty list gives false.
            boolean mIscontainsVideo = !media.isEmpty() && media.get(0).getMediaType() == 1;
            if (media.size() > 0) {
                gridNum = media.size();

                // A single item gets one full-width column, and two or more get four columns. An
                // empty list keeps whatever layout manager the view already had, and gridNum stays
                // 0.
                if (gridNum == 1) {
                    mManager = new GridLayoutManager(mContext, 1);
                    item.setLayoutManager(mManager);
                } else if (gridNum > 1) {
                    mManager = new GridLayoutManager(mContext, 4);
                    item.setLayoutManager(mManager);
                }

            }
            DynamicImgAdapter mAdapter = new DynamicImgAdapter(media, gridNum,
                mIscontainsVideo);
            item.setHasFixedSize(true);
            item.setNestedScrollingEnabled(false);
            item.setAdapter(mAdapter);


            mAdapter.setOnItemClickListener((adapter, view, position1) -> {

                // position1 indexes media, and the listener is given the list row, not that
                // media index.
                if (media.get(position1).getMediaType() == 1) {
                    if (null != videoClickListener) {
                        videoClickListener.onVideoClick(position);
                    }
                } else {

                    // Every media URL of the post goes into the preview list, with the same URL
                    // set as both images. The preview opens at the tapped index.
                    List<CircleListItemBean.DataBean.RowsBean.MediaBean> beanList = mData.getMedia();
                    List<PrivatePhotoModel> urlList = new ArrayList<>();
                    for (CircleListItemBean.DataBean.RowsBean.MediaBean mediaBean : beanList) {
                        PrivatePhotoModel model = new PrivatePhotoModel();
                        model.setImg(mediaBean.getMediaUrl());
                        model.setImg2(mediaBean.getMediaUrl());
                        urlList.add(model);
                    }
                    PerViewImgActivity.startPerViewImgList(mContext, urlList, position1);

                }

            });

        } else {
            // Only a null media list hides the grid; an empty non-null list leaves it visible with
            // an empty adapter.
            item.setVisibility(View.GONE);
        }

    }


    private void bindDynamicItem(BaseViewHolder holder, CircleListItemBean.DataBean.RowsBean entity) {

        holder.setText(R.id.tv_item_time,entity.getCreateTime());
        holder.setText(R.id.tv_item_name,entity.getPublishConsumer().getName());
        GlideTools.loadRoundImageOveride(mContext, entity.getPublishConsumer().getHeadPortrait(), (ImageView) holder.getView(R.id.item_iv_avatar), 6, 150, 150);
        holder.setVisible(R.id.tv_item_position, true);
        holder.setText(R.id.tv_company, entity.getPublishConsumer().getWorkCompanyName());
        holder.setText(R.id.tv_item_position, entity.getPublishConsumer().getWorkPositionName());

        //徽章标志
        if (!TextUtils.isEmpty(entity.getPublishConsumer().getHeadBadgeUrl())){
            holder.setGone(R.id.badge_iv,true);
            GlideTools.loadRoundImageOveride(mContext, entity.getPublishConsumer().getHeadBadgeUrl(), (ImageView) holder.getView(R.id.badge_iv), 6, 150, 150);

        }else {
            holder.setGone(R.id.badge_iv,false);
        }

        holder.setGone(R.id.item_tv_subject,false);
        holder.setText(R.id.item_tv_like_count, entity.getPraiseNumber() + "");
        // Liked posts show the selected icon and a red count; the rest show the normal icon and
        // dark text.
        if (entity.isIsPraise()) {
            holder.setImageResource(R.id.item_iv_like_count, R.drawable.circle_like_sel);
            holder.setTextColor(R.id.item_tv_like_count,
                mContext.getResources().getColor(R.color.red));
        } else {
            holder.setImageResource(R.id.item_iv_like_count, R.drawable.circle_like_nor);
            holder.setTextColor(R.id.item_tv_like_count,
                mContext.getResources().getColor(R.color.color_333333));
        }
        holder.setText(R.id.item_tv_comment_count, "" + entity.getCommentNumber());
        holder.setText(R.id.item_tv_share_count, "" + entity.getShareNumber());

        //话题
        // 添加主题
        if (entity.getSubject() != null && !entity.getSubject().isEmpty()) {
            LinearLayout vSubjectGroup = holder.getView(R.id.subject_ll);
            DynamicAdapterHelper.processSubjects(mContext, vSubjectGroup, entity);

        } else {
            holder.setGone(R.id.subject_ll,false);

        }

        holder.setText(R.id.item_tv_content, entity.getDescription());
        holder.setText(R.id.tv_item_time, entity.getCreateTime());
        bindMedia(holder.getView(R.id.rv_photo_list), entity, holder.getAdapterPosition());
        // The menu position is read when the icon is tapped, not at bind time, so it follows later
        // moves of the row.
        holder.getView(R.id.iv_dy_menu).setOnClickListener(v -> videoClickListener.onMenuClick(holder.getLayoutPosition()));//菜单弹框
        holder.setGone(R.id.item_circle_list_bottom_line_view,false);
        // These ids fire the adapter's item child click listener, where the caller tells them
        // apart by view id.
        holder.addOnClickListener(R.id.ll_share);
        holder.addOnClickListener(R.id.tv_item_delete);
        holder.addOnClickListener(R.id.ll_comment);
        holder.addOnClickListener(R.id.ll_like);
        holder.addOnClickListener(R.id.rl_dyItem);
        holder.addOnClickListener(R.id.ll_user_info);

    }

    /**
     * Callbacks from post rows: onVideoClick receives the list row of a tapped video, and
     * onMenuClick the row whose menu icon was tapped.
     */
    public interface OnVideoItemClick {

        void onVideoClick(int position);

        void onMenuClick(int position);
    }


}
