/*
 * Binds circle feed rows to two layouts: view type 0 shows an article title, and view type 1 shows
 * a full post card with author header, media grid, subjects and share, comment and like counts.
 * Clicks on parts of a card become DynamicAdapterListener callbacks. Each callback's data index is
 * the holder's adapter position minus the header count. Taps on the media grid are detected by a
 * touch listener instead of a click listener. The adapter-wide circleType, fixed in the
 * constructor, picks the card layout and styling. Callers change counts through the refresh
 * methods, which edit the bean in place and redraw that one row.
 */
package cn.telveza.recruit.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BuglyHelper;
import cn.telveza.recruit.base.NZPApplication;
import cn.telveza.recruit.bean.PrivatePhotoModel;
import cn.telveza.recruit.bean.circle.CircleListItemBean;
import cn.telveza.recruit.ui.comm.pictrue.PerViewImgActivity;
import cn.telveza.recruit.ui.normal.circle.CircleFragHelper;
import cn.telveza.recruit.ui.wigt.MyLoadMoreView;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.Glide.GlideTools;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;
import cn.telveza.recruit.wigt.FlowLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;

import java.util.ArrayList;
import java.util.List;
import cn.telveza.recruit.adapter.DynamicAdapterHelper;

public class DynamicAdapter extends BaseMultiItemQuickAdapter<CircleListItemBean.DataBean.RowsBean, BaseViewHolder> {
    /**
     * item Span个数
     */
    private static final int SPAN_COUNT = 3;

    /**
     * Callback contract for the host screen, where T is the row bean; positions handed to it are
     * data indices with header views already subtracted.
     */
    public interface DynamicAdapterListener<T> {
        void onTopicClick(int position);

        void onVideoClick(String url);

        void onCircleLike(int position, T bean);

        void onCircleShare(T bean);

        void onCircleComment(T bean);

        void onClickTopInfo(T bean);

        void onClickBodyInfo(T bean);

        void onMenuClick(int position);
    }

    private final Context context;
    private final DynamicAdapterListener<CircleListItemBean.DataBean.RowsBean> listener;

    // 是否显示话题
    private final boolean showSubject;

    // 图片宽高
    private final int photoSize;

    /**
     * Adapter-wide type code chosen by the caller; it is separate from each row's own
     * getCircleType(), which decides how much of a post card gets filled in.
     */
    private int circleType = -1;

    public DynamicAdapter(Context context, @Nullable List<CircleListItemBean.DataBean.RowsBean> data, int circleType, DynamicAdapterListener<CircleListItemBean.DataBean.RowsBean> listener, boolean showSubject) {
        super(data);
        this.context = context;
        this.circleType = circleType;
        this.listener = listener;
        this.showSubject = showSubject;
        int totalWidth;
        int itemSpce;
        // A circleType of 310 reserves 50dp of screen width instead of 20dp, so its media cells
        // come out smaller.
        if (circleType == 310) {
            totalWidth = NZPApplication.SCREEN_WIDTH - ConvertUtils.dp2px(50.0F);
            itemSpce = CircleFragHelper.getInstance().getItemSpan();
        } else {
            totalWidth = NZPApplication.SCREEN_WIDTH - ConvertUtils.dp2px(20.0F);
            itemSpce = CircleFragHelper.getInstance().getItemSpan();
        }
        // Four item spacings are removed and the rest is split into three columns with integer
        // division: on a 1080px screen at density 3 with a 10px span, (1080 - 60 - 40) / 3 =
        // 326px.
        photoSize = (totalWidth - (itemSpce * 4)) / SPAN_COUNT;


        // Must run after circleType is assigned, because isCompactCircle reads it to choose the
        // layout for view type 1.
        initItemTypes();
        setLoadMoreView(new MyLoadMoreView());
    }

    /**
     * Registers a layout for each of the two view types the row beans report: 0 for articles and 1
     * for posts.
     */
    private void initItemTypes() {
        addItemType(0, R.layout.item_circle_rc_article);
        if (isCompactCircle()) {
            addItemType(1, R.layout.item_circle_list);
        } else {
            addItemType(1, R.layout.item_circle_list_common);
        }
    }

