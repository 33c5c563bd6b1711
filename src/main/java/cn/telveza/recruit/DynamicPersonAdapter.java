/*
 * Binds a feed of posts into a RecyclerView using two row layouts. Type 1 rows show the full post
 * with author, topic, media grid and menu, and type 0 rows show just a title; both show like,
 * comment and share counts. convert dispatches by view type to bindContent, which passes the row's
 * media to bindPhotoList to build a nested grid. Taps in that grid either open the image viewer or
 * go back through OnVideoItemClick. The circleType passed at construction decides whether author
 * and topic are shown, and the optional listener receives video and menu taps while other child
 * taps go through the library's child-click listeners.
 */
package cn.telveza.recruit;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.telveza.recruit.adapter.DynamicImgAdapter;
import cn.telveza.recruit.bean.PrivatePhotoModel;
import cn.telveza.recruit.bean.circle.CircleListItemBean;
import cn.telveza.recruit.ui.pictrue.PerViewImgActivity;
import cn.telveza.recruit.util.Glide.GlideTools;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态列表adapter
 */

public class DynamicPersonAdapter extends BaseMultiItemQuickAdapter<CircleListItemBean.DataBean.RowsBean, BaseViewHolder> {

    public static final int CIRCLE_TYPE_NORMAL = 1;
    public static final int CIRCLE_TYPE_HOT_SUBJECT = 2;//热门主题
    public static final int CIRCLE_TYPE_PERSION = 3;//个人信息
    public static final int CIRCLE_TYPE_ENTERPRISECIRCLELIST = 4;//企业信息
    public static final int CIRCLE_TYPE_MINE_CIRCLE_LIST = 5;//个人主页发表的动态列表
    public static final int CIRCLE_TYPE_MINE_LIKE_LIST = 6;//个人主页点赞动态列表
    public static final int CIRCLE_TYPE_MINE_VIEW_LIST = 7;//个人主页查看动态列表
    /**
     * List context set by the third constructor; it is 0 unless given. Only
     * CIRCLE_TYPE_HOT_SUBJECT and CIRCLE_TYPE_PERSION are checked here, and both hide the author
     * block and the topic.
     */
    private int circleType = 0;
    private Context context;
    /**
     * May be null because the first constructor never sets it, so every call through it is
     * null-checked first.
     */
    OnVideoItemClick itemClickListener;

    public DynamicPersonAdapter(Context context, @Nullable List<CircleListItemBean.DataBean.RowsBean> data) {
        super(data);
        this.context = context;
        registerItemTypes();
    }

    public DynamicPersonAdapter(Context context, @Nullable List<CircleListItemBean.DataBean.RowsBean> data, OnVideoItemClick listener) {
        super(data);
        this.context = context;
        this.itemClickListener = listener;
        registerItemTypes();
    }

    public DynamicPersonAdapter(Context context, @Nullable List<CircleListItemBean.DataBean.RowsBean> data, OnVideoItemClick listener, int circleType) {
        super(data);
        this.context = context;
        this.itemClickListener = listener;
        this.circleType = circleType;
        registerItemTypes();
    }


