/*
 * Shows one circle post as the header of a paged comment list and keeps its like and share counts
 * in step with other screens. initView requests the post detail and the next comment page, and
 * onRequestSuccess tells the responses apart by their request URL: the detail fills the header
 * through showCircleDetail, and comment rows are added to the list. showCircleDetail and the
 * header click handlers use fields that initHeaderViews sets while getBaseQuickAdapter builds the
 * adapter. Liking the post goes through CircleFragHelper and ends in togglePraise. Comment likes
 * and shares are broadcast as EventBus events, which the two @Subscribe methods also receive.
 */
package cn.telveza.recruit.fragment.circle;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.adapter.CircleNormalDetailAdapter;
import cn.telveza.recruit.adapter.DynamicAdapterHelper;
import cn.telveza.recruit.base.BaseListFragment;
import cn.telveza.recruit.base.BuglyHelper;
import cn.telveza.recruit.base.ShareFragHelper;
import cn.telveza.recruit.bean.PrivatePhotoModel;
import cn.telveza.recruit.bean.circle.CircleCommentBean;
import cn.telveza.recruit.bean.circle.CircleCommentPraiseBean;
import cn.telveza.recruit.bean.circle.CircleNormalDetailBean;
import cn.telveza.recruit.event.CircleLikeEvent;
import cn.telveza.recruit.event.CircleShareEvent;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.circle.CircleCompanyDetailActivity;
import cn.telveza.recruit.ui.circle.CircleFragHelper;
import cn.telveza.recruit.ui.circle.CirclePersonDetailActivity2;
import cn.telveza.recruit.ui.circle.VideoPlayerActivity;
import cn.telveza.recruit.ui.index.normal.JobReportActivity;
import cn.telveza.recruit.ui.pictrue.PerViewImgActivity;
import cn.telveza.recruit.util.Glide.GlideTools;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;
import cn.telveza.recruit.viewslib.view.excotextview.ExCoTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * List fragment whose rows are comments; dataList, page, curTotal, isHr and the request helpers
 * are inherited.
 */
public class CircleNormalDetailFragment extends BaseListFragment<CircleCommentBean.DataBean.RowsBean> implements View.OnClickListener {

    /**
     * Found inside the inflated header, so the empty-state view appears below the post rather than
     * replacing the list.
     */
    private FrameLayout            noDataLayout;
    private LinearLayout           commentLayout;
    private LinearLayout           subjectLayout;
    private TextView               timeText;
    private LinearLayout           shareLayout;

    /**
     * Post id used by both requests and matched against incoming share events; set from the
     * fragment arguments in initView.
     */
    private String               circleId;
    private CommentAdapter       commentAdapter;
    /**
     * Latest detail response; null until GetCircleDetail succeeds, which is why the like, share
     * and user-info paths check it before use.
     */
    private CircleNormalDetailBean detailBean;

    private RelativeLayout userInfoLayout;
    private RecyclerView   photoList;
    private ExCoTextView   contentText;
    private TextView       commentCountText;
    private TextView       likeCountText;
    private ImageView      likeIcon;
    private TextView       shareCountText;
    private CircleImageView avatarImage;
    private ImageView badgeImage;
    private TextView       nameText;
    private TextView       dotText;
    private TextView       companyText;
    private TextView       positionText;
    private LinearLayout   likeLayout;

