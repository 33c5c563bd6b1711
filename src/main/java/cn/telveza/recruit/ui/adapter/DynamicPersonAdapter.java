/*
 * Binds circle post rows to a list with more than one item type. Rows of item type 1 get the full
 * post layout: author, text, media grid and counters. Rows of type 0 get only an article title.
 * convert fills the views for each type first, then for every row sets the like, comment and share
 * counts, the company name, and the child views whose taps the base adapter forwards.
 * setupPhotoList nests a DynamicImgAdapter grid in each post and sends media taps either to the
 * OnVideoItemClick listener or to the image viewer. topicType is fixed at construction and decides
 * whether author info and the subject tag appear.
 */
package cn.telveza.recruit.ui.adapter;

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
import cn.telveza.recruit.ui.comm.pictrue.PerViewImgActivity;
import cn.telveza.recruit.util.Glide.GlideTools;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class DynamicPersonAdapter extends BaseMultiItemQuickAdapter<CircleListItemBean.DataBean.RowsBean, BaseViewHolder> {
    /**
     * Only CIRCLE_TYPE_NORMAL is registered as a view type here. CIRCLE_TYPE_HOT_SUBJECT and
     * CIRCLE_TYPE_PERSION are only compared with topicType in convert.
     */
    public static final int CIRCLE_TYPE_NORMAL = 1;
    public static final int CIRCLE_TYPE_HOT_SUBJECT = 2;//热点话题
    public static final int CIRCLE_TYPE_PERSION = 3;//个人展示用
    public static final int CIRCLE_TYPE_ENTERPRISECIRCLELIST = 4;//企业圈
    public static final int CIRCLE_TYPE_MINE_CIRCLE_LIST = 5;//我的圈子
    public static final int CIRCLE_TYPE_MINE_LIKE_LIST = 6;//我点赞的列表
    public static final int CIRCLE_TYPE_MINE_VIEW_LIST = 7;//我看过的列表

    private Context context;
    private OnVideoItemClick videoItemClickListener;
    /**
     * Only the four-argument constructor sets this. The default 0 matches neither 2 nor 3, so
     * convert shows the author block.
     */
    private int topicType = 0;

    public DynamicPersonAdapter(Context context, @Nullable List<CircleListItemBean.DataBean.RowsBean> data) {
        super(data);
        this.context = context;
        initItemTypes();
    }

    /**
     * Each row's item type picks its layout: 1 maps to the post layout and 0 to the article
     * layout. Every constructor calls this after super(data).
     */
    private void initItemTypes() {
        addItemType(CIRCLE_TYPE_NORMAL, R.layout.item_circle_list);
        addItemType(0, R.layout.item_circle_rc_article);
    }

    /**
     * row is the post's adapter position, which is handed to onVideoClick. A null media list
     * leaves the grid as it was, with no adapter or layout manager set here.
     */
    private void setupPhotoList(RecyclerView recyclerView, CircleListItemBean.DataBean.RowsBean item, int row) {
        List<CircleListItemBean.DataBean.RowsBean.MediaBean> media = item.getMedia();
        if (media != null) {
            // "with" is the column count passed to DynamicImgAdapter. One item gets a single column
            // and two or more get a 4-column grid. An empty list passes 1, so the cell size has a
            // divisor, and sets no layout manager here.
            int with = media.size() > 1 ? 4 : 1;
            if (media.size() > 0) {
                if (media.size() == 1) {
                    recyclerView.setLayoutManager(new GridLayoutManager(context, 1));
                } else if (media.size() > 1) {
                    recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
                }
            }
            // getWidth() is 0 if the grid has not been laid out yet, so the cells are sized again
            // from its width once it has been.
            DynamicImgAdapter dapter = new DynamicImgAdapter(media, with, recyclerView.getWidth());
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(dapter);
            recyclerView.post(() -> dapter.setNewData(media, with, recyclerView.getWidth()));
            dapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // position is the index within this post's media list, not the adapter
                    // position. Media type 1 goes to the video listener with the post's row; any
                    // other type opens the image viewer.
                    if (media.get(position).getMediaType() == 1) {
                        if (videoItemClickListener != null) {
                            videoItemClickListener.onVideoClick(row);
                        }
                    } else {
                        // The viewer list is built from all of the post's media, with both image
                        // fields set to the same URL, and it opens at the tapped index. For a post
                        // with three images, tapping the second starts the viewer at index 1.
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
            });
        }
    }

    public DynamicPersonAdapter(Context context, @Nullable List<CircleListItemBean.DataBean.RowsBean> data, OnVideoItemClick videoItemClick) {
        super(data);
        this.context = context;
        this.videoItemClickListener = videoItemClick;
        initItemTypes();
    }

    public DynamicPersonAdapter(Context context, @Nullable List<CircleListItemBean.DataBean.RowsBean> data, OnVideoItemClick videoItemClick, int topicType) {
        super(data);
        this.context = context;
        this.videoItemClickListener = videoItemClick;
        this.topicType = topicType;
        initItemTypes();
    }

    @Override
    protected void convert(BaseViewHolder helper, final CircleListItemBean.DataBean.RowsBean item) {

        // The view type comes from the row's item type, as mapped in initItemTypes.
        switch (helper.getItemViewType()) {
            case CIRCLE_TYPE_NORMAL:

                // With topicType 2 or 3 the author block and the subject tag are hidden. Otherwise
                // the author block shows, and the tag carries the first subject or is hidden when
                // there is none. getSubject() must return a non-null list on that branch.
                if (topicType == CIRCLE_TYPE_HOT_SUBJECT || topicType == CIRCLE_TYPE_PERSION) {
                    helper.setGone(R.id.ll_user_info, false);
                    helper.setGone(R.id.item_tv_subject, false);

                } else {
                    helper.setGone(R.id.ll_user_info, true);
                    if (!(item.getSubject().size() > 0)) {
                        helper.setGone(R.id.item_tv_subject, false);
                    } else {
                        helper.setVisible(R.id.item_tv_subject, true);
                        helper.setText(R.id.item_tv_subject, "# " + item.getSubject().get(0));
                    }
                }
                helper.setText(R.id.item_tv_content, item.getDescription());
                helper.setText(R.id.tv_item_position, item.getPublishConsumer().getWorkPositionName());
                helper.setText(R.id.tv_item_time, item.getCreateTime());

                helper.addOnClickListener(R.id.item_tv_subject);
                RecyclerView recyclerView = helper.getView(R.id.rv_photo_list);
                // The holder's adapter position becomes the row that is later passed to
                // onVideoClick.
                setupPhotoList(recyclerView, item, helper.getAdapterPosition());

                // The avatar falls back to the anonymous profile's portrait when the publisher's
                // portrait is empty and an anonymous profile exists.
                String headPortrait = item.getPublishConsumer().getHeadPortrait();

                if (TextUtils.isEmpty(headPortrait)) {
                    if (item.getAnonymous() != null) {
                        headPortrait = item.getAnonymous().getHeadPortrait();
                    }
                }
                // Only circle type 1 changes the visibility of the company and position views:
                // publish type 3 hides both and any other publish type shows them. For other
                // circle types these views keep whatever visibility the reused holder had.
                if (item.getCircleType() == 1) {

                    if (item.getPublishType() == 3) {
                        helper.setGone(R.id.tv_company, false);
                        helper.setGone(R.id.tv_item_position, false);
                    } else {
                        helper.setGone(R.id.tv_company, true);
                        helper.setGone(R.id.tv_item_position, true);

                    }
                }

                // Anonymous status 1 shows the anonymous profile's name and portrait, so
                // getAnonymous() must be non-null in that case. Otherwise the publisher's name is
                // shown with the portrait chosen above.
                if (item.getAnonymousStatus() == 1) {
                    helper.setText(R.id.tv_item_name, item.getAnonymous().getName());
                    GlideTools.loadRoundImageOveride(context, item.getAnonymous().getHeadPortrait(), (ImageView) helper.getView(R.id.item_iv_avatar), 6, 150, 150);
                } else {
                    helper.setText(R.id.tv_item_name, item.getPublishConsumer().getName());
                    GlideTools.loadRoundImageOveride(context, headPortrait, (ImageView) helper.getView(R.id.item_iv_avatar), 6, 150, 150);
                }
                helper.addOnClickListener(R.id.item_iv_avatar);
                break;
            case 0:
                helper.setText(R.id.tv_article_title, item.getDescription());
                break;
            default:
        }
        // From here on the code runs for every view type, including type 0. These view ids and
        // getPublishConsumer() are therefore read for article rows too.
        if (item.isIsPraise()) {
            helper.setImageResource(R.id.item_iv_like_count, R.drawable.circle_like_sel);
            helper.setTextColor(R.id.item_tv_like_count, context.getResources().getColor(R.color.red));
        } else {
            helper.setImageResource(R.id.item_iv_like_count, R.drawable.circle_like_nor);
            helper.setTextColor(R.id.item_tv_like_count, context.getResources().getColor(R.color.color_333333));
        }
        // Concatenating with "" selects the CharSequence setText. Passing the int alone would
        // treat it as a string resource id. A count of 12 shows as "12".
        helper.setText(R.id.item_tv_like_count, "" + item.getPraiseNumber());
        helper.setText(R.id.item_tv_comment_count, "" + item.getCommentNumber());
        helper.setText(R.id.item_tv_share_count, "" + item.getShareNumber());
        // An empty company name clears the view's text.
        if (!TextUtils.isEmpty(item.getPublishConsumer().getWorkCompanyName())) {
            helper.setText(R.id.tv_company, item.getPublishConsumer().getWorkCompanyName());
        } else {
            helper.setText(R.id.tv_company, "");
        }
        // Registering these ids routes their taps to the adapter's child click listener, which
        // receives the view and the row position.
        helper.addOnClickListener(R.id.ll_share);
        helper.addOnClickListener(R.id.ll_comment);
        helper.addOnClickListener(R.id.ll_like);
        helper.addOnClickListener(R.id.rl_dyItem);
        helper.addOnClickListener(R.id.ll_user_info);
    }

    /**
     * onVideoClick receives the post's row position.
     */
    public interface OnVideoItemClick {
        void onVideoClick(int position);

        void onMenuClick(int position);

    }
}
