/*
 * A bottom-sheet dialog with two LoopView wheels, drawn as an overlay inside the Activity's
 * content view. The constructor loads the animations and inflates and wires the views, and
 * subclasses fill the wheels in initLoopView. show attaches the overlay and animates it in.
 * dismiss animates it out, removes it after the animation, and resets the dismissing flag. Confirm
 * reads both selections and passes positions and strings to the listener after starting the
 * dismissal.
 */
package cn.telveza.recruit.wigt.datepicker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BuglyHelper;
import cn.telveza.recruit.datepicker.LoopView.LoopView;

import java.util.List;

public abstract class AbsDoubleAlertView {

    public enum Style {
        BottomSheet
    }

    public interface OnDoubleSelectedListener {
        void result(int leftPoi, String leftStr, int rightPoi, String rightStr);
    }

    private final String title;
    private final String leftTitle;
    private final String rightTitle;
    //leftLoopView title:leftTitle,  rightLoopView title ：rightTitle;
    private final boolean showDoubleTitle;
    private final Style style;
    private final OnDoubleSelectedListener doubleSelectedListener;
    private final Context context;
    @SuppressLint("ClickableViewAccessibility")
    private final View.OnTouchListener cancelTouchListener = (v, event) -> onBackgroundTouch(v, event);
    private ViewGroup parentView;
    private ViewGroup rootView;
    private ViewGroup contentView;
    /**
     * Set while the out-animation runs, so repeated dismiss calls do nothing until the view is
     * removed.
     */
    private boolean dismissing;

    private Animation inAnimation;
    private Animation outAnimation;
    private Animation bgInAnimation;
    private Animation bgOutAnimation;
    private OnDismissListener dismissListener;

    private LoopView leftLoopView;
    private LoopView rightLoopView;
    private List<String> leftItems;
    private List<String> rightItems;

    public AbsDoubleAlertView(Context context, String title, String leftTitle, String rightTitle, boolean showDoubleTitleFlg, OnDoubleSelectedListener doubleSelectedListener) {
        this.context = context;
        this.title = title;
        this.leftTitle = leftTitle;
        this.rightTitle = rightTitle;
        this.showDoubleTitle = showDoubleTitleFlg;
        this.style = Style.BottomSheet;
        this.doubleSelectedListener = doubleSelectedListener;
        initAnim();
        initViews();
    }

    /**
     * Dismissal is started first. Any failure while reading the selections or in the listener,
     * such as an out-of-range index, is printed and passed to BuglyHelper instead of being thrown.
     */
    private void confirmSelection() {
        dismiss();
        try {
            String leftStr = (String) leftLoopView.getItems().get(leftLoopView.getSelectedItem());
            String rightStr = (String) rightLoopView.getItems().get(rightLoopView.getSelectedItem());
            doubleSelectedListener.result(leftLoopView.getSelectedItem(), leftStr, rightLoopView.getSelectedItem(), rightStr);
        } catch (Exception e) {
            e.printStackTrace();
            BuglyHelper.postException(e);
        }
    }

    private void initViews() {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // The context must be an Activity, or this cast fails; the overlay is attached under
        // android.R.id.content.
        parentView = (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        // attachToRoot is false so the overlay is not shown until show adds it.
        rootView = (ViewGroup) layoutInflater.inflate(R.layout.abs_double_alert_view, parentView, false);

        rootView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        rootView.setOnClickListener((v) -> onRootClick(v));

        contentView = (ViewGroup) rootView.findViewById(R.id.content_fl);
        // Touches on the sheet are consumed, so they never reach rootView, whose click would
        // dismiss.
        contentView.setOnTouchListener((v, event) -> {
            v.performClick();
            return true;
        });

        if (style == Style.BottomSheet) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            int margin = 0;
            params.setMargins(margin, margin, margin, margin);
            contentView.setLayoutParams(params);
        }
        // Inflating with a parent returns that parent, so frameLayout is contentView itself, and
        // the lookups below search inside it.
        FrameLayout frameLayout = (FrameLayout) layoutInflater.inflate(R.layout.abs_double_alert_content, contentView);
        ((TextView) frameLayout.findViewById(R.id.title_tv)).setText(title);
        LinearLayout titleLl = (LinearLayout) frameLayout.findViewById(R.id.title_ll);
        if (showDoubleTitle) {
            titleLl.setVisibility(View.VISIBLE);
            ((TextView) frameLayout.findViewById(R.id.left_title_tv)).setText(leftTitle);
            ((TextView) frameLayout.findViewById(R.id.right_title_tv)).setText(rightTitle);
        } else {
            titleLl.setVisibility(View.GONE);
        }
        ((Button) frameLayout.findViewById(R.id.confirm_btn)).setOnClickListener((v) -> onConfirmClick(v));
        ((Button) frameLayout.findViewById(R.id.cancel_btn)).setOnClickListener((v) -> onCancelClick(v));

        leftLoopView = (LoopView) frameLayout.findViewById(R.id.left_loop_view);
        rightLoopView = (LoopView) frameLayout.findViewById(R.id.right_loop_view);

        leftLoopView.setVisibility(View.VISIBLE);
        rightLoopView.setVisibility(View.VISIBLE);

        // Subclasses fill both wheels here, before the left wheel's change listener is set.
        initLoopView(leftLoopView, rightLoopView);

        // Only the left wheel reports changes, so subclasses can update the right wheel from the
        // left selection.
        leftLoopView.setListener((loopView) -> {
            onLoopViewChanged(loopView);
        });
        //设置loopView
    }