    /**
     * Called from the media grid with the index of the tapped cell; a null or empty media list
     * does nothing.
     */
    private void openMedia(CircleListItemBean.DataBean.RowsBean bean, View view, int position) {
        List<CircleListItemBean.DataBean.RowsBean.MediaBean> doubleUrl = bean.getMedia();
        if (doubleUrl == null || doubleUrl.isEmpty()) {
            return;
        }
        int mediaType = doubleUrl.get(position).getMediaType();
        // Media type 1 is handed to the host as a video URL, while any other type opens the
        // built-in picture viewer.
        if (mediaType == 1) {
            if (listener != null) {
                listener.onVideoClick(doubleUrl.get(position).getMediaUrl());
            }
        } else {
            // Every media URL of the post goes into the viewer list, and the viewer starts at the
            // tapped index so paging lines up with the grid.
            List<PrivatePhotoModel> list = new ArrayList<>();
            for (CircleListItemBean.DataBean.RowsBean.MediaBean url : doubleUrl) {
                PrivatePhotoModel photoModel = new PrivatePhotoModel();
                photoModel.setImg(url.getMediaUrl());
                photoModel.setImg2(url.getMediaUrl());
                list.add(photoModel);
            }
            PerViewImgActivity.startPerViewImgList(context, list, position);
        }
    }

    /**
     * True for circle types 311, 312, 313 and 317, which use the item_circle_list layout and skip
     * the card shadow; all other types get item_circle_list_common.
     */
    private boolean isCompactCircle() {
        boolean ret = false;
        switch (circleType) {
            case 312:
            case 313:
            case 317:
            case 311:
                ret = true;
                break;
        }
        return ret;
    }

    /**
     * An article row only shows its description as the title and reports a card tap as
     * onClickBodyInfo.
     */
    private void convertArticle(BaseViewHolder helper, final CircleListItemBean.DataBean.RowsBean item) {
        helper.setText(R.id.tv_article_title, item.getDescription());
        helper.getView(R.id.rl_dyItem).setOnClickListener(new ItemClickListener(helper));
    }

