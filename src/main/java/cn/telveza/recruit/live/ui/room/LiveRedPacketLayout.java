/*
 * Drives an overlay for a live-room red packet, with two containers: a floating icon layer and an
 * expanded dialog layer that sits above a touch-blocking parent. showFirstFrame pops a cover, then
 * shrinks it into the floating icon and shakes it. updateCountTime is fed countdown text from
 * outside. When that text equals ROB_BEGIN_TEXT, the icon shakes endlessly and an open waiting
 * dialog is swapped for the robbing dialog. The robbing, result and robber-list dialogs are
 * chained by hideExpandLayout, whose end callback empties the dialog layer before the next one is
 * inflated. shakeAnimatorSet and hideAnimatorSet hold the latest running animations so later calls
 * can force them to finish.
 */
package cn.telveza.recruit.live.ui.room;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NZPApplication;
import cn.telveza.recruit.base.SimpleAnimationAdapter;
import cn.telveza.recruit.live.ui.room.bean.LiveMsgGroupBean;
import cn.telveza.recruit.live.ui.room.bean.RobResultBean;
import cn.telveza.recruit.live.ui.room.bean.RobberListBean;
import cn.telveza.recruit.ui.wigt.AutoLoadMoreLayout;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.TextViewUtil;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Locale;

public class LiveRedPacketLayout extends FrameLayout {

    /**
     * Values of the code in RobResultBean: showRedPacketRobResult checks only 1 and 10, so every
     * other value, 2 and 11 included, takes the failure branch.
     */
    private static final int ROB_SUCCESS_CODE = 1;
    private static final int ROB_FAILED_CODE = 2;
    private static final int ROB_AGAIN_CODE = 10;
    private static final int ROB_NOT_STARTED_CODE = 11;

    /**
     * Countdown text that marks the start of robbing; updateCountTime compares incoming text
     * against it with TextUtils.equals.
     */
    public static final String ROB_BEGIN_TEXT = "已开抢";

    /**
     * Container for the floating icon layout; it is cleared and re-inflated each time the
     * first-frame animation ends.
     */
    private RelativeLayout floatingLayout;
    /**
     * Parent of the dialog layer; it is made clickable only while a dialog is shown, so that taps
     * behind the dialog are absorbed.
     */
    private FrameLayout expandParentLayout;
    /**
     * Holds the current dialog; most of the code assumes it has at most one inflated layout at a
     * time.
     */
    private FrameLayout expandLayout;
    /**
     * Latest shake animation, kept so floatingViewShakingOver can end an infinite shake.
     */
    private AnimatorSet shakeAnimatorSet;
    /**
     * Latest hide animation, kept so showFirstFrame can jump it to its end synchronously.
     */
    private AnimatorSet hideAnimatorSet;

    public LiveRedPacketLayout(@NonNull Context context) {
        this(context, null);
    }

    public LiveRedPacketLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveRedPacketLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    private void initViews(@NonNull Context context, @Nullable AttributeSet attrs) {
        // With attachToRoot the layout's children go straight into this FrameLayout, so the three
        // containers are looked up from it.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_live_red_packet, this);
        floatingLayout = rootView.findViewById(R.id.floatingRl);
        expandParentLayout = rootView.findViewById(R.id.expandParentFl);
        expandLayout = rootView.findViewById(R.id.expandFl);

        // The overlay itself stays non-clickable so taps fall through to the room below unless
        // expandParentLayout has been enabled.
        LiveRedPacketLayout.this.setClickable(false);
        LiveRedPacketLayout.this.setFocusable(false);
        LiveRedPacketLayout.this.setFocusableInTouchMode(false);
    }

    /**
     * Resets both layers; the dialog's scale-out only runs if it has children, and its callback is
     * empty.
     */
    public void clearLayout() {
        expandParentClickEnable(false);
        hideExpandLayout(() -> {
        });

        hideFloatingView();
    }

    /**
     * Toggles whether the dialog's parent consumes taps; hideExpandLayout turns it off at the end
     * of every hide.
     */
    public void expandParentClickEnable(boolean enable) {
        LiveRedPacketLayout.this.expandParentLayout.setClickable(enable);
        LiveRedPacketLayout.this.expandParentLayout.setFocusable(enable);
        LiveRedPacketLayout.this.expandParentLayout.setFocusableInTouchMode(enable);
    }

