/*
 * Shows a bottom sheet with two wheel columns of year labels over the host Activity's content
 * view, and reports the pair of labels picked when confirm is pressed. The constructor loads the
 * animations, builds the year list and then inflates the views, in that order, because initView
 * slices the year list. show() attaches the overlay and starts the enter animations. dismiss()
 * starts the exit animations and removes the overlay only after they end. Picking in the start
 * column narrows the end column to the years that follow it, and confirm passes both labels to the
 * OnSelectedListener.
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
import android.widget.TextView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BuglyHelper;
import cn.telveza.recruit.datepicker.LoopView.LoopViewForSalary;
import cn.telveza.recruit.datepicker.LoopView.OnItemSelectedListenerForSalary;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DamnSchoolPeriodAlertView implements OnItemSelectedListenerForSalary {
    private final Context context;
    private final Style style;
    private final String title;
    private ViewGroup parentView;
    private ViewGroup outmostView;
    private ViewGroup contentContainer;
    private Animation outmostInAnimation;
    private Animation outmostOutAnimation;
    private Animation contentInAnimation;
    private Animation contentOutAnimation;
    /**
     * True from the start of the exit animation until the overlay is removed; dismiss() returns
     * early while it is set, so repeated taps start only one exit.
     */
    private boolean dismissing;
    private OnDismissListener dismissListener;
    /**
     * Year labels 1990年 through 2027年, 38 entries at indices 0 to 37; both columns show slices of
     * this list.
     */
    private List<String> years;
    private LoopViewForSalary minSalaryView;
    private LoopViewForSalary maxSalaryView;
    private final OnSelectedListener confirmListener;
    /**
     * Attached only through setCancelable(true). It dismisses on ACTION_DOWN and returns false, so
     * the touch is not consumed.
     */
    @SuppressLint("ClickableViewAccessibility")
    private final View.OnTouchListener touchListener = (view, event) -> onOutsideTouch(view, event);
    private Random random;


    public enum Style {BottomSheet}

    ;

    /**
     * context must be an Activity, because initView casts it to reach the window's content view;
     * any other Context throws ClassCastException there.
     */
    public DamnSchoolPeriodAlertView(String title, Context context, OnSelectedListener confirmedListener) {
        this.context = context;
        this.title = title;
        this.style = Style.BottomSheet;
        this.confirmListener = confirmedListener;
        random = new Random();
        initAnim();
        initYears();
        initView();
    }

    /**
     * Looks up each column's label by its selected index. Any failure, such as an index outside
     * the items, is printed and posted through BuglyHelper instead of reaching the caller, and the
     * listener is then not called.
     */
    private void notifyResult() {
        try {
            String minSalary = (String) minSalaryView.getItems().get(minSalaryView.getSelectedItem());
            String maxSalary = (String) maxSalaryView.getItems().get(maxSalaryView.getSelectedItem());
            confirmListener.result(minSalary, maxSalary);
        } catch (Exception e) {
            e.printStackTrace();
            BuglyHelper.postException(e);
        }

    }

    ;

    public interface OnSelectedListener {
        void result(String minSalary, String maxSalary);
    }

    private void initYears() {
        years = new ArrayList<>();
        years.add("1990年");
        years.add("1991年");
        years.add("1992年");
        years.add("1993年");
        years.add("1994年");
        years.add("1995年");
        years.add("1996年");
        years.add("1997年");
        years.add("1998年");
        years.add("1999年");
        years.add("2000年");
        years.add("2001年");
        years.add("2002年");
        years.add("2003年");
        years.add("2004年");
        years.add("2005年");
        years.add("2006年");
        years.add("2007年");
        years.add("2008年");
        years.add("2009年");
        years.add("2010年");
        years.add("2011年");
        years.add("2012年");
        years.add("2013年");
        years.add("2014年");
        years.add("2015年");
        years.add("2016年");
        years.add("2017年");
        years.add("2018年");
        years.add("2019年");
        years.add("2020年");
        years.add("2021年");
        years.add("2022年");
        years.add("2023年");
        years.add("2024年");
        years.add("2025年");
        years.add("2026年");
        years.add("2027年");
    }

    private void initView() {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // The overlay is added to and later removed from this content frame, not from the window
        // itself.
        parentView = (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        // parentView is passed only for layout parameters, with attach false; the view is attached
        // later in showView.
        outmostView = (ViewGroup) layoutInflater.inflate(R.layout.layout_alertview, parentView, false);
        outmostView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        outmostView.setOnClickListener(view -> onOutsideClick(view));

        contentContainer = (ViewGroup) outmostView.findViewById(R.id.content_container);
        // Consumes every touch inside the sheet so taps there never reach outmostView's click
        // listener, which would dismiss. performClick keeps accessibility click handling working.
        contentContainer.setOnTouchListener((view, event) -> {
            view.performClick();
            return true;
        });

        // The constructor always sets BottomSheet, so the sheet is always pinned full-width to the
        // bottom with no margins.
        if (style == Style.BottomSheet) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.setMargins(0, 0, 0, 0);
            contentContainer.setLayoutParams(params);
        }

        // With a non-null root, inflate attaches the layout to contentContainer and returns that
        // root, so alertViewLayout is contentContainer itself and must be a FrameLayout for the
        // cast.
        FrameLayout alertViewLayout = (FrameLayout) layoutInflater.inflate(R.layout.alertview_damn_school_period, contentContainer);

        //设置标题
        TextView titleTv = (TextView) alertViewLayout.findViewById(R.id.title_tv);
        titleTv.setText(title);
        Button confirmBtn = (Button) alertViewLayout.findViewById(R.id.confirm_btn);
        confirmBtn.setOnClickListener(view -> onConfirmClick(view));
        Button cancelBtn = (Button) alertViewLayout.findViewById(R.id.cancel_btn);
        cancelBtn.setOnClickListener(view -> onCancelClick(view));

        minSalaryView = (LoopViewForSalary) alertViewLayout.findViewById(R.id.min_salary_loop_view);
        maxSalaryView = (LoopViewForSalary) alertViewLayout.findViewById(R.id.max_salary_loop_view);

        maxSalaryView.setIsRight();
        minSalaryView.setVisibility(View.VISIBLE);
        maxSalaryView.setVisibility(View.VISIBLE);

        // The start column gets indices 0 to 31 (1990年 to 2021年) and opens at index 30, 2020年.
        minSalaryView.setItems(years.subList(0, 32));
        minSalaryView.setInitPosition(30);
        // Indices 31 to 36, 2021年 to 2026年, which is what updateMaxSalaryItems yields for the
        // opening start index 30.
        maxSalaryView.setItems(years.subList(31, 37));

        // Only the start column has a listener; moving the end column triggers nothing until
        // confirm reads it.
        minSalaryView.setListener(loopView -> onMinSalarySelected(loopView));
    }

    private void onOutsideClick(View view) {
        dismiss();
    }

    /**
     * dismiss() only starts the exit animation, and the views stay attached until the posted
     * removal, so notifyResult can still read both columns afterwards.
     */
    private void onConfirmClick(View view) {
        dismiss();
        notifyResult();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onMinSalarySelected(LoopViewForSalary loopView) {
        updateMaxSalaryItems();
    }

    // Selection changes are handled by the listener set on the start column.
    @Override
    public void onItemSelected(LoopViewForSalary loopView) {
    }

    /**
     * Returning false leaves the touch unconsumed, so the view's own handling still runs after
     * dismissing starts.
     */
    private boolean onOutsideTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            dismiss();
        }
        return false;
    }

    /**
     * Adds the overlay to the content frame, then animates the full-screen background and the
     * sheet together.
     */
    private void showView(View view) {
        parentView.addView(view);
        outmostView.startAnimation(outmostInAnimation);
        contentContainer.startAnimation(contentInAnimation);
    }

    /**
     * Shows up to six years after the chosen start year, using indices selectMin+1 up to but not
     * including min(selectMin+7, 37).
     */
    private void updateMaxSalaryItems() {
        int selectMin = minSalaryView.getSelectedItem();
        // Example: start index 0 gives subList(1, 7), 1991年 to 1996年; start index 31 gives
        // subList(32, 37), 2022年 to 2026年, five items.
        maxSalaryView.setItems(years.subList(selectMin + 1, Math.min(selectMin + 7, years.size() - 1)));
    }

    /**
     * Hooks the end listener on the content animation, then starts both exit animations; removal
     * and the dismiss callback wait for the content animation to end.
     */
    public void dismiss() {
        if (dismissing) {
            return;
        }

        contentOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // The removal is posted to a later main-thread message instead of running inside
                // the animation callback.
                parentView.post(() -> runDismissal());
            }

            private void runDismissal() {
                parentView.removeView(outmostView);
                // Cleared only after the overlay is gone, so a show() made before then still sees
                // it attached and returns.
                dismissing = false;
                if (dismissListener != null) {
                    dismissListener.onDismiss(DamnSchoolPeriodAlertView.this);
                }
            }

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        contentContainer.startAnimation(contentOutAnimation);
        outmostView.startAnimation(outmostOutAnimation);
        dismissing = true;
    }

    /**
     * 取得进入动画
     */
    public Animation getInAnimation() {
        // AlertAnimateUtil picks the resource for bottom gravity; true selects the entering
        // animation and false, below, the leaving one.
        int res = AlertAnimateUtil.getAnimationResource(Gravity.BOTTOM, true);
        return AnimationUtils.loadAnimation(context, res);
    }

    /**
     * 取得退出动画
     */
    public Animation getOutAnimation() {
        int res = AlertAnimateUtil.getAnimationResource(Gravity.BOTTOM, false);
        return AnimationUtils.loadAnimation(context, res);
    }

    /**
     * Runs before initView; the content pair animates the sheet and the outmost pair animates the
     * full-screen background.
     */
    protected void initAnim() {
        contentInAnimation = getInAnimation();
        contentOutAnimation = getOutAnimation();
        outmostInAnimation = AnimationUtils.loadAnimation(context, R.anim.alertview_bgin);
        outmostOutAnimation = AnimationUtils.loadAnimation(context, R.anim.alertview_bgout);
    }

    /**
     * True from showView's addView until the posted removal, as long as the inflated overlay
     * carries the outmost_container id.
     */
    public boolean isShowing() {
        return parentView.findViewById(R.id.outmost_container) != null;
    }

    // --------------get/set-----------------

    public DamnSchoolPeriodAlertView setCancelable(boolean isCancelable) {
        // On ACTION_DOWN the listener dismisses and then lets the touch pass on. Passing false
        // removes the listener and outmostView's click listener; passing true restores both.
        View decorView = outmostView.findViewById(R.id.outmost_container);
        // If both outside handlers fire for one tap, the second dismiss() returns early because
        // dismissing is already set.
        if (isCancelable) {
            decorView.setOnTouchListener(touchListener);
            outmostView.setOnClickListener(view -> onOutsideClick(view));
        } else {
            decorView.setOnTouchListener(null);
            outmostView.setOnClickListener(null);
        }
        return this;
    }


    public void setOnDismissListener(OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * The isShowing guard keeps the overlay from being added twice; adding a view that already has
     * a parent throws IllegalStateException.
     */
    public void show() {
        if (isShowing()) {
            return;
        }
        showView(outmostView);
    }
}