    @SuppressLint("ClickableViewAccessibility")
    private void convertCircleItem(BaseViewHolder helper, final CircleListItemBean.DataBean.RowsBean item) {
        // Only the common layout has the shadow frame: 5dp corners, gray shadow at 30% alpha and
        // 20dp elevation.
        if (!isCompactCircle()) {
            QMUIFrameLayout shadowFl = helper.getView(R.id.shadow_fl);
            shadowFl.setRadiusAndShadow(ConvertUtils.dp2px(5), context.getResources().getColor(R.color.common_gray_shadow_color), 0.3f);
            shadowFl.setShadowElevation(ConvertUtils.dp2px(20));
        }
        // In BaseViewHolder.setGone a true argument shows the view, so the bottom line is shown
        // only for types outside the compact set.
        helper.setGone(R.id.item_circle_list_bottom_line_view, !shouldHideBottomLine());
        helper.setText(R.id.item_tv_content, item.getDescription());

        helper.setText(R.id.tv_item_position, item.getPublishConsumer().getWorkPositionName());
        helper.setText(R.id.tv_item_time, item.getCreateTime());
        helper.setGone(R.id.item_tv_subject, false);
        FlowLayout flowLayout = helper.getView(R.id.rv_photo_list);
        // Taps on the grid are caught by TouchClickListener, and the listener returns false so the
        // grid's own handling still gets the events.
        flowLayout.setOnTouchListener(new TouchClickListener(helper));
        // The grid is rebuilt for this row with the shared photoSize; a tapped cell calls back
        // with its media index, which openMedia uses.
        CircleFragHelper.getInstance().refreshPhotoOrVideo(context, flowLayout, item, helper.getAdapterPosition() - getHeaderLayoutCount(), photoSize, (mediaView, position) -> openMedia(item, mediaView, position));

        // Only posts whose own circle type is 1 get subjects, the author header, the badge and the
        // click handlers; other rows show just text, media, like state and counts.
        if (item.getCircleType() == 1) {
            // The subject bar is shown only when the adapter was built with showSubject and the
            // post has at least one subject.
            if (showSubject) {
                if (item.getSubject() != null && !item.getSubject().isEmpty()) {
                    helper.setGone(R.id.subject_ll, true);
                    LinearLayout container = helper.getView(R.id.subject_ll);
                    DynamicAdapterHelper.processSubjects(context, container, item);
                } else {
                    helper.setGone(R.id.subject_ll, false);
                }
            } else {
                helper.setGone(R.id.subject_ll, false);
            }
            // Avatars are requested at 35dp square.
            int head = ConvertUtils.dp2px(35);
            int[] imgSize = new int[]{head, head};
            // Publish type 2 is a personal post; anonymous status 1 swaps in the anonymous name
            // and portrait and hides company, position and the separator dot.
            if (item.getPublishType() == 2) {
                //如果是匿名的话
                if (item.getAnonymousStatus() == 1) {
                    helper.setText(R.id.tv_item_name, item.getAnonymous().getName()); //匿名名字
                    ImageLoaderHelper.loadPersonPortrait(context, (ImageView) helper.getView(R.id.item_iv_avatar),
                            item.getAnonymous().getHeadPortrait(),
                            imgSize);

                    helper.setVisible(R.id.tv_company, false);
                    helper.setVisible(R.id.item_dot_tv, false);
                    helper.setVisible(R.id.tv_item_position, false);
                } else {
                    helper.setText(R.id.tv_item_name, item.getPublishConsumer().getName());
                    ImageLoaderHelper.loadPersonPortrait(context, (ImageView) helper.getView(R.id.item_iv_avatar),
                            item.getPublishConsumer().getHeadPortrait(),
                            imgSize);

                    helper.setVisible(R.id.tv_company, true);
                    helper.setVisible(R.id.tv_item_position, true);
                    helper.setText(R.id.tv_company, item.getPublishConsumer().getWorkCompanyName());
                    helper.setText(R.id.tv_item_position, item.getPublishConsumer().getWorkPositionName());
                    // The dot between company and position appears only when both texts are
                    // non-empty, so a single value never has a dangling separator.
                    if (TextUtils.isEmpty(item.getPublishConsumer().getWorkCompanyName()) || TextUtils.isEmpty(item.getPublishConsumer().getWorkPositionName())) {
                        helper.setVisible(R.id.item_dot_tv, false);
                    } else {
                        helper.setVisible(R.id.item_dot_tv, true);
                    }
                }
            } else if (item.getPublishType() == 3) {
                helper.setText(R.id.tv_item_name, item.getPublishConsumer().getName());
                ImageLoaderHelper.loadEnterpriseLogo(context, (ImageView) helper.getView(R.id.item_iv_avatar), item.getPublishConsumer().getLogoUrl(), imgSize);

                helper.setVisible(R.id.tv_company, false);
                helper.setVisible(R.id.item_dot_tv, false);
                helper.setVisible(R.id.tv_item_position, false);
            }


            // Non-anonymous posts show the author's badge as a rounded 150x150 image when a badge
            // URL is present, and hide it otherwise.
            if(item.getAnonymousStatus() != 1){
                String headUrl = item.getPublishConsumer().getHeadBadgeUrl();
                if(!TextUtils.isEmpty(headUrl)){
                    helper.setGone(R.id.badge_iv,true);
                    GlideTools.loadRoundImageOveride(context,headUrl, (ImageView) helper.getView(R.id.badge_iv), 6,150,150);
                }else{
                    helper.setGone(R.id.badge_iv,false);
                }

            }
            // Each view gets its own ItemClickListener that looks up the row at click time, so the
            // index stays right after rows shift.
            helper.getView(R.id.ll_user_info).setOnClickListener(new ItemClickListener(helper));
            helper.getView(R.id.ll_share).setOnClickListener(new ItemClickListener(helper));
            helper.getView(R.id.ll_comment).setOnClickListener(new ItemClickListener(helper));
            helper.getView(R.id.ll_like).setOnClickListener(new ItemClickListener(helper));

            // 点击图片
            helper.getView(R.id.rv_photo_list).setOnClickListener(new ItemClickListener(helper));
            helper.getView(R.id.rl_dyItem).setOnClickListener(new ItemClickListener(helper));
            helper.getView(R.id.item_tv_content).setOnClickListener(new ItemClickListener(helper));
        }
        // The liked state picks both the icon and the count color.
        if (item.isIsPraise()) {
            helper.setImageResource(R.id.item_iv_like_count, R.drawable.circle_like_sel);
            helper.setTextColor(R.id.item_tv_like_count, context.getResources().getColor(R.color.red));
        } else {
            helper.setImageResource(R.id.item_iv_like_count, R.drawable.circle_like_nor);
            helper.setTextColor(R.id.item_tv_like_count, context.getResources().getColor(R.color.color_333333));
        }
        // Runs for every row after the earlier badge block, so the visibility set here is the one
        // that shows; anonymous posts always hide the badge.
        if(item.getAnonymousStatus() != 1){
            ImageView imageView = helper.getView(R.id.badge_iv);
            if (item.getPublishConsumer() != null && !TextUtils.isEmpty(item.getPublishConsumer().getHeadBadgeUrl())) {
                ((RequestBuilder) Glide.with(context).load(item.getPublishConsumer().getHeadBadgeUrl()).diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(imageView);
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }
        } else {
            helper.setGone(R.id.badge_iv, false);
        }

        // Each count is converted with its label as the default text.
        helper.setText(R.id.item_tv_share_count, StringUtil.intToStrWithDefault(item.getShareNumber(), "分享"));
        helper.setText(R.id.item_tv_comment_count, StringUtil.intToStrWithDefault(item.getCommentNumber(), "评论"));
        helper.setText(R.id.item_tv_like_count, StringUtil.intToStrWithDefault(item.getPraiseNumber(), "赞"));
    }

    /**
     * Uses the same four circle types as isCompactCircle.
     */
    private boolean shouldHideBottomLine() {
        switch (circleType) {
            case 312:
            case 313:
            case 317:
            case 311:
                return true;
        }
        return false;
    }

    /**
     * Treats a press and release on the media grid as a body click when the finger moved at most 5
     * pixels on each axis between the two events.
     */
    private class TouchClickListener implements View.OnTouchListener {
        private final BaseViewHolder holder;

        public TouchClickListener(BaseViewHolder helper) {
            this.holder = helper;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The press point is stored in the adapter-level downX and downY fields, which every
            // row's TouchClickListener reads and writes.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                downX = event.getX();
                downY = event.getY();
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (v.getId() != 0) {
                    if (Math.abs(downX - event.getX()) <= 5 && Math.abs(downY - event.getY()) <= 5) {
                        if (listener != null) {
                            // The adapter position minus header views gives the index into
                            // getData().
                            int pos = holder.getAdapterPosition() - getHeaderLayoutCount();
                            listener.onClickBodyInfo(getData().get(pos));
                        }
                    }
                }
            }
            // Returning false leaves the event unconsumed, so the grid and its children still
            // receive it.
            return false;
        }
    }

