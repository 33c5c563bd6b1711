/*
 * Shows one subject's detail page: a collapsing header filled from the subject-detail request, and
 * a ViewPager with two Circle2SubjectDetailListFragment tabs (hot and recent) for the same
 * subject. initUi reads the subject from the launching Intent, builds the tabs, sets up the
 * floating ball and starts the header request. Pull-to-refresh reloads the header and the list on
 * the current tab. As the app bar collapses, the toolbar fades in and its icons switch. The list
 * fragments report scroll state back through sendMessage101, removeMessage101 and
 * toggleBallExpand, and the Handler uses that to expand and collapse the floating ball on a timer.
 */
package cn.telveza.recruit.ui2.circle2.subject;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NZPApplication;
import cn.telveza.recruit.bean.UserBaseInfo;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.MagicIndicatorStyle;
import cn.telveza.recruit.ui.adapter.FragAdapter;
import cn.telveza.recruit.ui.normal.circle.model.Circle2SubjectDetailBean;
import cn.telveza.recruit.ui2.BlurUtils;
import cn.telveza.recruit.ui2.circle2.Circle2PubActivity;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.viewslib.view.VpSwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.appbar.AppBarLayout;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * @Description 话题详情, 一个话题页面里有两个Tab, 热门, 最近.
 */
public class Circle2SubjectDetailActivity extends BaseActivity {

    /**
     * Subject text from the "subject" Intent extra; it is sent with every request and shown as the
     * toolbar title once the header is mostly collapsed.
     */
    private String subject;

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    @BindView(R.id.subjectTopRl)
    RelativeLayout subjectTopRl;

    @BindView(R.id.backIv)
    ImageView backIv;

    @BindView(R.id.titleTv)
    TextView titleTv;

    @BindView(R.id.optionMenuLl)
    LinearLayout optionMenuLl;

    /**
     * Built in code inside optionMenuLl instead of being bound from the layout, so the view
     * binding never sets or clears it.
     */
    private ImageView optionMenuIv;

    @BindView(R.id.subjectAvatarIv)
    ImageView subjectAvatarIv;

    @BindView(R.id.subjectTitleTv)
    TextView subjectTitleTv;

    @BindView(R.id.dynamicCountTv)
    TextView dynamicCountTv;

    @BindView(R.id.watchingCountTv)
    TextView watchingCountTv;