    /**
     * Every constructor calls this, so type 1 maps to the full post layout and type 0 to the
     * article layout before any row is bound; the type itself comes from each row bean.
     */
    private void registerItemTypes() {
        addItemType(CIRCLE_TYPE_NORMAL, R.layout.item_circle_list);
        addItemType(0, R.layout.item_circle_rc_article);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleListItemBean.DataBean.RowsBean item) {
        switch (helper.getItemViewType()) {
            case CIRCLE_TYPE_NORMAL:
                bindContent(helper, item);
                break;
            case 0:
                helper.setText(R.id.tv_article_title, item.getDescription());
                break;
        }
        // Runs for both item types after the type-specific part: a liked post gets the selected
        // icon and a red count, otherwise the plain icon and gray.
        if (item.isIsPraise()) {
            helper.setImageResource(R.id.item_iv_like_count, R.drawable.circle_like_sel);
            helper.setTextColor(R.id.item_tv_like_count, context.getResources().getColor(R.color.red));
        } else {
            helper.setImageResource(R.id.item_iv_like_count, R.drawable.circle_like_nor);
            helper.setTextColor(R.id.item_tv_like_count, context.getResources().getColor(R.color.gray));
        }
        // Counts are joined to an empty string so setText receives a String; passing the int
        // itself would be taken as a string resource id.
        helper.setText(R.id.item_tv_like_count, item.getPraiseNumber() + "");
        helper.setText(R.id.item_tv_comment_count, item.getCommentNumber() + "");
        helper.setText(R.id.item_tv_share_count, item.getShareNumber() + "");

        // Reads the publisher for every row, so getPublishConsumer must not return null. An empty
        // company name still clears the field, so a recycled view shows no stale text.
        if (!TextUtils.isEmpty(item.getPublishConsumer().getWorkCompanyName())) {
            helper.setText(R.id.tv_company, item.getPublishConsumer().getWorkCompanyName());
        } else {
            helper.setText(R.id.tv_company, "");
        }
        // These taps reach the adapter's child-click listener, which tells them apart by view id.
        helper.addOnClickListener(R.id.ll_share);
        helper.addOnClickListener(R.id.ll_comment);
        helper.addOnClickListener(R.id.ll_like);
        helper.addOnClickListener(R.id.rl_dyItem);
        helper.addOnClickListener(R.id.ll_user_info);
    }

