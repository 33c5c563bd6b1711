/*
 * Shows a bottom-sheet picker with two wheels for a minimum and a maximum salary, both drawn from
 * one fixed label list: "面议" followed by 1K to 260K. Choosing a minimum rebuilds the maximum wheel
 * from the labels after it, with a random widening for higher minimums. Confirming passes both
 * selected labels unchanged to the listener. The dialog is attached to the activity's content view
 * by show and detached by dismiss once the exit animation ends, and a flag blocks overlapping
 * dismisses.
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

/**
 * The inherited onItemSelected is empty; only the minimum wheel gets a listener, set in initViews.
 */
public class DamnSalaryAlertView implements OnItemSelectedListenerForSalary {
    private final Context context;
    private final String title;
    private ViewGroup contentHost;
    private ViewGroup alertRoot;
    private ViewGroup contentContainer;
    private final Style style;
    private Animation bgInAnimation;
    private Animation bgOutAnimation;
    private Animation contentInAnimation;
    private Animation contentOutAnimation;
    /**
     * Set when dismiss starts its exit animations and cleared once the root has been removed.
     */
    private boolean dismissing;
    private final OnSelectedListener selectedListener;
    private OnDismissListener dismissListener;
    private@SuppressLint("ClickableViewAccessibility")
    final View.OnTouchListener outsideTouchListener = (view, motionEvent) -> onOutsideTouch(view, motionEvent);
    private LoopViewForSalary minSalaryLoopView;
    private LoopViewForSalary maxSalaryLoopView;
    private List<String> salaryItems;
    /**
     * Used only to widen the maximum range for minimums above 10K.
     */
    private Random random;

    public enum Style {
        BottomSheet
    }

    public interface OnLiveTimeListener {
        void result(String minSalary, String maxSalary);
    }

    public interface OnSelectedListener {
        /**
         * 最小薪酬
         * 最大薪酬
         *
         * 格式：面议、3K、18K、25K
         */
        void result(String minSalary, String maxSalary);
    }

    /**
     * The parameter order is title first, then context. salaryItems must exist before initViews,
     * because initViews loads both wheels from it.
     */
    public DamnSalaryAlertView(String title, Context context, OnSelectedListener confirmedListener) {
        this.context = context;
        this.title = title;
        this.style = Style.BottomSheet;
        this.selectedListener = confirmedListener;
        this.random = new Random();
        initAnim();
        initSalaryItems();
        initViews();
    }

    private void submitResult() {
        try {
            // Labels come from each wheel's own items, because the maximum wheel holds a slice
            // whose index 0 is not salaryItems index 0.
            String minItem = (String) minSalaryLoopView.getItems().get(minSalaryLoopView.getSelectedItem());
            String maxItem = (String) maxSalaryLoopView.getItems().get(maxSalaryLoopView.getSelectedItem());

            selectedListener.result(minItem, maxItem);

        }catch (Exception e){
            e.printStackTrace();
            BuglyHelper.postException(e);
        }
    }

