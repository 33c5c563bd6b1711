/*
 * Shows one circle post with its paged comments, and lets the signed-in user like, share, comment
 * on, delete or report the post and its comments. initUi binds the views, builds the title bar and
 * sets up the load-more list, whose header shows the post. initData then reads the post id from
 * the intent and loads the detail. Each successful detail load fills the header and, 100 ms later,
 * resets paging and fetches the first comment page; later pages come through the list's
 * loadNextPage. A new comment first passes the inherited tmdCheck content check and is sent only
 * when that check's success arrives with the matching tag; likes and deletions are broadcast as
 * EventBus events, and share counts arrive through onCircleShareEvent.
 */
package cn.telveza.recruit.ui.normal.circle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.BuglyHelper;
import cn.telveza.recruit.base.NZPApplication;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.PrivatePhotoModel;
import cn.telveza.recruit.bean.UserBaseInfo;
import cn.telveza.recruit.bean.circle.CircleCommentBean;
import cn.telveza.recruit.bean.circle.CircleCommentPraiseBean;
import cn.telveza.recruit.bean.circle.CircleDetailShareSucBean;
import cn.telveza.recruit.bean.circle.CircleNormalDetailBean;
import cn.telveza.recruit.event.CircleBeRemovedEvent;
import cn.telveza.recruit.event.CircleCommentEvent;
import cn.telveza.recruit.event.CircleLikeEvent;
import cn.telveza.recruit.event.CircleShareEvent;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.adapter.DynamicAdapterHelper;
import cn.telveza.recruit.ui.comm.dialog.BottomMenusDialog;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui.comm.dialog.TwoBtnDialogListener;
import cn.telveza.recruit.ui.comm.pictrue.PerViewImgActivity;
import cn.telveza.recruit.ui.comm.player.VideoPlayerActivity2;
import cn.telveza.recruit.ui.normal.detail.JobReportActivity;
import cn.telveza.recruit.ui.wigt.AutoLoadMoreLayout;
import cn.telveza.recruit.ui.wigt.AutoLoadMoreUtil;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.Glide.GlideTools;
import cn.telveza.recruit.util.KeyboardUtils;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;
import cn.telveza.recruit.viewslib.view.excotextview.ExCoTextView;
import cn.telveza.recruit.wigt.FlowLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the click listener for the header's like, share and publisher rows registered in
 * bindHeaderViews; onClick dispatches on the view id.
 */