    /**
     * 绑定图片列表
     */
    private void bindPhotoList(RecyclerView rv, final CircleListItemBean.DataBean.RowsBean bean, final int position2) {
        List<CircleListItemBean.DataBean.RowsBean.MediaBean> data = bean.getMedia();
        if (data != null) {
            final List<CircleListItemBean.DataBean.RowsBean.MediaBean> media = data;
            // The whole list is treated as video when its first entry has media type 1.
            boolean isVideo = !media.isEmpty() && media.get(0).getMediaType() == 1;
            int spanCount = 0;
            // One entry gets a single column and two or more get a four-column grid, e.g. three
            // photos fill three cells of one row. With no entries spanCount stays 0 and the
            // current layout manager is kept.
            if (media.size() > 0) {
                spanCount = media.size();
                if (spanCount == 1) {
                    rv.setLayoutManager(new GridLayoutManager(context, 1));
                } else if (spanCount > 1) {
                    rv.setLayoutManager(new GridLayoutManager(context, 4));
                }
            }

            // A new adapter is made on each bind, so the click handler below captures this row's
            // bean and position.
            final DynamicImgAdapter rcPhotoAdapter = new DynamicImgAdapter(data, spanCount, isVideo);
            rv.setHasFixedSize(true);
            rv.setNestedScrollingEnabled(false);
            rv.setAdapter(rcPhotoAdapter);

            rcPhotoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                    // i is the index within this row's media, so onVideoClick gets the row
                    // position passed in, not that index.
                    if (media.get(i).getMediaType() == 1) {
                        if (itemClickListener != null) {
                            itemClickListener.onVideoClick(position2);
                        }
                    } else {
                        // Every media entry becomes one photo model with the same URL in both
                        // fields. Because the mapping is one-to-one, the tapped index i points at
                        // the same entry in the viewer.
                        List<CircleListItemBean.DataBean.RowsBean.MediaBean> media = bean.getMedia();
                        List<PrivatePhotoModel> photos = new ArrayList<>();
                        for (CircleListItemBean.DataBean.RowsBean.MediaBean mediaBean : media) {
                            PrivatePhotoModel model = new PrivatePhotoModel();
                            model.setImg(mediaBean.getMediaUrl());
                            model.setImg2(mediaBean.getMediaUrl());
                            photos.add(model);
                        }
                        PerViewImgActivity.startPerViewImgList(context, photos, i);
                    }
                }
            });
        }
    }

    /**
     * 根据不同的 动态类型 显示不同的动态内容
     *
     * @param helper
     * @param bean
     */
    private void bindContent(BaseViewHolder helper, CircleListItemBean.DataBean.RowsBean bean) {

        // In this holder, setGone with false hides the view; hot-topic and personal lists hide
        // both the author block and the topic.
        if (circleType == CIRCLE_TYPE_HOT_SUBJECT || circleType == CIRCLE_TYPE_PERSION) {
            helper.setGone(R.id.ll_user_info, false);
            helper.setGone(R.id.item_tv_subject, false);
        } else {
            helper.setGone(R.id.ll_user_info, true);
            //话题
            if (bean.getSubject().size() > 0) {
                helper.setVisible(R.id.item_tv_subject, true);
                helper.setText(R.id.item_tv_subject, "# " + bean.getSubject().get(0));
            } else {
                helper.setGone(R.id.item_tv_subject, false);
            }
        }
        helper.setText(R.id.item_tv_content, bean.getDescription());
        helper.setText(R.id.tv_item_position, bean.getPublishConsumer().getWorkPositionName());
        helper.setText(R.id.tv_item_time, bean.getCreateTime());
        helper.addOnClickListener(R.id.item_tv_subject);
        //图片
        RecyclerView rc_dynamic_album = helper.getView(R.id.rv_photo_list);

        // The position is read at bind time and kept by the photo click handler.
        bindPhotoList(rc_dynamic_album, bean, helper.getAdapterPosition());
        String publishHeadPortrait = bean.getPublishConsumer().getHeadPortrait();
        String anonymousHeadPortrait = bean.getPublishConsumer().getHeadPortrait();
        // The publisher's portrait is used unless it is empty; then the anonymous profile's
        // portrait, if there is one, is used instead, e.g. an empty publisher portrait and an
        // anonymous "a.png" give "a.png".
        if (TextUtils.isEmpty(publishHeadPortrait)) {
            if (bean.getAnonymous() != null) {
                anonymousHeadPortrait = bean.getAnonymous().getHeadPortrait();
            }
        }
        String headPortrait = TextUtils.isEmpty(publishHeadPortrait) ? anonymousHeadPortrait : publishHeadPortrait;
        // Only posts with circle type 1 change company and position visibility, and publish type 3
        // hides both.
        if (bean.getCircleType() == 1) {
            if (bean.getPublishType() == 3) {
                helper.setGone(R.id.tv_company,false);
                helper.setGone(R.id.tv_item_position,false);
            } else {
                helper.setGone(R.id.tv_company,true);
                helper.setGone(R.id.tv_item_position,true);
            }
        }
        // Anonymous status 1 shows the anonymous name and portrait and needs getAnonymous to be
        // non-null. Otherwise the row shows the publisher's name with the portrait chosen above.
        if (bean.getAnonymousStatus() == 1) {
            helper.setText(R.id.tv_item_name, bean.getAnonymous().getName());
            GlideTools.loadRoundImageOveride(context, bean.getAnonymous().getHeadPortrait(), (ImageView) helper.getView(R.id.item_iv_avatar), 6, 150, 150);

        } else {
            helper.setText(R.id.tv_item_name, bean.getPublishConsumer().getName());
            GlideTools.loadRoundImageOveride(context, headPortrait, (ImageView) helper.getView(R.id.item_iv_avatar), 6, 150, 150);
        }
        //头像
        helper.addOnClickListener(R.id.item_iv_avatar);

        // The menu tap bypasses the child-click listener and reports the layout position read when
        // the tap happens.
        helper.getView(R.id.iv_dy_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onMenuClick(helper.getLayoutPosition());
                }
            }
        });
    }


    /**
     * Callbacks for the taps this adapter handles itself; both receive a row position in this
     * list.
     */
    public interface OnVideoItemClick {
        void onVideoClick(int position);

        void onMenuClick(int position);
    }
}