    /**
     * Maps a clicked view's id to the matching listener callback, resolving the row index from the
     * holder only when the click happens.
     */
    private class ItemClickListener implements View.OnClickListener {
        private final BaseViewHolder holder;

        ItemClickListener(BaseViewHolder helper) {
            this.holder = helper;
        }

        @Override
        public void onClick(View v) {
            int pos = holder.getAdapterPosition() - getHeaderLayoutCount();

            switch (v.getId()) {
                // Grid taps are left to TouchClickListener, so this case does nothing.
                case R.id.rv_photo_list:
                    // Taps on the photo list are reported by TouchClickListener.
                    break;
                case R.id.item_tv_content:
                case R.id.rl_dyItem:
                    // The content text and the card open the post body.
                    listener.onClickBodyInfo(getData().get(pos));
                    break;
                case R.id.ll_comment:
                    listener.onCircleComment(getData().get(pos));
                    break;
                case R.id.ll_like:
                    listener.onCircleLike(pos, getData().get(pos));
                    break;
                case R.id.ll_share:
                    listener.onCircleShare(getData().get(pos));
                    break;
                case R.id.ll_user_info:
                    listener.onClickTopInfo(getData().get(pos));
                    break;
            }
        }
    }

    /**
     * Press coordinates shared across rows; each ACTION_DOWN overwrites them before the matching
     * ACTION_UP reads them.
     */
    private float downX;
    private float downY;

    /**
     * position is a data index without headers; the bean is changed in place, and
     * refreshNotifyItemChanged redraws only that row.
     */
    public void refreshCommentCountByPosition(int position, int count) {
        try {
            ((getData().get(position))).setCommentNumber(count);
            // Any exception, such as an index outside the data list, is caught, printed and passed
            // to BuglyHelper.postException instead of escaping to the caller.
            refreshNotifyItemChanged(position);
        } catch (Exception e) {
            e.printStackTrace();
            BuglyHelper.postException(e);
        }

    }

    /**
     * Sets the liked flag and the count supplied by the caller, then redraws that row.
     */
    public void refreshLikeCountByPosition(int position, boolean isLike, int count) {
        try {
            (getData().get(position)).setPraise(isLike);
            (getData().get(position)).setPraiseNumber(count);
            refreshNotifyItemChanged(position);
        } catch (Exception e) {
            e.printStackTrace();
            BuglyHelper.postException(e);
        }

    }

    /**
     * Adds one to the stored share count: a row at 4 shares becomes 5 and is redrawn.
     */
    public void refreshShareCountByPosition(int position) {
        try {
            (getData().get(position)).setShareNumber((getData().get(position)).getShareNumber() + 1);
            refreshNotifyItemChanged(position);
        } catch (Exception e) {
            e.printStackTrace();
            BuglyHelper.postException(e);
        }

    }

    /**
     * The view type comes from the row bean; 0 binds an article and 1 binds a post card, and any
     * other type is left unbound.
     */
    @Override
    protected void convert(BaseViewHolder helper, final CircleListItemBean.DataBean.RowsBean item) {
        switch (helper.getItemViewType()) {
            case 0:
                convertArticle(helper, item);
                break;
            case 1:
                convertCircleItem(helper, item);
                break;
            default:
                break;
        }

    }
}