public class CircleNormalDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key that both launchActivity overloads write, and that initData and sendComment
     * read back as the post id.
     */
    private static final String EXTRA_PK_CID = "pk_Cid";

    /**
     * Pull-to-refresh, load-more comment list whose header holds the post itself;
     * setActionProvider in initView returns the adapter kept in commentAdapter.
     */
    @BindView(R.id.auto_load_more_layout)
    AutoLoadMoreLayout<CircleCommentBean.DataBean.RowsBean> autoLoadMoreLayout;
    /**
     * Shows the signed-in user's own portrait beside the collapsed comment bar; it is set once, at
     * the end of initView.
     */
    @BindView(R.id.circle_avatar)
    CircleImageView           circleAvatar;

    /**
     * Number of media cells per row; initView uses it to split the available width into itemSize.
     */
    private static final int COLUMN_COUNT = 3;
    @BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout        noahTitleBarLayout;
    /**
     * Post id taken from the intent; it keys the detail request, the comment list, deletion,
     * reporting and the match in onCircleShareEvent.
     */
    private String            circleId;
    /**
     * Count of comment pages loaded so far. loadDetail resets it to 0 before fetching the first
     * page, and loadComments asks for page + 1 and increments it only on success.
     */
    private int page;
    /**
     * Total comment count from the last comment response; it stays at its old value when a
     * response carries no data.
     */
    private int               totalCount;
    /**
     * Press position stored on ACTION_DOWN by CircleTouchListener and compared on ACTION_UP to
     * tell a tap from a drag.
     */
    private float             downY;
    private float             downX;
    /**
     * Pixel size of one media cell, computed once in initView and passed to the media layout on
     * every bindDetail.
     */
    private int itemSize;
    /**
     * Last successful detail response, null until the first load. Menus, liking, sharing, the
     * publisher link and the share-event handler all check it before use.
     */
    private CircleNormalDetailBean detailBean;
    /**
     * Adapter of the comment list; row positions given to menus and likes index its data list,
     * which excludes the header.
     */
    private BaseQuickAdapter<CircleCommentBean.DataBean.RowsBean, BaseViewHolder> commentAdapter;

    /**
     * The header fields from here down stay null until getHeaderView inflates the header and
     * bindHeaderViews assigns them, so bindDetail must not run before that.
     */
    private ExCoTextView contentTv; //动态内容
    private FlowLayout photoListLayout; //展示媒体
    private TextView    timeTv; //发布时间
    private TextView    shareCountTv; //分享数量
    private TextView    commentCountTv; //评论数量
    private TextView    likeCountTv; //点赞数量
    private ImageView   likeIv; //点赞图片
    private LinearLayout subjectLayout; //话题布局
    /**
     * The collapsed comment bar and the expanded input row below are shown one at a time; the
     * soft-input listener in initView switches between them.
     */
    @BindView(R.id.bottom_comment_layout)
    RelativeLayout      bottomCommentLayout;
    @BindView(R.id.bottom_comment_input_layout)
    RelativeLayout      bottomCommentInputLayout;
    @BindView(R.id.submit_inputted_et)
    EditText            submitInputtedEt;
    @BindView(R.id.submit_inputted_tv)
    TextView            submitInputtedTv;
    final int screenThirdHeight = NZPApplication.SCREEN_HEIGHT / 3;
    private LinearLayout commentLayout;
    private LinearLayout likeLayout;
    private LinearLayout shareLayout;
    private RelativeLayout      userInfoLayout;
    private QMUIRadiusImageView avatarIv;
    private ImageView badgeIv;
    private TextView nameTv;
    private TextView dotTv; //公司和职位之间的分隔点
    private TextView companyTv;
    private TextView positionTv;
    /**
     * Tapping this placeholder opens the soft keyboard through onCommentInputClick.
     */
    @BindView(R.id.input_comment_tv)
    TextView inputCommentTv;

    /**
     * 删除评论
     */
    private void removeComment(final int position, String pk_CCid) {
        // Deletes the comment with id pk_CCid on the server. On success it removes the row at the
        // position captured when the menu was built; if that leaves the list empty, onRefresh
        // reloads the detail and the first comment page.
        Map<String, Object> requestMap = RequestMapData.singleMap();
        requestMap.put("PK_CCID", pk_CCid);
        requestData("NoahCircle/OpenService/v1/circle/RemoveMyCircleComment", requestMap, BaseJsonBean.class,
            new RequestApi.HttpCallback() {
                @Override
                public void onFail(int errorCode, String errorMsg, boolean isProcessed) {
                    if (!isProcessed) {
                        // isProcessed means the base request layer already handled the error, so
                        // the local toast is shown only otherwise.
                        ToastUtils.showToastShort("删除失败");
                    }
                }

                @Override
                public void onSuccess(Object object, String tag) {
                    ToastUtils.showToastShort("删除成功");
                    // The removal runs in a try block, so any exception from the adapter is
                    // printed and reported through BuglyHelper instead of propagating into the
                    // callback.
                    try {
                        commentAdapter.remove(position);
                        if (commentAdapter.getData().isEmpty()) {
                            onRefresh();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        BuglyHelper.postException(e);
                    }
                }
            });
    }

    /**
     * Looks up every header view from the inflated header and registers the three clickable rows;
     * it runs from getHeaderView and must come before any bindDetail call.
     */
    private void bindHeaderViews(LinearLayout inflate) {
        userInfoLayout = inflate.findViewById(R.id.ll_user_info);
        photoListLayout = inflate.findViewById(R.id.rv_photo_list);
        contentTv = inflate.findViewById(R.id.item_tv_content);
        timeTv = inflate.findViewById(R.id.tv_item_time);
        commentLayout = inflate.findViewById(R.id.ll_comment);
        commentCountTv = inflate.findViewById(R.id.item_tv_comment_count);
        likeLayout = inflate.findViewById(R.id.ll_like);
        likeCountTv = inflate.findViewById(R.id.item_tv_like_count);
        likeIv = inflate.findViewById(R.id.item_iv_like_count);
        shareLayout = inflate.findViewById(R.id.ll_share);
        shareCountTv = inflate.findViewById(R.id.item_tv_share_count);
        subjectLayout = inflate.findViewById(R.id.subject_ll);
        avatarIv = inflate.findViewById(R.id.item_iv_avatar);
        badgeIv = inflate.findViewById(R.id.badge_iv);
        nameTv = inflate.findViewById(R.id.tv_item_name);
        dotTv = inflate.findViewById(R.id.item_dot_tv);
        companyTv = inflate.findViewById(R.id.tv_company);
        positionTv = inflate.findViewById(R.id.tv_item_position);

        // Adds 10 dp on each side of the media layout; this matches the 20 dp that initView
        // subtracts from the screen width when it computes itemSize.
        LinearLayout.LayoutParams layoutParams =
            (LinearLayout.LayoutParams)photoListLayout.getLayoutParams();
        layoutParams.setMarginStart(ConvertUtils.dp2px(10));
        layoutParams.setMarginEnd(ConvertUtils.dp2px(10));

        // Only these three rows go to onClick; the comment-count row is looked up but gets no
        // listener here.
        likeLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        userInfoLayout.setOnClickListener(this);
    }

    /**
     * Sets the title bar to the fixed title and replaces its right-hand menu area with a single 23
     * dp icon that opens the post's bottom menu.
     */
    private void initTitleBar() {
        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {

            @Override
            public void addOptionMenus(ViewGroup menuLayout) {
                LinearLayout ll_right = (LinearLayout)menuLayout;
                // Clears the menu area first so that only this one icon is shown.
                ll_right.removeAllViews();

                RelativeLayout relativeLayout = new RelativeLayout(CircleNormalDetailActivity.this);
                int dp10 = ConvertUtils.dp2px(10);
                relativeLayout.setPadding(0, dp10, 0, dp10);
                LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, -1);
                relativeLayout.setLayoutParams(layoutParams);

                ImageView iconImagView = new ImageView(CircleNormalDetailActivity.this);
                iconImagView.setImageResource(R.mipmap.title_bar_menus_icon);
                RelativeLayout.LayoutParams layoutParams1 =
                    new RelativeLayout.LayoutParams(ConvertUtils.dp2px(23f),
                        ConvertUtils.dp2px(23f));
                layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
                iconImagView.setLayoutParams(layoutParams1);
                relativeLayout.addView(iconImagView);
                relativeLayout.setOnClickListener(view -> {
                    showMoreMenu(view);
                });
                ll_right.addView(relativeLayout);
            }

            private void showMoreMenu(View view) {
                BottomMenusDialog bottomMenusDialog = new BottomMenusDialog();
                // The dialog builds its content through this provider; buildMenuView passes
                // position -1, which makes createMenuView build the post menu instead of a comment
                // menu.
                bottomMenusDialog.setActionProvider(dialog -> buildMenuView(dialog));
                bottomMenusDialog.show(getSupportFragmentManager(), "bottom_menus_dialog");
            }

            private View buildMenuView(DialogFragment dialog) {
                return createMenuView(dialog, -1);
            }

            @Override
            public String getTitle() {
                return "动态详情";
            }
        });
    }

    /**
     * Submitting only starts the content check; the comment is sent later from onRequestSuccess.
     */
    private void onSubmitClick(View view) {
        submitComment();
    }
    /**
     * Opens the keyboard only when it is hidden and hides the collapsed bar; the soft-input
     * listener in initView then shows and focuses the input row.
     */
    private void onCommentInputClick(View view) {
        if (!KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.showSoftInput(this);
            bottomCommentLayout.setVisibility(View.GONE);
        }
    }
    /**
     * An empty comment id means the lookup in createMenuView failed, so no request is made. The
     * dialog is dismissed either way, with dismissAllowingStateLoss so that dismissing after the
     * state is saved does not throw.
     */
    private void onDeleteCommentClick(String commentId, int tempPosition, DialogFragment dialogFragment,
                    View v) {
        if (!TextUtils.isEmpty(commentId)) {
            removeComment(tempPosition, commentId);
        } else {
            ToastUtils.showToastShort("数据错误");
        }
        dialogFragment.dismissAllowingStateLoss();
    }

    private void onReportCommentClick(String commentId, DialogFragment dialogFragment, View v) {
        // Opens the report screen for a comment, passing type 2; onReportCircleClick passes 1 with
        // the post id.
        JobReportActivity.launchActivity(this, 0, 2, commentId);
        dialogFragment.dismissAllowingStateLoss();
    }

    private void onDeleteCircleClick(DialogFragment dialogFragment, View v) {
        confirmDeleteCircle();
        dialogFragment.dismissAllowingStateLoss();
    }

    private void onReportCircleClick(DialogFragment dialogFragment, View v) {
        JobReportActivity.launchActivity(this, 0, 1, circleId);
        dialogFragment.dismissAllowingStateLoss();
    }

    /**
     * Handles a tap on media item position. A mediaType of 1 plays that item's URL; any other type
     * opens the image previewer over the whole media list at the same index. For example, tapping
     * index 1 of [image, image, video] previews a list of three starting at the second entry.
     */
    private void onMediaClick(CircleNormalDetailBean.DataBean bean, View view, int position) {
        List<CircleNormalDetailBean.DataBean.MediaBeanX> beanList = bean.getMedia();
        if (beanList == null || beanList.isEmpty()) {
            return;
        }
        if (beanList.get(position).getMediaType() == 1) {
            //进入视频播放
            VideoPlayerActivity2.launchActivity(this, beanList.get(position).getMediaUrl());
        } else {
            //预览图片
            List<PrivatePhotoModel> photoModelList = new ArrayList<>();
            // Every media entry becomes a photo model so that the previewer's indices line up with
            // position.
            for (CircleNormalDetailBean.DataBean.MediaBeanX mediaBeanX : beanList) {
                final PrivatePhotoModel photoModel = new PrivatePhotoModel();
                photoModel.setImg(mediaBeanX.getMediaUrl());
                photoModel.setImg2(mediaBeanX.getMediaUrl());
                photoModelList.add(photoModel);
            }
            PerViewImgActivity.startPerViewImgList(this, photoModelList, position);
        }
    }

    /**
     * 创建菜单
     */
    private View createMenuView(DialogFragment dialogFragment, final int pkCCidPosition) {
        // Builds the bottom-menu content. pkCCidPosition >= 0 selects the comment menu for that
        // adapter row, and -1 selects the post menu. In both cases the delete row shows only when
        // the signed-in normal user's id equals the post publisher's id, and the report row shows
        // otherwise.
        final View menuView = View.inflate(this, R.layout.circle_detail_menus_layout, null);

        LinearLayout commentMenuLayout = menuView.findViewById(R.id.delete_comment_menu_ll);
        TextView tv_title = menuView.findViewById(R.id.item_content_tv);
        LinearLayout reportLL = menuView.findViewById(R.id.report_menu_ll);

        //我
        String myUserId = "";
        // The id stays empty when no normal-user info is stored.
        UserBaseInfo baseInfo = SaveUserData.getInstance().getNormalUserInfo(this);
        if (baseInfo != null && baseInfo.getData() != null) {
            myUserId = baseInfo.getData().getPK_UID();
        }
        // 发布者id
        String postUserId = "";
        if (detailBean != null && detailBean.getData() != null) {
            postUserId = detailBean.getData().getPublishUserID();
        }

        String pkCCId = "";
        // The row lookup is guarded; if it throws, pkCCId stays empty and onDeleteCommentClick
        // answers with a toast instead of sending a request.
        if (pkCCidPosition >= 0) {
            try {
                List<CircleCommentBean.DataBean.RowsBean> data = commentAdapter.getData();
                pkCCId = data.get(pkCCidPosition).getPK_CCID();
            } catch (Exception e) {
                e.printStackTrace();
                BuglyHelper.postException(e);
            }
            //是评论
            if (TextUtils.equals(myUserId, postUserId)) { //我的
                commentMenuLayout.setVisibility(View.VISIBLE);
                tv_title.setText("删除此条评论");
                // Final copies let the click lambdas capture the id looked up above.
                final String finalPkCCId = pkCCId;
                commentMenuLayout.setOnClickListener(view -> {
                    onDeleteCommentClick(finalPkCCId, pkCCidPosition, dialogFragment,
                            view);
                });
                reportLL.setVisibility(View.GONE);
            } else {
                commentMenuLayout.setVisibility(View.GONE);
                reportLL.setVisibility(View.VISIBLE);
                final String finalPkCCId1 = pkCCId;
                reportLL.setOnClickListener(view -> {
                    //评论举报
                    onReportCommentClick(finalPkCCId1, dialogFragment,
                            view);
                });
            }
        } else {//前面的是评论， 下面的是动态详情
            if (TextUtils.equals(myUserId, postUserId)) {
                //删除
                commentMenuLayout.setVisibility(View.VISIBLE);
                tv_title.setText("删除此条动态");
                // In the post branch the delete listener is attached to the title text view rather
                // than to its enclosing row.
                tv_title.setOnClickListener(view -> {
                    onDeleteCircleClick(dialogFragment, view);
                });
                reportLL.setVisibility(View.GONE);
            } else {
                //举报动态
                commentMenuLayout.setVisibility(View.GONE);
                reportLL.setVisibility(View.VISIBLE);
                reportLL.setOnClickListener(view -> {
                    onReportCircleClick(dialogFragment, view);
                });
            }
        }
        return menuView;
    }
    /**
     * Clearing the text also disables the submit button through the TextWatcher; the refresh then
     * reloads the detail, so the comment count and the first comment page are fetched again.
     */
    private void resetInputAndRefresh() {
        submitInputtedEt.setText("");
        onRefresh();
    }

    /**
     * Fills the header from one detail record. It runs on every successful detail load, so each
     * branch sets both the shown and the hidden states of the views it touches.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void bindDetail(CircleNormalDetailBean.DataBean data) {
        contentTv.setText(data.getCircleContent().getContent());
        timeTv.setText(data.getCreateTime());
        // A new touch listener replaces the old one on each bind, capturing the current data for
        // the tap check in CircleTouchListener.
        photoListLayout.setOnTouchListener(new CircleTouchListener(data));
        // Media cells are laid out at itemSize, and a tap on a cell calls onMediaClick with that
        // cell's index.
        CircleFragHelper.getInstance().refreshPhotoOrVideo2(this, photoListLayout, data, -1,
            itemSize, (v, position) -> onMediaClick(data, v, position));

        // Subjects, publisher name, avatar and company line are filled only for circle type 1;
        // other types leave those header views as inflated.
        if (data.getCircleType() == 1) {
            if (data.getSubject() != null && !data.getSubject().isEmpty()) {
                //话题
                subjectLayout.setVisibility(View.VISIBLE);
                DynamicAdapterHelper.processSubjectsInDetail(CircleNormalDetailActivity.this,
                        subjectLayout, false, data.getSubject(), "", "");
            } else {
                subjectLayout.setVisibility(View.GONE);
            }
            //是否匿名
            if (data.getPublishType() == 2) {
                // For a personal publish type (2), an anonymous status of 1 shows the anonymous
                // name and portrait and hides the company, dot and position; otherwise it shows
                // the real person's details.
                if (data.getAnonymousStatus() == 1) {
                    nameTv.setText(data.getAnonymous().getName());
                    ImageLoaderHelper.loadPersonPortrait(CircleNormalDetailActivity.this, avatarIv,
                        data.getAnonymous().getHeadPortrait());
                    //匿名显示
                    companyTv.setVisibility(View.INVISIBLE);
                    dotTv.setVisibility(View.INVISIBLE);
                    positionTv.setVisibility(View.INVISIBLE);
                } else {
                    nameTv.setText(data.getPublishConsumer().getName());
                    ImageLoaderHelper.loadUrlImage(CircleNormalDetailActivity.this, avatarIv,
                        data.getPublishConsumer().getHeadPortrait());

                    companyTv.setVisibility(View.VISIBLE);
                    positionTv.setVisibility(View.VISIBLE);

                    companyTv.setText(data.getPublishConsumer().getWorkCompanyName());
                    positionTv.setText(data.getPublishConsumer().getWorkPositionName());
                    // The separator dot appears only when both company and position are non-empty;
                    // for example, company "A" with an empty position leaves it invisible.
                    if (!TextUtils.isEmpty(data.getPublishConsumer().getWorkCompanyName()) &&
                            !TextUtils.isEmpty(data.getPublishConsumer().getWorkPositionName())) {
                        dotTv.setVisibility(View.VISIBLE);
                    } else {
                        dotTv.setVisibility(View.INVISIBLE);
                    }
                }
            } else if (data.getPublishType() == 3) {
                // Publish type 3 loads the enterprise logo as the avatar and hides the person-only
                // fields.
                ImageLoaderHelper.loadEnterpriseLogo(CircleNormalDetailActivity.this, avatarIv,
                    data.getPublishConsumer().getLogoUrl());
                nameTv.setText(data.getPublishConsumer().getName());
                companyTv.setVisibility(View.INVISIBLE);
                dotTv.setVisibility(View.INVISIBLE);
                positionTv.setVisibility(View.INVISIBLE);
            }

            //非匿名时显示认证角标
            if (data.getAnonymousStatus() != 1) {
                //认证角标
                if (!TextUtils.isEmpty(data.getPublishConsumer().getHeadBadgeUrl())) {
                    // For type 1 posts the badge is loaded rounded, at 150 by 150, when a badge
                    // URL exists and is hidden otherwise; the block below then runs for every
                    // circle type.
                    badgeIv.setVisibility(View.VISIBLE);
                    GlideTools.loadRoundImageOveride(CircleNormalDetailActivity.this,
                        data.getPublishConsumer().getHeadBadgeUrl(), badgeIv, 6, 150, 150);
                } else {
                    badgeIv.setVisibility(View.GONE);
                }
            }
        }
        //认证角标
        if (data.getAnonymousStatus() != 1) {
            // For any circle type that is not anonymous, this checks the publisher for null, loads
            // the badge with Glide using resource disk caching, or hides it when there is no URL.
            if (data.getPublishConsumer() != null &&
                !TextUtils.isEmpty(data.getPublishConsumer().getHeadBadgeUrl())) {
                Glide.with(CircleNormalDetailActivity.this)
                    .load(data.getPublishConsumer().getHeadBadgeUrl())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(badgeIv);
                badgeIv.setVisibility(View.VISIBLE);
            } else {
                badgeIv.setVisibility(View.GONE);
            }
        }
        //点赞
        updateLikeView(data.isIsPraise(), likeIv, likeCountTv, data.getPraiseNumber());
        commentCountTv.setText(StringUtil.intToStrWithDefault(data.getCommentNumber(), "评论"));
        shareCountTv.setText(StringUtil.intToStrWithDefault(data.getShareNumber(), "分享"));
    }

    /**
     * Toggles the like on the comment at position through CircleFragHelper, passing the inherited
     * isHr flag. On success the returned state and count are applied to the row with that
     * comment's id; failures are ignored.
     */
    private void praiseComment(int position) {
        CircleFragHelper.getInstance().praiseThisCircleComment(CircleNormalDetailActivity.this,
                position, commentAdapter.getData().get(position).getPK_CCID(), isHr,
                new CircleFragHelper.PraiseCircleListener() {
                    @Override
                    public void circlePraiseSuc(int position, Object object) {
                        CircleCommentPraiseBean praiseBean = (CircleCommentPraiseBean)object;
                        updateCommentPraise(commentAdapter.getData().get(position).getPK_CCID(),
                                praiseBean.getData().isIsPraise(),
                                praiseBean.getData().getNumber());
                    }

                    @Override
                    public void circlePraiseFailed(int requestCode, String error, String tag, int position) {}
                });
    }

    /**
     * Scans the comment rows for the first one whose id matches, updates its praise flag and
     * count, and refreshes just that row; if no row matches, nothing changes.
     */
    private void updateCommentPraise(String pk_ccid, boolean isPraise, int number) {
        for (int i = 0; i < commentAdapter.getData().size(); i++) {
            CircleCommentBean.DataBean.RowsBean rowsBean = commentAdapter.getData().get(i);
            if (TextUtils.equals(pk_ccid, rowsBean.getPK_CCID())) {
                rowsBean.setIsPraise(isPraise);
                rowsBean.setPraiseNumber(number);
                autoLoadMoreLayout.getBaseQuickAdapter().refreshNotifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Toggles the like on the post; it does nothing before a detail has loaded. A failure is shown
     * as a toast unless the screen is finishing.
     */
    private void praiseCircle() {
        if (detailBean == null || detailBean.getData() == null) {
            return;
        }
        String pk_CID = detailBean.getData().getPK_CID();
        CircleFragHelper.getInstance().praiseThisCircle(CircleNormalDetailActivity.this, 0,
            pk_CID, isHr, new CircleFragHelper.PraiseCircleListener() {
                @Override
                public void circlePraiseFailed(int requestCode, String error, String tag,
                                               int position) {
                    if (isFinishing()) {
                        return;
                    }
                    ToastUtils.showToastShort(error);
                }

                @Override
                public void circlePraiseSuc(int position, Object object) {
                    handleCirclePraised((CircleDetailShareSucBean)object);
                }
            });
    }

    /**
     * 点赞成功， 动态详情需要做处理
     */
    private void handleCirclePraised(CircleDetailShareSucBean object) {
        // Writes the new praise state and count into the cached detail and redraws the like view.
        // The CircleLikeEvent below is posted whenever the response has data, even if the cached
        // detail is missing, so other screens showing this post can sync.
        if (detailBean != null && detailBean.getData() != null && object != null
            && object.getData() != null) {
            CircleNormalDetailBean.DataBean dataBean = detailBean.getData();
            dataBean.setIsPraise(object.getData().isPraise());
            dataBean.setPraiseNumber(object.getData().getNumber());

            updateLikeView(dataBean.isIsPraise(), likeIv, likeCountTv, dataBean.getPraiseNumber());
        }

        if (object != null && object.getData() != null) {
            EventBus.getDefault().post(new CircleLikeEvent(circleId, object.getData().isPraise(),
                object.getData().getNumber()));
        }
    }

    /**
     * Hands the whole detail record to CircleFragHelper for sharing; the share count is updated
     * later, when a matching CircleShareEvent arrives.
     */
    private void shareCircle() {
        if (detailBean == null || detailBean.getData() == null) {
            return;
        }
        CircleNormalDetailBean.DataBean dataBean = detailBean.getData();
        CircleFragHelper.getInstance().shareCircleContent(CircleNormalDetailActivity.this, dataBean);
    }

    /**
     * Opens the publisher's page only when the anonymous status is exactly 0: type 3 goes to the
     * company detail, type 2 to the person detail, and any other type does nothing.
     */
    private void openPublisherDetail() {
        if (detailBean == null || detailBean.getData() == null) {
            return;
        }
        if (detailBean.getData().getAnonymousStatus() != 0) {
            return;
        }
        if (detailBean.getData().getPublishType() == 3) {
            CircleCompanyDetailActivity.launchActivity(this, detailBean.getData().getPublishUserID());
        } else if (detailBean.getData().getPublishType() == 2) {
            CirclePersonDetailActivity2.launchActivity(this, -1, detailBean.getData().getPublishUserID());
        }
    }

    /**
     * Binds one comment row. Author fields and the badge are set only when the row has a user;
     * setGone(id, true) makes the view visible and false hides it, so the dot shows only when both
     * company and position are non-empty.
     */
    private void convertComment(Context context, @NonNull BaseViewHolder helper,
                                CircleCommentBean.DataBean.RowsBean item) {

        if (item.getUserConsumer() != null) {
            GlideTools.glideLoad(context, item.getUserConsumer().getHeadPortrait(),
                    helper.getView(R.id.item_iv_avatar), new RequestOptions());
            helper.setText(R.id.tv_item_name, item.getUserConsumer().getName());
            helper.setText(R.id.tv_item_comply, item.getUserConsumer().getWorkCompanyName());
            helper.setText(R.id.tv_item_position, item.getUserConsumer().getWorkPositionName());
            if (!TextUtils.isEmpty(item.getUserConsumer().getWorkCompanyName()) && !TextUtils.isEmpty(item.getUserConsumer().getWorkPositionName())) {
                helper.setGone(R.id.dot_tv, true);
            } else {
                helper.setGone(R.id.dot_tv, false);
            }
        }
        helper.setText(R.id.item_tv_content, item.getComment());
        helper.setText(R.id.tv_item_time, item.getCreateTime());

        // Registering these child ids routes taps on the like area, the avatar and the report
        // button to onItemChildClick.
        helper.addOnClickListener(R.id.ll_like);
        updateLikeView(item.isIsPraise(), helper.getView(R.id.item_iv_like_count),
                helper.getView(R.id.item_tv_like_count), item.getPraiseNumber());

        helper.addOnClickListener(R.id.fragment_avatar);
        helper.addOnClickListener(R.id.tv_item_report);
        if (item.getUserConsumer() != null) {
            if (!TextUtils.isEmpty(item.getUserConsumer().getHeadBadgeUrl())) {
                helper.setGone(R.id.badge_iv, true);
                Glide.with(context).load(item.getUserConsumer().getHeadBadgeUrl()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(((ImageView) helper.getView(R.id.badge_iv)));
            } else {
                helper.setGone(R.id.badge_iv, false);
            }
        }
    }

    /**
     * Hides the given media list when the detail has no media and shows it otherwise.
     */
    private void updatePhotoListVisibility(RecyclerView rv_photo_list, CircleNormalDetailBean item) {
        List<CircleNormalDetailBean.DataBean.MediaBeanX> media = item.getData().getMedia();
        if (media == null || media.isEmpty()) {
            rv_photo_list.setVisibility(View.GONE);
        } else {
            rv_photo_list.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets up the comment list, the keyboard-driven switch between bar and input row, the submit
     * button rules and the user's own avatar; it needs the views bound by ButterKnife first.
     */
    private void initView() {
        // With an assumed 1080 px screen width, 60 px for 20 dp and a 9 px span, this gives (1080
        // - 60 - 9 * 4) / 3 = 328 px per cell; the four spans are the gaps around three columns.
        itemSize = (NZPApplication.SCREEN_WIDTH - ConvertUtils.dp2px(20) -
                CircleFragHelper.getInstance().getItemSpan() * (COLUMN_COUNT + 1)) / COLUMN_COUNT;

        // The list calls these hooks for its header, row binding, refresh and paging; the adapter
        // it returns becomes commentAdapter.
        commentAdapter = autoLoadMoreLayout.setActionProvider(new AutoLoadMoreLayout.ActionProvider<CircleCommentBean.DataBean.RowsBean>() {
            @Override
            public ViewGroup getHeaderView() {
                LinearLayout headerView = (LinearLayout)View.inflate(CircleNormalDetailActivity.this,
                        R.layout.activity_normal_circle_detail_header, null);
                bindHeaderViews(headerView);
                return headerView;
            }

            // A real row position here makes createMenuView build the comment menu for that row.
            private View buildCommentMenu(int position, DialogFragment dialog) {
                return createMenuView(dialog, position);
            }

            @Override
            public void convert(@NonNull BaseViewHolder helper,
                                CircleCommentBean.DataBean.RowsBean item) {
                convertComment(CircleNormalDetailActivity.this, helper, item);
            }

            @Override
            public boolean needLoadMore() {
                return AutoLoadMoreUtil.isLoadMoreEnabled(this);
            }

            @Override
            public void onRefreshList() {
                CircleNormalDetailActivity.this.onRefresh();
            }

            // Whole-row taps do nothing; only the child views registered in convertComment react.
            @Override
            public void onItemClick(BaseQuickAdapter<CircleCommentBean.DataBean.RowsBean, BaseViewHolder> adapter,
                                    View view, int position) { }

            @Override
            public void onItemChildClick(BaseQuickAdapter<CircleCommentBean.DataBean.RowsBean, BaseViewHolder> adapter,
                                         View view, int position) {
                switch (view.getId()) {
                    // Opens the commenter's person page. A null row or empty user id shows "数据异常",
                    // and an exception from the lookup is reported instead of thrown.
                    case R.id.fragment_avatar: //点击头像进入用户的详情
                        try {
                            List<CircleCommentBean.DataBean.RowsBean> data1 = adapter.getData();
                            if (data1.get(position) == null || TextUtils.isEmpty(data1.get(position).getUserID())) {
                                ToastUtils.showToastShort("数据异常");
                            } else {
                                CirclePersonDetailActivity2.launchActivity(CircleNormalDetailActivity.this, -1,
                                    data1.get(position).getUserID());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            BuglyHelper.postException(e);
                        }
                        break;
                    // Opens the bottom menu for this comment, where createMenuView chooses between
                    // delete and report.
                    case R.id.tv_item_report: //举报  删除
                        BottomMenusDialog bottomMenusDialog = new BottomMenusDialog();
                        bottomMenusDialog.setActionProvider(dialog -> buildCommentMenu(position, dialog));
                        bottomMenusDialog.show(getSupportFragmentManager(),
                            "bottom_comment_menus_dialog");
                        break;
                    // A like tap toggles the like on this comment through praiseComment.
                    case R.id.ll_like:
                        //点赞
                        praiseComment(position);
                        break;
                }
            }

            // Exposes the two counters that loadComments keeps up to date.
            @Override
            public int[] getPageAndTotalSize() {
                return new int[]{page, totalCount};
            }

            @Override
            public int pageCount() {
                return AutoLoadMoreUtil.getPageCount(this);
            }

            // Each load-more request fetches the page after page.
            @Override
            public void loadNextPage() {
                loadComments();
            }
        }, R.layout.item_circlecomment_list, new ArrayList<>());

        // When the keyboard opens with a positive height, the input row replaces the bar, takes
        // focus, and the list is dimmed with 40% black; any other change restores the bar and
        // clears the dim.
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                if (height > 0 && KeyboardUtils.isSoftInputVisible(CircleNormalDetailActivity.this)) {
                    bottomCommentInputLayout.setVisibility(View.VISIBLE);
                    submitInputtedEt.requestFocus();
                    bottomCommentLayout.setVisibility(View.GONE);
                    autoLoadMoreLayout.setForeground(new ColorDrawable(Color.parseColor("#66000000")));
                } else {
                    bottomCommentInputLayout.setVisibility(View.GONE);
                    bottomCommentLayout.setVisibility(View.VISIBLE);
                    autoLoadMoreLayout.setForeground(null);
                }
            }
        });
        submitInputtedEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The send button is enabled only while the input holds text, so clearing it after
                // a send disables it again.
                submitInputtedTv.setEnabled(!TextUtils.isEmpty(editable.toString()));
            }
        });
        submitInputtedTv.setOnClickListener(v -> {
            onSubmitClick(v);
        });
        // The screen starts with the collapsed bar, and the input row appears only once the
        // keyboard opens.
        bottomCommentInputLayout.setVisibility(View.GONE);
        bottomCommentLayout.setVisibility(View.VISIBLE);
        inputCommentTv.setOnClickListener(v -> {
            onCommentInputClick(v);
        });
        String headImgUrl = "";
        // Shows the signed-in user's own portrait beside the comment bar. A user who is neither
        // kind, or whose info is not stored (the code login stores none), leaves the URL empty.
        if (SaveUserData.getInstance().isNormalUser() && SaveUserData.getInstance().getNormalUserInfo(this) != null) {
            headImgUrl = SaveUserData.getInstance().getNormalUserInfo(this).getData().getHeadPortrait();
        } else if (SaveUserData.getInstance().isCompanyUser() && SaveUserData.getInstance().getCompanyUserInfo(this) != null) {
            headImgUrl = SaveUserData.getInstance().getCompanyUserInfo(this).getData().getHeadPortrait();
        }
        ImageLoaderHelper.loadPersonPortrait(this, circleAvatar, headImgUrl);
    }

    /**
     * Reads the post id and loads the detail with isFirst true, so the first load posts no
     * comment-count event. If the intent is null, circleId stays null.
     */
    private void initData() {
        if (getIntent() != null) {
            circleId = getIntent().getStringExtra(EXTRA_PK_CID);
        }
        loadDetail(true);
    }

    /**
     * Requests the comment page after page. page is advanced only on success, so a failed request
     * leaves it unchanged and the same page is asked for next time; for example, page 0 requests
     * 1, and success sets page to 1 and hands it to the list.
     */
    private void loadComments() {
        Map<String, Object> map = RequestMapData.getCommonList(page + 1);
        map.put("PK_CID", circleId);
        requestData("NoahCircle/OpenService/V1/Circle/GetCircleCommentList", map, CircleCommentBean.class,
                new RequestApi.HttpCallback() {
                    @Override
                    public void onFail(int errorCode, String errorMsg, boolean isProcessed) {
                        // A failure lets the list settle into its empty or finished state.
                        autoLoadMoreLayout.emptyListProcess();
                    }

                    @Override
                    public void onSuccess(Object object, String tag) {
                        // Nothing is updated once the activity is finishing.
                        if (isFinishing()) {
                            return;
                        }

                        page += 1;

                        CircleCommentBean circleCommentBean = (CircleCommentBean)object;
                        if (circleCommentBean != null && circleCommentBean.getData() != null) {
                            // The total is refreshed only when the response has data.
                            totalCount = circleCommentBean.getData().getTotal();
                        }

                        // A missing row list and an empty one both pass an empty list with the new
                        // page number, so the list can treat the page as loaded.
                        if (circleCommentBean == null || circleCommentBean.getData() == null || circleCommentBean.getData().getRows() == null) {
                            autoLoadMoreLayout.onLoadDataResult(page, new ArrayList<>());
                        } else if (!circleCommentBean.getData().getRows().isEmpty()) {
                            autoLoadMoreLayout.onLoadDataResult(page, circleCommentBean.getData().getRows());
                        } else {
                            autoLoadMoreLayout.onLoadDataResult(page, new ArrayList<>());
                        }
                    }
                });
    }

    /**
     * Loads the post detail; isFirst false marks a refresh. On success it binds the header, posts
     * the new comment count as a CircleCommentEvent on refreshes, and schedules the first comment
     * page.
     */
    private void loadDetail(boolean isFirst) {
        requestData("NoahCircle/OpenService/V1/Circle/GetCircleDetail", RequestMapData.getCircleDetail(circleId),
            CircleNormalDetailBean.class, new RequestApi.HttpCallback() {
                @Override
                public void onFail(int errorCode, String errorMsg, boolean isProcessed) {
                    // Stops the refresh spinner even on failure.
                    autoLoadMoreLayout.swipeLayoutCompleted();
                    if (!isProcessed) {
                        ToastUtils.showToastShort("圈子被删除或被下线无法查看");
                    }
                    // A 404 closes the screen, since the post cannot be shown.
                    if (errorCode == 404) {
                        CircleNormalDetailActivity.this.finish();
                    }
                }

                @Override
                public void onSuccess(Object object, String tag) {
                    // The spinner and bindings are skipped once the activity is finishing.
                    if (isFinishing()) {
                        return;
                    }
                    autoLoadMoreLayout.swipeLayoutCompleted();

                    detailBean = (CircleNormalDetailBean)object;
                    if (detailBean != null && detailBean.getData() != null) {
                        bindDetail(detailBean.getData());
                        if (!isFirst) { //不是第一次加载详情
                            EventBus.getDefault().post(new CircleCommentEvent(circleId,
                                detailBean.getData().getCommentNumber()));
                        }
                    }
                    // After 100 ms on the main thread, page is reset to 0 and page 1 is fetched.
                    // This runs even when the response has no detail data, so the comment list is
                    // reloaded from scratch on every successful detail load.
                    autoLoadMoreLayout.postDelayed(() -> {
                        page = 0;
                        loadComments();
                    }, 100);
                }
            });
    }

    /**
     * Starts sending a comment: a visitor is sent to login, empty input shows a toast, and
     * otherwise the loading view, keyboard and button are set up before the text goes to the
     * content check.
     */
    private void submitComment() {
        if (visitorGoLogin(this)) return;
        if (StringUtil.checkTextViewEmpty(submitInputtedEt, "请填写评论")) return;
        showLoadingView();
        KeyboardUtils.hideSoftInput(submitInputtedEt);

        // The button stays disabled until sendComment's callbacks or onRequestFail re-enable it,
        // which blocks double submits.
        submitInputtedTv.setEnabled(false);

        // The check's result comes back through onRequestSuccess or onRequestFail with the tag
        // from getTmdUrl.
        tmdCheck(submitInputtedEt.getText().toString(), BaseActivity.ContentType.CTCircleComment);
    }

    /**
     * Shared by the header and the comment rows: a praised item gets the selected icon and red
     * count text, others get the normal icon and dark grey.
     */
    private void updateLikeView(boolean isPraise, ImageView likeIv, TextView likeTv, int number) {
        if (isPraise) {
            likeIv.setImageResource(R.drawable.circle_like_sel);
            likeTv.setTextColor(getResources().getColor(R.color.red));
        } else {
            likeIv.setImageResource(R.drawable.circle_like_nor);
            likeTv.setTextColor(getResources().getColor(R.color.color_333333));
        }
        likeTv.setText(StringUtil.intToStrWithDefault(number, "赞"));
    }

    /**
     * Starts this screen for a post id from an Activity. A request code of -1 makes
     * startActivityForResult act like a plain start with no result.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, String pk_Cid) {
        Intent intent = new Intent(activity, CircleNormalDetailActivity.class);
        intent.putExtra(EXTRA_PK_CID, pk_Cid);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Treats a touch on the media area as a tap when the finger moves at most 5 px on each axis,
     * and then opens the post's detail by circle type through CircleFragHelper.
     */
    private class CircleTouchListener implements View.OnTouchListener {

        /**
         * Holds the data captured when bindDetail created this listener.
         */
        private final CircleNormalDetailBean.DataBean detailData;

        public CircleTouchListener(CircleNormalDetailBean.DataBean detailBean) {
            detailData = detailBean;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The press position is saved in the activity fields so that ACTION_UP can measure the
            // movement.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                downX = event.getX();
                downY = event.getY();
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (v.getId() != 0) {
                    // For example, a press at (100, 200) released at (103, 204) counts as a tap,
                    // while a release at (107, 200) does not.
                    if (Math.abs(downX - event.getX()) <= 5 &&
                        Math.abs(downY - event.getY()) <= 5) {
                        //打开详情。筛选不同类型的URl跳转详情
                        CircleFragHelper.getInstance().openCircleDetail(CircleNormalDetailActivity.this,
                            detailData.getCircleType(), detailData.getPK_CID());
                    }
                }
            }
            // Returning false leaves the event unconsumed, so the media cells' own click handling
            // still runs.
            return false;
        }
    }

    /**
     * Sends the checked comment for the post id in the intent. On success it clears the input and
     * reloads; both outcomes hide the loading view and re-enable the send button.
     */
    private void sendComment() {
        Map<String, Object> map = RequestMapData.singleMap();
        map.put("PK_CID", getIntent().getStringExtra(EXTRA_PK_CID));
        map.put("Comment", submitInputtedEt.getText().toString());

        requestData("NoahCircle/OpenService/V1/Circle/CommentCircle", map, BaseJsonBean.class,
                new RequestApi.HttpCallback() {
                    @Override
                    public void onFail(int errorCode, String errorMsg, boolean isProcessed) {
                        if (!isProcessed) {
                            ToastUtils.showToastShort("评论失败");
                        }
                        hideLoadingView();
                        submitInputtedTv.setEnabled(true);
                    }

                    @Override
                    public void onSuccess(Object object, String tag) {
                        ToastUtils.showToastLong("评论成功");

                        // The reload refreshes the header counts and the first comment page, so
                        // the new comment can appear.
                        resetInputAndRefresh();
                        hideLoadingView();
                        submitInputtedTv.setEnabled(true);
                    }
                });
    }
    /**
     * Deletes the whole post. On success it posts CircleBeRemovedEvent with the id so other
     * screens can drop it, then closes this screen.
     */
    private void deleteCircle() {
        Map<String, Object> requestMap = RequestMapData.singleMap();
        requestMap.put("PK_CID", circleId);
        requestData("NoahCircle/OpenService/V1/Circle/RemoveCircle", requestMap, BaseJsonBean.class,
                new RequestApi.HttpCallback() {
            @Override
            public void onFail(int errorCode, String errorMsg, boolean isProcessed) {
                if (!isProcessed) {
                    ToastUtils.showToastShort("删除失败");
                }
            }

            @Override
            public void onSuccess(Object object, String tag) {
                ToastUtils.showToastLong("删除成功");
                EventBus.getDefault().post(new CircleBeRemovedEvent(circleId));
                CircleNormalDetailActivity.this.finish();
            }
        });
    }

    /**
     * Asks for confirmation; only the positive button calls deleteCircle.
     */
    private void confirmDeleteCircle() {
        DialogUtil.showStyle4Dialog(this, "确定要删除这条圈子吗？", "确定", "取消",
                new TwoBtnDialogListener.Adapter() {
                    @Override
                    public void positive() {
                        deleteCircle();
                    }
                });
    }

    /**
     * Supplies the layout that the base activity inflates before initUi runs.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_normal_circle_detail;
    }

    /**
     * ButterKnife.bind must run before initTitleBar and initView, which use the bound fields, and
     * initData runs last because its request callbacks touch the list and the header views.
     */
    @Override
    protected void initUi() {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        initTitleBar();
        initView();
        initData();
    }


    /**
     * Returning true opts this screen into EventBus, which onCircleShareEvent relies on.
     */
    @Override
    protected boolean openEventBus() {
        return true;
    }

    /**
     * On the main thread, raises the cached share count by one for events with this post's id and
     * redraws it. Events for other posts, or those arriving before the detail and header exist,
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCircleShareEvent(CircleShareEvent event) {
        String cid = event.getCid();

        if (shareCountTv != null && detailBean != null && detailBean.getData() != null) {
            if (TextUtils.equals(cid, circleId)) {
                detailBean.getData().setShareNumber(detailBean.getData().getShareNumber() + 1);
                shareCountTv.setText(StringUtil.intToStrWithDefault(detailBean.getData().getShareNumber(), "分享"));
            }
        }
    }

    /**
     * Handles the header rows registered in bindHeaderViews; any other id does nothing.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id){
            case R.id.ll_like:
                //点赞
                praiseCircle();
                break;
            case R.id.ll_share:
                shareCircle();
                break;
            case R.id.ll_user_info:
                //打开用户或者企业
                openPublisherDetail();
                break;
            default:
                break;
        }

    }

    /**
     * Inflates the toolbar menu resource and returns true so it is shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar, menu);
        return true;
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        return super.onMenuOpened(featureId, menu);
    }

    /**
     * Public entry for a full reload, used by pull-to-refresh, after a comment is sent and when
     * the last comment is deleted.
     */
    public void onRefresh() {
        loadDetail(false);
    }

    /**
     * Shows any request error as a toast; for the content check it also hides the loading view and
     * re-enables the send button, since no comment will be sent.
     */
    @Override
    protected void onRequestFail(int requestCode, String error, String tag) {
        ToastUtils.showToastLong(error);
        if (TextUtils.equals(getTmdUrl(), tag)) {
            hideLoadingView();
            submitInputtedTv.setEnabled(true);
        }
    }

    /**
     * Only a success for the content check tag leads to sending the comment; other tags are
     * ignored here.
     */
    @Override
    protected void onRequestSuccess(Object object, String tag) {
        if (TextUtils.equals(getTmdUrl(), tag)) {
            // 内容安全
            sendComment();
        }
    }


    /**
     * Fragment variant, so the result goes back to the fragment's onActivityResult.
     */
    public static void launchActivity(Fragment fragment, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, String pk_Cid) {
        Intent intent = new Intent(fragment.getActivity(), CircleNormalDetailActivity.class);
        intent.putExtra(EXTRA_PK_CID, pk_Cid);
        fragment.startActivityForResult(intent, requestCode);
    }
}
