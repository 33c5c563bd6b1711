/*
 * Displays a news article in a web view at the head of a paged comment list, with liking,
 * recommending, commenting and replying. initUi binds the views, reads the article id, wires the
 * list, input bar, emoji panel and reply sheet, then fetches the detail. A successful detail fills
 * the header and starts comment paging. A comment is posted only after a content check succeeds.
 * It is then inserted locally into the main list and, when the reply sheet is open, into that
 * sheet, which shares the parent's reply list. replyInfo, pendingReplyLevel and selectedComment
 * carry the reply target from the tap that opens the input to that insertion.
 */
package cn.telveza.recruit.ui2.circle2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NZPApplication;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.Circle2Main2NewDetailBean;
import cn.telveza.recruit.bean.Circle2Main2NewsZanBean;
import cn.telveza.recruit.bean.ConsumerBean;
import cn.telveza.recruit.bean.UserBaseInfo;
import cn.telveza.recruit.bean.circle.Circle2DetailBean;
import cn.telveza.recruit.bean.circle.Circle2NewsCommentBean;
import cn.telveza.recruit.bean.circle.CommentNewsBean;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.SimpleTextWatcher;
import cn.telveza.recruit.ui.normal.circle.CircleCompanyDetailActivity;
import cn.telveza.recruit.ui.wigt.AutoLoadMoreLayout;
import cn.telveza.recruit.ui.wigt.AutoLoadMoreUtil;
import cn.telveza.recruit.ui2.circle2.mine.Circle2PersonalCenterActivity;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.KeyboardUtils;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.StringBuilderUtil;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;
import cn.telveza.recruit.wigt.EmojiLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import wendu.dsbridge.DWebView;