    /**
     * True only while some view with id markView sits inside the current dialog content; it is
     * false when the dialog layer is empty.
     */
    public boolean isShowingRobbingDialog() {
        if (expandLayout != null) {
            return expandLayout.findViewById(R.id.markView) != null;
        }

        return false;
    }

    /**
     * Starts the entry sequence: cover pops in over 300 ms, stays until 1500 ms, then flies into
     * the floating icon, which shakes and finally reports completion to the listener.
     */
    public void showFirstFrame(FirstFrameListener listener) {
        clearLayout();
        // clearLayout may just have started a hide; ending it now runs its end listener at once,
        // which removes old children and resets the scale before new content is inflated.
        if (hideAnimatorSet != null) {
            hideAnimatorSet.end();
        }
        // Re-enabled here because the forced hide above just disabled it.
        expandParentClickEnable(true);

        // inflate with attachToRoot returns expandLayout itself, not the inflated child.
        View convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_live_red_packet_1, expandLayout, true);
        ImageView redPacketCoverIv = convertView.findViewById(R.id.redPacketCoverIv);

        // Scales from half size to full around the view's centre; fillAfter keeps the full size
        // after the animation.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(300);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setAnimationListener(new SimpleAnimationAdapter() {
        });

        redPacketCoverIv.startAnimation(scaleAnimation);

        // Delay counted from now, so the cover rests at full size for about 1200 ms after its 300
        // ms pop.
        expandLayout.postDelayed(() -> startFloatingAnimation(listener), 1500);
    }

    /**
     * Shrinks the whole dialog layer to zero while moving it by a fixed offset. When it ends, the
     * floating icon is built and given a finite shake that reports completion.
     */
    private void startFloatingAnimation(FirstFrameListener firstFrameListener) {
        //缩放动画
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        //位移动画
        int screenW = NZPApplication.SCREEN_WIDTH;
        int screenH = NZPApplication.SCREEN_HEIGHT;
        int screenHalfW = screenW / 2;
        int screenHalfH = screenH / 2;

        int rightPadding = ConvertUtils.dp2px(30);
        int bottomPadding = ConvertUtils.dp2px(130);

        // Offsets are derived from half the screen size. Example: width 1080 and dp2px(30)
        // returning 90 give 90 - 540 = -450 px, so the layer moves left. Height 1920 and
        // dp2px(130) returning 390 give 390 - 960 = -570 px, so it also moves up.
        int actualWidth = rightPadding - screenHalfW;
        int actualHeight = bottomPadding - screenHalfH;

        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, actualWidth, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, actualHeight);
        // Passing true makes both animations share the set's linear interpolator, and the 800 ms
        // duration applies to each of them.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(translateAnimation);
        animationSet.setDuration(800);
        animationSet.setInterpolator(new LinearInterpolator());
        animationSet.setFillBefore(true);

        animationSet.setAnimationListener(new SimpleAnimationAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);

                // Removing the cover leaves the dialog layer empty, so later dialogs inflate into
                // a clean container.
                expandLayout.removeAllViews();
                expandParentClickEnable(false);

                // Clears any earlier icon so that re-running the sequence does not stack two
                // floating layouts.
                hideFloatingView();

                // The return value is floatingLayout itself, which is why the cast to
                // RelativeLayout holds; the shake and the click are bound to that container.
                RelativeLayout view = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_live_red_packet_float, floatingLayout, true);

                // Finite shake (needCallback true); onFirstFrameAnimCompleted fires from its end
                // listener.
                startShakeAnimation(view, true, false, firstFrameListener);

                // The listener stays on floatingLayout after removeAllViews, and each new sequence
                // replaces it with the latest listener.
                view.setOnClickListener(v -> {
                    if (firstFrameListener != null) {
                        firstFrameListener.onFloatingViewClick();
                    }
                });
            }
        });

        expandLayout.startAnimation(animationSet);
    }

    /**
     * Expects an empty dialog layer, since nothing is removed first. The countdown text in this
     * layout is written later by updateCountTime through notBeginCountTimeTv.
     */
    public void showRedPacketWaiting(LiveMsgGroupBean liveMsgGroupBean) {
        expandParentClickEnable(true);

        View convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_live_red_packet_waiting, expandLayout, true);

        ImageView closeIv = convertView.findViewById(R.id.closeIv);
        closeIv.setOnClickListener(v -> {
            onWaitingCloseClick(v);
        });

        playScaleInAnimation(convertView, () -> {
        });
    }

    private void onWaitingCloseClick(View v) {
        hideExpandLayout(() -> {
        });
    }

    /**
     * Fills the robbing dialog from the packet data; null name and logo become empty strings
     * through StringUtil.emptyOther.
     */
    public void showRedPacketRobbing(LiveMsgGroupBean liveMsgGroupBean, RobberListener robberListener) {
        expandParentClickEnable(true);

        View convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_live_red_packet_robbing, expandLayout, true);
        ImageView redPacketOpenIv = convertView.findViewById(R.id.redPacketOpenIv);
        ImageView entLogoIv = convertView.findViewById(R.id.entLogoIv);
        TextView entNameTv = convertView.findViewById(R.id.entNameTv);
        ImageView closeIv = convertView.findViewById(R.id.closeIv);

        entNameTv.setText(StringUtil.emptyOther(liveMsgGroupBean.getData().getEnterpriseName(), ""));
        String enterpriseLogo = StringUtil.emptyOther(liveMsgGroupBean.getData().getEnterpriseLogo(), "");
        ImageLoaderHelper.loadEnterpriseLogo(getContext(), entLogoIv, enterpriseLogo);

        // Each tap on the open image reports the packet id; this class does not limit repeats. The
        // rob result comes back through showRedPacketRobResult.
        redPacketOpenIv.setOnClickListener(v -> {
            if (robberListener != null) {
                robberListener.onRobOnce(liveMsgGroupBean.getData().getId());
            }
        });

        closeIv.setOnClickListener(this::onRobbingCloseClick);

        // onRobPageShow fires only after the 300 ms scale-in ends, not when the view is inflated.
        playScaleInAnimation(convertView, () -> {
            if (robberListener != null) {
                robberListener.onRobPageShow(liveMsgGroupBean.getData().getId());
            }
        });
    }

    private void onRobbingCloseClick(View v) {
        hideExpandLayout(() -> {
        });
    }

    /**
     * Shows a single-page list of robbers. Data loading is delegated to the listener, which gets
     * the list, progress bar and empty-tip views.
     */
    public void showRedPacketRobberList(RobberListListener robberListListener) {
        expandParentClickEnable(true);

        View convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_live_robber_list, expandLayout, true);
        AutoLoadMoreLayout<RobberListBean.DataBean> autoLoadMoreLayout = convertView.findViewById(R.id.autoLoadMoreLayout);
        ProgressBar progressBar = convertView.findViewById(R.id.progressBar);
        TextView overTipTv = convertView.findViewById(R.id.overTipTv);

        autoLoadMoreLayout.setVisibility(VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        overTipTv.setVisibility(GONE);

        ImageView closeIv = convertView.findViewById(R.id.closeIv);

        // Paging and refresh are stubbed out: needLoadMore returns false and loadNextPage does
        // nothing, so only what the listener supplies is shown.
        autoLoadMoreLayout.setActionProvider(new AutoLoadMoreLayout.ActionProvider<RobberListBean.DataBean>() {
            @Override
            public ViewGroup getHeaderView() {
                return null;
            }

            @Override
            public void convert(@NonNull BaseViewHolder helper, RobberListBean.DataBean item) {
                // Runs each time BaseQuickAdapter binds a row, so the first bound row replaces the
                // loading state. If no rows arrive, showing overTipTv is left to the listener.
                progressBar.setVisibility(View.GONE);
                overTipTv.setVisibility(View.GONE);

                ImageView robberHeadIv = helper.getView(R.id.robberHeadIv);
                TextView robberNameTv = helper.getView(R.id.robberNameTv);
                TextView robberTimeTv = helper.getView(R.id.robberTimeTv);
                TextView robberAmountTv = helper.getView(R.id.robberAmountTv);

                ImageLoaderHelper.loadPersonPortrait(getContext(), robberHeadIv, item.getHead());
                robberNameTv.setText(item.getName());
                robberTimeTv.setText(item.getTime());
                robberAmountTv.setText(String.valueOf(item.getAmount()));

                applyGradientText(robberNameTv);
                applyGradientText(robberTimeTv);
                applyGradientText(robberAmountTv);
            }

            @Override
            public void loadNextPage() {

            }

            @Override
            public int pageCount() {
                return 0;
            }

            @Override
            public int[] getPageAndTotalSize() {
                return new int[0];
            }

            @Override
            public void onItemClick(BaseQuickAdapter<RobberListBean.DataBean, BaseViewHolder> adapter, View itemView, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter<RobberListBean.DataBean, BaseViewHolder> adapter, View itemView, int position) {

            }

            @Override
            public boolean needLoadMore() {
                return false;
            }

            @Override
            public void onRefreshList() {

            }
        }, R.layout.layout_robber_list, new ArrayList<>());
        autoLoadMoreLayout.setSwipeRefreshLayoutEnable(false);

        closeIv.setOnClickListener(v -> {
            onRobberListCloseClick(v);
        });

        // Requests page 1 with 20 rows before the scale-in starts.
        robberListListener.robberList(1, 20, autoLoadMoreLayout, progressBar, overTipTv);

        playScaleInAnimation(convertView, () -> {
        });
    }

    /**
     * The extra disable in the callback repeats what the hide's end listener has just done.
     */
    private void onRobberListCloseClick(View v) {
        hideExpandLayout(() -> {
            disableExpandParentClick();
        });
    }

    private void disableExpandParentClick() {
        expandParentClickEnable(false);
    }

    /**
     * Builds the result dialog from the rob code. Confirm leads on to the robber list only after a
     * win, while the check-result link always does.
     */
    public void showRedPacketRobResult(RobResultBean result, RobberListListener robberListListener) {
        // Cleared directly without animation, unlike the other dialogs, which rely on a prior
        // hide.
        expandLayout.removeAllViews();

        View convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_live_red_packet_result, expandLayout, true);

        ImageView redPacketTopIv = convertView.findViewById(R.id.redPacketTopIv);
        ImageView redPacketCoverIv = convertView.findViewById(R.id.redPacketCoverIv);
        LinearLayout redPacketDetailLl = convertView.findViewById(R.id.redPacketDetailLl);

        ImageView entLogoIv = convertView.findViewById(R.id.entLogoIv);
        TextView entNameTv = convertView.findViewById(R.id.entNameTv);
        TextView entMoneyTv = convertView.findViewById(R.id.entMoneyTv);
        TextView entHadRobbedTv = convertView.findViewById(R.id.entHadRobbedTv);
        TextView entResultTv = convertView.findViewById(R.id.entResultTv);

        ImageView confirmIv = convertView.findViewById(R.id.confirmIv);
        ImageView closeIv = convertView.findViewById(R.id.closeIv);

        TextView checkResultTv = convertView.findViewById(R.id.checkResultTv);

        // The cast requires redPacketDetailLl's parent in the result layout to be a
        // RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) redPacketDetailLl.getLayoutParams();

        boolean isSuc = false;
        int code = result.getData().getCode();

        // Code 1 and code 10 both show the amount and a success header; code 10 also reveals
        // entHadRobbedTv. Any other code hides the amount.
        if (code == ROB_SUCCESS_CODE) {
            //抢成功
            redPacketCoverIv.setImageResource(R.mipmap.live_red_packet_result_bg_suc);
            redPacketTopIv.setImageResource(R.mipmap.live_red_packet_result_suc);

            // Only the top margin changes: 43 dp when the amount line is shown, and 67 dp in the
            // failure branch, where it is gone.
            layoutParams.setMargins(layoutParams.leftMargin, ConvertUtils.dp2px(43), layoutParams.rightMargin, layoutParams.bottomMargin);
            redPacketDetailLl.setLayoutParams(layoutParams);

            entMoneyTv.setVisibility(VISIBLE);
            // Amount is formatted through %s, so an amount of 8.88 shows as ￥8.88 whatever its
            // numeric type.
            entMoneyTv.setText(String.format(Locale.CHINA, "￥%s", result.getData().getAmount()));
            entResultTv.setText("可前往我的-我的钱包领取/提现");

            confirmIv.setImageResource(R.mipmap.live_red_packet_result_4);
            isSuc = true;
        } else if (result.getData().getCode() == ROB_AGAIN_CODE) {
            //再领一次

            redPacketCoverIv.setImageResource(R.mipmap.live_red_packet_result_bg_again);
            redPacketTopIv.setImageResource(R.mipmap.live_red_packet_result_suc);

            layoutParams.setMargins(layoutParams.leftMargin, ConvertUtils.dp2px(43), layoutParams.rightMargin, layoutParams.bottomMargin);
            redPacketDetailLl.setLayoutParams(layoutParams);

            entMoneyTv.setVisibility(VISIBLE);
            entMoneyTv.setText(String.format(Locale.CHINA, "￥%s", result.getData().getAmount()));
            entResultTv.setText("可前往我的-我的钱包领取/提现");

            confirmIv.setImageResource(R.mipmap.live_red_packet_result_4);
            entHadRobbedTv.setVisibility(VISIBLE);
            applyGradientText(entHadRobbedTv);

            isSuc = true;
        } else {
            //抢失败
            redPacketCoverIv.setImageResource(R.mipmap.live_red_packet_result_bg_fail);
            redPacketTopIv.setImageResource(R.mipmap.live_red_packet_result_fail);

            layoutParams.setMargins(layoutParams.leftMargin, ConvertUtils.dp2px(67), layoutParams.rightMargin, layoutParams.bottomMargin);
            redPacketDetailLl.setLayoutParams(layoutParams);

            entMoneyTv.setVisibility(GONE);
            entResultTv.setText("未抢到红包");

            confirmIv.setImageResource(R.mipmap.live_red_packet_result_3);
        }

        applyGradientText(entNameTv);
        applyGradientText(entMoneyTv);
        applyGradientText(entResultTv);

        entNameTv.setText(StringUtil.emptyOther(result.getData().getName(), ""));
        // Null or empty head falls back to an empty string before the image load.
        String entHeadPortrait = !TextUtils.isEmpty(result.getData().getHead()) ? result.getData().getHead() : "";
        ImageLoaderHelper.loadEnterpriseLogo(getContext(), entLogoIv, entHeadPortrait);

        checkResultTv.setOnClickListener(v -> onCheckResultClick(robberListListener, v));

        // Copied into an effectively final local so the click lambda can capture it.
        boolean finalIsSuc = isSuc;
        confirmIv.setOnClickListener(v -> onConfirmClick(finalIsSuc, robberListListener, v));

        closeIv.setOnClickListener(v -> onCloseResultClick(v));

        playScaleInAnimation(convertView, () -> {
        });
    }

    /**
     * Always opens the robber list after the hide, regardless of result.
     */
    private void onCheckResultClick(RobberListListener robberListListener, View v) {
        hideExpandLayout(() -> {
            showRobberListNow(robberListListener);
        });
    }

    private void showRobberListIfNeeded(boolean finalIsSuc, RobberListListener robberListListener) {
        if (finalIsSuc) {
            showRedPacketRobberList(robberListListener);
        }
    }

    /**
     * Hides first; the list appears in the hide callback, after the layer is emptied, and only
     * when b is true.
     */
    private void onConfirmClick(boolean b, RobberListListener listener, View v) {
        hideExpandLayout(() -> showRobberListIfNeeded(b, listener));
    }

    private void showRobberListNow(RobberListListener robberListListener) {
        showRedPacketRobberList(robberListListener);
    }

    private void onCloseResultClick(View v) {
        hideExpandLayout(() -> {
        });
    }

    /**
     * Scales the given view from 0.8 to 1.0 over 300 ms. Callers pass expandLayout itself (the
     * inflate return), so the whole layer animates. The listener runs on end.
     */
    private void playScaleInAnimation(View contentView, AnimEndListener animEndListener) {
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(contentView, "scaleX", 0.8f, 1.0f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(contentView, "scaleY", 0.8f, 1.0f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorX, animatorY);
        animatorSet.setDuration(300);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                if (animEndListener != null) {
                    animEndListener.onAnimEnd();
                }
            }
        });

        animatorSet.start();
    }

    /**
     * Starts an endless shake on the existing floating icon; it returns without effect if the icon
     * layout is not inflated.
     */
    public void shakeFloatingViewLoop() {
        if (floatingLayout != null && floatingLayout.getVisibility() == VISIBLE) {
            startShakeAnimation(floatingLayout, false, true, null);
        }
    }

    /**
     * end() fires the shake's end listener, which snaps rotation and scale back to rest.
     */
    public void floatingViewShakingOver() {
        if (shakeAnimatorSet != null) {
            shakeAnimatorSet.end();
        }
    }

    /**
     * Shakes the solid packet image inside rootView with a pulse and a rocking rotation.
     * needCallback decides whether the end listener reports first-frame completion, and
     * setRepeatCount chooses endless over five repeats.
     */
    private void startShakeAnimation(View rootView, boolean needCallback, boolean setRepeatCount, FirstFrameListener firstFrameListener) {
        FrameLayout floatSolidFl = rootView.findViewById(R.id.redPacketFloatSolidFl);
        ImageView floatSolidIv = rootView.findViewById(R.id.redPacketFloatSolidIv);
        // Both views are required; without them no animation starts and no callback fires.
        if (floatSolidFl == null || floatSolidIv == null) {
            return;
        }
        floatSolidFl.setVisibility(VISIBLE);

        //缩放动画
        ObjectAnimator scaleXAni = ObjectAnimator.ofFloat(floatSolidIv, "scaleX", 1.0f, 1.1f, 1.0f);
        ObjectAnimator scaleYAni = ObjectAnimator.ofFloat(floatSolidIv, "scaleY", 1.0f, 1.1f, 1.0f);

        //旋转动画
        ObjectAnimator rotationAni = ObjectAnimator.ofFloat(floatSolidIv, "rotation", 8, 0, -8);
        // Each pass swings from 8° through 0 to -8° in 100 ms, and REVERSE makes alternate passes
        // swing back.
        rotationAni.setDuration(100);
        rotationAni.setRepeatMode(ValueAnimator.REVERSE);
        // Five repeats make six passes, 600 ms in total. The scale animators keep the default
        // duration, so the set ends after the rotation. With INFINITE the set only ends through
        // end() or cancellation.
        rotationAni.setRepeatCount(setRepeatCount ? ValueAnimator.INFINITE : 5);

        // Any earlier shake is ended first, so the field holds the only running set.
        if (shakeAnimatorSet != null) {
            shakeAnimatorSet.end();
        }
        shakeAnimatorSet = new AnimatorSet();
        shakeAnimatorSet.playTogether(scaleXAni, scaleYAni, rotationAni);
        shakeAnimatorSet.start();
        shakeAnimatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        // Ending an earlier set, as the step above does, also runs this listener, so a loop
        // started during the first-frame shake triggers onFirstFrameAnimCompleted at that moment.
        shakeAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                floatSolidFl.setVisibility(VISIBLE);

                floatSolidIv.setRotation(0f);
                floatSolidIv.setScaleX(1.0f);
                floatSolidIv.setScaleY(1.0f);

                // Only the first-frame shake passes a listener with needCallback true; the looping
                // shake passes null.
                if (firstFrameListener != null) {
                    if (needCallback) {
                        firstFrameListener.onFirstFrameAnimCompleted();
                    }
                }
            }
        });
    }

    /**
     * Removes the icon's children but leaves floatingLayout's visibility and click listener
     * untouched.
     */
    public void hideFloatingView() {
        if (floatingLayout != null) {
            floatingLayout.removeAllViews();
        }
    }

    /**
     * Both text colours are parsed from fixed hex strings on every call and handed to
     * TextViewUtil.setGradientY.
     */
    private void applyGradientText(TextView textView) {
        int startColor = Color.parseColor("#A33F15");
        int endColor = Color.parseColor("#BA7448");

        TextViewUtil.setGradientY(textView, startColor, endColor);
    }

    /**
     * Called for each countdown tick. It updates whichever layer shows a timer, and on the begin
     * text it switches the icon to an endless shake and the waiting dialog to the robbing dialog.
     */
    public void updateCountTime(LiveMsgGroupBean data, String timeText, RobberListener robberListener) {
        if (floatingLayout != null && floatingLayout.getVisibility() == VISIBLE) {
            TextView timeTv = floatingLayout.findViewById(R.id.timeTv);
            if (timeTv != null) {
                timeTv.setText(timeText);
            }

            // The check repeats on every tick that carries the begin text, and each repeat
            // replaces the running shake with a new one.
            if (TextUtils.equals(timeText, ROB_BEGIN_TEXT)) {
                shakeFloatingViewLoop();
            }
        }

        if (expandLayout != null && expandLayout.getVisibility() == VISIBLE) {
            // Only the waiting layout has notBeginCountTimeTv, so the robbing switch happens only
            // while that dialog is open.
            TextView notBeginCountTimeTv = expandLayout.findViewById(R.id.notBeginCountTimeTv);
            if (notBeginCountTimeTv != null) {
                notBeginCountTimeTv.setText(timeText);

                //抢倒计时结束，倒计时结束后切换抢页面
                if (TextUtils.equals(timeText, ROB_BEGIN_TEXT)) {
                    // The robbing dialog is inflated in the hide callback, after the waiting
                    // layout has been removed.
                    hideExpandLayout(() -> {
                        showRobbingAfterBegin(data, robberListener);
                    });
                }
            }
        }

    }

    private void showRobbingAfterBegin(LiveMsgGroupBean data, RobberListener robberListener) {
        showRedPacketRobbing(data, robberListener);
    }

    /**
     * Callbacks of the first-frame sequence: completion after the finite shake, and taps on the
     * floating icon.
     */
    public interface FirstFrameListener {
        void onFirstFrameAnimCompleted();

        void onFloatingViewClick();
    }

    /**
     * Both methods receive the packet id from LiveMsgGroupBean's data.
     */
    public interface RobberListener {
        void onRobOnce(String packetId);

        void onRobPageShow(String packetId);
    }

    /**
     * Given the list and status views so the implementer can fill rows and toggle the loading and
     * empty states itself.
     */
    public interface RobberListListener {
        void robberList(int page, int pageSize, AutoLoadMoreLayout<RobberListBean.DataBean> autoLoadMoreLayout, ProgressBar progressBar, TextView overTipTv);
    }

    /**
     * Run once when playScaleInAnimation finishes.
     */
    public interface AnimEndListener {
        void onAnimEnd();
    }

    /**
     * Scales the dialog layer to zero over 500 ms and then empties it. When the layer has no
     * children nothing runs, and hideListener is never called.
     */
    private void hideExpandLayout(HideListener hideListener) {
        // Callers that chain the next dialog in the callback therefore need some content present,
        // or the chain stops here.
        if (expandLayout.getChildCount() > 0) {
            ObjectAnimator scaleXAni = ObjectAnimator.ofFloat(expandLayout, "scaleX", 1.0f, 0.0f);
            ObjectAnimator scaleYAni = ObjectAnimator.ofFloat(expandLayout, "scaleY", 1.0f, 0.0f);

            // Stored so showFirstFrame can force this hide to its end.
            AnimatorSet animatorSet = hideAnimatorSet = new AnimatorSet();
            animatorSet.playTogether(scaleXAni, scaleYAni);
            animatorSet.setDuration(500);
            animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);

                    // Order matters: children are removed and the scale restored to 1 before
                    // onHidden, so a dialog inflated in the callback starts full size in an empty
                    // container.
                    expandParentClickEnable(false);

                    expandLayout.removeAllViews();
                    expandLayout.setScaleX(1.0f);
                    expandLayout.setScaleY(1.0f);

                    if (hideListener != null) {
                        hideListener.onHidden();
                    }
                }
            });

            animatorSet.start();
        }
    }

    /**
     * Run after the hidden layer has been emptied and its scale reset.
     */
    public interface HideListener {
        void onHidden();
    }

    /**
     * Returns the text last written to the icon's timer, or null when the icon layer is hidden or
     * has no timeTv.
     */
    public String getCountTime() {
        String countTime = null;

        if (floatingLayout != null && floatingLayout.getVisibility() == VISIBLE) {
            TextView timeTv = floatingLayout.findViewById(R.id.timeTv);

            if (timeTv != null) {
                countTime = timeTv.getText().toString();
            }
        }

        return countTime;
    }
}