    /**
     * Updates a comment row when any screen posts a comment-like event (isCommentFlag true).
     * Post-level events, such as the one togglePraise posts with false, are ignored. This fragment
     * also receives the event it posts itself in onCommentPraised, which writes the same values to
     * the row again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCircleLikeSuccess(CircleLikeEvent circleLikeEvent) {
        String cid = circleLikeEvent.getCid();
        if (dataList != null && !dataList.isEmpty()) {
            if (circleLikeEvent.isCommentFlag()) {
                // Linear scan; the first row whose PK_CCID matches is updated. If no loaded row
                // matches, nothing changes.
                for (int i = 0; i < dataList.size(); i++) {
                    if (TextUtils.equals(cid, dataList.get(i).getPK_CCID())) {
                        commentAdapter.updatePraise(i, circleLikeEvent.isPraise(), circleLikeEvent.getLikeCount());
                        return;
                    }
                }
                return;
            }

        }
    }

    /**
     * Adds one to the share count when a share event for this post arrives, including the one
     * CircleShareListener posts after a share from this screen. Example: shareNumber 4 becomes 5
     * and the text reads "5"; the label set by showCircleDetail is replaced by the bare number.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCircleShareSuccess(CircleShareEvent circleShareEvent) {
        String cid = circleShareEvent.getCid();
        if (shareCountText != null && detailBean != null) {
            if (TextUtils.equals(cid, circleId)) {
                detailBean.getData().setShareNumber(detailBean.getData().getShareNumber() + 1);
                shareCountText.setText(String.valueOf(detailBean.getData().getShareNumber()));
            }
        }
    }

    /**
     * Sends the like request with the post id from the detail response, not the circleId field.
     * The response body is not read; on success DetailPraiseListener calls togglePraise, which
     * flips the state locally.
     */
    private void praiseCircle(int type) {
        if (detailBean != null && detailBean.getData() != null) {
            String circleId = detailBean.getData().getPK_CID();
            CircleFragHelper.getInstance().praiseThisCircle(getActivity(), type, circleId, isHr, new DetailPraiseListener(this));
        }
    }

    /**
     * Must run after initHeaderViews, because these fields are null until then.
     */
    private void bindClickListeners() {
        likeLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        userInfoLayout.setOnClickListener(this);
    }