public class Circle2NewsActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.noahTitleBarLayout)
    NoahTitleBarLayout noahTitleBarLayout;
    @BindView(R.id.autoLoadMoreLayout)
    AutoLoadMoreLayout<Circle2NewsCommentBean.CommentListBean> autoLoadMoreLayout;


    @BindView(R.id.emotionIv)
    ImageView emotionIv;
    @BindView(R.id.emojiLayout)
    EmojiLayout emojiLayout;
    @BindView(R.id.emotionLayoutFl)
    FrameLayout emotionLayoutFl;
    @BindView(R.id.bottom_comment_input_layout)
    LinearLayout bottom_comment_input_layout;
    @BindView(R.id.bottom_comment_layout)
    LinearLayout bottom_comment_layout;
    @BindView(R.id.submit_inputted_et)
    EditText submit_inputted_et;
    @BindView(R.id.circle_avatar1)
    ImageView circle_avatar1;
    @BindView(R.id.circle_avatar2)
    ImageView circle_avatar2;
    @BindView(R.id.newsBottomInputRl)
    RelativeLayout newsBottomInputRl;
    @BindView(R.id.newsBottomCommentTv)
    TextView newsBottomCommentTv;
    @BindView(R.id.newsBottomRecommendTv)
    TextView newsBottomRecommendTv;
    @BindView(R.id.bottomZanTv)
    TextView bottomZanTv;
    @BindView(R.id.bottomZanIv)
    ImageView bottomZanIv;
    @BindView(R.id.bottomZanLl)
    LinearLayout bottomZanLl;
    @BindView(R.id.bottomLayoutFl)
    FrameLayout bottomLayoutFl;
    @BindView(R.id.clickLayoutFl)
    FrameLayout clickLayoutFl;
    @BindView(R.id.bottomSheetRl)
    RelativeLayout bottomSheetRl;
    @BindView(R.id.bottomSheetBg)
    View bottomSheetBg;
    @BindView(R.id.roleSay)
    TextView roleSay;
    @BindView(R.id.meSay)
    TextView meSay;
    /**
     * Intent extra key under which launchActivity stores the news id and initUi reads it back into
     * newsId; both sides must use this constant.
     */
    private final static String NID_EXTRA_KEY = "PK_NID";


    private LayoutInflater inflater;
    final int screenThirdHeight = NZPApplication.SCREEN_HEIGHT / 3;
    /**
     * Height in pixels of the first soft keyboard seen with a positive height. It stays 0 until
     * then and sizes the emoji panel, so the panel takes the keyboard's place.
     */
    private int keyboardHeight;
    private boolean isRoleSelected;
    /**
     * Article id sent as PK_NID, or pkNid for the view report, with every request here; it is null
     * if the launch intent lacked the extra.
     */
    private String newsId;
    /**
     * Adapter returned by the load-more layout for the main comment list. Its data list is changed
     * directly by insertNewComment and the praise handling, so notify calls must add its header
     * count to a data index.
     */
    private BaseQuickAdapter<Circle2NewsCommentBean.CommentListBean, BaseViewHolder> commentAdapter;


    /**
     * Wires every view and listener. It must run after ButterKnife.bind, since it touches bound
     * fields, and before requestDetailData, which writes into the header views created here.
     */
    private void initView() {
        inflater = LayoutInflater.from(this);
        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {

            @Override
            protected String getTitle() {
                return "行业头条";
            }
        });
        // The action provider both renders rows, through convertComment, and drives paging:
        // refresh restarts from the detail request, and load-more asks for the next comment page.
        commentAdapter = autoLoadMoreLayout.setActionProvider(new AutoLoadMoreLayout.ActionProvider<Circle2NewsCommentBean.CommentListBean>() {


            @Override
            public void convert(@NonNull BaseViewHolder helper, Circle2NewsCommentBean.CommentListBean circle2DynamicContaintBean) {
                Circle2NewsActivity.this.convertComment(helper, circle2DynamicContaintBean);
            }

            @Override
            public ViewGroup getHeaderView() {

                // The header holds the article web view, title, source line, hot comments and
                // counters; its child views are cached in fields because requestDetailData fills
                // them later.
                LinearLayout view = (LinearLayout) View.inflate(Circle2NewsActivity.this, R.layout.activity_circle2_news_header, null);

                webView = view.findViewById(R.id.contentWebView);
                WebViewHelper.initWebView(Circle2NewsActivity.this, webView, new WebViewHelper.WebViewListener() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        // Asks the page's own getheight() function for its content height, so the
                        // web view inside the list header is sized to the whole article instead of
                        // scrolling on its own.
                        webView.evaluateJavascript("javascript:getheight()", value -> {
                            try {
                                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) webView.getLayoutParams();

                                int itemContentHeight = 30;
                                // The returned value is taken as CSS pixels, scaled by screen
                                // density and padded by 30 px: "800" at density 3 gives 2400 + 30
                                // = 2430 px. A non-numeric reply throws inside the try, and the
                                // height is left unchanged.
                                layoutParams.height = (int) (Integer.parseInt(value) * NZPApplication.SCREEN_DENSITY) + itemContentHeight;
                                webView.setLayoutParams(layoutParams);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        });
                    }

                    @Override
                    public void shouldOverrideUrlLoading(WebView view, String request) {
                    }
                });
                pageTitleView = view.findViewById(R.id.pageTitleTv);
                pageInfoView = view.findViewById(R.id.pageInfoTv);

                topInfoPartLayout = view.findViewById(R.id.topInfoPartLl);
                topInfoItemsLayout = view.findViewById(R.id.topInfoPartItemsLl);
                commentCountView = view.findViewById(R.id.commentCountTv);
                fromCountView = view.findViewById(R.id.fromCountTv);
                readCountView = view.findViewById(R.id.readCountTv);
                recommendView = view.findViewById(R.id.newsRecommendTv);
                return view;
            }


            @Override
            public int pageCount() {
                return AutoLoadMoreUtil.getPageCount(this);
            }

            @Override
            public int[] getPageAndTotalSize() {
                return new int[]{pageIndex, totalCount};
            }

            @Override
            public void onRefreshList() {
                resetAndReload();
            }

            @Override
            public void loadNextPage() {
                loadComments();
            }

            @Override
            public boolean needLoadMore() {
                return true;
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter<Circle2NewsCommentBean.CommentListBean, BaseViewHolder> adapter, View view, int position) {
                // Positions here are data indexes, so get(position) reads the tapped comment
                // directly.
                Circle2NewsCommentBean.CommentListBean bean = adapter.getData().get(position);
                if (null == bean) return;
                switch (view.getId()) {
                    case R.id.itemZanIv:
                        try {
                            ImageView zanIv = view.findViewById(R.id.itemZanIv);
                            // The count text is found through the icon's parent, which assumes the
                            // icon and count share a LinearLayout; any cast or lookup failure is
                            // caught and the tap does nothing.
                            TextView zanCountTv = ((LinearLayout) view.getParent()).findViewById(R.id.itemZanTv);
                            praiseComment(MODE_COMMENT, position, bean.getPK_NCID(), bean, zanIv, zanCountTv);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case R.id.itemMainLl: {
                        if (null == bean.getConsumer()) return;
                        // Tapping a comment body opens the input as a first-level reply to that
                        // comment. Comments without a consumer are ignored here.
                        setReplyTarget(null, bean, REPLY_LEVEL_COMMENT);
                    }
                    break;
                    default:
                        break;

                }
            }

            @Override
            public void onItemClick(BaseQuickAdapter<Circle2NewsCommentBean.CommentListBean, BaseViewHolder> helper, View view, int i) {
            }

        }, R.layout.circle2_main2_news_list_item1, new ArrayList<>());

        setLoadingView(LayoutInflater.from(this).inflate(R.layout.shining_loading_view, null));
        // The loading view stays until requestDetailData answers and switches the status layout to
        // hidden or empty.
        statusLayoutLoading();

        UserBaseInfo info = SaveUserData.getInstance().getNormalUserInfo(this);
        String url = "";
        // Falls back to an empty URL when the user, its data or its portrait is missing, and
        // leaves the fallback image to loadPersonPortrait.
        if (info != null && info.getData() != null && !TextUtils.isEmpty(info.getData().getHeadPortrait()))
            url = info.getData().getHeadPortrait();
        ImageLoaderHelper.loadPersonPortrait(this, circle_avatar1, url);
        ImageLoaderHelper.loadPersonPortrait(this, circle_avatar2, url);

        selectRoleTab(true);

        roleSay.setOnClickListener(v -> {
            selectRoleTab(true);
        });
        meSay.setOnClickListener(v -> {
            selectRoleTab(false);
        });


        //底部
        bottom_comment_layout.setVisibility(View.VISIBLE);
        bottom_comment_input_layout.setVisibility(View.GONE);

        // The collapsed bar replies to the comment whose sheet is open, if there is one, and
        // otherwise to the article itself.
        newsBottomInputRl.setOnClickListener(v -> {
            if (null != selectedComment)
                setReplyTarget(null, selectedComment, REPLY_LEVEL_COMMENT);
            else setReplyTarget(null, null, REPLY_LEVEL_ROOT);
        });


        submit_inputted_et.addTextChangedListener(new SimpleTextWatcher() {
        });
        submit_inputted_et.setOnClickListener(v -> {
            hideEmotionPanel();
        });
        // Losing focus is routed through the overlay's click, so focus loss and a tap outside both
        // close the input and keyboard the same way.
        submit_inputted_et.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) clickLayoutFl.performClick();
        });

        // The keyboard's Send action is the only trigger that submits a comment.
        submit_inputted_et.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendComment();
                return true;
            }
            return false;
        });

        // Only the first positive height is kept; later changes, including the keyboard closing
        // with height 0, leave it as it is.
        KeyboardUtils.registerSoftInputChangedListener(this, height -> {
            if (height > 0 && keyboardHeight <= 0)
                keyboardHeight = height;
        });
        clickLayoutFl.setOnClickListener(v -> {
            setCommentInputVisible(false);
            setSoftInputVisible(false);
        });

        emotionIv.setOnClickListener(v -> {
            LogUtil.e("jasonX", "emotion: " + emotionLayoutFl.getVisibility());
            // Toggles the panel: shows it when it is not visible, and hides it otherwise.
            postShowEmotion(emotionLayoutFl.getVisibility() != View.VISIBLE);
        });
        emojiLayout.setListener(emojiTag -> submit_inputted_et.append(emojiTag));


        // One behavior instance governs the reply sheet. Its state decides whether
        // getBottomSheetRecycler returns the sheet list and whether back closes the sheet first.
        final BottomSheetBehavior<RelativeLayout> behavior = BottomSheetBehavior.from(bottomSheetRl);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // The dimming view behind the sheet is visible in every state except hidden, and
                // tapping it hides the sheet.
                bottomSheetBg.setVisibility(newState == BottomSheetBehavior.STATE_HIDDEN ? View.GONE : View.VISIBLE);


                // Fully expanded, the sheet gets a plain white background; in the other states it
                // uses the rounded-top drawable.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetRl.setBackground(new ColorDrawable(Color.WHITE));
                } else
                    bottomSheetRl.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.top_rounded_corners_bg_15, getTheme()));
                // Hiding the sheet clears selectedComment, so the bottom bar and the sheet's reply
                // taps stop targeting that comment.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    selectedComment = null;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        bottomSheetBg.setOnClickListener(v -> {
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        });
        // The sheet starts hidden until showSubCommentSheet collapses it into view.
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        // Reports the article as browsed five seconds after setup, posted on the window's decor
        // view.
        getWindow().getDecorView().postDelayed(() -> browseNews(), 5000);

    }

    @Override
    protected void initUi() {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Binding must come before initView, which dereferences the bound views.
        ButterKnife.bind(this);
        newsId = getIntent().getStringExtra(NID_EXTRA_KEY);
        initExtras();
        initView();
        requestDetailData();
    }

    @Override
    public void onBackPressed() {
        // Back first hides an open reply sheet and leaves the screen only when the sheet is
        // already hidden.
        BottomSheetBehavior<RelativeLayout> behavior = BottomSheetBehavior.from(bottomSheetRl);
        if (behavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else {
            super.onBackPressed();
        }
    }

    private void initExtras() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle2_news;
    }

    /**
     * Required by the listener interface but empty; the clicks in this screen are wired with
     * lambdas in initView and the binders.
     */
    @Override
    public void onClick(View v) {

    }




    /**
     * Reply template with the target name first, then the content. The span code colors the name
     * from index 3, the length of the prefix before the first placeholder.
     */
    private static final String REPLY_FORMAT = "回复 %s: %s";


    /**
     * Sets the panel height to the remembered keyboard height on each call, so before any keyboard
     * has been shown the panel has height 0.
     */
    private void applyEmotionVisibility(final boolean show) {
        emotionLayoutFl.setVisibility(show ? View.VISIBLE : View.GONE);
        emotionLayoutFl.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, keyboardHeight));
    }

    private void hideEmotionPanel() {
        emotionLayoutFl.setVisibility(View.GONE);
    }

    /**
     * Hides the keyboard first and applies the panel change 100 ms later, letting the keyboard go
     * before the panel takes its space.
     */
    private void postShowEmotion(final boolean show) {
        KeyboardUtils.hideSoftInput(this);
        emotionLayoutFl.postDelayed(() -> applyEmotionVisibility(show), 100);
    }

    private String draftText = "";
    /**
     * Modes passed to praiseComment: hot comment in the header, main-list comment, and reply in
     * the sheet. They choose which data is flipped and what is redrawn.
     */
    private static final int MODE_HOT_COMMENT = 0;
    private static final int MODE_COMMENT = 1;
    private static final int MODE_SUB_COMMENT = 3;
    /**
     * Reply levels stored in pendingReplyLevel: the article itself, a top-level comment, and a
     * reply inside the sheet. insertNewComment uses them to place a confirmed comment.
     */
    private static final int REPLY_LEVEL_ROOT = 0;
    private static final int REPLY_LEVEL_COMMENT = 1;
    private static final int REPLY_LEVEL_SUB = 2;
    /**
     * Level of the reply being written. setReplyTarget sets it before the input opens, and it is
     * read after the server confirms the comment.
     */
    private int pendingReplyLevel = -1;
    /**
     * Target of the reply being written; null means a comment on the article itself. It is cleared
     * after each submit attempt, whether it succeeds or fails.
     */
    private ReplyDataInfo replyInfo;
    private TextView commentCountView;
    private LinearLayout topInfoPartLayout;
    private LinearLayout topInfoItemsLayout;
    private TextView readCountView;
    private TextView fromCountView;
    private TextView pageInfoView;
    private TextView pageTitleView;
    /**
     * Local comment total, seeded from the detail and increased by updateCommentCount when a
     * comment is added.
     */
    private int commentCount;
    /**
     * Comment total reported by the last successful page, while pageIndex counts the pages loaded
     * so far and is reset to 0 on refresh.
     */
    private int totalCount;
    private int pageIndex;
    private DWebView webView;
    /**
     * Last successful detail response. Hot-comment praise and the bottom like button read and
     * change its data.
     */
    private Circle2Main2NewDetailBean newsDetail;
    private static final int TYPE_LIKE = 0;
    private static final int TYPE_RECOMMEND = 1;
    private static final int TYPE_OTHER = 2;
    private TextView recommendView;

    /**
     * Any failure shows its message. The loading view is dismissed only when the failed request is
     * the content check started by sendComment.
     */
    @Override
    protected void onRequestFail(int status, String errorMsg, String url) {
        ToastUtils.showToastLong(errorMsg);
        if (TextUtils.equals(getTmdUrl(), url)) {
            hideLoadingView();
        }
    }

    /**
     * A successful content check, matched by its URL, is what actually posts the comment; other
     * requests are answered in their own callbacks.
     */
    @Override
    protected void onRequestSuccess(Object result, String url) {
        if (TextUtils.equals(getTmdUrl(), url)) {
            submitComment();
        }
    }

    private void setPraiseIcon(ImageView imageView, boolean praised) {
        imageView.setImageResource(praised ? R.mipmap.news_zan_dark : R.mipmap.news_zan_gray);
    }

    /**
     * Sends the text with the reply target's id and name, or empty strings for a top-level
     * comment. The failure callback closes the input and clears the text and target.
     */
    private void submitComment() {
        HashMap<String, Object> params = RequestMapData.singleMap();
        params.put("PK_NID", newsId);
        if (null != replyInfo) {
            params.put("TargetID", replyInfo.id);
            params.put("TargetUser", replyInfo.targetUserName);
        } else {
            params.put("TargetID", "");
            params.put("TargetUser", "");
        }


        params.put("Content", submit_inputted_et.getText().toString());
        requestData("NoahCircle/OpenService/V2/News/CommentNews", params, CommentNewsBean.class, new RequestApi.HttpCallback() {


            @Override
            public void onFail(int errCode, String errMsg, boolean isHandle) {
                hideLoadingView();
                replyInfo = null;
                draftText = "";
                submit_inputted_et.setText("");
                setCommentInputVisible(false);
                setSoftInputVisible(false);
                if (!isHandle) {
                    ToastUtils.showToastShort(errMsg);
                }
            }

            @Override
            public void onSuccess(Object result, String url) {
                hideLoadingView();
                CommentNewsBean data = (CommentNewsBean) result;
                // A response without a comment object ends here after the loading view is
                // dismissed; the input stays open and replyInfo is kept.
                if (data == null || data.getData() == null || data.getData().getComment() == null) {
                    return;
                }
                setCommentInputVisible(false);
                setSoftInputVisible(false);
                ToastUtils.showToastLong("评论成功");
                draftText = "";
                submit_inputted_et.setText("");

                // replyInfo is read here, before it is cleared below, to route the inserted
                // comment under the right parent.
                insertNewComment(null == replyInfo ? null : replyInfo.parentId, data.getData().getTargetID(), data.getData().getTargetUser(), data.getData().getComment());

                replyInfo = null;
            }
        });

    }

    /**
     * Mirrors a confirmed comment into the lists already on screen instead of reloading, then adds
     * one to the header count.
     */
    private void insertNewComment(final String parentId, final String targetCommentId, final String targetUserName, final Circle2NewsCommentBean.CommentListBean comment) {
        RecyclerView recyclerView = getBottomSheetRecycler();
        if (this.pendingReplyLevel == REPLY_LEVEL_ROOT) {

            // Top-level comments go to data index 0 when the list holds fewer than two items, and
            // to index 2 otherwise. With one header and five comments, the data index is 2 and the
            // adapter position notified is 3.
            if (commentAdapter.getData().size() < 2) {
                commentAdapter.getData().add(0, comment);
                commentAdapter.notifyItemInserted(commentAdapter.getHeaderLayoutCount());

            } else {
                commentAdapter.getData().add(2, comment);
                commentAdapter.notifyItemInserted(commentAdapter.getHeaderLayoutCount() + 2);
            }


        } else if (this.pendingReplyLevel == REPLY_LEVEL_COMMENT) {
            if (!commentAdapter.getData().isEmpty()) {
                insertSubComment(commentAdapter, parentId, targetCommentId, targetUserName, comment, false);
            }

            if (null != recyclerView) {
                BaseQuickAdapter bottomSheetAdapter = (BaseQuickAdapter) recyclerView.getAdapter();
                if (null != bottomSheetAdapter && !bottomSheetAdapter.getData().isEmpty()) {
                    insertSubComment(bottomSheetAdapter, parentId, targetCommentId, targetUserName, comment, true);
                }
            }
        } else {
            if (!commentAdapter.getData().isEmpty()) {
                insertSubComment(commentAdapter, parentId, targetCommentId, targetUserName, comment, false);
            }
            if (null != recyclerView) {
                BaseQuickAdapter bottomSheetAdapter = (BaseQuickAdapter) recyclerView.getAdapter();
                if (null != bottomSheetAdapter && !bottomSheetAdapter.getData().isEmpty()) {
                    insertSubComment(bottomSheetAdapter, parentId, targetCommentId, targetUserName, comment, true);
                }
            }
        }
        updateCommentCount(1);
    }

    /**
     * In the main-list pass, the parent is matched on parentId when it is non-empty, and otherwise
     * on the target comment id returned by the server; only the first match is changed.
     */
    private void insertSubComment(@NonNull final BaseQuickAdapter<Circle2NewsCommentBean.CommentListBean, BaseViewHolder> adapter, String parentId, String targetCommentId, String targetUserName, Circle2NewsCommentBean.CommentListBean comment, boolean isBottomSheet) {
        if (isBottomSheet) {
            // The sheet branch adds nothing to the data; it only reports the new reply's row as
            // inserted, when the sheet's list already holds it, as when that list is the parent's
            // sub list filled by the main-list pass.
            int index = adapter.getData().indexOf(comment);
            if (index >= 0) {
                adapter.notifyItemInserted(adapter.getHeaderLayoutCount() + index);
            }
        } else {
            for (int i = 0; i < adapter.getData().size(); i++) {

                Circle2NewsCommentBean.CommentListBean resId = adapter.getData().get(i);
                if (resId == null) continue;

                String targetId = resId.getPK_NCID();

                // True when a parent id was given. A reply inside the sheet carries one; a reply
                // to a top-level comment does not.
                boolean idEmpty = !TextUtils.isEmpty(parentId);
                if (!(idEmpty ? TextUtils.equals(targetId, parentId) : TextUtils.equals(targetId, targetCommentId)))
                    continue;

                if (null == adapter.getData().get(i).getSub()) {
                    adapter.getData().get(i).setSub(new ArrayList<>());
                }

                // The new comment gets a to-user built from the target name alone, so the reply
                // rows can show whom it answers.
                Circle2DetailBean.ToUserBean toUser = new Circle2DetailBean.ToUserBean();
                ConsumerBean toUser1 = new ConsumerBean();
                toUser1.setName(targetUserName);
                toUser.setConsumer(toUser1);
                comment.setToUser(toUser);
                adapter.getData().get(i).getSub().add(comment);

                // convertComment shows two replies plus a "view all" link once there are more than
                // two, so up to three replies the row is rebound. From four on, the link already
                // exists as the row's last child and only its count text changes, for example to
                // 4. If the row is off screen, the lookup throws and is ignored.
                if (adapter.getData().get(i).getSub().size() <= 3) {
                    adapter.refreshNotifyItemChanged(i);
                } else {
                    try {
                        LinearLayout llSub = autoLoadMoreLayout.getRecyclerView().getLayoutManager().findViewByPosition(adapter.getHeaderLayoutCount() + i).findViewById(R.id.subCommentLl);
                        TextView moreTv = (TextView) llSub.getChildAt(llSub.getChildCount() - 1);
                        moreTv.setText(String.format(Locale.getDefault(), "查看全部%d条回复", adapter.getData().get(i).getSub().size()));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                break;
            }

        }
    }

    /**
     * Returns the sheet's reply list only in the collapsed, half-expanded or expanded states.
     * Hidden, dragging or settling return null, and then no sheet update is made.
     */
    private RecyclerView getBottomSheetRecycler() {
        final BottomSheetBehavior<RelativeLayout> behavior = BottomSheetBehavior.from(bottomSheetRl);
        if (behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED
                || behavior.getState() == BottomSheetBehavior.STATE_EXPANDED
                || behavior.getState() == BottomSheetBehavior.STATE_HALF_EXPANDED) {
            return bottomSheetRl.findViewById(R.id.subCommentRv);
        } else {
            return null;
        }
    }

    /**
     * Sends one praise request for the given comment id. The request carries no direction; the
     * local praised flag is flipped only when the server succeeds.
     */
    private void praiseComment(final int type, final int position, final String id, final Circle2NewsCommentBean.CommentListBean bean, final ImageView imageView, final TextView countView) {


        HashMap<String, Object> params = RequestMapData.singleMap();
        params.put("PK_NID", newsId);
        params.put("PK_NCID", id);

        RequestApi.HttpCallback requestApi = new RequestApi.HttpCallback() {
            @Override
            public void onFail(int errCode, String errMsg, boolean isHandle) {
                if (!isHandle) {
                    ToastUtils.showToastShort(errMsg);
                }

            }

            @Override
            public void onSuccess(Object result, String url) {
                if (type == MODE_HOT_COMMENT) { //热评

                    if (newsDetail == null
                            || newsDetail.getData() == null
                            || newsDetail.getData().getHotComments() == null
                            || newsDetail.getData().getHotComments().isEmpty()) {
                        return;
                    }

                    // For hot comments only the flag and icon change, since no count view is
                    // passed. The position is the row's index in the hot-comment list.
                    newsDetail.getData().getHotComments().get(position).setPraised(!newsDetail.getData().getHotComments().get(position).isPraised());
                    setPraiseIcon(imageView, newsDetail.getData().getHotComments().get(position).isPraised());

                } else if (type == MODE_COMMENT) { //评论

                    if (bean == null) return;
                    // The bean may be the comment itself or its parent. A match on its own id
                    // flips it; otherwise its replies are searched for the id.
                    if (TextUtils.equals(bean.getPK_NCID(), id)) {
                        boolean praised = bean.isPraised();
                        int praise = bean.getPraise();
                        bean.setPraised(!praised);
                        // The stored count moves with the flag and never drops below 0. Praised
                        // false with count 4 becomes praised true with 5, and the shown text goes
                        // from "4" to "5".
                        bean.setPraise(praised ? Math.max(0, praise - 1) : praise + 1);
                        setPraiseIcon(imageView, bean.isPraised());
                        // The shown count is recomputed from the view's own text rather than from
                        // the bean, so that text must hold a plain integer.
                        countView.setText(bean.isPraised()
                                ? String.valueOf(Integer.parseInt(countView.getText().toString()) + 1)
                                : String.valueOf(Math.max(Integer.parseInt(countView.getText().toString()) - 1, 0)));
                    } else if (bean.getSub() != null) {
                        for (int i = 0; i < bean.getSub().size(); i++) {
                            Circle2NewsCommentBean.CommentListBean subBean = bean.getSub().get(i);
                            if (TextUtils.equals(subBean.getPK_NCID(), id)) {
                                boolean praised = subBean.isPraised();
                                int praise = subBean.getPraise();
                                subBean.setPraised(!praised);
                                subBean.setPraise(praised ? Math.max(0, praise - 1) : praise + 1);
                                setPraiseIcon(imageView, subBean.isPraised());
                                countView.setText(subBean.isPraised()
                                        ? String.valueOf(Integer.parseInt(countView.getText().toString()) + 1)
                                        : String.valueOf(Math.max(Integer.parseInt(countView.getText().toString()) - 1, 0)));
                                return;
                            }
                        }
                    }

                } else if (type == MODE_SUB_COMMENT) {

                    if (bean == null) return;
                    if (TextUtils.equals(bean.getPK_NCID(), id)) {
                        boolean praised = bean.isPraised();
                        int praise = bean.getPraise();
                        bean.setPraised(!praised);
                        bean.setPraise(praised ? Math.max(0, praise - 1) : praise + 1);
                        setPraiseIcon(imageView, bean.isPraised());
                        countView.setText(bean.isPraised()
                                ? String.valueOf(Integer.parseInt(countView.getText().toString()) + 1)
                                : String.valueOf(Math.max(Integer.parseInt(countView.getText().toString()) - 1, 0)));
                        // Praise on a sheet reply also rebinds the main-list row at position, a
                        // data index, so the praise state there matches the sheet.
                        commentAdapter.refreshNotifyItemChanged(position);
                    } else if (bean.getSub() != null) {
                        for (int i = 0; i < bean.getSub().size(); i++) {
                            Circle2NewsCommentBean.CommentListBean subBean = bean.getSub().get(i);
                            if (!TextUtils.equals(subBean.getPK_NCID(), id)) {
                                continue;
                            }
                            boolean praised = subBean.isPraised();
                            int praise = subBean.getPraise();
                            subBean.setPraised(!praised);
                            subBean.setPraise(praised ? Math.max(0, praise - 1) : praise + 1);
                            setPraiseIcon(imageView, subBean.isPraised());
                            countView.setText(subBean.isPraised()
                                    ? String.valueOf(Integer.parseInt(countView.getText().toString()) + 1)
                                    : String.valueOf(Math.max(Integer.parseInt(countView.getText().toString()) - 1, 0)));
                            break;
                        }
                        commentAdapter.refreshNotifyItemChanged(position);
                    }
                }
            }
        };
        requestData("NoahCircle/OpenService/V2/News/PraiseComment", params, Circle2Main2NewsZanBean.class, requestApi);
    }

    /**
     * Reports one view of the article with the current time in milliseconds; both outcomes are
     * ignored.
     */
    private void browseNews() {
        HashMap<String, Object> params = RequestMapData.singleMap();
        params.put("pkNid", newsId);
        params.put("timestamp", System.currentTimeMillis());
        requestData("NoahCircle/OpenService/V2/News/BrowseNews", params, BaseJsonBean.class, new RequestApi.HttpCallback() {

            @Override
            public void onFail(int errCode, String errMsg, boolean isHandle) {

            }

            @Override
            public void onSuccess(Object result, String url) {

            }
        });
    }

    /**
     * Type is TYPE_LIKE or TYPE_RECOMMEND and is sent as it is. The views are optional:
     * recommending passes none and only gets a toast.
     */
    private void praiseNews(final int type, @Nullable final ImageView imageView, @Nullable final TextView countView) {


        HashMap<String, Object> params = RequestMapData.singleMap();
        params.put("PK_NID", newsId);
        params.put("Type", type);

        RequestApi.HttpCallback requestApi = new RequestApi.HttpCallback() {
            @Override
            public void onFail(int errCode, String errMsg, boolean isHandle) {
                if (!isHandle) {
                    ToastUtils.showToastShort(errMsg);
                }

            }

            @Override
            public void onSuccess(Object result, String url) {
                ToastUtils.showToastShort(type == TYPE_LIKE ? "点赞成功" : "推荐成功");
                if (imageView != null) setPraiseIcon(imageView, true);
                if (countView != null) {
                    String countText = countView.getText().toString().trim();
                    // Only a purely numeric count is incremented; any other text is left
                    // untouched.
                    if (!TextUtils.isEmpty(countText) && TextUtils.isDigitsOnly(countText)) {
                        countView.setText(String.valueOf(Integer.parseInt(countText) + 1));
                    }
                }
                // Marking the detail as praised makes later taps on the bottom like button do
                // nothing.
                if (type == TYPE_LIKE) newsDetail.getData().setPraised(true);
            }
        };
        requestData("NoahCircle/OpenService/V2/News/PraiseNews", params, Circle2Main2NewsZanBean.class, requestApi);
    }

    /**
     * Fetches the article, fills the header and bottom bar, and then starts comment paging.
     * Comments are loaded only after the detail succeeds with data.
     */
    public void requestDetailData() {
        HashMap<String, Object> params = RequestMapData.singleMap();
        params.put("PK_NID", newsId);
        requestData("NoahCircle/OpenService/V2/News/NewsDetail", params, Circle2Main2NewDetailBean.class, new RequestApi.HttpCallback() {

            @Override
            public void onFail(int errCode, String errMsg, boolean isHandle) {
                statusLayoutEmpty();
                autoLoadMoreLayout.swipeLayoutCompleted();
                if (!isHandle) {
                    ToastUtils.showToastShort(errMsg);
                }

            }

            @Override
            public void onSuccess(Object result, String url) {
                statusLayoutHidden();

                autoLoadMoreLayout.swipeLayoutCompleted();
                newsDetail = (Circle2Main2NewDetailBean) result;
                // With no data, the status stays hidden and no comments are requested.
                if (newsDetail == null || newsDetail.getData() == null) return;

                Circle2Main2NewDetailBean.NewsBean news = newsDetail.getData().getNews();
                if (null != news) {
                    webView.loadUrl(news.getPageUrl());
                    if (pageTitleView != null) {
                        pageTitleView.setText(news.getTitle());
                        pageInfoView.setText(String.format(Locale.CHINA, "%s %s", news.getMediaSource(), news.getPublishTime()));
                    }

                    commentCount = news.getComment();
                    commentCountView.setText(String.format(Locale.CHINA, "%d条评论", news.getComment()));
                    List<Circle2Main2NewDetailBean.HotCommentsBean> commentsBeans = newsDetail.getData().getHotComments();
                    if (!(commentsBeans == null || commentsBeans.isEmpty())) {
                        topInfoPartLayout.setVisibility(View.VISIBLE);
                        topInfoItemsLayout.removeAllViews();
                        headerTextBuilder.clearContent();
                        for (int i = 0; i < commentsBeans.size(); i++) {
                            final Circle2Main2NewDetailBean.HotCommentsBean bean = commentsBeans.get(i);
                            View view = LayoutInflater.from(Circle2NewsActivity.this).inflate(R.layout.circle2_news_top_item, topInfoItemsLayout, false);
                            ImageView headerIv = view.findViewById(R.id.newsTopHeaderIv);
                            TextView nameTv = view.findViewById(R.id.newsTopNameTv);
                            TextView contentTv = view.findViewById(R.id.newsTopContentTv);
                            ImageView zanIv = view.findViewById(R.id.newsTopZanIv);

                            if (null != bean.getConsumer()) {
                                ImageLoaderHelper.loadPersonPortrait(Circle2NewsActivity.this, headerIv, bean.getConsumer().getHeadPortrait());
                                // The shared builder is cleared for each hot comment, so each
                                // row's name line holds only that comment's author.
                                headerTextBuilder.clearContent();
                                // Builds the name line from author, company and position with a
                                // separator after the name, and finishes by passing that separator
                                // to cutTail.
                                headerTextBuilder.appendWithTail(bean.getConsumer().getName(), "·")
                                        .appendWithTail(bean.getConsumer().getWorkCompanyName(), "")
                                        .appendWithTail(bean.getConsumer().getWorkPositionName(), "");
                                headerTextBuilder.cutTail("·");
                                nameTv.setText(headerTextBuilder.toString());
                            }
                            contentTv.setText(bean.getContent());

                            view.setOnClickListener(v -> {
                            });
                            // Each listener captures its own index, so a tap praises the matching
                            // entry in the detail's hot-comment list.
                            final int position = i;
                            zanIv.setOnClickListener(v -> {
                                praiseHotComment(position, bean, zanIv, v);
                            });
                            setPraiseIcon(zanIv, commentsBeans.get(i).isPraised());
                            topInfoItemsLayout.addView(view);
                        }


                    } else {
                        topInfoPartLayout.setVisibility(View.GONE);
                    }

                    fromCountView.setText(String.format(Locale.CHINA, "%d人从%s分享到诺聘", news.getReferer(), news.getMediaSource()));
                    readCountView.setText(String.format(Locale.CHINA, "阅读%d", news.getBrowse()));


                    // Each tap sends a recommend request and passes no views to update.
                    recommendView.setOnClickListener(v -> praiseNews(TYPE_RECOMMEND, null, null));


                    newsBottomRecommendTv.setText(String.valueOf(news.getReferer()));
                    newsBottomCommentTv.setText(String.valueOf(news.getComment()));
                    bottomZanTv.setText(String.valueOf(news.getPraise()));
                    setPraiseIcon(bottomZanIv, newsDetail.getData().isPraised());
                    bottomZanLl.setOnClickListener(v -> {
                        // The like request is sent only while the article is not yet praised; this
                        // button has no unlike path.
                        if (!newsDetail.getData().isPraised())
                            praiseNews(TYPE_LIKE, bottomZanIv, bottomZanTv);
                    });
                }
                loadComments();

            }
        });
    }


    /**
     * Hot comments are not CommentListBean, so no bean is passed, and praiseComment flips the flag
     * in newsDetail instead.
     */
    private void praiseHotComment(final int position, final Circle2Main2NewDetailBean.HotCommentsBean hotCommentsBean, ImageView imageView, View view) {
        praiseComment(MODE_HOT_COMMENT, position, hotCommentsBean.getPK_NCID(), null, imageView, null);
    }

    /**
     * Resetting the page index makes the load that follows the detail fetch ask for page 1 again.
     */
    private void resetAndReload() {
        pageIndex = 0;
        requestDetailData();
    }

    /**
     * Requests page pageIndex + 1. pageIndex moves only on success, so a failed page is asked for
     * again next time. From 0, the first call asks for page 1 and leaves pageIndex at 1.
     */
    private void loadComments() {

        HashMap<String, Object> value = RequestMapData.singleMap();
        value.put("PK_NID", newsId);
        value.put("PageIndex", pageIndex + 1);
        value.put("PageSize", AppConstants.PAGE_COUNT);
        requestData("NoahCircle/OpenService/V2/News/GetComments", value, Circle2NewsCommentBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int errCode, String errMsg, boolean isHandle) {
                if (!isHandle) {
                    ToastUtils.showToastShort(errMsg);
                }
            }

            @Override
            public void onSuccess(Object result, String url) {
                pageIndex++;
                Circle2NewsCommentBean data = ((Circle2NewsCommentBean) result);
                if (data != null && data.getData() != null) {
                    totalCount = data.getData().getTotal();
                }
                if (data != null && data.getData() != null) {
                    // A response without data still reports an empty page, so the load-more layout
                    // can end its loading state.
                    autoLoadMoreLayout.onLoadDataResult(pageIndex, data.getData().getRows());
                } else {
                    autoLoadMoreLayout.onLoadDataResult(pageIndex, new ArrayList<>());
                }

            }
        });
    }


    /**
     * Highlights one of the two tabs and records the choice in isRoleSelected.
     */
    private void selectRoleTab(final boolean roleSelect) {
        if (roleSelect) {
            roleSay.setTextColor(Color.parseColor("#FFFFFF"));
            meSay.setTextColor(Color.parseColor("#666666"));
            roleSay.setBackgroundResource(R.drawable.common_rounded_blue_20);
            meSay.setBackgroundResource(R.drawable.common_rounded_gray_20);
            isRoleSelected = true;
        } else {
            roleSay.setTextColor(Color.parseColor("#666666"));
            meSay.setTextColor(Color.parseColor("#FFFFFF"));
            roleSay.setBackgroundResource(R.drawable.common_rounded_gray_20);
            meSay.setBackgroundResource(R.drawable.common_rounded_blue_20);
            isRoleSelected = false;
        }

    }


    private final StringBuilderUtil headerTextBuilder = new StringBuilderUtil();

    /**
     * Rows whose comment lacks a consumer are skipped entirely.
     */
    private void convertComment(@NonNull final BaseViewHolder helper, final Circle2NewsCommentBean.CommentListBean item) {
        if (null == item || item.getConsumer() == null) return;
        ConsumerBean consumer = item.getConsumer();

        ImageLoaderHelper.loadPersonPortrait(this, (ImageView) helper.getView(R.id.itemHeaderIv), consumer.getHeadPortrait());
        helper.setText(R.id.itemNameTv, consumer.getName());
        helper.setText(R.id.itemDescTv, consumer.getWorkCompanyName() + consumer.getWorkPositionName());
        helper.setText(R.id.itemContentTv, item.getContent());
        helper.setText(R.id.itemPubTimeTv, item.getPublishTime());
        helper.setText(R.id.itemCommentTv, String.valueOf(item.getComment()));
        helper.setText(R.id.itemZanTv, String.valueOf(item.getPraise()));
        setPraiseIcon(helper.getView(R.id.itemZanIv), item.isPraised());
        helper.addOnClickListener(R.id.itemZanIv);
        helper.addOnClickListener(R.id.itemMainLl);

        LinearLayout subCommentLl = helper.getView(R.id.subCommentLl);
        // Rows are recycled, so reply views from an earlier binding are removed before new ones
        // are added.
        subCommentLl.removeAllViews();
        final List<Circle2NewsCommentBean.CommentListBean> subBean = item.getSub();

        if (!(subBean == null || subBean.isEmpty())) {

            helper.setGone(R.id.subCommentLl, true);
            int size = subBean.size();


            // At most two replies are shown inline. With five replies, two rows are added,
            // followed by a link showing the total, 5. The link must stay the last child, because
            // insertSubComment edits it by that position.
            for (int i = 0; i < Math.min(2, size); i++) {
                Circle2NewsCommentBean.CommentListBean bean = subBean.get(i);
                // The layout position minus the header count is the comment's data index: layout
                // position 4 with one header gives 3.
                addSubCommentView(subCommentLl, helper.getLayoutPosition() - commentAdapter.getHeaderLayoutCount(), bean);
            }

            if (size > 2) {
                TextView textView = new TextView(this);
                textView.setText(String.format(Locale.getDefault(), "查看全部%d条回复", size));
                textView.setTextColor(getResources().getColor(R.color.main_blue_color));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_size_13));
                textView.setOnClickListener(val -> {

                    onSubCommentsMoreClick(item, helper, val);
                });
                subCommentLl.addView(textView);

            }

        } else {


            helper.setGone(R.id.subCommentLl, false);

        }
    }

    /**
     * Remembers the comment so that replies and praise in the sheet know their parent, then opens
     * the sheet with the comment's data index.
     */
    private void onSubCommentsMoreClick(Circle2NewsCommentBean.CommentListBean item, BaseViewHolder helper, View val) {
        selectedComment = item;
        showSubCommentSheet(item, helper.getLayoutPosition() - commentAdapter.getHeaderLayoutCount());
    }


    /**
     * Comment whose reply sheet is open. It is set when the sheet opens and cleared when the sheet
     * hides.
     */
    private Circle2NewsCommentBean.CommentListBean selectedComment;

    private void praiseSubComment(final int position, final Circle2NewsCommentBean.CommentListBean bean, final ImageView praiseImage,
                                  final TextView countView, final View itemView) {
        praiseComment(MODE_SUB_COMMENT, position, bean.getPK_NCID(), bean, praiseImage, countView);
    }

    /**
     * Opens the input as a reply to the sheet's header comment, at the top-comment level.
     */
    private void onCommentTextClick(final Circle2NewsCommentBean.CommentListBean bean, View itemView) {
        setReplyTarget(null, bean, 1);
    }

    /**
     * Fills the sheet header from the same layout as a main-list row, with its inline replies
     * hidden because the sheet lists them below. The reply count is the size of the reply list,
     * which showSubCommentSheet has checked is not null.
     */
    private void bindSheetHeader(final Circle2NewsCommentBean.CommentListBean data, View itemView, int commentPosition) {


        ConsumerBean consumer = data.getConsumer();

        ImageView userIcon = itemView.findViewById(R.id.itemHeaderIv);
        TextView userName = itemView.findViewById(R.id.itemNameTv);
        TextView userDesc = itemView.findViewById(R.id.itemDescTv);
        TextView messageView = itemView.findViewById(R.id.itemContentTv);
        TextView publishView = itemView.findViewById(R.id.itemPubTimeTv);
        TextView countView = itemView.findViewById(R.id.itemCommentTv);
        ImageView praiseImage = itemView.findViewById(R.id.itemZanIv);
        TextView praiseView = itemView.findViewById(R.id.itemZanTv);

        LinearLayout subCommentLl = itemView.findViewById(R.id.subCommentLl);
        subCommentLl.setVisibility(View.GONE);
        if (null != consumer) {
            ImageLoaderHelper.loadPersonPortrait(this, userIcon, StringUtil.emptyOther(consumer.getHeadPortrait(), ""));
            userName.setText(consumer.getName());
            userDesc.setText(getResources().getString(R.string.string_string, consumer.getWorkCompanyName(), consumer.getWorkPositionName()));
        }
        messageView.setText(data.getContent());
        publishView.setText(data.getPublishTime());
        countView.setText(String.valueOf(data.getSub().size()));
        setPraiseIcon(praiseImage, data.isPraised());


        praiseImage.setOnClickListener(view -> {
            praiseSubComment(commentPosition, data, praiseImage, praiseView, view);
        });
        messageView.setOnClickListener(view -> {
            onCommentTextClick(data, view);
        });
        praiseView.setText(String.valueOf(data.getPraise()));

    }

    /**
     * Adds the increment to the local count and rewrites the header label from it.
     */
    private void updateCommentCount(int incrementsCount) {
        commentCount += incrementsCount;
        commentCountView.setText(String.format(Locale.CHINA, "%d条评论", commentCount));
    }

    /**
     * Showing focuses the field, dims the area with a translucent black background and shows the
     * overlay that closes the input when tapped. Hiding undoes each step and also closes the emoji
     * panel.
     */
    private void setCommentInputVisible(boolean visible) {
        if (visible) {
            bottom_comment_input_layout.setVisibility(View.VISIBLE);
            submit_inputted_et.requestFocus();
            bottomLayoutFl.setBackground(new ColorDrawable(Color.parseColor("#66000000")));
            clickLayoutFl.setVisibility(View.VISIBLE);
        } else {
            submit_inputted_et.clearFocus();
            bottom_comment_input_layout.setVisibility(View.GONE);
            bottomLayoutFl.setBackground(null);
            clickLayoutFl.setVisibility(View.GONE);
            hideEmotionPanel();
        }
    }

    /**
     * Acts only when the keyboard state differs from the one asked for. The hint is reset to the
     * default text only when the keyboard was actually hidden here.
     */
    private void setSoftInputVisible(boolean visible) {
        if (visible) {
            if (!KeyboardUtils.isSoftInputVisible(this)) {
                KeyboardUtils.showSoftInput(this);
            }
        } else {
            if (KeyboardUtils.isSoftInputVisible(this)) {
                KeyboardUtils.hideSoftInput(this);
                submit_inputted_et.setHint("说说ni的想法");
            }
        }
    }

    /**
     * Visitors and empty text stop here. Otherwise the text goes to tmdCheck, and posting
     * continues in onRequestSuccess once the check whose URL matches getTmdUrl() succeeds; the
     * loading view stays up until then.
     */
    private void sendComment() {
        if (visitorGoLogin(this)) return;

        if (StringUtil.checkTextViewEmpty(submit_inputted_et, "请填写评论"))
            return;
        showLoadingView();
        KeyboardUtils.hideSoftInput(submit_inputted_et);
        tmdCheck(submit_inputted_et.getText().toString(), ContentType.CTCircleComment);
    }

    /**
     * Records whom the next comment answers and at which level, sets the hint, then opens the
     * input and keyboard. A null bean, or one without a consumer, means no target and the default
     * hint, but the given level is still stored.
     */
    private void setReplyTarget(final Circle2NewsCommentBean.CommentListBean parentBean, final Circle2NewsCommentBean.CommentListBean bean, final int level) {

        if (bean == null || bean.getConsumer() == null) {
            replyInfo = null;
            submit_inputted_et.setHint("说说ni的想法");
        } else {
            // The parent id is filled only for replies inside the sheet; insertSubComment uses it
            // to find the row to update.
            replyInfo = new ReplyDataInfo(parentBean != null ? parentBean.getPK_NCID() : null, bean.getPK_NCID(), bean.getConsumer().getName());
            if (!TextUtils.isEmpty(replyInfo.targetUserName)) {
                submit_inputted_et.setHint(String.format(Locale.getDefault(), REPLY_FORMAT, replyInfo.targetUserName, ""));
            } else {
                submit_inputted_et.setHint("说说ni的想法");
            }
        }

        pendingReplyLevel = level;
        setCommentInputVisible(true);
        setSoftInputVisible(true);
    }

    /**
     * Rebuilds the sheet for one comment: the old content is removed and the layout is inflated
     * into the sheet. The reply adapter is given the comment's own reply list, so later appends to
     * that list show in both places.
     */
    private void showSubCommentSheet(final Circle2NewsCommentBean.CommentListBean data, final int commentPosition) {
        if (null == data) return;
        if (null == data.getSub()) return;


        BottomSheetBehavior<RelativeLayout> behavior = BottomSheetBehavior.from(bottomSheetRl);
        bottomSheetRl.removeAllViews();
        // With attach set to true, inflate returns the sheet container itself, so the lookup below
        // searches the content just added.
        RelativeLayout bsView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.activity_circle2_news_bs, bottomSheetRl, true);

        // Bottom Sheet内容
        RecyclerView subCommentRv = bsView.findViewById(R.id.subCommentRv);
        subCommentRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        subCommentRv.setHasFixedSize(false);
        subCommentRv.setBackgroundColor(getResources().getColor(R.color.comm_bg_color));

        BaseQuickAdapter<Circle2NewsCommentBean.CommentListBean, BaseViewHolder> adapter =
                new SubCommentAdapter(R.layout.circle2_main2_news_list_item2, data.getSub());


        View headerView = inflater.inflate(R.layout.circle2_main2_news_list_item1, subCommentRv, false);
        bindSheetHeader(data, headerView, commentPosition);

        adapter.addHeaderView(headerView);
        subCommentRv.setAdapter(adapter);
        // Collapsed is a visible state, so getBottomSheetRecycler now returns this list, and the
        // background appears through the state callback.
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * Inflates one inline reply row into the given container. The position is the parent's data
     * index and is passed on to the praise call.
     */
    private void addSubCommentView(final LinearLayout subCommentLayout, final int position, Circle2NewsCommentBean.CommentListBean bean) {
        if (bean == null) return;
        View itemView = inflater.inflate(R.layout.circle2_main2_news_list_item2, subCommentLayout, false);

        ImageView userIcon = itemView.findViewById(R.id.subAvatarIv);
        TextView nameView = itemView.findViewById(R.id.subNameTv);
        TextView messageView = itemView.findViewById(R.id.subContentTv);
        ImageView praiseImage = itemView.findViewById(R.id.subLoveIv);
        TextView praiseView = itemView.findViewById(R.id.subLoveCountTv);
        TextView dateView = itemView.findViewById(R.id.subPubTimeTv);
        TextView descView = itemView.findViewById(R.id.subDescTv);
        ConsumerBean consumer = bean.getConsumer();
        Circle2DetailBean.ToUserBean toUser = bean.getToUser();
        if (consumer != null) {
            ImageLoaderHelper.loadPersonPortrait(subCommentLayout.getContext(), userIcon, consumer.getHeadPortrait());
            nameView.setText(consumer.getName());

            String targetUser = "";
            if (toUser != null && toUser.getConsumer() != null)
                targetUser = toUser.getConsumer().getName();
            SpannableString spannableString = new SpannableString(String.format(Locale.CHINA, REPLY_FORMAT, targetUser, bean.getContent()));
            // The target name starts after the three-character prefix of REPLY_FORMAT, so a
            // 4-character name is colored from index 3 up to 7, exclusive. An empty name gives an
            // empty span.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 3, 3 + targetUser.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            messageView.setText(spannableString);

            descView.setText(getResources().getString(R.string.string_string, bean.getConsumer().getWorkCompanyName(), bean.getConsumer().getWorkPositionName()));
            praiseView.setText(String.valueOf(bean.getPraise()));
            setPraiseIcon(praiseImage, bean.isPraised());
            dateView.setText(bean.getPublishTime());

            praiseImage.setOnClickListener(view -> {
                praiseCommentFromSheet(position, bean, praiseImage, praiseView, view);
            });
        }

        subCommentLayout.addView(itemView);
    }


    /**
     * Praise from an inline reply passes the reply itself as the bean, so praiseComment's own-id
     * branch matches and no row is rebound. Any exception is caught and printed.
     */
    private void praiseCommentFromSheet(final int position, final Circle2NewsCommentBean.CommentListBean subBean, final ImageView praiseImage, final TextView countView, final View view) {
        try {
            praiseComment(MODE_COMMENT, position, subBean.getPK_NCID(), subBean, praiseImage, countView);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Binds the rows of the reply sheet; its data list is the parent comment's reply list, handed
     * in by showSubCommentSheet.
     */
    class SubCommentAdapter extends BaseQuickAdapter<Circle2NewsCommentBean.CommentListBean, BaseViewHolder> {

        public SubCommentAdapter(int layoutResId, @Nullable List<Circle2NewsCommentBean.CommentListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull final BaseViewHolder helper, final Circle2NewsCommentBean.CommentListBean bean) {

            LinearLayout parentLl = helper.getView(R.id.parentLl);
            // The padding is set before the null checks, so every recycled row keeps the reply
            // indent, including rows that bind nothing else.
            parentLl.setPadding(ConvertUtils.dp2px(55), ConvertUtils.dp2px(10), ConvertUtils.dp2px(15), ConvertUtils.dp2px(10));
            if (null == bean) return;
            ConsumerBean consumer = bean.getConsumer();
            if (null == consumer) return;

            helper.setText(R.id.subNameTv, consumer.getName());
            ImageLoaderHelper.loadPersonPortrait(mContext, helper.getView(R.id.subAvatarIv), StringUtil.emptyOther(consumer.getHeadPortrait(), ""));


            TextView messageView = helper.getView(R.id.subContentTv);
            if (!TextUtils.isEmpty(consumer.getName())) {


                String targetUser = "";
                if (bean.getToUser() != null && bean.getToUser().getConsumer() != null)
                    targetUser = bean.getToUser().getConsumer().getName();

                SpannableString spannableString = new SpannableString(String.format(Locale.CHINA, REPLY_FORMAT, targetUser, bean.getContent()));
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 3, 3 + targetUser.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                messageView.setText(spannableString);
            }

            helper.setText(R.id.subDescTv, getResources().getString(R.string.string_string,
                    bean.getConsumer().getWorkCompanyName(), bean.getConsumer().getWorkPositionName()));
            helper.setText(R.id.subPubTimeTv, bean.getPublishTime());
            helper.setText(R.id.subCommentTv, String.valueOf(bean.getComment()));
            setPraiseIcon(helper.getView(R.id.subLoveIv), bean.isPraised());
            helper.setText(R.id.subLoveCountTv, String.valueOf(bean.getPraise()));


            helper.setText(R.id.subLoveCountTv, String.valueOf(bean.getPraise()));
            setPraiseIcon(helper.getView(R.id.subLoveIv), bean.isPraised());
            helper.setText(R.id.subLoveCountTv, String.valueOf(bean.getPraise()));




            // Each row handles three taps: praise, reply to this reply inside the sheet, and open
            // its author's profile.
            helper.setOnClickListener(R.id.subLoveIv,v-> onSubLoveClick(helper,bean,v));

            helper.setOnClickListener(R.id.subContentTv,v-> onSubContentClick(bean,v));

            helper.setOnClickListener(R.id.subAvatarIv,v-> onSubAvatarClick(bean,v));
        }
        private void onSubAvatarClick(Circle2NewsCommentBean.CommentListBean bean, View v) {
            openUserProfile(bean);
        }

        private void onSubContentClick(Circle2NewsCommentBean.CommentListBean bean,View v) {
            // The sheet's parent comment is passed as parentBean, so the confirmed reply is
            // appended to that comment's reply list.
            setReplyTarget(selectedComment, bean, 2);
        }

        private void onSubLoveClick(BaseViewHolder helper, Circle2NewsCommentBean.CommentListBean bean,View v) {
            {
                // The praise is sent only while the sheet is visible and the holder is still bound
                // to an adapter.
                RecyclerView recyclerView = getBottomSheetRecycler();
                if (null != recyclerView) {
                    BaseQuickAdapter adapter = (BaseQuickAdapter) helper.getBindingAdapter();
                    if (null != adapter) {
                        // The position passed is the parent comment's data index in the main list,
                        // so that row is redrawn.
                        praiseComment(MODE_SUB_COMMENT,
                                commentAdapter.getData().indexOf(selectedComment), bean.getPK_NCID(), bean,
                                helper.getView(R.id.subLoveIv), helper.getView(R.id.subLoveCountTv));
                    }
                }
            }
        }
    }

    private void openUserProfile(Circle2NewsCommentBean.CommentListBean bean) {
        // Account type 2 opens a personal page and type 3 a company page, both keyed by the
        // principal number; any other type does nothing.
        int accountType = bean.getAccountType();

        String principalNo = bean.getPrincipalNo();
        if (accountType == 2) {
            Circle2PersonalCenterActivity.launchActivity(Circle2NewsActivity.this, -1, principalNo, accountType);

        } else if (accountType == 3) {
            CircleCompanyDetailActivity.launchActivity(Circle2NewsActivity.this, principalNo);

        }
    }


    /**
     * Starts the screen for a news id, which initUi reads back. A negative request code starts it
     * without expecting a result.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, final String nId) {
        Intent intent = new Intent(activity, Circle2NewsActivity.class);
        intent.putExtra(NID_EXTRA_KEY, nId);
        activity.startActivityForResult(intent, requestCode);
    }


    /**
     * Does the same from a fragment. The intent uses the fragment's activity as its context, so
     * the fragment must be attached.
     */
    public static void launchActivity(Fragment fragment, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, final String nId) {
        Intent intent = new Intent(fragment.getActivity(), Circle2NewsActivity.class);
        intent.putExtra(NID_EXTRA_KEY, nId);
        fragment.startActivityForResult(intent, requestCode);
    }
}
