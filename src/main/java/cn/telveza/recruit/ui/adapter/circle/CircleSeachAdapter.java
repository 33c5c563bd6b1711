/*
 * Lists circle posts in two layouts chosen by item type. Type 1 is a full post card with author,
 * subject, media grid and avatar. Type 0 is an article row that shows only the description as its
 * title. convert binds the type-specific views and then the like, comment and share counts and
 * click ids that both layouts share. Media taps either go to OnVideoItemClick with the row
 * position or open PerViewImgActivity.
 */
package cn.telveza.recruit.ui.adapter.circle;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.PrivatePhotoModel;
import cn.telveza.recruit.bean.circle.CircleListItemBean;
import cn.telveza.recruit.ui.adapter.DynamicImgAdapter;
import cn.telveza.recruit.ui.comm.pictrue.PerViewImgActivity;
import cn.telveza.recruit.util.Glide.GlideTools;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class CircleSeachAdapter extends BaseMultiItemQuickAdapter<CircleListItemBean.DataBean.RowsBean, BaseViewHolder> {

    /**
     * Context used for the grid layout managers, the image viewer launch and avatar loading.
     */
    private Context context;
    /**
     * Null when the two-argument constructor is used; video taps then do nothing.
     */
    private OnVideoItemClick videoItemClickListener;


    public CircleSeachAdapter(Context context, @Nullable List<CircleListItemBean.DataBean.RowsBean> data) {
        super(data);
        this.context = context;
        initItemTypes();
    }

    /**
     * Maps item type 1 to the post card and 0 to the article layout. Both constructors call this,
     * so convert's switch finds the views each type expects.
     */
    private void initItemTypes() {
        addItemType(1, R.layout.item_circle_list);
        addItemType(0, R.layout.item_circle_rc_article);
    }

    /**
     * 点击图片
     */
    private void onMediaItemClick(List<CircleListItemBean.DataBean.RowsBean.MediaBean> mList, CircleListItemBean.DataBean.RowsBean item, BaseQuickAdapter adapter, View view, int position, int row) {
        // position is the index within this post's media list. A video goes to the callback with
        // the post's row. Any other item opens the viewer over all of the post's media, every
        // entry converted, so the viewer's index lines up with position.
        if (mList.get(position).getMediaType() == 1) {
            if (videoItemClickListener != null) {
                videoItemClickListener.onVideoClick(row);
            }
        } else {
            List<CircleListItemBean.DataBean.RowsBean.MediaBean> mediaList = item.getMedia();
            List<PrivatePhotoModel> photoList = new ArrayList<>();
            for (CircleListItemBean.DataBean.RowsBean.MediaBean mediaBean : mediaList) {
                PrivatePhotoModel photoModel = new PrivatePhotoModel();
                photoModel.setImg(mediaBean.getMediaUrl());
                // img and img2 both get the same media url.
                photoModel.setImg2(mediaBean.getMediaUrl());
                photoList.add(photoModel);
            }
            PerViewImgActivity.startPerViewImgList(context, photoList, position);
        }
    }

    /**
     * position is the row's adapter position. It is not used for layout and is only passed on to
     * the video callback.
     */
    private void bindPhotoList(RecyclerView rv, CircleListItemBean.DataBean.RowsBean item, int position) {
        List<CircleListItemBean.DataBean.RowsBean.MediaBean> mList = item.getMedia();

        // A null media list hides the grid. An empty list keeps it visible with spanCount 1, and
        // no layout manager is set here.
        if (mList != null) {
            rv.setVisibility(View.VISIBLE);
            int spanCount = mList.size() > 1 ? 4 : 1;
            if (mList.size() > 0) {
                // One item gets a single full-width column and two or more get four columns.
                // spanCount is that column count: 3 items give 4 columns and spanCount 4.
                if (spanCount == 1) {
                    rv.setLayoutManager(new GridLayoutManager(context, 1));
                } else {
                    rv.setLayoutManager(new GridLayoutManager(context, 4));
                }
            }

            // 将图片列表添加到 RecyclerView
            // getWidth() is 0 before the grid has been laid out, so the cells are sized again from
            // its width once it has been.
            DynamicImgAdapter adapter = new DynamicImgAdapter(mList, spanCount, rv.getWidth());
            rv.setHasFixedSize(true);
            rv.setNestedScrollingEnabled(false);
            rv.setAdapter(adapter);
            rv.post(() -> adapter.setNewData(mList, spanCount, rv.getWidth()));

            // The listener captures this row's media list and row position at bind time. position1
            // is the tapped media index and position is the row.
            adapter.setOnItemClickListener(
                    (adapter1, view, position1) -> onMediaItemClick(mList, item, adapter1, view, position1, position));
        } else {
            rv.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the post card: text fields, the subject tag, the media grid, the company and position
     * visibility, and the avatar.
     */
    private void bindFeedItem(BaseViewHolder helper, final CircleListItemBean.DataBean.RowsBean item) {
        helper.setText(R.id.item_tv_content, item.getDescription());
        helper.setText(R.id.tv_item_name, item.getPublishConsumer().getName());
        helper.setText(R.id.tv_item_position, item.getPublishConsumer().getWorkPositionName());
        helper.setText(R.id.tv_item_time, item.getCreateTime());
        helper.setText(R.id.item_tv_subject, "# " + item.getSubject());
        helper.addOnClickListener(R.id.item_tv_subject);
        bindPhotoList((RecyclerView) helper.getView(R.id.rv_photo_list), item, helper.getAdapterPosition());
        String url = item.getPublishConsumer().getHeadPortrait();
        // If the publisher's head portrait is empty and an anonymous profile exists, its portrait
        // is used. If neither is available, url stays empty and is still passed to the avatar
        // loader.
        if (TextUtils.isEmpty(url)) {
            if (item.getAnonymous() != null) {
                url = item.getAnonymous().getHeadPortrait();
            }
        }
        //企业动态
        if (item.getCircleType() == 1) {
            //is 发布者 是 企业 or 发布不是以企业身份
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
        // The avatar is loaded with corner radius 6 at a fixed 150x150 size.
        GlideTools.loadRoundImageOveride(context, url, ((ImageView) helper.getView(R.id.item_iv_avatar)), 6, 150, 150);
        helper.addOnClickListener(R.id.item_iv_like_count);
        helper.addOnClickListener(R.id.item_iv_avatar);
    }

    /**
     * The type switch runs first, then the shared counts and click ids. Both layouts must
     * therefore contain the count views and the ll_share, ll_comment, ll_like and rl_dyItem ids.
     */
    @Override
    protected void convert(BaseViewHolder helper, final CircleListItemBean.DataBean.RowsBean item) {
        switch (helper.getItemViewType()) {
            case 1:
                bindFeedItem(helper, item);
                break;
            case 0:
                helper.setText(R.id.tv_article_title, item.getDescription());
                break;
            default:
                break;
        }
        // Appending "" turns each count into text, so setText cannot take the number as a string
        // resource id.
        helper.setText(R.id.item_tv_like_count, item.getPraiseNumber() + "");
        helper.setText(R.id.item_tv_comment_count, item.getCommentNumber() + "");
        helper.setText(R.id.item_tv_share_count, item.getShareNumber() + "");

        // These ids are only registered here. Their taps reach whatever child-click listener the
        // owner sets on the base adapter.
        helper.addOnClickListener(R.id.ll_share);
        helper.addOnClickListener(R.id.ll_comment);
        helper.addOnClickListener(R.id.ll_like);
        helper.addOnClickListener(R.id.rl_dyItem);
    }

    /**
     * onVideoClick receives the row's adapter position captured when the media grid was bound.
     */
    public interface OnVideoItemClick {
        void onVideoClick(int index);

        void onMenuClick(int index);
    }

    public CircleSeachAdapter(Context context, @Nullable List<CircleListItemBean.DataBean.RowsBean> data, OnVideoItemClick onVideoItemClick) {
        super(data);
        this.context = context;
        this.videoItemClickListener = onVideoItemClick;
        initItemTypes();
    }
}
