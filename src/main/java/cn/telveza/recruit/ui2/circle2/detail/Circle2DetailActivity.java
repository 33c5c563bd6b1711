/*
 * Shows one circle post with its reactions, media and paged comment list, and lets the user react,
 * follow the publisher and post comments or replies. initUi reads the post id from the intent and
 * wires up the list header and the bottom input bar. requestDetailData then fetches the post,
 * binds it with bindDetail and resets paging so that loadComments fetches the first page. Posting
 * runs through submitComment, the base class content check, onRequestSuccess and
 * submitCommentRequest, and insertReplyComment then places the new comment using the replyInfo and
 * replyLevel set by startReply. Comment likes travel through an EventBus event that this activity
 * both posts and handles, and the ExoPlayer created for a video post follows the activity's pause,
 * resume and destroy.
 */
package cn.telveza.recruit.ui2.circle2.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.SchemeFilterActivity;
import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.bean.Circle2DetailHeartBean;
import cn.telveza.recruit.bean.Circle2DetailStarBean;
import cn.telveza.recruit.bean.Circle2PublishCommentBean;
import cn.telveza.recruit.bean.ConsumerBean;
import cn.telveza.recruit.bean.ShareUrlBean;
import cn.telveza.recruit.bean.UserBaseInfo;
import cn.telveza.recruit.bean.circle.Circle2CommentSucBean;
import cn.telveza.recruit.bean.circle.Circle2DetailBean;
import cn.telveza.recruit.bean.circle.Circle2DetailCommentBean;
import cn.telveza.recruit.event.Circle2DetailHeartEvent;
import cn.telveza.recruit.event.Circle2LocalPraiseEvent;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.SimpleTextWatcher;
import cn.telveza.recruit.ui.normal.circle.CircleCompanyDetailActivity;
import cn.telveza.recruit.ui.video.VideoPlayerHelper;
import cn.telveza.recruit.ui.wigt.AutoLoadMoreLayout;
import cn.telveza.recruit.ui.wigt.AutoLoadMoreUtil;
import cn.telveza.recruit.ui2.circle2.Circle2Helper;
import cn.telveza.recruit.ui2.circle2.Circle2ImageVideoHelper;
import cn.telveza.recruit.ui2.circle2.ReplyDataInfo;
import cn.telveza.recruit.ui2.circle2.mine.Circle2PersonalCenterActivity;
import cn.telveza.recruit.ui2.circle2.subject.Circle2SubjectDetailActivity;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.KeyboardUtils;
import cn.telveza.recruit.util.ScreenUtil;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;
import cn.telveza.recruit.viewslib.viewgroup.excorecycler.BaseExpStepAdapter;
import cn.telveza.recruit.viewslib.viewgroup.excorecycler.NoScrollRecyclerView;
import cn.telveza.recruit.wigt.EmojiLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.qmuiteam.qmui.span.QMUIAlignMiddleImageSpan;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Circle2DetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key holding the post id. launchActivity writes it, and initUi and
     * submitCommentRequest read it back.
     */
    private static final String EXTRA_PK_CID = "pk_Cid";
    /**
     * Reply line template: a leading word and a space, then the target name, then the content. The
     * prefix takes three characters, which is why SubCommentAdapter colours the name from index 3.
     * For target Ann and content ok, the name occupies indices 3 to 6.
     */
    private static final String REPLY_FORMAT = "回复 %s: %s";

    /**
     * Levels passed to startReply and kept in replyLevel. LEVEL_ROOT means a new top-level comment
     * and LEVEL_SUB a reply to a top-level comment. LEVEL_SUB + 1, passed from SubCommentAdapter,
     * means a reply to a reply. insertReplyComment places the new comment according to this value.
     */
    private static final int LEVEL_ROOT = 0;
    private static final int LEVEL_SUB = 1;

    @BindView(R.id.autoLoadMoreLayout)
    AutoLoadMoreLayout<Circle2DetailCommentBean.CommentListBean> autoLoadMoreLayout;
    @BindView(R.id.backIv)
    ImageView backIv;
    @BindView(R.id.bottom_comment_layout)
    RelativeLayout bottomCommentLayout;
    @BindView(R.id.bottom_comment_input_layout)
    LinearLayout bottomCommentInputLayout;
    @BindView(R.id.submit_inputted_et)
    EditText submitInputtedEt;
    @BindView(R.id.emotionIv)
    ImageView emotionIv;
    @BindView(R.id.input_comment_tv)
    TextView input_comment_tv;
    @BindView(R.id.emojiLayout)
    EmojiLayout emojiLayout;
    @BindView(R.id.emotionLayoutFl)
    FrameLayout emotionLayoutFl;
    @BindView(R.id.circle_avatar)
    CircleImageView circleAvatar;
    @BindView(R.id.circle_avatar2)
    QMUIRadiusImageView circleAvatar2;
    @BindView(R.id.clickLayoutFl)
    FrameLayout clickLayoutFl;
    @BindView(R.id.bottomLayoutFl)
    FrameLayout bottomLayoutFl;
    @BindView(R.id.roleSay)
    TextView roleSay;
    @BindView(R.id.meSay)
    TextView meSay;
    @BindView(R.id.roleLl)
    LinearLayout roleLl;

    @BindView(R.id.followMyCircleTv)
    TextView followMyCircleTv;

    @BindView(R.id.detailContentLl)
    LinearLayout detailContentLl;

    @BindView(R.id.publisherTopAvatarIv)
    QMUIRadiusImageView publisherTopAvatarIv;

    @BindView(R.id.officialIconIv)
    ImageView officialIconIv;

    @BindView(R.id.publisherNameTv)
    TextView publisherNameTv;

    @BindView(R.id.publisherAgeTagTv)
    TextView publisherAgeTagTv;

    @BindView(R.id.publisherOptionIv)
    ImageView publisherOptionIv;
    @BindView(R.id.videoHolderLl)
    LinearLayout videoHolderLl;

    /**
     * The header views below are assigned only in getHeaderView, when the list builds its header.
     * bindDetail and the comment count helpers write into them.
     */
    private TextView commentCountTv;

    private LinearLayout imageHolderLayout;
    private LinearLayout emotionLayout;
    private TextView contentTv;
    private LinearLayout linkTitleLayout;
    private TextView linkTitleTv;
    private ImageView linkTitleIv;
    private TextView locationTv;
    private TextView manyPeopleCommentTv;
    private TextView publishTimeTv;
    private TextView subjectTv;

    /**
     * Adapter returned by AutoLoadMoreLayout. Its data list holds the top-level comments, and each
     * carries its replies in getSub.
     */
    private BaseQuickAdapter<Circle2DetailCommentBean.CommentListBean, BaseViewHolder> commentAdapter;

    private String circleId;
    /**
     * True while the role option is chosen, which selectRoleMode makes the default in initUi. It
     * is sent as IsAnonymous with each comment.
     */
    private boolean isAnonymous;

    /**
     * Number of comment pages already loaded. requestDetailData resets it to 0, and loadComments
     * asks for pageIndex + 1 and increments it only on success, so a failed page is requested
     * again next time. totalCount holds the server's total, and both values reach the list through
     * getPageAndTotalSize.
     */
    private int pageIndex;
    private int totalCount;
    /**
     * First positive soft keyboard height seen. The emoji panel is sized to it so the panel takes
     * the keyboard's place, and it stays 0 until the keyboard has opened once.
     */
    private int keyboardHeight;

    private Circle2DetailBean detailBean;
    /**
     * Target of the comment being written. It is null for a comment on the post itself, otherwise
     * it holds the id and author name of the comment being replied to.
     */
    private ReplyDataInfo replyInfo;

    /**
     * Stays -1 until startReply runs for the first time.
     */
    private int replyLevel = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle2_detail;
    }

    @Override
    protected void initUi() {
        super.initUi();
        if (getIntent() != null) {
            circleId = getIntent().getStringExtra(EXTRA_PK_CID);
        }

        // Back and more icons are loaded once here, so setDarkStatusStyle can swap between the
        // white and black variants without reloading them.
        backDrawableBlack = ResourcesCompat.getDrawable(getResources(), R.mipmap.icon_back_black, null);
        backDrawableWhite = ResourcesCompat.getDrawable(getResources(), R.mipmap.icon_back_white, null);

        moreDrawableWhite = ResourcesCompat.getDrawable(getResources(), R.mipmap.three_dots_white_icon, null);
        moreDrawableBlack = ResourcesCompat.getDrawable(getResources(), R.mipmap.three_dots_black_icon, null);

        backIv.setOnClickListener(v -> onBackClick(v));

        // The provider connects the list to this activity. Rows are drawn by convertComment, and
        // child clicks start replies, like comments or open profiles. The header is inflated once,
        // and paging calls loadComments with the counters from getPageAndTotalSize.
        commentAdapter = autoLoadMoreLayout.setActionProvider(new AutoLoadMoreLayout.ActionProvider<Circle2DetailCommentBean.CommentListBean>() {
            @Override
            public void convert(@NonNull BaseViewHolder helper, Circle2DetailCommentBean.CommentListBean rowsBean) {
                convertComment(Circle2DetailActivity.this, helper, rowsBean);
            }

            @Override
            public void onItemClick(BaseQuickAdapter<Circle2DetailCommentBean.CommentListBean, BaseViewHolder> adapter, View view, int position) {


            }

            @Override
            public void onItemChildClick(BaseQuickAdapter<Circle2DetailCommentBean.CommentListBean, BaseViewHolder> adapter, View view, int position) {
                // Tapping a row's name or content starts a reply to that top-level comment. The
                // heart sends a like with isSub false, and the avatar opens the author's page.
                switch (view.getId()) {
                    case R.id.contentTv:
                    case R.id.subNameTv:

                        startReply(adapter.getData().get(position).getConsumer().getName(), adapter.getData().get(position), LEVEL_SUB);
                        break;
                    case R.id.loveIv:
                        if (adapter.getData().get(position) != null) {
                            praiseComment(false, adapter.getData().get(position).getPK_CCID());
                        }
                        break;
                    case R.id.subAvatarIv:
                        Circle2DetailCommentBean.CommentListBean bean = adapter.getData().get(position);
                        if (bean != null) {
                            openPublisherProfile(bean);
                        }
                        break;
                }
            }

            @Override
            public ViewGroup getHeaderView() {
                // The header is inflated without a parent and its views are stored in fields, so
                // bindDetail can fill them once the post arrives.
                LinearLayout headerView = (LinearLayout) View.inflate(Circle2DetailActivity.this, R.layout.activity_circle2_detail_header, null);
                commentCountTv = headerView.findViewById(R.id.bbCountTv);
                imageHolderLayout = headerView.findViewById(R.id.imageHolderLl);
                emotionLayout = headerView.findViewById(R.id.emotionLl);
                contentTv = headerView.findViewById(R.id.circle2ContentTv);

                linkTitleLayout = headerView.findViewById(R.id.linkTitleLl);
                linkTitleTv = headerView.findViewById(R.id.linkTitleTv);
                linkTitleIv = headerView.findViewById(R.id.linkTitleIv);
                locationTv = headerView.findViewById(R.id.circle2DetailLocationTv);
                manyPeopleCommentTv = headerView.findViewById(R.id.manyPeopleCommentTv);
                publishTimeTv = headerView.findViewById(R.id.detailHeaderPubTimeTv);
                subjectTv = headerView.findViewById(R.id.circle2DetailSubjectTv);
                return headerView;
            }

            @Override
            public boolean needLoadMore() {
                return AutoLoadMoreUtil.isLoadMoreEnabled(this);
            }

            @Override
            public void onRefreshList() {
                // A refresh reloads the post, which in turn resets paging and reloads the first
                // comment page.
                requestDetailData();
            }

            @Override
            public int pageCount() {
                return AutoLoadMoreUtil.getPageCount(this);
            }

            @Override
            public void loadNextPage() {
                loadComments();
            }

            @Override
            public int[] getPageAndTotalSize() {
                return new int[]{pageIndex, totalCount};
            }
        }, R.layout.circle2_comment_item, new ArrayList<>());
        autoLoadMoreLayout.setSwipeRefreshLayoutEnable(false);

        submitInputtedEt.addTextChangedListener(new SimpleTextWatcher() {
        });

        // Pressing send on the keyboard submits the comment. Losing focus closes the input bar,
        // and tapping the field hides the emoji panel so the keyboard can take its place.
        submitInputtedEt.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));

        submitInputtedEt.setOnFocusChangeListener((v, hasFocus) -> onInputFocusChanged(v, hasFocus));

        submitInputtedEt.setOnClickListener(v -> onInputClick(v));

        // The input bar starts hidden. The entry text view below opens it with a reply aimed at
        // the post itself.
        bottomCommentInputLayout.setVisibility(View.GONE);

        input_comment_tv.setOnClickListener((v) -> onCommentEntryClick(v));

        emotionIv.setOnClickListener((v) -> onEmotionIconClick(v));

        emojiLayout.setListener((emotion) -> appendEmoji(emotion));

        // The viewer's own avatar is shown on both avatar views. The portrait is only read when
        // the stored user info, its data and the portrait are all present.
        UserBaseInfo userInfo = SaveUserData.getInstance().getNormalUserInfo(this);
        String headPortrait = "";
        if (userInfo != null && userInfo.getData() != null && !TextUtils.isEmpty(userInfo.getData().getHeadPortrait())) {
            headPortrait = userInfo.getData().getHeadPortrait();
        }
        ImageLoaderHelper.loadPersonPortrait(this, circleAvatar, headPortrait);
        ImageLoaderHelper.loadPersonPortrait(this, circleAvatar2, headPortrait);
        roleLl.setVisibility(View.VISIBLE);
        // The role option is selected first, so comments start out anonymous until the user picks
        // the other option.
        selectRoleMode(true);

        roleSay.setOnClickListener((v) -> onRoleSayClick(v));

        meSay.setOnClickListener((v) -> onMeSayClick(v));

        // Stays hidden until bindDetail learns whether the viewer already follows the publisher.
        followMyCircleTv.setVisibility(View.INVISIBLE);

        // The dimmed overlay behind the input bar acts as a tap-outside area that closes both the
        // bar and the keyboard.
        clickLayoutFl.setOnClickListener((v) -> onOutsideClick(v));

        KeyboardUtils.registerSoftInputChangedListener(this, (height) -> onKeyboardHeightChanged(height));

        // The detail load starts at once. Five seconds later, if the screen is still open,
        // browseCircle reports the view.
        requestDetailData();
        getWindow().getDecorView().postDelayed(() -> refreshDetailDelayed(), 5 * 1000);
    }

    private void onKeyboardHeightChanged(int height) {
        // Only the first positive height is kept, so a later report of 0 when the keyboard closes
        // does not shrink the emoji panel.
        if (height > 0 && keyboardHeight <= 0) {
            keyboardHeight = height;
        }
    }

    private void refreshDetailDelayed() {
        if (!isFinishing()) {
            browseCircle();
        }
    }

    private void onInputFocusChanged(View v, boolean hasFocus) {
        // Losing focus goes through the overlay's click handler, the same path as tapping outside.
        if (!hasFocus) {
            clickLayoutFl.performClick();
        }
    }

    private void onInputClick(View v) {
        hideEmotionPanel();
    }

    private void onCommentEntryClick(View v) {
        startReply("", null, LEVEL_ROOT);
    }

    private void onEmotionIconClick(View v) {
        // Acts as a toggle: a visible panel is hidden and a hidden one is shown, and in both cases
        // the keyboard is dismissed first.
        showEmotionPanel(emotionLayoutFl.getVisibility() != View.VISIBLE);
    }

    private void appendEmoji(String emotion) {
        submitInputtedEt.append(emotion);
    }

    private void onRoleSayClick(View v) {
        selectRoleMode(true);
    }

    private void onMeSayClick(View v) {
        selectRoleMode(false);
    }

    private void onOutsideClick(View v) {
        setCommentInputVisible(false);
        setKeyboardVisible(false);
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Reports the view to the server. The result is ignored on both outcomes, so nothing on screen
     * depends on it.
     */
    private void browseCircle() {
        HashMap<String, Object> hashMap = RequestMapData.singleMap();
        hashMap.put("PK_CID", circleId);
        hashMap.put("Timestamp", System.currentTimeMillis());

        requestData("NoahCircle/OpenService/V2/Circle/BrowseCircle", hashMap, Circle2PublishCommentBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object data, String url) {

            }

            @Override
            public void onFail(int errCode, String msg, boolean unifiedHandled) {

            }
        });
    }

    /**
     * Fills the header and top bar from a loaded post. Nothing happens when the bean or its data
     * is null, and parts missing from the circle bean are skipped. Each optional block (age tag,
     * share link, subject, location, media) is shown or hidden on its own, so a rebind after a
     * refresh resets it.
     */
    private void bindDetail(Circle2DetailBean detailBean) {
        if (detailBean != null && detailBean.getData() != null) {
            Circle2DetailBean.DataBean dataBean = detailBean.getData();

            followMyCircleTv.setVisibility(dataBean.isFollowed() ? View.INVISIBLE : View.VISIBLE);

            // Clearing first lets a refresh rebuild the reaction row instead of appending a second
            // one.
            emotionLayout.removeAllViews();
            // Two parallel arrays drive the row: each item loads its image source with Glide and
            // stores its label as the view tag. Item i shows count i of the circle, so index 0
            // shows the praise count and 1 to 6 show the attitude counts. Any item beyond the
            // seventh keeps its layout text.
            String[] hols = getResources().getStringArray(R.array.circle2_emotion);
            String[] holsText = getResources().getStringArray(R.array.circle2_emotion_text);
            if (hols.length > 0) {
                for (int i = 0; i < hols.length; i++) {
                    LinearLayout emotionLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.circle2_detail_emotion_layout, this.emotionLayout, false);
                    emotionLayout.setTag(holsText[i]);

                    ImageView littleEmotionIv = emotionLayout.findViewById(R.id.littleEmotionIv);
                    Glide.with(littleEmotionIv.getContext()).load(hols[i]).into(littleEmotionIv);

                    final TextView littleEmotionTv = emotionLayout.findViewById(R.id.littleEmotionTv);
                    Circle2DetailBean.CircleBean circleBean = dataBean.getCircle();
                    if (circleBean != null) {
                        if (i == 0) {
                            littleEmotionTv.setText(String.valueOf(circleBean.getPraise()));
                        } else if (i == 1) {
                            littleEmotionTv.setText(String.valueOf(circleBean.getAttitude1()));
                        } else if (i == 2) {
                            littleEmotionTv.setText(String.valueOf(circleBean.getAttitude2()));
                        } else if (i == 3) {
                            littleEmotionTv.setText(String.valueOf(circleBean.getAttitude3()));
                        } else if (i == 4) {
                            littleEmotionTv.setText(String.valueOf(circleBean.getAttitude4()));
                        } else if (i == 5) {
                            littleEmotionTv.setText(String.valueOf(circleBean.getAttitude5()));
                        } else if (i == 6) {
                            littleEmotionTv.setText(String.valueOf(circleBean.getAttitude6()));
                        }

                        // Shows the total reaction count. The raw number is also stored as the
                        // view tag, so praiseEmotion can add one to it without parsing the text.
                        manyPeopleCommentTv.setText(String.format(Locale.CHINA, "共%d人表态", circleBean.getAttitude()));
                        manyPeopleCommentTv.setTag(circleBean.getAttitude());
                    }
                    final int finalI = i;
                    this.emotionLayout.addView(emotionLayout);
                    // The item whose label matches this text is the toggling like, handled by
                    // onHeartEmotionClick. Every other item is a one-way reaction sent with its
                    // own index as Type.
                    if (TextUtils.equals((String) emotionLayout.getTag(), "心心")) {
                        emotionLayout.setOnClickListener((v) -> onHeartEmotionClick(emotionLayout, littleEmotionTv, v));
                    } else {
                        emotionLayout.setOnClickListener((v) -> onEmotionClick(finalI, emotionLayout, littleEmotionTv, v));
                    }
                }
            }

            Circle2DetailBean.CircleBean circleBean = dataBean.getCircle();
            if (circleBean != null) {
                commentCountTv.setText(String.valueOf(circleBean.getComment()));
                // Follow sends the circle's account number, and on success the button hides
                // itself.
                followMyCircleTv.setOnClickListener((v) -> onFollowClick(circleBean, v));
                ConsumerBean consumer = circleBean.getConsumer();
                if (consumer != null) {
                    ImageLoaderHelper.loadPersonPortrait(this, publisherTopAvatarIv, dataBean.getCircle().getConsumer().getHeadPortrait());

                    // Any non-zero head badge shows the official mark.
                    boolean isIconOfficial = dataBean.getCircle().getConsumer().getHeadBadge() != 0;
                    officialIconIv.setVisibility(isIconOfficial ? View.VISIBLE : View.GONE);

                    publisherNameTv.setText(consumer.getName());

                    if (!TextUtils.isEmpty(consumer.getAgeTag())) {
                        publisherAgeTagTv.setVisibility(View.VISIBLE);
                        // A sex value of 1 is passed as true to pick the tag's drawable.
                        Circle2Helper.processAgeTagDrawable(publisherAgeTagTv, consumer.getSex() == 1);
                        publisherAgeTagTv.setText(consumer.getAgeTag());
                    } else {
                        publisherAgeTagTv.setVisibility(View.GONE);
                    }

                    publisherOptionIv.setOnClickListener((v) -> {

                    });

                    publisherOptionIv.setVisibility(View.GONE);
                }

                ShareUrlBean shareUrl = circleBean.getShareUrl();
                if (shareUrl != null) {
                    linkTitleLayout.setVisibility(View.VISIBLE);
                    // The link text is StringUtil.emptyOther of the title and the URL. A missing
                    // image falls back to a grey link icon, and tapping opens the URL through
                    // SchemeFilterActivity.
                    linkTitleTv.setText(StringUtil.emptyOther(shareUrl.getTitle(), shareUrl.getUrl()));
                    if (!TextUtils.isEmpty(shareUrl.getImage())) {
                        ImageLoaderHelper.loadUrlImage(this, linkTitleIv, shareUrl.getImage());
                    } else {
                        linkTitleIv.setImageResource(R.mipmap.gray_link_icon);
                    }

                    linkTitleLayout.setOnClickListener((v) -> onShareLinkClick(shareUrl, v));
                } else {
                    linkTitleLayout.setVisibility(View.GONE);
                }

                String content = circleBean.getContent();

                if (!TextUtils.isEmpty(content)) {
                    // Subjects are written as #word#, with 2 to 20 CJK, Latin or digit characters
                    // between single hashes. For the content "go #run1# now" the match spans 3 to
                    // 9 and the subject text is run1. The output is "go ", then the styled
                    // "#run1#", then " now".
                    Pattern pattern = Pattern.compile("(#{1})([\\u4E00-\\u9FA5A-Za-z0-9]{2,20})(#{1})");
                    Matcher matcher = pattern.matcher(content);
                    List<Pair<Integer, Integer>> foundPattern = new ArrayList<>();
                    while (matcher.find()) {
                        foundPattern.add(new Pair<>(matcher.start(), matcher.end()));
                    }
                    // The text is cleared and rebuilt piece by piece with append, so a rebind does
                    // not keep the old content.
                    contentTv.setText("");
                    int lastEnd = 0;
                    for (int i = 0; i < foundPattern.size(); i++) {
                        Pair<Integer, Integer> subject = foundPattern.get(i);
                        // The slice of plain text runs from the end of the previous subject, or
                        // from 0 for the first one, up to the start of this subject.
                        contentTv.append(content.substring(lastEnd, subject.first));
                        String subjectContent = content.substring(subject.first + 1, subject.second - 1);

                        // Each subject becomes a clickable span built by Circle2Helper, and its
                        // click handler only shows a debug toast.
                        contentTv.append(Circle2Helper.makeSubjectSpannableString(this, "#" + subjectContent + "#", (v) -> ToastUtils.showToastShortOnlyDebug("#" + subjectContent + "#")));

                        lastEnd = subject.second;
                    }
                    // LinkMovementMethod is needed for the clickable spans to receive taps.
                    contentTv.setMovementMethod(LinkMovementMethod.getInstance());
                    contentTv.append(content.substring(lastEnd));
                } else {
                    contentTv.setText("");
                }
                publishTimeTv.setText(circleBean.getPublishTime());

                // Only the first subject is shown. An empty or missing list hides the view.
                if (circleBean.getSubject() != null && !circleBean.getSubject().isEmpty() && !TextUtils.isEmpty(circleBean.getSubject().get(0))) {
                    subjectTv.setVisibility(View.VISIBLE);
                    String subject = circleBean.getSubject().get(0);
                    if (!TextUtils.isEmpty(subject)) {
                        subjectTv.setText(subject);
                        subjectTv.setOnClickListener((v) -> onSubjectClick(subject, v));
                    }
                } else {
                    subjectTv.setVisibility(View.GONE);
                }

                locationTv.setVisibility(!TextUtils.isEmpty(circleBean.getLocation()) ? View.VISIBLE : View.GONE);
                locationTv.setText(circleBean.getLocation());

                // The first media item's type decides the layout. Type 0 shows every item as an
                // image grid, type 1 plays the first item as video and switches to the dark top
                // bar, and any other type hides both holders. Width is the screen width less 30dp,
                // so a 1080 px screen at density 3 gives 990 px.
                if (circleBean.getMedia() != null && !circleBean.getMedia().isEmpty()) {
                    List<Circle2DetailBean.MediaBean> media = circleBean.getMedia();
                    Circle2DetailBean.MediaBean mediaBean = media.get(0);
                    if (mediaBean != null) {
                        if (mediaBean.getMediaType() == 0) {
                            setDarkStatusStyle(false);
                            imageHolderLayout.setVisibility(View.VISIBLE);
                            videoHolderLl.setVisibility(View.GONE);
                            List<String> imageUrl = new ArrayList<>();
                            for (int i = 0; i < media.size(); i++) {
                                imageUrl.add(media.get(i).getMediaUrl());
                            }

                            int width = ScreenUtil.getScreenWidth() - ConvertUtils.dp2px(30);
                            Circle2ImageVideoHelper.processImageLayout(imageHolderLayout, imageUrl, width, true);
                        } else if (mediaBean.getMediaType() == 1) {
                            setDarkStatusStyle(true);
                            imageHolderLayout.setVisibility(View.GONE);
                            videoHolderLl.setVisibility(View.VISIBLE);
                            int width = ScreenUtil.getScreenWidth() - ConvertUtils.dp2px(30);
                            // The returned player is kept so onPause, onResume and onDestroy can
                            // drive it.
                            exoPlayer = Circle2ImageVideoHelper.processVideo2(videoHolderLl, mediaBean.getMediaUrl(), width, false);
                        } else {
                            setDarkStatusStyle(false);
                            imageHolderLayout.setVisibility(View.GONE);
                            videoHolderLl.setVisibility(View.GONE);
                        }
                    }
                } else {
                    setDarkStatusStyle(false);
                    imageHolderLayout.setVisibility(View.GONE);
                    videoHolderLl.setVisibility(View.GONE);
                }
            }
        }
    }

    // 总数为 主评论 + 次评论
    private void updateCommentCount(List<Circle2DetailCommentBean.CommentListBean> commentListBeans) {
        if (commentListBeans != null && !commentListBeans.isEmpty()) {
            // Each root comment counts once, plus each of its replies. For example, three roots
            // with 2, 0 and 1 replies give 6. The first page overwrites the comment figure that
            // bindDetail took from the circle, and later pages add to it.
            int totalCount = pageIndex > 1 ? getCommentCount() : 0;
            for (int i = 0; i < commentListBeans.size(); i++) {
                totalCount++;
                Circle2DetailCommentBean.CommentListBean bean = commentListBeans.get(i);
                if (bean.getSub() != null) {
                    totalCount += bean.getSub().size();
                }
            }
            // The computed total replaces the header counter, and getCommentCount later reads it
            // back as the running value.
            commentCountTv.setText(String.valueOf(totalCount));
        } else if (pageIndex <= 1) {
            commentCountTv.setText("0");
        }
    }

    /**
     * Opens the input bar and keyboard for a new comment. name sets the hint: a reply hint with
     * that name when present, else the default hint. commentListBean chooses the target, and level
     * is kept for insertReplyComment.
     */
    private void startReply(String name, Circle2DetailCommentBean.CommentListBean commentListBean, int level) {
        // A null comment clears replyInfo, so the comment goes to the circle itself. It is also
        // cleared after a comment request succeeds or fails.
        if (commentListBean != null) {
            replyInfo = new ReplyDataInfo(commentListBean.getPK_CCID(), commentListBean.getConsumer().getName());
        } else {
            replyInfo = null;
        }
        if (!TextUtils.isEmpty(name)) {
            submitInputtedEt.setHint("回复 " + name + ": ");
        } else {
            submitInputtedEt.setHint("说说ni的想法");
        }
        replyLevel = level;
        setCommentInputVisible(true);
        setKeyboardVisible(true);
    }

    private void setKeyboardVisible(boolean visible) {
        // Each direction acts only when the keyboard is in the other state. The hint goes back to
        // the default only when a visible keyboard is actually hidden.
        if (visible) {
            if (!KeyboardUtils.isSoftInputVisible(this)) {
                KeyboardUtils.showSoftInput(this);
            }
        } else {
            if (KeyboardUtils.isSoftInputVisible(this)) {
                KeyboardUtils.hideSoftInput(this);
                submitInputtedEt.setHint("说说ni的想法");
            }
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Account type 2 opens the personal page by account number, and type 3 opens the company page
     * by principal number. Other types do nothing.
     */
    private void openPublisherProfile(Circle2DetailCommentBean.CommentListBean commentListBean) {
        int accountType = commentListBean.getAccountType();
        String principalNo = commentListBean.getPrincipalNo();
        String accountNo = commentListBean.getAccountNo();
        if (accountType == 2) {
            Circle2PersonalCenterActivity.launchActivity(this, -1, accountNo, accountType);
        } else if (accountType == 3) {
            CircleCompanyDetailActivity.launchActivity(this, principalNo);
        }
    }

    /**
     * Fetches the next comment page. On success it advances pageIndex, stores the server total and
     * updates the counter, which uses the new pageIndex to tell a first page from a later one. It
     * then hands the rows, or an empty list, to the list with the new page number.
     */
    private void loadComments() {
        Map<String, Object> singleMap = RequestMapData.singleMap();
        singleMap.put("PK_CID", circleId);
        singleMap.put("PageIndex", pageIndex + 1);
        singleMap.put("PageSize", AppConstants.PAGE_COUNT);

        requestData("NoahCircle/OpenService/V2/Circle/GetComments", singleMap, Circle2DetailCommentBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String tag) {
                pageIndex++;
                Circle2DetailCommentBean detailComment = (Circle2DetailCommentBean) object;
                if (detailComment != null && detailComment.getData() != null) {
                    totalCount = detailComment.getData().getTotal();
                }

                updateCommentCount(detailComment != null && detailComment.getData() != null ? detailComment.getData().getRows() : null);

                if (detailComment != null && detailComment.getData() != null && detailComment.getData().getRows() != null && !detailComment.getData().getRows().isEmpty()) {
                    autoLoadMoreLayout.onLoadDataResult(pageIndex, detailComment.getData().getRows());
                } else {
                    autoLoadMoreLayout.onLoadDataResult(pageIndex, new ArrayList<>());
                }

                // Called on both outcomes so the list can show its empty state when there is
                // nothing to show.
                autoLoadMoreLayout.emptyListProcess();
            }

            @Override
            public void onFail(int errCode, String msg, boolean unifiedHandled) {
                autoLoadMoreLayout.emptyListProcess();
                if (!unifiedHandled) {
                    ToastUtils.showToastShort(msg);
                }
            }
        });
    }

    /**
     * Likes or unlikes a comment, where isSub tells whether pkCcid names a reply or a top-level
     * comment. An empty id sends nothing. The screen is not changed here: success posts a
     * Circle2DetailHeartEvent with the server's praise state, and onCircle2DetailHeartEvent
     * applies it.
     */
    private void praiseComment(boolean isSub, String pkCcid) {
        if (TextUtils.isEmpty(pkCcid)) {
            return;
        }

        Map<String, Object> singleMap = RequestMapData.singleMap();
        singleMap.put("PK_CID", circleId);
        singleMap.put("PK_CCID", pkCcid);

        requestData("NoahCircle/OpenService/V2/Circle/PraiseComment", singleMap, Circle2DetailHeartBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String tag) {
                Circle2DetailHeartBean heartBean = (Circle2DetailHeartBean) object;
                if (heartBean != null) {
                    EventBus.getDefault().post(new Circle2DetailHeartEvent(isSub, pkCcid, heartBean.getData().isPraise()));
                }
            }

            @Override
            public void onFail(int errCode, String msg, boolean unifiedHandled) {

            }
        });
    }

    /**
     * Checks run in order: a visitor is sent to log in, empty text shows a prompt, and only then
     * does the text go to the content check with tmdCheck. The comment itself is sent from
     * onRequestSuccess once the check's URL answers. The loading view shown here is hidden after
     * submitCommentRequest returns, or in onRequestFail.
     */
    private void submitComment() {
        if (BaseActivity.visitorGoLogin(this)) {
            return;
        }
        if (StringUtil.checkTextViewEmpty(submitInputtedEt, "请填写评论")) {
            return;
        }

        showLoadingView();
        KeyboardUtils.hideSoftInput(submitInputtedEt);
        submitInputtedEt.setHint("说说ni的想法");
        tmdCheck(submitInputtedEt.getText().toString(), ContentType.CTCircleComment);
    }

    /**
     * Posts the text, trimmed, with the anonymity flag. A reply sends the target comment id and
     * name, and a comment on the post sends empty target fields.
     */
    private void submitCommentRequest() {
        Map<String, Object> singleMap = RequestMapData.singleMap();
        singleMap.put("PK_CID", getIntent().getStringExtra(EXTRA_PK_CID));
        singleMap.put("Comment", submitInputtedEt.getText().toString().trim());
        singleMap.put("IsAnonymous", isAnonymous);

        if (replyInfo != null) {
            singleMap.put("TargetID", replyInfo.id);
            singleMap.put("TargetUser", replyInfo.targetUserName);
        } else {
            singleMap.put("TargetID", "");
            singleMap.put("TargetUser", "");
        }

        // Both outcomes close the bar and drop replyInfo. On success the typed text is cleared and
        // the new comment inserted locally only when the response carries it. The list is not
        // reloaded.
        requestData("NoahCircle/OpenService/V2/Circle/CommentCircle", singleMap, Circle2CommentSucBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object data, String url) {
                setCommentInputVisible(false);
                replyInfo = null;
                Circle2CommentSucBean commentSucBean = (Circle2CommentSucBean) data;
                if (commentSucBean != null && commentSucBean.getData() != null && commentSucBean.getData().getComment() != null) {
                    ToastUtils.showToastLong("评论成功");
                    submitInputtedEt.setText("");
                    insertReplyComment(commentSucBean.getData().getTargetID(), commentSucBean.getData().getTargetUser(), commentSucBean.getData().getComment());
                }
                hideLoadingView();
            }

            @Override
            public void onFail(int errCode, String msg, boolean unifiedHandled) {
                setCommentInputVisible(false);
                replyInfo = null;
                submitInputtedEt.setText("");
                if (!unifiedHandled) {
                    ToastUtils.showToastShort(msg);
                }
                hideLoadingView();
            }
        });
    }

    /**
     * Adds a posted comment to the list without reloading it, placed according to the replyLevel
     * set by startReply. A top-level comment goes to the front, or to index 2 when two or more
     * comments exist, so with five comments it lands after the first two. A reply is appended to
     * the matched comment's replies. A reply to a reply is appended to the replies list that holds
     * its target.
     */
    private void insertReplyComment(String targetId, String targetName, Circle2DetailCommentBean.CommentListBean commentBean) {
        int commentCount = getCommentCount();
        commentCountTv.setText(String.valueOf(commentCount + 1)); // 发送评论成功后，在原评论基础上+1

        if (replyLevel == LEVEL_ROOT) {
            if (commentAdapter.getData().size() < 2) {
                commentAdapter.getData().add(0, commentBean);
                // Adapter positions include the header, so the inserted index is offset by the
                // header count.
                commentAdapter.notifyItemInserted(commentAdapter.getHeaderLayoutCount());
            } else {
                commentAdapter.getData().add(2, commentBean);
                commentAdapter.notifyItemInserted(commentAdapter.getHeaderLayoutCount() + 2);
            }
        } else if (replyLevel == LEVEL_SUB) {
            if (!commentAdapter.getData().isEmpty()) {
                for (int i = 0; i < commentAdapter.getData().size(); i++) {
                    Circle2DetailCommentBean.CommentListBean listBean = commentAdapter.getData().get(i);
                    if (listBean != null && TextUtils.equals(listBean.getPK_CCID(), targetId)) {
                        // A comment without replies gets a new list before the first reply is
                        // added.
                        if (commentAdapter.getData().get(i).getSub() == null) {
                            commentAdapter.getData().get(i).setSub(new ArrayList<>());
                        }
                        // The response carries only the target's name, so a stub user is attached
                        // as the reply target for the reply line text.
                        Circle2DetailBean.ToUserBean toUserBean = new Circle2DetailBean.ToUserBean();
                        ConsumerBean consumer = new ConsumerBean();
                        consumer.setName(targetName);
                        toUserBean.setConsumer(consumer);
                        commentBean.setToUser(toUserBean);

                        commentAdapter.getData().get(i).getSub().add(commentBean);
                        // After the rebind, the row's nested adapter is expanded when the row is
                        // on screen, so the new reply is visible even if the list was folded.
                        commentAdapter.refreshNotifyItemChanged(i);

                        LinearLayoutManager manager = (LinearLayoutManager) autoLoadMoreLayout.getRecyclerView().getLayoutManager();
                        if (manager != null) {
                            View childAt = manager.findViewByPosition(commentAdapter.getHeaderLayoutCount() + i);
                            if (childAt != null) {
                                RecyclerView subCommentRv = childAt.findViewById(R.id.subCommentRv);
                                if (subCommentRv != null && subCommentRv.getAdapter() instanceof SubCommentAdapter) {
                                    ((SubCommentAdapter) subCommentRv.getAdapter()).expandAll();
                                }
                            }
                        }
                        // Only the first matching top-level comment receives the reply.
                        break;
                    }
                }
            }
        } else {
            // 回复子评论时，在各条评论的子评论中查找目标
            if (!commentAdapter.getData().isEmpty()) {
                for (int i = 0; i < commentAdapter.getData().size(); i++) {
                    Circle2DetailCommentBean.CommentListBean rootCommentListBean = commentAdapter.getData().get(i);
                    if (rootCommentListBean != null) {
                        List<Circle2DetailCommentBean.CommentListBean> sub = rootCommentListBean.getSub();
                        if (sub != null && !sub.isEmpty()) {
                            for (int j = 0; j < sub.size(); j++) {
                                Circle2DetailCommentBean.CommentListBean subListBean = sub.get(j);

                                if (subListBean != null && TextUtils.equals(targetId, subListBean.getPK_CCID())) {
                                    Circle2DetailBean.ToUserBean toUserBean = new Circle2DetailBean.ToUserBean();
                                    ConsumerBean consumer = new ConsumerBean();
                                    consumer.setName(targetName);
                                    toUserBean.setConsumer(consumer);
                                    commentBean.setToUser(toUserBean);

                                    // The reply is added to the same list as its target, so
                                    // replies stay one level deep under their top-level comment.
                                    sub.add(commentBean);
                                    commentAdapter.refreshNotifyItemChanged(i);

                                    LinearLayoutManager manager = (LinearLayoutManager) autoLoadMoreLayout.getRecyclerView().getLayoutManager();
                                    if (manager != null) {
                                        View childAt = manager.findViewByPosition(commentAdapter.getHeaderLayoutCount() + i);
                                        if (childAt != null) {
                                            RecyclerView subCommentRv = childAt.findViewById(R.id.subCommentRv);
                                            if (subCommentRv != null && subCommentRv.getAdapter() instanceof SubCommentAdapter) {
                                                ((SubCommentAdapter) subCommentRv.getAdapter()).expandAll();
                                            }
                                        }
                                    }
                                    // This ends the search within the current replies list only;
                                    // the outer loop still visits the remaining top-level
                                    // comments.
                                    break;
                                }

                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the counter text back as a number. For "12" it returns 12, while empty or non-digit
     * text such as "1.2k" or "-1" gives 0.
     */
    private int getCommentCount() {
        String countText = commentCountTv.getText().toString();
        if (!TextUtils.isEmpty(countText) && TextUtils.isDigitsOnly(countText)) {
            return Integer.parseInt(countText);
        }
        return 0;
    }

    /**
     * Highlights one of the two role buttons and sets isAnonymous accordingly: the role option
     * means anonymous, and the personal option means not anonymous.
     */
    private void selectRoleMode(boolean isRoleSay) {
        if (isRoleSay) {
            roleSay.setTextColor(Color.parseColor("#FFFFFF"));
            meSay.setTextColor(Color.parseColor("#666666"));
            roleSay.setBackgroundResource(R.drawable.common_rounded_blue_20);
            meSay.setBackgroundResource(R.drawable.common_rounded_gray_20);
            isAnonymous = true;
        } else {
            roleSay.setTextColor(Color.parseColor("#666666"));
            meSay.setTextColor(Color.parseColor("#FFFFFF"));
            roleSay.setBackgroundResource(R.drawable.common_rounded_gray_20);
            meSay.setBackgroundResource(R.drawable.common_rounded_blue_20);
            isAnonymous = false;
        }
    }

    /**
     * Showing the bar focuses the field, dims the layer behind it and shows the tap-outside
     * overlay. Hiding undoes all of that and also closes the emoji panel.
     */
    private void setCommentInputVisible(boolean visible) {
        if (visible) {
            bottomCommentInputLayout.setVisibility(View.VISIBLE);
            submitInputtedEt.requestFocus();
            bottomLayoutFl.setBackground(new ColorDrawable(Color.parseColor("#66000000")));
            clickLayoutFl.setVisibility(View.VISIBLE);
        } else {
            submitInputtedEt.clearFocus();
            bottomCommentInputLayout.setVisibility(View.GONE);
            bottomLayoutFl.setBackground(null);
            clickLayoutFl.setVisibility(View.GONE);
            hideEmotionPanel();
        }
    }

    /**
     * Binds one top-level comment row. Name, avatar and content clicks are registered only when
     * the author is present, while the heart is always clickable. Replies go into a nested list
     * below the comment.
     */
    private void convertComment(Context context, @NonNull BaseViewHolder helper, Circle2DetailCommentBean.CommentListBean rowsBean) {
        if (rowsBean != null) {
            if (rowsBean.getConsumer() != null) {
                helper.setText(R.id.subNameTv, rowsBean.getConsumer().getName());
                ImageLoaderHelper.loadPersonPortrait(context, helper.getView(R.id.subAvatarIv), rowsBean.getConsumer().getHeadPortrait());

                helper.addOnClickListener(R.id.subAvatarIv);

                helper.addOnClickListener(R.id.subNameTv);
                helper.addOnClickListener(R.id.contentTv);
            }

            final TextView contentTv = helper.getView(R.id.contentTv);

            // Rows at layout positions 0 to 2 are marked hot. The text starts with a six-character
            // placeholder, and an image span over characters 0 to 6 draws the 16.73dp by 15dp hot
            // icon in its place.
            final boolean isHot = helper.getLayoutPosition() < 3;

            if (isHot) {
                SpannableString res = new SpannableString("[icon]" + rowsBean.getContent());
                Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.mipmap.circle2_hot_icon, getTheme());
                if (drawable != null) {
                    drawable.setBounds(0, 0, ConvertUtils.dp2px(16.73f), ConvertUtils.dp2px(15));
                    QMUIAlignMiddleImageSpan imageSpan = new QMUIAlignMiddleImageSpan(drawable, -100, 2f);
                    res.setSpan(imageSpan, 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    contentTv.setText(res);
                }
            } else {
                contentTv.setText(rowsBean.getContent());
            }

            helper.setText(R.id.pubTimeTv, rowsBean.getPublishTime());
            helper.setText(R.id.loveCountTv, String.valueOf(rowsBean.getPraise()));
            helper.setImageResource(R.id.loveIv, rowsBean.isPraised() ? R.mipmap.circle2_heart_red : R.mipmap.circle2_heart_gray);
            helper.addOnClickListener(R.id.loveIv);

            if (rowsBean.getSub() != null && !rowsBean.getSub().isEmpty()) {
                // In this row, true is used to show the nested list or fold icon and false to hide
                // it.
                helper.setGone(R.id.subCommentRv, true);
                NoScrollRecyclerView subCommentRv = helper.getView(R.id.subCommentRv);
                if (subCommentRv != null) {
                    // A recycled row keeps its sub adapter, and later binds swap in the new
                    // list and set the fold icon state again.
                    if (subCommentRv.getAdapter() == null) {
                        subCommentRv.setHasFixedSize(false);
                        subCommentRv.setNestedScrollingEnabled(false);
                        subCommentRv.setLayoutManager(new LinearLayoutManager(this));

                        // The nested adapter gets the row's own replies list, an initial count of
                        // 2 and a step of 5. The fold icon appears only when there is more than
                        // one reply, and it toggles the nested adapter.
                        SubCommentAdapter subCommentAdapter = new SubCommentAdapter(R.layout.circle2_comment_item_sub, rowsBean.getSub(), 2, 5);
                        subCommentRv.setAdapter(subCommentAdapter);

                        if (rowsBean.getSub() != null && rowsBean.getSub().size() > 1) {
                            helper.setGone(R.id.foldedIv, true);
                            helper.setOnClickListener(R.id.foldedIv, (v) -> subCommentAdapter.toggleExpand());
                        } else {
                            helper.setGone(R.id.foldedIv, false);
                        }
                    } else {
                        ((SubCommentAdapter) subCommentRv.getAdapter()).setNewData(rowsBean.getSub());
                        helper.setGone(R.id.foldedIv, rowsBean.getSub().size() > 1);
                        helper.setOnClickListener(R.id.foldedIv, (v) -> ((SubCommentAdapter) subCommentRv.getAdapter()).toggleExpand());
                    }
                }
            } else {
                helper.setGone(R.id.subCommentRv, false);
                helper.setGone(R.id.foldedIv, false);
            }
        }
    }

    /**
     * Only the keyboard's send action submits. Returning false for other actions leaves them to
     * the default handling.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            submitComment();
            return true;
        }
        return false;
    }

    private void hideEmotionPanel() {
        emotionLayoutFl.setVisibility(View.GONE);
    }

    /**
     * The keyboard is hidden first and the panel is set 100 ms later, after the keyboard has had
     * time to close. The panel takes the recorded keyboard height.
     */
    private void showEmotionPanel(boolean showEmotionPanel) {
        KeyboardUtils.hideSoftInput(this);
        emotionLayoutFl.postDelayed(() -> setEmotionPanelVisible(showEmotionPanel), 100);
    }

    private void setEmotionPanelVisible(boolean visible) {
        emotionLayoutFl.setVisibility(visible ? View.VISIBLE : View.GONE);
        emotionLayoutFl.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, keyboardHeight));
    }

    /**
     * Follows the publisher by account number. Success sets the followed text and hides the
     * button, and a failure not handled centrally shows a debug-only toast.
     */
    private void followPublisher(String pkCid) {
        Map<String, Object> singleMap = RequestMapData.singleMap();
        singleMap.put("AccountNo", pkCid);

        requestData("NoahCircle/OpenService/V2/PersonalCircle/Follow", singleMap, Circle2DetailStarBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object data, String url) {
                followMyCircleTv.setText("已关注");
                followMyCircleTv.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onFail(int errCode, String msg, boolean unifiedHandled) {
                if (!unifiedHandled) {
                    ToastUtils.showToastShortOnlyDebug(msg);
                }
            }
        });
    }

    /**
     * Sends a reaction for the post. clickWho 0 is the like, whose count moves up or down from the
     * server's praise state and which posts a Circle2LocalPraiseEvent. clickWho 1 is any other
     * reaction, and both its count and the total go up by one. Items disabled before the request
     * are re-enabled on both outcomes.
     */
    private void praiseEmotion(String circleId, int clickWho, int emotionIndex, LinearLayout emotionLayout, LinearLayout emotionItemLayout, TextView emotionItemCountTv) {
        Map<String, Object> singleMap = RequestMapData.singleMap();
        singleMap.put("PK_CID", circleId);
        singleMap.put("Type", emotionIndex);
        RequestApi.HttpCallback httpCallback = new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object data, String url) {
                Circle2DetailStarBean starBean = (Circle2DetailStarBean) data;
                if (clickWho == 0) {
                    emotionItemLayout.setEnabled(true);
                    if (starBean != null && starBean.getData() != null) {
                        // The count is read back from the item's text, so the visible number is
                        // the state. For 4 it becomes 5 with praise true and 3 with false, and 0
                        // stays 0.
                        int count = Integer.parseInt(emotionItemCountTv.getText().toString());
                        if (starBean.getData().isPraise()) {
                            emotionItemCountTv.setText(String.valueOf(count + 1));
                        } else {
                            emotionItemCountTv.setText(String.valueOf(Math.max(count - 1, 0)));
                        }

                        EventBus.getDefault().post(new Circle2LocalPraiseEvent(circleId, starBean.getData().isPraise()));
                    }
                } else if (clickWho == 1) {
                    setEmotionsEnabled(true);

                    String countText = emotionItemCountTv.getText().toString();

                    emotionItemCountTv.setText(String.valueOf(Integer.parseInt(countText) + 1));

                    // The tag set by bindDetail holds the total, so a tag of 10 shows 11.
                    int tag = (int) manyPeopleCommentTv.getTag();
                    manyPeopleCommentTv.setText(String.format(Locale.CHINA, "共%d人表态", tag + 1));
                }
            }

            @Override
            public void onFail(int errCode, String msg, boolean unifiedHandled) {
                if (clickWho == 0) {
                    emotionItemLayout.setEnabled(true);
                } else if (clickWho == 1) {
                    setEmotionsEnabled(true);
                }
            }
        };
        requestData("NoahCircle/OpenService/V2/Circle/PraiseCircle", singleMap, Circle2DetailStarBean.class, httpCallback);
    }

    /**
     * Child 0 is left as it is, and children from index 1 on are switched. These are the items
     * that onEmotionClick disables and praiseEmotion re-enables.
     */
    private void setEmotionsEnabled(boolean enabled) {
        if (emotionLayout != null && emotionLayout.getChildCount() > 0) {
            for (int i = 1; i < emotionLayout.getChildCount(); i++) {
                emotionLayout.getChildAt(i).setEnabled(enabled);
            }
        }
    }

    private Drawable backDrawableBlack;
    private Drawable backDrawableWhite;
    private Drawable moreDrawableWhite;
    private Drawable moreDrawableBlack;
    private SimpleExoPlayer exoPlayer;

    /**
     * A video post gets a black status bar with white back, name, follow and more icons. Any other
     * post gets a white bar with dark icons, and its content is pushed down 45dp. The margin is
     * set only in the light branch.
     */
    private void setDarkStatusStyle(boolean dark) {
        if (dark) {
            setStatusColor(Color.BLACK);
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
            backIv.setImageDrawable(backDrawableWhite);
            publisherNameTv.setTextColor(getResources().getColor(R.color.common_white_text_color));
            followMyCircleTv.setTextColor(getResources().getColor(R.color.common_white_text_color));
            followMyCircleTv.setBackgroundResource(R.drawable.common_hollow_trans_white_5);
            publisherOptionIv.setImageDrawable(moreDrawableWhite);
        } else {
            setStatusColor(Color.WHITE);
            QMUIStatusBarHelper.setStatusBarLightMode(this);
            backIv.setImageDrawable(backDrawableBlack);
            publisherNameTv.setTextColor(getResources().getColor(R.color.common_dark_text_color));
            followMyCircleTv.setTextColor(getResources().getColor(R.color.common_dark_text_color));
            followMyCircleTv.setBackgroundResource(R.drawable.common_hollow_deep_gray_5);
            publisherOptionIv.setImageDrawable(moreDrawableBlack);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) detailContentLl.getLayoutParams();
            params.setMargins(0, ConvertUtils.dp2px(45), 0, 0);
            detailContentLl.setLayoutParams(params);
        }
    }

    /**
     * Turns on EventBus for this activity, which the subscriber below needs.
     */
    @Override
    protected boolean openEventBus() {
        return true;
    }

    /**
     * Applies a like result on the main thread. The matching comment's praised flag is set from
     * the event, its count moves by one in that direction, and its row is rebound. For a reply the
     * search covers every top-level comment's replies, while for a top-level comment it stops at
     * the first match.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCircle2DetailHeartEvent(Circle2DetailHeartEvent event) {
        String eventId = event.getId();
        List<Circle2DetailCommentBean.CommentListBean> data = commentAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            Circle2DetailCommentBean.CommentListBean item = data.get(i);

            if (item != null) {
                if (event.isSub()) {
                    List<Circle2DetailCommentBean.CommentListBean> sub = item.getSub();
                    if (sub != null && !sub.isEmpty()) {
                        for (int j = 0; j < sub.size(); j++) {
                            Circle2DetailCommentBean.CommentListBean subComment = sub.get(j);
                            if (subComment != null && TextUtils.equals(eventId, subComment.getPK_CCID())) {
                                subComment.setPraised(event.isPraised());
                                int praise = subComment.getPraise();
                                if (event.isPraised()) {
                                    praise++;
                                } else {
                                    praise--;
                                }
                                subComment.setPraise(praise);

                                commentAdapter.refreshNotifyItemChanged(i);
                                break;
                            }
                        }
                    }
                } else {
                    if (TextUtils.equals(eventId, item.getPK_CCID())) {
                        item.setPraised(event.isPraised());
                        int praise = item.getPraise();
                        if (event.isPraised()) {
                            praise++;
                        } else {
                            praise--;
                        }
                        item.setPraise(praise);

                        commentAdapter.refreshNotifyItemChanged(i);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Nested adapter for a top-level comment's replies, built on BaseExpStepAdapter with the
     * counts given at construction. Each reply is shown as a reply line to its target, with its
     * own like, reply and profile clicks.
     */
    class SubCommentAdapter extends BaseExpStepAdapter<Circle2DetailCommentBean.CommentListBean> {

        private final List<Circle2DetailCommentBean.CommentListBean> comments;

        public SubCommentAdapter(int layoutResId, @Nullable List<Circle2DetailCommentBean.CommentListBean> data, int initCount, int step) {
            super(layoutResId, data, initCount, step);
            this.comments = data;
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, Circle2DetailCommentBean.CommentListBean item) {
            if (item.getConsumer() != null) {
                helper.setText(R.id.subNameTv, item.getConsumer().getName());
                ImageLoaderHelper.loadPersonPortrait(mContext, helper.getView(R.id.subAvatarIv), item.getConsumer().getHeadPortrait());

                TextView textView = helper.getView(R.id.subContentTv);
                if (item.getConsumer() != null && !TextUtils.isEmpty(item.getConsumer().getName())) {
                    String toUserName = "";
                    if (item.getToUser() != null && item.getToUser().getConsumer() != null) {
                        toUserName = item.getToUser().getConsumer().getName();
                    }
                    // The target name is coloured grey from index 3, right after the prefix of
                    // REPLY_FORMAT. With no target the name is empty and the span has zero length.
                    SpannableString spannableString = new SpannableString(String.format(Locale.CHINA, REPLY_FORMAT, toUserName, item.getContent()));
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 3, toUserName.length() + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    textView.setText(spannableString);
                }
                helper.setText(R.id.subLoveCountTv, String.valueOf(item.getPraise()));
                helper.setImageResource(R.id.subLoveIv, item.isPraised() ? R.mipmap.circle2_heart_red : R.mipmap.circle2_heart_gray);
                helper.setText(R.id.subLoveCountTv, String.valueOf(item.getPraise()));
                helper.setOnClickListener(R.id.subLoveIv, (v) -> onLoveClick(item, v));

                helper.setOnClickListener(R.id.subContentTv, (v) -> onReplyClick(item, v));
                helper.setOnClickListener(R.id.subAvatarIv, (v) -> onAvatarClick(item, v));
            }
        }

        private void onLoveClick(Circle2DetailCommentBean.CommentListBean item, View v) {
            // Reply likes go out with isSub true, so the event handler searches the reply lists.
            praiseComment(true, item.getPK_CCID());
        }

        private void onReplyClick(Circle2DetailCommentBean.CommentListBean item, View v) {
            // Replying to a reply uses level LEVEL_SUB + 1, so insertReplyComment searches the
            // reply lists for the target.
            startReply(item.getConsumer().getName(), item, LEVEL_SUB + 1);
        }

        private void onAvatarClick(Circle2DetailCommentBean.CommentListBean item, View v) {
            openPublisherProfile(item);
        }
    }

    /**
     * Only the content check's URL moves a comment on to posting; other URLs reported here are
     * ignored.
     */
    @Override
    protected void onRequestSuccess(Object data, String url) {
        if (TextUtils.equals(getTmdUrl(), url)) {
            submitCommentRequest();
        }
    }

    @Override
    protected void onRequestFail(int errCode, String msg, String url) {
        // Every failure shows its message. Only the content check also hides the loading view,
        // which submitComment showed.
        ToastUtils.showToastLong(msg);
        if (TextUtils.equals(getTmdUrl(), url)) {
            hideLoadingView();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player stored by bindDetail pauses with the screen, resumes with it (passing false
        // to resumeExoPlayer) and is released on destroy.
        VideoPlayerHelper.getInstance().pauseExoPlayer(exoPlayer);
    }

    @Override
    protected void onResume() {
        super.onResume();
        VideoPlayerHelper.getInstance().resumeExoPlayer(exoPlayer, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        VideoPlayerHelper.getInstance().releaseExoPlayer(exoPlayer);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_toolbar, menu);
        return true;
    }


    @Override
    public void onBackPressed() {
        // Back first closes an open input bar, and it leaves the screen only when the bar is
        // already hidden.
        if (bottomCommentInputLayout.getVisibility() == View.VISIBLE) {
            setCommentInputVisible(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {

        return super.onMenuOpened(featureId, menu);
    }

    /**
     * Loads the post. On success the detail is bound and paging restarts at 0, so loadComments
     * fetches page 1. The swipe indicator is stopped on both outcomes, and a failure not handled
     * centrally shows a fixed message.
     */
    private void requestDetailData() {
        Map<String, Object> singleMap = RequestMapData.singleMap();
        singleMap.put("PK_CID", circleId);

        requestData("NoahCircle/OpenService/V2/Circle/GetCircle", singleMap, Circle2DetailBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object data, String url) {
                autoLoadMoreLayout.swipeLayoutCompleted();
                detailBean = (Circle2DetailBean) data;
                if (detailBean != null && detailBean.getData() != null) {
                    bindDetail(detailBean);
                }
                pageIndex = 0;
                loadComments();
            }

            @Override
            public void onFail(int errCode, String msg, boolean unifiedHandled) {
                autoLoadMoreLayout.swipeLayoutCompleted();
                if (!unifiedHandled) {
                    ToastUtils.showToastShort("圈子被删除或被下线无法查看");
                }
            }
        });
    }

    /**
     * The like item disables only itself while its request runs, and praiseEmotion sends Type 0
     * for it.
     */
    private void onHeartEmotionClick(LinearLayout emotionLayout, final TextView littleEmotionTv, View v) {
        emotionLayout.setEnabled(false);
        praiseEmotion(circleId, 0, 0, this.emotionLayout, emotionLayout, littleEmotionTv);
    }

    /**
     * Other reactions disable the row from index 1 on and send their own index as Type.
     */
    private void onEmotionClick(int emotionIndex, LinearLayout emotionLayout, final TextView littleEmotionTv, View v) {
        setEmotionsEnabled(false);
        praiseEmotion(circleId, 1, emotionIndex, this.emotionLayout, emotionLayout, littleEmotionTv);
    }

    private void onFollowClick(Circle2DetailBean.CircleBean circleBean, View v) {
        followPublisher(circleBean.getAccountNo());
    }

    private void onShareLinkClick(ShareUrlBean shareUrl, View v) {
        // The share URL is parsed and handed to SchemeFilterActivity to open.
        SchemeFilterActivity.launchActivity(this, -1, Uri.parse(shareUrl.getUrl()));

    }

    private void onSubjectClick(String subject, View v) {
        Circle2SubjectDetailActivity.launchActivity(this, -1, subject);
    }

    /**
     * Starts the screen with the post id under EXTRA_PK_CID. requestCode is annotated to range
     * from -1 up to Short.MAX_VALUE.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, String pk_cid) {
        Intent intent = new Intent(activity, Circle2DetailActivity.class);
        intent.putExtra(EXTRA_PK_CID, pk_cid);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as the activity version, but started from a fragment, so the result returns to that
     * fragment.
     */
    public static void launchActivity(Fragment fragment, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, String pk_cid) {
        Intent intent = new Intent(fragment.getActivity(), Circle2DetailActivity.class);
        intent.putExtra(EXTRA_PK_CID, pk_cid);
        fragment.startActivityForResult(intent, requestCode);
    }
}