    protected abstract void initLoopView(LoopView leftLoopView, LoopView rightLoopView);

    protected abstract void onLeftLoopViewChanged(LoopView leftLoopView, LoopView rightLoopView);

    private void onRootClick(View v) {
        dismiss();
    }

    private void onConfirmClick(View v) {
        confirmSelection();
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    private void onLoopViewChanged(LoopView loopView) {
        onLeftLoopViewChanged(leftLoopView, rightLoopView);
    }

    private boolean onBackgroundTouch(View v, MotionEvent event) {
        // Dismisses on touch down and returns false, so the touch is not consumed.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            dismiss();
        }
        return false;
    }

    private void showView(View rootView) {
        parentView.addView(rootView);
        this.rootView.startAnimation(bgInAnimation);
        contentView.startAnimation(inAnimation);
    }

    public void dismiss() {
        if (dismissing) {
            return;
        }
        // The listener is set again on each dismiss. Removal is posted so it runs after the
        // animation callback returns.
        outAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                parentView.post(() -> removeRootView());
            }

            private void removeRootView() {
                parentView.removeView(rootView);
                dismissing = false;
                if (dismissListener != null) {
                    dismissListener.onDismiss(AbsDoubleAlertView.this);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
        contentView.startAnimation(outAnimation);
        this.rootView.startAnimation(bgOutAnimation);
        dismissing = true;
    }

    public Animation getInAnimation() {
        // Loads the enter animation that AlertAnimateUtil picks for bottom gravity; the out
        // version below passes false.
        int res = AlertAnimateUtil.getAnimationResource(Gravity.BOTTOM, true);
        return AnimationUtils.loadAnimation(context, res);
    }

    public Animation getOutAnimation() {
        int res = AlertAnimateUtil.getAnimationResource(Gravity.BOTTOM, false);
        return AnimationUtils.loadAnimation(context, res);
    }

    protected void initAnim() {
        inAnimation = getInAnimation();
        outAnimation = getOutAnimation();
        bgInAnimation = AnimationUtils.loadAnimation(context, R.anim.alertview_bgin);
        bgOutAnimation = AnimationUtils.loadAnimation(context, R.anim.alertview_bgout);
    }

    public boolean isShowing() {
        // Reports showing when a view with id alert_root_fl is found under the content view.
        return parentView.findViewById(R.id.alert_root_fl) != null;
    }

    /**
     * Returns this for chaining. Passing false also removes the rootView click listener.
     */
    public AbsDoubleAlertView setCancelable(boolean isCancelable) {
        View decorView = rootView.findViewById(R.id.alert_root_fl);
        // When not cancelable, outside taps neither click-dismiss nor touch-dismiss.
        rootView.setOnClickListener(isCancelable ? this::onRootClick : null);
        if (isCancelable) {
            decorView.setOnTouchListener(cancelTouchListener);
        } else {
            decorView.setOnTouchListener(null);
        }
        return this;
    }

    public void setOnDismissListener(OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void show() {
        // Calling show while already showing does nothing, so the overlay is never added twice.
        if (isShowing()) {
            return;
        }
        showView(rootView);
    }
}