    /**
     * Fills 61 labels: index 0 is "面议", indices 1 to 30 are 1K to 30K, 31 to 44 run from 35K to
     * 100K in 5K steps, and 45 to 60 run from 110K to 260K in 10K steps.
     */
    private void initSalaryItems() {
        salaryItems = new ArrayList<>();
        salaryItems.add("面议");
        salaryItems.add("1K");
        salaryItems.add("2K");
        salaryItems.add("3K");
        salaryItems.add("4K");
        salaryItems.add("5K");
        salaryItems.add("6K");
        salaryItems.add("7K");
        salaryItems.add("8K");
        salaryItems.add("9K");
        salaryItems.add("10K");
        salaryItems.add("11K");
        salaryItems.add("12K");
        salaryItems.add("13K");
        salaryItems.add("14K");
        salaryItems.add("15K");
        salaryItems.add("16K");
        salaryItems.add("17K");
        salaryItems.add("18K");
        salaryItems.add("19K");
        salaryItems.add("20K");
        salaryItems.add("21K");
        salaryItems.add("22K");
        salaryItems.add("23K");
        salaryItems.add("24K");
        salaryItems.add("25K");
        salaryItems.add("26K");
        salaryItems.add("27K");
        salaryItems.add("28K");
        salaryItems.add("29K");
        salaryItems.add("30K");
        salaryItems.add("35K");
        salaryItems.add("40K");
        salaryItems.add("45K");
        salaryItems.add("50K");
        salaryItems.add("55K");
        salaryItems.add("60K");
        salaryItems.add("65K");
        salaryItems.add("70K");
        salaryItems.add("75K");
        salaryItems.add("80K");
        salaryItems.add("85K");
        salaryItems.add("90K");
        salaryItems.add("95K");
        salaryItems.add("100K");
        salaryItems.add("110K");
        salaryItems.add("120K");
        salaryItems.add("130K");
        salaryItems.add("140K");
        salaryItems.add("150K");
        salaryItems.add("160K");
        salaryItems.add("170K");
        salaryItems.add("180K");
        salaryItems.add("190K");
        salaryItems.add("200K");
        salaryItems.add("210K");
        salaryItems.add("220K");
        salaryItems.add("230K");
        salaryItems.add("240K");
        salaryItems.add("250K");
        salaryItems.add("260K");
    }



    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Throws ClassCastException unless context is an Activity.
        contentHost = (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        // Left detached until show adds it to contentHost.
        alertRoot = (ViewGroup) inflater.inflate(R.layout.layout_alertview, contentHost, false);
        alertRoot.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        alertRoot.setOnClickListener(this::onBackgroundClick);

        contentContainer = (ViewGroup) alertRoot.findViewById(R.id.content_container);
        // Consumes touches inside the sheet so they do not reach the background click listener
        // that dismisses.
        contentContainer.setOnTouchListener((view, motionEvent) -> {
            view.performClick();
            return true;
        });
        if (style == Style.BottomSheet) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.setMargins(0, 0, 0, 0);
            contentContainer.setLayoutParams(params);
        }

        // inflate with a root returns that root, so body is contentContainer and the lookups below
        // search inside it.
        FrameLayout body = (FrameLayout) inflater.inflate(R.layout.alertview_data_damn_salary, contentContainer);
        ((TextView) body.findViewById(R.id.title_tv)).setText(title);
        ((Button) body.findViewById(R.id.confirm_btn)).setOnClickListener(this::onConfirmClick);
        ((Button) body.findViewById(R.id.cancel_btn)).setOnClickListener(this::onCancelClick);

