/*
 * Binds circle-post search results into a multi-type list. Type 1 rows are full posts with author,
 * topic, avatar and a nested media grid, and type 0 rows show only the description as an article
 * title. convert runs the per-type binding, then fills the like, comment and share counts and
 * child-click ids that both types share. Video and menu taps go through the optional
 * OnVideoItemClick callback, while photo taps open the image preview directly.
 */
package cn.telveza.recruit.adapter.circle;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.adapter.DynamicImgAdapter;
import cn.telveza.recruit.bean.PrivatePhotoModel;
import cn.telveza.recruit.bean.circle.CircleListItemBean;
import cn.telveza.recruit.ui.pictrue.PerViewImgActivity;
import cn.telveza.recruit.util.Glide.GlideTools;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CircleSeachAdapter extends BaseMultiItemQuickAdapter<CircleListItemBean.DataBean.RowsBean, BaseViewHolder> {
    private Context mContext;

    /**
     * Leaves videoItemClickListener null, so the null checks below ignore video and menu taps.
     */
    public CircleSeachAdapter(Context context, @Nullable List<CircleListItemBean.DataBean.RowsBean> data) {
        super(data);
        this.mContext = context;
        initItemTypes();
    }

    /**
     * Maps view type 1 to the post layout and 0 to the article layout; every constructor calls it
     * after super(data).
     */
    private void initItemTypes() {
        addItemType(1, R.layout.item_circle_list);
        addItemType(0, R.layout.item_circle_rc_article);
    }

    @Override
    protected void convert(BaseViewHolder holder, CircleListItemBean.DataBean.RowsBean item) {
        switch (holder.getItemViewType()) {
            case 1:
                bindDynamicItem(holder, item);
                break;
            case 0:
                holder.setText(R.id.tv_article_title, item.getDescription());
                break;
        }
        // Counts are turned into strings first so the CharSequence setText is used, not the int
        // overload that would treat the count as a resource id.
        holder.setText(R.id.item_tv_like_count, "" + item.getPraiseNumber());
        holder.setText(R.id.item_tv_comment_count, "" + item.getCommentNumber());
        holder.setText(R.id.item_tv_share_count, "" + item.getShareNumber());
        // These ids are reported to the adapter's item-child click listener for both row types.
        holder.addOnClickListener(R.id.ll_share);
        holder.addOnClickListener(R.id.ll_comment);
        holder.addOnClickListener(R.id.ll_like);
        holder.addOnClickListener(R.id.rl_dyItem);
    }


    /**
     * Optional; package-private so CircleMenuClickListener can read it when tapped.
     */
    OnVideoItemClick videoItemClickListener;

    public interface OnVideoItemClick {
        void onVideoClick(int pos);

        void onMenuClick(int pos);
    }

    public CircleSeachAdapter(Context context, @Nullable List<CircleListItemBean.DataBean.RowsBean> data, OnVideoItemClick videoClickListener) {
        super(data);
        this.mContext = context;
        this.videoItemClickListener = videoClickListener;
        initItemTypes();
    }

    /**
     * Shows the post's media in a nested grid, or hides the grid when the media list is null. The
     * grid has 1 column for a single item and 4 otherwise, and the item count is passed on as
     * spanCount: three photos give spanCount 3 in a 4-column grid. An empty list sets no layout
     * manager and passes spanCount 0.
     */
    private void bindMediaList(RecyclerView rvPhotoList, final CircleListItemBean.DataBean.RowsBean item, int position) {
        final List<CircleListItemBean.DataBean.RowsBean.MediaBean> mediaList = item.getMedia();

        if (mediaList != null) {
            rvPhotoList.setVisibility(View.VISIBLE);
            boolean mIsVideo = false;
            // The whole post counts as video when its first media entry has type 1.
            mIsVideo = !mediaList.isEmpty() && mediaList.get(0).getMediaType() == 1;
            int spanCount = 0;
            if (mediaList.size() > 0) {
                spanCount = mediaList.size();
                if (spanCount == 1) {
                    rvPhotoList.setLayoutManager(new GridLayoutManager(mContext, 1));
                } else {
                    rvPhotoList.setLayoutManager(new GridLayoutManager(mContext, 4));
                }
            }
            DynamicImgAdapter dynamicImgAdapter = new DynamicImgAdapter(mediaList, spanCount, mIsVideo);
            rvPhotoList.setHasFixedSize(true);
            rvPhotoList.setNestedScrollingEnabled(false);
            rvPhotoList.setAdapter(dynamicImgAdapter);
            // position1 is the index inside this post's media; onVideoClick receives the row
            // position.
            dynamicImgAdapter.setOnItemClickListener((adapter, view, position1) -> {
                if (mediaList.get(position1).getMediaType() == 1) { //视频
                    if (videoItemClickListener != null) {
                        videoItemClickListener.onVideoClick(position);
                    }
                } else {
                    // Builds the preview list from every media entry in order so position1 still
                    // points at the tapped entry; both image fields get the same url.
                    List<CircleListItemBean.DataBean.RowsBean.MediaBean> mList = item.getMedia();
                    List<PrivatePhotoModel> tempList = new ArrayList<>();
                    for (CircleListItemBean.DataBean.RowsBean.MediaBean mediaBean : mList) {
                        PrivatePhotoModel pic_bean = new PrivatePhotoModel();
                        pic_bean.setImg(mediaBean.getMediaUrl());
                        pic_bean.setImg2(mediaBean.getMediaUrl());
                        tempList.add(pic_bean);
                    }
                    PerViewImgActivity.startPerViewImgList(mContext, tempList, position1);
                }
            });
        } else {
            rvPhotoList.setVisibility(View.GONE);
        }
    }

    /**
     * Binds a type-1 post; getPublishConsumer() is read with no null check, so these rows need a
     * publisher.
     */
    private void bindDynamicItem(BaseViewHolder helper, final CircleListItemBean.DataBean.RowsBean item) {
        helper.setText(R.id.item_tv_content, item.getDescription());
        helper.setText(R.id.tv_item_name, item.getPublishConsumer().getName());
        helper.setText(R.id.tv_item_position, item.getPublishConsumer().getWorkPositionName());
        helper.setText(R.id.tv_item_time, item.getCreateTime());
        helper.setText(R.id.item_tv_subject, "# " + item.getSubject());
        helper.addOnClickListener(R.id.item_tv_subject);
        RecyclerView rvPhotoList = helper.getView(R.id.rv_photo_list);
        // The adapter position is taken at bind time and captured by the media click lambda.
        bindMediaList(rvPhotoList, item, helper.getAdapterPosition());
        String headUrl = item.getPublishConsumer().getHeadPortrait();
        // Uses the anonymous profile's avatar only when the publisher has none and an anonymous
        // profile exists; otherwise the empty url is passed on.
        if (TextUtils.isEmpty(headUrl) && item.getAnonymous() != null) {
            headUrl = item.getAnonymous().getHeadPortrait();
        }
        // For circle type 1 with publish type 3 these views are hidden; every other row shows
        // them.
        if (item.getCircleType() == 1) {
            if (item.getPublishType() == 3) {
                helper.setGone(R.id.tv_company, false);
                helper.setGone(R.id.tv_item_position, false);
            } else {
                helper.setGone(R.id.tv_company, true);
                helper.setGone(R.id.tv_item_position, true);
            }

        } else {
            helper.setGone(R.id.tv_company, true);
            helper.setGone(R.id.tv_item_position, true);
        }
        GlideTools.loadRoundImageOveride(mContext, headUrl, (ImageView) helper.getView(R.id.item_iv_avatar), 6, 150, 150);
        helper.addOnClickListener(R.id.item_iv_like_count);
        helper.addOnClickListener(R.id.item_iv_avatar);
        // A new listener on each bind, holding this holder so the position is read only when
        // tapped.
        helper.getView(R.id.iv_dy_menu).setOnClickListener(new CircleMenuClickListener(this, helper));
    }
}