    @BindView(R.id.subjectDescTv)
    TextView subjectDescTv;

    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.vpSwipeRefreshLayout)
    VpSwipeRefreshLayout vpSwipeRefreshLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.ballExpandLayout)
    BallExpandLayout ballExpandLayout;

    @BindView(R.id.contentVp)
    ViewPager contentVp;

    private List<Fragment> fragments;

    private boolean ballAutoExpand = true;

    /**
     * Message codes for the ball timer; messages with these codes carry this activity as obj, so
     * onDestroy can remove them by that token.
     */
    private static final int MSG_EXPAND_BALL = 0x65;
    private static final int MSG_COLLAPSE_BALL = 0x66;
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            int what = msg.what;
            if (what == MSG_EXPAND_BALL) {
                // After an expand, any pending collapse is replaced with a new one 10000 ms out,
                // so the ball stays open 10 seconds after the latest expand.
                toggleBallExpand(true);
                handler.removeMessages(MSG_COLLAPSE_BALL);
                Message message = Message.obtain();
                message.what = MSG_COLLAPSE_BALL;
                message.obj = Circle2SubjectDetailActivity.this;
                handler.sendMessageDelayed(message, 10000);
            } else if (what == MSG_COLLAPSE_BALL) {
                toggleBallExpand(false);
            }
        }
    };

    /**
     * Called when the list starts scrolling: cancels a pending expand so the ball does not open
     * while the user is moving the list.
     */
    public void removeMessage101() {
        handler.removeMessages(MSG_EXPAND_BALL);
    }

    /**
     * Called when the list stops scrolling: restarts the 30000 ms countdown, so the ball expands
     * only after 30 seconds with no scrolling. Removing first keeps at most one expand pending.
     */
    public void sendMessage101() {
        handler.removeMessages(MSG_EXPAND_BALL);
        Message message = Message.obtain();
        message.what = MSG_EXPAND_BALL;
        message.obj = this;
        handler.sendMessageDelayed(message, 30000);
    }

    public void toggleBallExpand(boolean expand) {
        // Guarded because the bound view is set to null once the bindings are cleared, and a
        // delayed message can still arrive after that.
        if (ballExpandLayout != null) {
            ballExpandLayout.toggleExpand(expand);
        }
    }

    private void onBackClick(View view) {
        finish();
    }


    @Override
    protected void initUi() {
        super.initUi();

        // 全屏
        QMUIStatusBarHelper.translucent(this);
        // 注意还有下面这一句
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        // May be null if the launcher did not put the extra; it is passed on unchanged to the
        // fragments and the request.
        subject = getIntent().getStringExtra("subject");

        // Both icon sets are loaded once here and captured by the offset listener, which swaps
        // between them on every scroll step without loading them again.
        Drawable iconBackBlack = ResourcesCompat.getDrawable(getResources(), R.mipmap.icon_back_black, null);
        Drawable iconBackWhite = ResourcesCompat.getDrawable(getResources(), R.mipmap.icon_back_white, null);
        Drawable titleMoreOptsDark = ResourcesCompat.getDrawable(getResources(), R.mipmap.title_bar_more_opts_dark, null);
        Drawable threeDotsWhite = ResourcesCompat.getDrawable(getResources(), R.mipmap.three_dots_white_icon, null);

        backIv.setOnClickListener(view -> onBackClick(view));

        // The toolbar gets a solid white background so that onAppBarOffsetChanged can fade it in
        // by changing that drawable's alpha.
        toolbar.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.common_white_bg_color, getTheme()));

        // 监听 appBarLayout 的上滑的变化
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (layout, verticalOffset) -> {
            onAppBarOffsetChanged(iconBackBlack, titleMoreOptsDark, iconBackWhite, threeDotsWhite, layout, verticalOffset);
        });

        optionMenuIv = new ImageView(this);
        optionMenuIv.setImageDrawable(threeDotsWhite);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ConvertUtils.dp2px(15f), ConvertUtils.dp2px(15f));
        optionMenuIv.setLayoutParams(lp);
        optionMenuLl.addView(optionMenuIv);

        optionMenuIv.setOnClickListener(view -> {});
        // Kept INVISIBLE rather than GONE, so the 15dp slot stays reserved in the title bar while
        // the click does nothing.
        optionMenuIv.setVisibility(View.INVISIBLE);


        vpSwipeRefreshLayout.setOnRefreshListener(() -> refreshSubject2());
        List<String> data = new ArrayList<>();
        data.add("热门");
        data.add("最近");
        // vp
        MagicIndicatorStyle.circle2SubjectMagicIndicator(this, magicIndicator, data, contentVp);

        fragments = new ArrayList<>();
        fragments.add(Circle2SubjectDetailListFragment.newInstance(subject, Circle2SubjectDetailListFragment.SORT_HOT));
        fragments.add(Circle2SubjectDetailListFragment.newInstance(subject, Circle2SubjectDetailListFragment.SORT_RECENT));


        contentVp.setAdapter(new FragAdapter(getSupportFragmentManager(), fragments));

        // 悬浮球
        UserBaseInfo userBaseInfo = SaveUserData.getInstance().getNormalUserInfo(this);
        // Uses the user's own avatar URL when one is stored, and otherwise falls back to the
        // launcher icon.
        if (userBaseInfo != null && userBaseInfo.getData() != null && !TextUtils.isEmpty(userBaseInfo.getData().getHeadPortrait())) {
            ballExpandLayout.setBallAvatar(this, userBaseInfo.getData().getHeadPortrait());
        } else {
            ballExpandLayout.setBallAvatar(this, R.mipmap.ic_launcher_def);
        }

        CoordinatorLayout.LayoutParams lp2 = (CoordinatorLayout.LayoutParams)ballExpandLayout.getLayoutParams();
        // Puts the ball one fifth of the screen down; for example, a SCREEN_HEIGHT of 2000 px
        // gives a 400 px top margin.
        lp2.topMargin = NZPApplication.SCREEN_HEIGHT/5;
        ballExpandLayout.requestLayout();

        // 悬浮球监听
        ballExpandLayout.setListener(() -> openPublish());

        loadSubjectDetail(subject);
    }

    /**
     * verticalOffset runs from 0 (fully expanded) down to minus the total scroll range (fully
     * collapsed). Pull-to-refresh is allowed only at 0, so the refresh gesture and the collapsing
     * header never act together. Any spinner still showing is stopped as soon as collapsing
     * begins.
     */
    private void onAppBarOffsetChanged(Drawable iconBackBlack, Drawable titleMoreOptsDark, Drawable iconBackWhite, Drawable threeDotsWhite, AppBarLayout layout, int verticalOffset) {
        if (verticalOffset >= 0) {
            vpSwipeRefreshLayout.setEnabled(true);
        } else {
            vpSwipeRefreshLayout.setRefreshing(false);
            vpSwipeRefreshLayout.setEnabled(false);
        }
        if (toolbar == null || Circle2SubjectDetailActivity.this.isFinishing()) {
            return;
        }
        // 注意垂直偏移为负值
        float totalScrollRangeValue = layout.getTotalScrollRange() * 1.0f;
        // For |offset| within the range, abs equals range minus |offset|, so alphaScale reduces to
        // |offset| / range. For example, with range 400 and offset -300, abs is 100 and alphaScale
        // is 0.75. A range of 0 makes alphaScale NaN, and both comparisons below then take their
        // else branch.
        float abs = Math.abs(Math.abs(verticalOffset) - layout.getTotalScrollRange()) * 1.0f;
        float alphaScale = (totalScrollRangeValue - abs) / totalScrollRangeValue;

        /** 折叠比例不超过 0.2 时
         * 让 toolbar alpha 为 0
         */
        if (alphaScale > 0.2f) {
            // For example, 0.75 gives 255 * 0.75 = 191. The toolbar jumps from transparent
            // straight to about 20% alpha once the 0.2 threshold is crossed.
            toolbar.getBackground().setAlpha((int) (255 * alphaScale));
        } else {
            toolbar.getBackground().setAlpha(0);
        }

        /**
         * 折叠比例超过 0.5f 时切换标题和图标.
         */
        if (alphaScale > 0.5f) {
            titleTv.setText(subject);
            // 返回箭头
            backIv.setImageDrawable(iconBackBlack);
            // 更多
            optionMenuIv.setImageDrawable(titleMoreOptsDark);
        } else {
            titleTv.setText("");
            // 返回箭头
            backIv.setImageDrawable(iconBackWhite);
            // 更多
            optionMenuIv.setImageDrawable(threeDotsWhite);
        }
    }

    /**
     * Reloads the header and only the visible tab's list. The cast holds because every entry in
     * fragments is a Circle2SubjectDetailListFragment. The other tab's data is left as it is.
     */
    private void refreshSubject2() {
        loadSubjectDetail(subject);
        if (contentVp.getAdapter() != null) {
            Circle2SubjectDetailListFragment fragment = (Circle2SubjectDetailListFragment) fragments.get(contentVp.getCurrentItem());
            fragment.refreshSubject();
        }
    }

    private void openPublish() {
        // Passing -1 as the request code starts the publish screen without expecting a result
        // back.
        Circle2PubActivity.launchActivity(this, -1, subject);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle2_subject_detail;
    }

    /**
     * Left empty because both requests here deliver their results through their own HttpCallback.
     */
    @Override
    protected void onRequestSuccess(Object result, String TAG) {

    }

    private void loadSubjectDetail(String subject) {
        HashMap<String, Object> map = RequestMapData.singleMap();
        map.put("Subject", subject);

        requestData("NoahCircle/OpenService/V2/Circle/GetSubjectDetail", map,
                Circle2SubjectDetailBean.class, new RequestApi.HttpCallback() {

                    private void finishSelf() {
                        finish();
                    }

                    @Override
                    public void onSuccess(Object result, String TAG) {
                        // Both callbacks stop the status layout and the refresh spinner before
                        // anything else, so a refresh never stays spinning, whatever the response
                        // holds.
                        statusLayoutHidden();
                        vpSwipeRefreshLayout.setRefreshing(false);
                        Circle2SubjectDetailBean circle2SubjectDetailBean = (Circle2SubjectDetailBean) result;
                        if (null == circle2SubjectDetailBean || null == circle2SubjectDetailBean.getData()) {
                            return;
                        }
                        subjectTitleTv.setText(circle2SubjectDetailBean.getData().getSubject());
                        // The counts are formatted with %s, so they are shown as the server
                        // returned them, including the text "null" if a count is missing.
                        dynamicCountTv.setText(String.format(Locale.CHINA, "%s个动态", circle2SubjectDetailBean.getData().getAssociate()));
                        watchingCountTv.setText(String.format(Locale.CHINA, "%s人在看", circle2SubjectDetailBean.getData().getParticipate()));
                        subjectDescTv.setText(circle2SubjectDetailBean.getData().getAlbumText());
                        Glide.with(Circle2SubjectDetailActivity.this).load(circle2SubjectDetailBean.getData().getAlbumImage()).into(new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                subjectAvatarIv.setImageDrawable(resource);

                                // The loaded image is first set as the header background so that
                                // the drawing cache snapshot below includes it. That snapshot,
                                // passed through BlurUtils, then replaces the background.
                                subjectTopRl.setBackground(resource);
                                // 开启模糊处理
                                subjectTopRl.setDrawingCacheEnabled(true);

                                //摧毁之前的缓存
                                subjectTopRl.destroyDrawingCache();

                                //生成新的缓存
                                subjectTopRl.buildDrawingCache();

                                Bitmap bitmap = subjectTopRl.getDrawingCache();
                                Bitmap blur = BlurUtils.blur(Circle2SubjectDetailActivity.this, bitmap, 23, 0.1f);
                                subjectTopRl.setBackground(new BitmapDrawable(getResources(), blur));
                                bitmap.recycle();
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
                    }

                    @Override
                    public void onFail(int errCode, String msg, boolean unifiedErr) {
                        statusLayoutHidden();
                        vpSwipeRefreshLayout.setRefreshing(false);
                        // Only this exact server message closes the page, after a 300 ms delay
                        // posted on the decor view. Any other failure leaves the activity open.
                        if (TextUtils.equals(msg, "还没有内容，快来抢占话题吧！")) {
                            Circle2SubjectDetailActivity.this.getWindow().getDecorView().postDelayed(() -> finishSelf(), 300);
                        }
                    }
                });
    }

    /**
     * Callers pass -1 when they want no result back; the IntRange annotation limits the code to -1
     * through Short.MAX_VALUE.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, String subject) {
        Intent intent = new Intent(activity, Circle2SubjectDetailActivity.class);
        intent.putExtra("subject", subject);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Removes every pending ball message, both expand and collapse, because each one
            // carries this activity as its obj token.
            handler.removeCallbacksAndMessages(this);
        }

    }
}
