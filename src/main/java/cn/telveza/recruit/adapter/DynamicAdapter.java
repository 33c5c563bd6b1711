/*
 * Binds circle feed rows of two view types. Type 1 shows a post with author info, a media grid,
 * subject labels and like, comment and share counts; type 0 shows an article with only its
 * description as the title. Each post's media goes into a nested DynamicImgAdapter grid. Tapping a
 * grid cell either reports a video through OnVideoItemClick with the row position, or opens the
 * image viewer over all of the post's media. Most taps use the library's child-click registration,
 * but the menu icon calls the listener directly. refreshLikePosition and refreshPosition change
 * the backing row, rebind it and send any failure to BuglyHelper.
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
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DynamicAdapter extends BaseMultiItemQuickAdapter<CircleListItemBean.DataBean.RowsBean, BaseViewHolder> {
    /**
     * Both callbacks receive adapter positions: onVideoClick gets the position captured at bind
     * time, and onMenuClick gets the layout position at the moment of the click.
     */
    public interface OnVideoItemClick {
        void onVideoClick(int position);

        void onMenuClick(int position);
    }

    private Context mContext;
    private int viewMode = -1;
    private OnVideoItemClick videoListener; //视频点击接口
    /**
     * When false, the subject block is hidden for every row, whatever subjects it carries.
     */
    private boolean showSubjects;

    /**
     * Video callbacks are null-checked, but onMenuClick is called without a check, so a listener
     * is needed whenever circleType 1 rows can appear.
     */
    public DynamicAdapter(Context context, @Nullable List<CircleListItemBean.DataBean.RowsBean> data, int viewMode, OnVideoItemClick videoItemClick, boolean showSubjects) {
        super(data);
        this.mContext = context;
        this.viewMode = viewMode;
        this.videoListener = videoItemClick;
        this.showSubjects = showSubjects;
        addItemTypes();
    }

    /**
     * The view type comes from each row's multi-item type: 1 maps to the post layout and 0 to the
     * article layout.
     */
    private void addItemTypes() {
        addItemType(1, R.layout.item_circle_list);
        addItemType(0, R.layout.item_circle_rc_article);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleListItemBean.DataBean.RowsBean item) {
        // A row of any other view type binds nothing here.
        switch (helper.getItemViewType()) {
            case 1:

                bindDynamicItem(helper, item);

                // A liked post gets the filled icon and a red count; otherwise it gets the outline
                // icon and a dark grey count.
                if (item.isIsPraise()) {
                    helper.setImageResource(R.id.item_iv_like_count, R.drawable.circle_like_sel);
                    helper.setTextColor(R.id.item_tv_like_count, mContext.getResources().getColor(R.color.red));
                } else {
                    helper.setImageResource(R.id.item_iv_like_count, R.drawable.circle_like_nor);
                    helper.setTextColor(R.id.item_tv_like_count, mContext.getResources().getColor(R.color.color_333333));
                }

                // Appending "" turns the int into a string, so the CharSequence overload of
                // setText is used instead of the string-resource-id overload.
                helper.setText(R.id.item_tv_like_count, item.getPraiseNumber() + "");
                helper.setText(R.id.item_tv_comment_count, item.getCommentNumber() + "");
                helper.setText(R.id.item_tv_share_count, item.getShareNumber() + "");
                break;

            case 0:

                bindArticle(helper, item);

                helper.setText(R.id.tv_article_title, item.getDescription());
                // Article rows register only the whole-item child click.
                helper.addOnClickListener(R.id.rl_dyItem);
                break;
        }
    }

    /**
     * Sets the description, position, time and media grid for every post; the subjects, author
     * block, badge and click registrations follow only for circleType 1.
     */
    private void bindDynamicItem(BaseViewHolder helper, CircleListItemBean.DataBean.RowsBean item) {

        helper.setText(R.id.item_tv_content, item.getDescription());//动态简介
        helper.setText(R.id.tv_item_position, item.getPublishConsumer().getWorkPositionName());//岗位
        helper.setText(R.id.tv_item_time, item.getCreateTime());//发布时间
        // The single subject text view is always hidden; subjects are shown through subject_ll
        // instead.
        helper.setGone(R.id.item_tv_subject, false);//话题

        RecyclerView picRCV = helper.getView(R.id.rv_photo_list);
        // getAdapterPosition is read at bind time and stored in the grid's click handler, so it is
        // the position later reported to onVideoClick.
        bindMediaList(picRCV, item, helper.getAdapterPosition());

        // Only circleType 1 posts get their author views, badge and listeners set here.
        if (item.getCircleType() == 1) {//动态

            /*话题*/
            if (showSubjects) {
                // Subjects are drawn only when showSubjects is on and the list is non-null and
                // non-empty; processSubjects clears and rebuilds the container each time.
                if (item.getSubject() != null && !item.getSubject().isEmpty()) {
                    helper.setGone(R.id.subject_ll, true);
                    LinearLayout subjectView = helper.getView(R.id.subject_ll);
                    DynamicAdapterHelper.processSubjects(mContext, subjectView, item);
                } else {
                    helper.setGone(R.id.subject_ll, false);
                }
            } else {
                helper.setGone(R.id.subject_ll, false);
            }

            /*设置个人信息*/
            if (item.getPublishType() == 2) {
                //匿名状态 1是匿名
                if (item.getAnonymousStatus() == 1) {

                    //匿名姓名
                    helper.setText(R.id.tv_item_name, item.getAnonymous().getName());
                    //匿名头像
                    GlideTools.loadRoundImageOveride(mContext, item.getAnonymous().getHeadPortrait(), (ImageView) helper.getView(R.id.item_iv_avatar), 6, 150, 150);
                    //公司
                    helper.setVisible(R.id.tv_company, false);
                    //分割点号view
                    helper.setVisible(R.id.item_dot_tv, false);
                    //岗位
                    helper.setVisible(R.id.tv_item_position, false);
                } else {
                    //取消匿名
                    //姓名
                    helper.setText(R.id.tv_item_name, item.getPublishConsumer().getName());
                    //头像
                    GlideTools.loadRoundImageOveride(mContext, item.getPublishConsumer().getHeadPortrait(), (ImageView) helper.getView(R.id.item_iv_avatar), 6, 150, 150);

                    //公司
                    helper.setVisible(R.id.tv_company, true);
                    //岗位
                    helper.setVisible(R.id.tv_item_position, true);
                    // The company and position text are set for named personal posts; the dot
                    // between them shows only when both strings are non-empty.
                    helper.setText(R.id.tv_company, item.getPublishConsumer().getWorkCompanyName());
                    helper.setText(R.id.tv_item_position, item.getPublishConsumer().getWorkPositionName());
                    //分割点号view
                    helper.setVisible(R.id.item_dot_tv, !TextUtils.isEmpty(item.getPublishConsumer().getWorkCompanyName()) && !TextUtils.isEmpty(item.getPublishConsumer().getWorkPositionName()));
                }
            } else if (item.getPublishType() == 3) {
                //企业名称
                helper.setText(R.id.tv_item_name, item.getPublishConsumer().getName());

                //企业logoUrl
                ImageLoaderHelper.loadEnterpriseLogo(mContext, (ImageView) helper.getView(R.id.item_iv_avatar), item.getPublishConsumer().getLogoUrl());

                //隐藏公司名称
                helper.setVisible(R.id.tv_company, false);
                //隐藏分割点号view
                helper.setVisible(R.id.item_dot_tv, false);
                //隐藏岗位view
                helper.setVisible(R.id.tv_item_position, false);
            }
            /*认证标识 ---匿名时不显示*/
            if (item.getAnonymousStatus() == 1) {//匿名
                // Anonymous posts never show the badge, even when the publisher has a badge URL.
                helper.setGone(R.id.badge_iv, false);
            } else {
                //头像认证标识
                if (!TextUtils.isEmpty(item.getPublishConsumer().getHeadBadgeUrl())) {
                    // Anonymous posts hide the badge view; named posts set it visible or
                    // gone.
                    helper.setGone(R.id.badge_iv, true);
                    //载入认证图片
                    GlideTools.loadRoundImageOveride(mContext, item.getPublishConsumer().getHeadBadgeUrl(), (ImageView) helper.getView(R.id.badge_iv), 6, 150, 150);
                } else {
                    // An empty or null badge URL hides the view, so a recycled row does not keep
                    // an old badge.
                    helper.setGone(R.id.badge_iv, false);
                }
            }

            /*监听事件*/
            helper.addOnClickListener(R.id.item_iv_avatar);
            // Each registered id is delivered through the library's child-click listener, which
            // the host attaches separately.
            helper.addOnClickListener(R.id.fragment_avatar);
            helper.addOnClickListener(R.id.ll_user_info);

            // The menu icon bypasses child-click handling and reads the layout position at click
            // time.
            helper.getView(R.id.iv_dy_menu).setOnClickListener(view -> {
                videoListener.onMenuClick(helper.getLayoutPosition());
            });

            helper.addOnClickListener(R.id.ll_share);
            helper.addOnClickListener(R.id.ll_comment);
            helper.addOnClickListener(R.id.ll_like);
            // Taps on grid cells are consumed by the nested adapter's own item listener, set in
            // bindMediaList.
            helper.addOnClickListener(R.id.rv_photo_list);
            helper.addOnClickListener(R.id.rl_dyItem);
            helper.addOnClickListener(R.id.item_tv_content);
        }
    }

    private void bindArticle(BaseViewHolder helper, CircleListItemBean.DataBean.RowsBean item) {
    }

    /**
     * The layout and cell size depend on the media count. A single item gives a one-column grid,
     * and spanCount 1 becomes columnType 1 (half-width cells). With 3 items the grid has 4
     * columns, and columnType 3 gives quarter-width cells.
     */
    private void bindMediaList(RecyclerView recycleView, CircleListItemBean.DataBean.RowsBean item, int position) {
        final List media = item.getMedia();
        if (media != null && !media.isEmpty()) {
            recycleView.setVisibility(View.VISIBLE);
            int spanCount = media.size();
            // The first media item alone decides whether the whole grid is treated as video.
            boolean isVideo = ((CircleListItemBean.DataBean.RowsBean.MediaBean) media.get(0)).getMediaType() == 1 ? true : false;
            if (spanCount == 1) {
                recycleView.setLayoutManager(new GridLayoutManager(mContext, 1));
            } else {
                recycleView.setLayoutManager(new GridLayoutManager(mContext, 4));
            }
            recycleView.setHasFixedSize(true);
            // Nested scrolling is turned off so the grid scrolls as part of the outer feed.
            recycleView.setNestedScrollingEnabled(false);
            // A new nested adapter and layout manager are created on every bind of the row.
            DynamicImgAdapter imgAdapter = new DynamicImgAdapter(media, spanCount, isVideo);
            boolean finalIsVideo = isVideo;
            // In a video grid, tapping a non-video cell does nothing.
            imgAdapter.setOnItemClickListener((adapter, view, i) -> {
                //1 视频，其余为图片
                if (finalIsVideo) {
                    // In a video grid and in the mixed branch below, a video click reports the
                    // row position.
                    if (((CircleListItemBean.DataBean.RowsBean.MediaBean) media.get(i)).getMediaType() == 1) {
                        if (videoListener != null) {
                            videoListener.onVideoClick(position);
                        }
                    }
                } else {

                    if (((CircleListItemBean.DataBean.RowsBean.MediaBean) media.get(i)).getMediaType() == 1) {
                        if (videoListener != null) {
                            videoListener.onVideoClick(position);
                        }
                    } else {
                        List<CircleListItemBean.DataBean.RowsBean.MediaBean> imgModelList = item.getMedia();
                        List<PrivatePhotoModel> imgList = new ArrayList<PrivatePhotoModel>();
                        for (CircleListItemBean.DataBean.RowsBean.MediaBean bean : imgModelList) {
                            PrivatePhotoModel photoModel = new PrivatePhotoModel();
                            photoModel.setImg(bean.getMediaUrl());
                            photoModel.setImg2(bean.getMediaUrl());
                            imgList.add(photoModel);
                        }
                        // The index i counts all media, and the viewer list is built from all
                        // media, so the viewer opens on the tapped item.
                        PerViewImgActivity.startPerViewImgList(mContext, imgList, i);
                    }
                }

            });
            recycleView.setAdapter(imgAdapter);
        } else {
            // Rows with null or empty media hide the grid entirely.
            recycleView.setVisibility(View.GONE);
        }
    }

    /**
     * position is an index into getData(). An out-of-range index throws inside the try, so the
     * error is reported and nothing is rebound.
     */
    public void refreshLikePosition(int position, boolean isPraise, int praiseNum) {
        try {
            getData().get(position).setPraise(isPraise);
            getData().get(position).setPraiseNumber(praiseNum);
            // refreshNotifyItemChanged takes the data index, so any header rows are not added by
            // the caller.
            refreshNotifyItemChanged(position);
        } catch (Exception e) {
            e.printStackTrace();
            BuglyHelper.postException(e);
        }
    }

    /**
     * Adds one to the stored share count, so 7 becomes 8, then rebinds the row; failures are
     * reported the same way as in refreshLikePosition.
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
}