    /**
     * Shares the post only when its description is non-empty. The image is the first media URL, or
     * the publisher's head portrait when there is no media.
     */
    private void shareCircle() {
        if (detailBean != null && detailBean.getData() != null) {
            CircleNormalDetailBean.DataBean circleDetail = detailBean.getData();
            if (circleDetail == null || circleDetail.getDescription() == null || circleDetail.getDescription().isEmpty()) {
                ToastUtils.showToastShort("分享数据异常");
                return;
            }
            String shareImagePath = "";
            // A null publisher or null first media entry throws inside this block; the catch
            // leaves shareImagePath as "" and the share still goes ahead.
            try {
                if (circleDetail.getMedia() != null && !circleDetail.getMedia().isEmpty()) {
                    shareImagePath = circleDetail.getMedia().get(0).getMediaUrl();
                } else {
                    shareImagePath = circleDetail.getPublishConsumer().getHeadPortrait();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The listener captures circleDetail as it is now, so its post id is the one reported
            // when the share completes.
            ShareFragHelper.getInstance().circleContentShare(getActivity(), circleDetail.getPK_CID(), circleDetail.getDescription(), "", shareImagePath, new CircleShareListener(this, circleDetail));
        }
    }

    /**
     * Flips the like state locally instead of reading the server result. Example: liked with 7
     * likes becomes unliked with 6; unliked with 6 becomes liked with 7. Afterwards it broadcasts
     * a post-level CircleLikeEvent (comment flag false).
     */
    final void togglePraise() {
        if (detailBean != null && detailBean.getData() != null) {
            CircleNormalDetailBean.DataBean circleDetail = detailBean.getData();
            if (circleDetail.isIsPraise()) {
                circleDetail.setIsPraise(false);
                circleDetail.setPraiseNumber(circleDetail.getPraiseNumber() - 1);
            } else {
                circleDetail.setIsPraise(true);
                circleDetail.setPraiseNumber(circleDetail.getPraiseNumber() + 1);
            }

            // Writes the bare number, unlike the labelled defaults that showCircleDetail uses.
            likeCountText.setText(String.valueOf(circleDetail.getPraiseNumber()));
            if (circleDetail.isIsPraise()) {
                likeIcon.setImageResource(R.drawable.circle_like_sel);
                likeCountText.setTextColor(getResources().getColor(R.color.red));

            } else {
                likeIcon.setImageResource(R.drawable.circle_like_nor);
                likeCountText.setTextColor(getResources().getColor(R.color.gray));
            }
        }
        // Runs even when the block above was skipped; with no detail loaded, the getter chain
        // throws, the catch swallows it, and no event is posted.
        try {
            EventBus.getDefault().post(new CircleLikeEvent(detailBean.getData().getPK_CID(), detailBean.getData().isIsPraise(), detailBean.getData().getPraiseNumber(), false));//false,不是评论
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected boolean openEventBus() {
        return true;
    }

    /**
     * Asks for page + 1. page only grows in onRequestSuccess, so a failed request asks for the
     * same page next time. Example: page 0 requests 1; after success page is 1 and the next call
     * requests 2.
     */
    private void requestCommentList() {
        Map<String, Object> map = RequestMapData.getCommonList(page + 1);
        map.put("PK_CID", circleId);
        // onRequestSuccess and onRequestFail match this response by comparing its flag against
        // this URL.
        requestData("https://openapi.recruit.example/CircleApi/OpenService/V1/Circle/GetCircleCommentList", map, CircleCommentBean.class, "");
    }

    private void requestCircleDetail() {
        requestData("https://openapi.recruit.example/CircleApi/OpenService/V1/Circle/GetCircleDetail", RequestMapData.getCircleDetail(circleId), CircleNormalDetailBean.class, "");
    }


    /**
     * Assumes detailBean, its data and getCircleContent() are non-null. The publisher block runs
     * only for circleType 1. Inside it, publishType 2 shows a person (anonymous or named) and
     * publishType 3 shows an enterprise logo, which matches the person and company targets in
     * onClick.
     */
    private void showCircleDetail() {
        CircleNormalDetailBean.DataBean circleDetail = this.detailBean.getData();
        // Each count goes through intToStrWithDefault with a fallback label; later updates in
        // togglePraise and onCircleShareSuccess write only the number.
        this.commentCountText.setText(StringUtil.intToStrWithDefault(circleDetail.getCommentNumber(), "评论"));
        this.likeCountText.setText(StringUtil.intToStrWithDefault(circleDetail.getPraiseNumber(), "点赞"));
        this.shareCountText.setText(StringUtil.intToStrWithDefault(circleDetail.getShareNumber(), "分享"));
        this.contentText.setText(circleDetail.getCircleContent().getContent());
        this.timeText.setText(circleDetail.getCreateTime());
        setupMediaList(this.photoList, detailBean);

        // With no subject the subject row is removed (GONE), so it takes no space in the header.
        if (circleDetail.getSubject() != null) {
            DynamicAdapterHelper.processSubjectsInDetail(getContext(), subjectLayout, false, circleDetail.getSubject(), "", "");
        } else {
            subjectLayout.setVisibility(View.GONE);
        }

        if (circleDetail.getCircleType() == 1) {
            if (circleDetail.getPublishType() == 2) {

                // Anonymous status 1 shows the anonymous name and portrait and hides company, dot
                // and position, keeping their space (INVISIBLE).
                if (circleDetail.getAnonymousStatus() == 1) {
                    nameText.setText(circleDetail.getAnonymous().getName());
                    ImageLoaderHelper.loadPersonPortrait(getContext(), avatarImage, circleDetail.getAnonymous().getHeadPortrait());

                    companyText.setVisibility(View.INVISIBLE);
                    dotText.setVisibility(View.INVISIBLE);
                    positionText.setVisibility(View.INVISIBLE);
                } else {

                    nameText.setText(circleDetail.getPublishConsumer().getName());
                    ImageLoaderHelper.loadUrlImage(getContext(), avatarImage, circleDetail.getPublishConsumer().getHeadPortrait());

                    {
                        companyText.setVisibility(View.VISIBLE);
                        positionText.setVisibility(View.VISIBLE);

                        companyText.setText(circleDetail.getPublishConsumer().getWorkCompanyName());
                        positionText.setText(circleDetail.getPublishConsumer().getWorkPositionName());
                        // The dot separator shows only when both company and position are
                        // non-empty. Example: company "A" with an empty position leaves the dot
                        // invisible.
                        dotText.setVisibility((TextUtils.isEmpty(circleDetail.getPublishConsumer().getWorkCompanyName()) || TextUtils.isEmpty(circleDetail.getPublishConsumer().getWorkPositionName())) ? View.INVISIBLE : View.VISIBLE);
                    }
                }

            } else if (circleDetail.getPublishType() == 3) {
                ImageLoaderHelper.loadEnterpriseLogo(getContext(), avatarImage, circleDetail.getPublishConsumer().getLogoUrl());
                nameText.setText(circleDetail.getPublishConsumer().getName());

                companyText.setVisibility(View.INVISIBLE);
                dotText.setVisibility(View.INVISIBLE);
                positionText.setVisibility(View.INVISIBLE);
            }

            // Anonymous posts keep whatever badge visibility the view already has; otherwise a
            // non-empty badge URL is shown as a rounded image and an empty one hides the view.
            if (circleDetail.getAnonymousStatus() != 1) {
                if (!TextUtils.isEmpty(circleDetail.getPublishConsumer().getHeadBadgeUrl())) {
                    badgeImage.setVisibility(View.VISIBLE);
                    GlideTools.loadRoundImageOveride(getContext(), circleDetail.getPublishConsumer().getHeadBadgeUrl(), badgeImage, 6, 150, 150);
                } else {
                    badgeImage.setVisibility(View.GONE);
                }
            }
        }

        // Like icon and count colour follow isIsPraise: red for liked, gray otherwise, matching
        // togglePraise.
        if (circleDetail.isIsPraise()) {
            likeIcon.setImageResource(R.drawable.circle_like_sel);
            likeCountText.setTextColor(getResources().getColor(R.color.red));

        } else {
            likeIcon.setImageResource(R.drawable.circle_like_nor);
            likeCountText.setTextColor(getResources().getColor(R.color.gray));
        }
        // Applies to every circleType, unlike the block above, and checks the publisher for null
        // before reading the badge URL.
        if (circleDetail.getAnonymousStatus() != 1) {
            if (null != circleDetail.getPublishConsumer() && !TextUtils.isEmpty(circleDetail.getPublishConsumer().getHeadBadgeUrl())) {
                Glide.with(this).load(circleDetail.getPublishConsumer().getHeadBadgeUrl()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(badgeImage);
                badgeImage.setVisibility(View.VISIBLE);
            } else {
                badgeImage.setVisibility(View.GONE);
            }

        }

    }

    /**
     * Puts both strings in the arguments bundle so they survive fragment recreation.
     */
    public static CircleNormalDetailFragment newInstance(String circleType, String pk_CID) {
        CircleNormalDetailFragment circleNormalDetailFragment = new CircleNormalDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("circle_type", circleType);
        bundle.putString("pk_CID", pk_CID);
        circleNormalDetailFragment.setArguments(bundle);
        return circleNormalDetailFragment;
    }

    /**
     * Builds the comment adapter over dataList, then inflates the post header and finds its views.
     * Click listeners are bound before the header is attached. This is where the header fields are
     * first set, so it must run before showCircleDetail.
     */
    @Override
    protected BaseQuickAdapter<CircleCommentBean.DataBean.RowsBean, BaseViewHolder> getBaseQuickAdapter() {
        commentAdapter = new CommentAdapter(R.layout.item_circlecomment_list, dataList);
        LinearLayout headerView = (LinearLayout) View.inflate(getContext(), R.layout.activity_normal_circle_detail_header, null);
        initHeaderViews(headerView);
        bindClickListeners();
        commentAdapter.addHeaderView(headerView);
        return commentAdapter;
    }


    /**
     * Issues both requests; each response is handled on its own by its flag in onRequestSuccess.
     */
    @Override
    protected void initView(View view) {
        super.initView(view);
        if (getArguments() != null) {
            circleId = getArguments().getString("circle_type");
        }
        requestCircleDetail();
        requestCommentList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    public void shareCircleSuccess() {

    }
    /**
     * Handles clicks on the header views. Liking always sends type 0, whether the post is liked or
     * not; togglePraise decides which way the display flips.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_like:
                praiseCircle(0);
                break;
            case R.id.ll_share:
                shareCircle();
                break;

            case R.id.ll_user_info:
                if (detailBean != null && detailBean.getData() != null) {
                    // Opens a profile only for non-anonymous posts (status 0): publishType 3 opens
                    // the company page and 2 the person page. Any other type does nothing.
                    if (detailBean.getData().getAnonymousStatus() == 0) {

                        if (detailBean.getData().getPublishType() == 3) {
                            CircleCompanyDetailActivity.gotoCircleCompanyDetailActivity(getContext(),detailBean.getData().getPublishUserID());
                        } else if (detailBean.getData().getPublishType() == 2) {
                            CirclePersonDetailActivity2.launchActivity((Activity) getContext(),0,detailBean.getData().getPublishUserID());
                        }
                    }

                }
                break;
        }
    }

    /**
     * Handles the row views registered in convertComment. Rows reuse the header's ll_like id, but
     * header clicks arrive through onClick and row clicks here.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.ll_like: //评论点赞
                praiseComment(position);
                break;
            case R.id.tv_item_report://评论举报
                JobReportActivity.launchActivity(getActivity(), 0, 2, dataList.get(position).getPK_CCID());
                break;
        }
    }

    /**
     * Only a failed comment-list request stops the refresh spinner here; other failures get only
     * the inherited handling.
     */
    @Override
    protected void onRequestFail(String error, String flag) {
        super.onRequestFail(error, flag);
        if (flag.equals("https://openapi.recruit.example/CircleApi/OpenService/V1/Circle/GetCircleCommentList")) {
            swipeStopRefreshing();
        }
    }

    /**
     * Responses that arrive after the host activity is gone or finishing are dropped before any
     * view is touched.
     */
    @Override
    protected void onRequestSuccess(Object data, String flag) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        hideLoadingView();
        swipeStopRefreshing();
        switch (flag) {
            case "https://openapi.recruit.example/CircleApi/OpenService/V1/Circle/GetCircleCommentList":
                // page grows before the rows are checked, so an empty response also counts as a
                // page. Example: an empty first response makes page 1, which leads to the empty
                // state below.
                page++;
                CircleCommentBean circleCommentBean = (CircleCommentBean) data;
                if (circleCommentBean != null && circleCommentBean.getData() != null)
                    curTotal = circleCommentBean.getData().getTotal();
                if (circleCommentBean != null && circleCommentBean.getData() != null && circleCommentBean.getData().getRows() != null && !circleCommentBean.getData().getRows().isEmpty()) {
                    onLoadDataResult(circleCommentBean.getData().getRows());
                    noDataLayout.setVisibility(View.GONE);
                    break;
                }

                // page == 1 here means the first page came back empty: the list is cleared and the
                // empty-state view shown. An empty later page instead ends load-more.
                if (page == 1) {
                    dataList.clear();
                    baseQuickAdapter.notifyDataSetChanged();
                    noDataLayout.setVisibility(View.VISIBLE);
                    break;
                }
                commentAdapter.loadMoreEnd();
                noDataLayout.setVisibility(View.GONE);
                break;
            case "https://openapi.recruit.example/CircleApi/OpenService/V1/Circle/GetCircleDetail":
                detailBean = (CircleNormalDetailBean) data;
                showCircleDetail();
                break;
            case "https://openapi.recruit.example/CircleApi/OpenService/V1/Circle/ShareCircle":
                shareCircleSuccess();
                break;
        }
    }


    /**
     * Refresh reloads both the detail and the comments, the same as initView.
     */
    @Override
    protected void requestGetData(boolean needVerifyLogin) {
        requestCircleDetail();
        requestCommentList();
    }

    /**
     * Each cast must match the view type declared for that id in the header layout, or it throws
     * ClassCastException.
     */
    private void initHeaderViews(LinearLayout headerView) {
        userInfoLayout = (RelativeLayout) headerView.findViewById(R.id.ll_user_info);
        photoList = (RecyclerView) headerView.findViewById(R.id.rv_photo_list);
        contentText = (ExCoTextView) headerView.findViewById(R.id.item_tv_content);
        timeText = (TextView) headerView.findViewById(R.id.tv_item_time);
        commentLayout = (LinearLayout) headerView.findViewById(R.id.ll_comment);
        commentCountText = (TextView) headerView.findViewById(R.id.item_tv_comment_count);
        noDataLayout = (FrameLayout) headerView.findViewById(R.id.no_data_fl);
        likeLayout = (LinearLayout) headerView.findViewById(R.id.ll_like);
        likeCountText = (TextView) headerView.findViewById(R.id.item_tv_like_count);
        likeIcon = (ImageView) headerView.findViewById(R.id.item_iv_like_count);
        shareLayout = (LinearLayout) headerView.findViewById(R.id.ll_share);
        shareCountText = (TextView) headerView.findViewById(R.id.item_tv_share_count);
        subjectLayout = (LinearLayout) headerView.findViewById(R.id.subject_ll);
        avatarImage = (CircleImageView) headerView.findViewById(R.id.item_iv_avatar);
        badgeImage = (ImageView) headerView.findViewById(R.id.badge_iv);
        nameText = (TextView) headerView.findViewById(R.id.tv_item_name);
        dotText = (TextView) headerView.findViewById(R.id.item_dot_tv);
        companyText = (TextView) headerView.findViewById(R.id.tv_company);
        positionText = (TextView) headerView.findViewById(R.id.tv_item_position);
    }

    /**
     * Does nothing when media is null. With one item the grid has one column; with two or more it
     * has four. An empty list sets no layout manager here and passes spanCount 0. isVideo follows
     * the first item's type. Example: 3 photos give a 4-column grid with spanCount 3 passed to the
     * adapter.
     */
    private void setupMediaList(RecyclerView photoList, CircleNormalDetailBean circleNormalDetailBean) {
        List<CircleNormalDetailBean.DataBean.MediaBeanX> mediaList = circleNormalDetailBean.getData().getMedia();
        if (mediaList != null) {
            boolean isVideo = !mediaList.isEmpty() && mediaList.get(0).getMediaType() == 1;
            int spanCount = 0;
            if (mediaList.size() > 0) {
                spanCount = mediaList.size();
                if (spanCount == 1) {
                    photoList.setLayoutManager(new GridLayoutManager(getContext(), 1));
                } else if (spanCount > 1) {
                    photoList.setLayoutManager(new GridLayoutManager(getContext(), 4));
                }
            }
            CircleNormalDetailAdapter circleAdapter = new CircleNormalDetailAdapter(mediaList, spanCount, isVideo);
            // Nested scrolling is off so the grid inside the header does not take scroll gestures
            // from the outer comment list.
            photoList.setHasFixedSize(true);
            photoList.setNestedScrollingEnabled(false);
            photoList.setAdapter(circleAdapter);
            // Tapping a video item (type 1) plays it if its URL is non-empty. Tapping any other
            // item opens the viewer over every media entry at the tapped position, so the indexes
            // match. Example: tapping the third of three photos opens the viewer at index 2.
            circleAdapter.setOnItemClickListener((adapter, view, position) -> {
                if ((mediaList.get(position)).getMediaType() == 1) {
                    if (!TextUtils.isEmpty(mediaList.get(position).getMediaUrl())) {
                        VideoPlayerActivity.starPlay(getContext(), mediaList.get(position).getMediaUrl());
                    }
                } else {
                    List<CircleNormalDetailBean.DataBean.MediaBeanX> circleMediaList = circleNormalDetailBean.getData().getMedia();
                    List<PrivatePhotoModel> circlePhotoList = new ArrayList<>();
                    for (CircleNormalDetailBean.DataBean.MediaBeanX circleNormalBean : circleMediaList) {
                        PrivatePhotoModel privatePhotoModel = new PrivatePhotoModel();
                        privatePhotoModel.setImg(circleNormalBean.getMediaUrl());
                        // The same URL goes into both image fields of each model.
                        privatePhotoModel.setImg2(circleNormalBean.getMediaUrl());
                        circlePhotoList.add(privatePhotoModel);
                    }
                    PerViewImgActivity.startPerViewImgList(getContext(), circlePhotoList, position);
                }
            });
        }

    }

    /**
     * The row position goes with the request so the result can be applied to that row.
     */
    private void praiseComment(int position) {
        CircleFragHelper.getInstance().praiseThisCircleComment(getActivity(), position, dataList.get(position).getPK_CCID(), isHr, new CirclePraiseForwarder(this));
    }

    /**
     * Unlike togglePraise, this applies the server's isPraise and count. It then broadcasts a
     * comment-level CircleLikeEvent (flag true). If the position no longer exists in dataList, the
     * post throws and the catch swallows it.
     */
    void onCommentPraised(int position, Object data) {
        CircleCommentPraiseBean circleCommentPraiseBean = (CircleCommentPraiseBean) data;
        commentAdapter.updatePraise(position, circleCommentPraiseBean.getData().isIsPraise(), circleCommentPraiseBean.getData().getNumber());
        try {
            EventBus.getDefault().post(new CircleLikeEvent(dataList.get(position).getPK_CCID(), circleCommentPraiseBean.getData().isIsPraise(), circleCommentPraiseBean.getData().getNumber(), true));//true是评论
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Binds one comment row. The user fields are skipped when there is no user. An unliked count
     * uses color_333333, not the header's gray.
     */
    private void convertComment(Context context, @NonNull BaseViewHolder baseViewHolder, CircleCommentBean.DataBean.RowsBean item) {
        if (item.getUserConsumer() != null) {
            GlideTools.glideLoad(getContext(), item.getUserConsumer().getHeadPortrait(), baseViewHolder.getView(R.id.item_iv_avatar), new RequestOptions());
            baseViewHolder.setText(R.id.tv_item_name, item.getUserConsumer().getName());

            baseViewHolder.setText(R.id.tv_item_comply, item.getUserConsumer().getWorkCompanyName());
            baseViewHolder.setText(R.id.tv_item_position, item.getUserConsumer().getWorkPositionName());
        }
        baseViewHolder.setText(R.id.item_tv_like_count, item.getPraiseNumber() + "");
        baseViewHolder.setText(R.id.item_tv_content, item.getComment());
        baseViewHolder.setText(R.id.tv_item_time, item.getCreateTime());
        // Registers the like and report views for child clicks, which reach onItemChildClick.
        baseViewHolder.addOnClickListener(R.id.ll_like);

        if (item.isIsPraise()) {
            baseViewHolder.setImageResource(R.id.item_iv_like_count, R.drawable.circle_like_sel);
            baseViewHolder.setTextColor(R.id.item_tv_like_count, context.getResources().getColor(R.color.red));


        } else {
            baseViewHolder.setImageResource(R.id.item_iv_like_count, R.drawable.circle_like_nor);
            baseViewHolder.setTextColor(R.id.item_tv_like_count, context.getResources().getColor(R.color.color_333333));
        }
        baseViewHolder.addOnClickListener(R.id.tv_item_report);
        if (item.getUserConsumer() != null) {
            if (!TextUtils.isEmpty(item.getUserConsumer().getHeadBadgeUrl())) {
                // In this adapter library setGone's boolean means "visible": true shows the badge,
                // false hides it.
                baseViewHolder.setGone(R.id.badge_iv, true);
                Glide.with(context).load(item.getUserConsumer().getHeadBadgeUrl()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into((ImageView) baseViewHolder.getView(R.id.badge_iv));
            } else {
                baseViewHolder.setGone(R.id.badge_iv, false);
            }
        }

    }

    /**
     * Inner (non-static) class, so convert can call the fragment's convertComment.
     */
    class CommentAdapter extends BaseQuickAdapter<CircleCommentBean.DataBean.RowsBean, BaseViewHolder> {

        public CommentAdapter(int layoutResId, @Nullable List<CircleCommentBean.DataBean.RowsBean> data) {
            super(layoutResId, data);
        }


        /**
         * Sets the row's like state and count, then refreshes that row. A bad position is caught,
         * printed and passed to BuglyHelper instead of crashing.
         */
        public void updatePraise(int position, boolean praised, int number) {
            try {
                this.getData().get(position).setIsPraise(praised);
                this.getData().get(position).setPraiseNumber(number);
                refreshNotifyItemChanged(position);
            } catch (Exception e) {
                e.printStackTrace();
                BuglyHelper.postException(e);
            }

        }


        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, CircleCommentBean.DataBean.RowsBean item) {
            // mContext is the context the adapter library gives the adapter; it is used to look up
            // the row colours.
            convertComment(mContext, baseViewHolder, item);
        }
    }

}