        this.minSalaryLoopView = (LoopViewForSalary) body.findViewById(R.id.min_salary_loop_view);
        this.maxSalaryLoopView = (LoopViewForSalary) body.findViewById(R.id.max_salary_loop_view);
        this.maxSalaryLoopView.setIsRight();
        this.minSalaryLoopView.setVisibility(View.VISIBLE);
        this.maxSalaryLoopView.setVisibility(View.VISIBLE);
        // The minimum wheel excludes the last label, 260K, so every selectable minimum has at
        // least one higher label. The maximum wheel starts with only "面议" to match minimum index
        // 0.
        this.minSalaryLoopView.setItems(salaryItems.subList(0, salaryItems.size() - 1));
        this.maxSalaryLoopView.setItems(salaryItems.subList(0, 1));
        this.minSalaryLoopView.setListener(this::onMinSalarySelected);
    }

    private void onBackgroundClick(View ele){
        dismiss();
    }

    private void onConfirmClick(View ele){
        // dismiss only starts the animations, so the wheels are still readable when submitResult
        // runs next.
        dismiss();
        submitResult();
    }

    private void onCancelClick(View ele){
        dismiss();
    }

    private void onMinSalarySelected(LoopViewForSalary loopView) {
        updateMaxSalaryItems();
    }

    @Override
    public void onItemSelected(LoopViewForSalary loopView) {
    }

    private boolean onOutsideTouch(View v, MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN)
            dismiss();
        return false;
    }

    /**
     * Background and sheet are animated separately; the sheet uses the bottom-gravity enter
     * animation.
     */
    private void showView(View view){
        contentHost.addView(view);
        alertRoot.startAnimation(bgInAnimation);
        contentContainer.startAnimation(contentInAnimation);
    }

    /**
     * Index 0 allows only "面议". Indices 1 to 10 allow the next five labels, so 3K at index 3 gives
     * subList(4, 9), which is 4K to 8K. Higher indices allow labels from the next one up to index
     * min+9+gap. For example, 20K at index 20 with gap 3 gives subList(21, 33), which is 21K to
     * 40K.
     */
    private void updateMaxSalaryItems(){
        int minSalarySelected = minSalaryLoopView.getSelectedItem();
        if (minSalarySelected == 0) {
            maxSalaryLoopView.setItems(salaryItems.subList(0, 1));
        } else if (minSalarySelected <= 10) {
            maxSalaryLoopView.setItems(salaryItems.subList(
                    minSalarySelected + 1, minSalarySelected + 6));  // 差值为[+1,+5]K
        } else if (minSalarySelected <= salaryItems.size() - 2) {
            // Selecting the same minimum again can therefore produce a different upper range.
            int gap = random.nextInt(8); // 上限随机多出 0~7 档
            // 范围为选中项之后第 1 档到第 9+gap 档
            maxSalaryLoopView.setItems(salaryItems.subList(
                    Math.min(minSalarySelected + 1, salaryItems.size() - 1), Math.min(minSalarySelected + 10 + gap, salaryItems.size()))
            );
        }
    }

    /**
     * Posts removal to contentHost after the content exit animation ends, then clears the flag and
     * notifies the dismiss listener.
     */
    public void dismiss() {
        if (dismissing) {
            return;
        }
        this.contentOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                contentHost.post(()-> finishDismiss());
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            private void finishDismiss() {
                contentHost.removeView(alertRoot);
                dismissing = false;

                if (dismissListener != null) {
                    dismissListener.onDismiss(DamnSalaryAlertView.this);
                }
            }
        });
        // Both exit animations start together; removal waits on the content animation only.
        this.contentContainer.startAnimation(contentOutAnimation);
        this.alertRoot.startAnimation(bgOutAnimation);
        dismissing = true;
    }

    public Animation getInAnimation() {
        int res = AlertAnimateUtil.getAnimationResource(Gravity.BOTTOM, true);
        return AnimationUtils.loadAnimation(context, res);
    }

    public Animation getOutAnimation() {
        int res = AlertAnimateUtil.getAnimationResource(Gravity.BOTTOM, false);
        return AnimationUtils.loadAnimation(context, res);
    }


    protected void initAnim() {
        this.contentInAnimation = getInAnimation();
        this.contentOutAnimation = getOutAnimation();
        this.bgInAnimation = AnimationUtils.loadAnimation(context, R.anim.alertview_bgin);
        this.bgOutAnimation = AnimationUtils.loadAnimation(context, R.anim.alertview_bgout);
    }

    /**
     * True whenever a view with the outmost_container id is found under the content view.
     */
    public boolean isShowing() {
        return contentHost.findViewById(R.id.outmost_container) != null;
    }

    /**
     * Returns this for chaining. When false, only the cancel and confirm buttons can close the
     * sheet.
     */
    public DamnSalaryAlertView setCancelable(boolean isCancelable) {
        final View decorView = alertRoot.findViewById(R.id.outmost_container);
        alertRoot.setOnClickListener(isCancelable ? this::onBackgroundClick : null);
        if (isCancelable) {
            decorView.setOnTouchListener(outsideTouchListener);
        } else {
            decorView.setOnTouchListener(null);
        }
        return this;
    }

    public void setOnDismissListener(OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Does nothing while the root is attached, including during its exit animation.
     */
    public void show() {
        if (isShowing())return;
        showView(alertRoot);
    }
}
