/*
 * Shows a bottom sheet with two wheel columns over the host Activity's content view, filled from
 * caller-supplied lists, and reports the selected indices and values to an OnConfirmListener. Each
 * wheel change calls onSelect and shows the right wheel only while the left index is 4 or more.
 * Confirm dismisses and then calls onConfirm. show() attaches the overlay with enter animations,
 * and dismiss() removes it after the exit animation, guarded by the dismissing flag.
 * initAlertViews and initHeaderView build a titled alert with a row of text buttons whose
 * positions are reported through OnItemClickListener.
 */
package cn.telveza.recruit.wigt.datepicker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BuglyHelper;
import cn.telveza.recruit.datepicker.LoopView.LoopView;
import cn.telveza.recruit.datepicker.LoopView.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class DegreeDoubleColumnAlertView implements OnItemSelectedListener {
    /**
     * Stays null when a constructor returns early, which also leaves every view and animation
     * unset.
     */
    private Activity activity;

    public enum Style {Alert, DEFAULT}
    private ViewGroup contentContainer;
    private ViewGroup headerContainer;
    private ViewGroup parentView;
    private ViewGroup outmostView;
    private Animation outmostOutAnimation;
    private Animation outmostInAnimation;
    private Animation contentOutAnimation;
    private Animation contentInAnimation;
    /**
     * True from the start of the exit animation until the posted removal; dismiss() returns early
     * while it is set.
     */
    private boolean dismissing;
    /**
     * A single shared instance: initView and setMarginBottom change its gravity and margins and
     * reapply it to contentContainer.
     */
    private final FrameLayout.LayoutParams  layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    /**
     * Read only by getInAnimation and getOutAnimation. It is still CENTER when the constructor
     * calls initAnim, and initView sets it to BOTTOM afterwards.
     */
    private int gravity = Gravity.CENTER;
    private Style style = Style.DEFAULT;

    private String title;
    private String message;

    private List<String> destructiveButtons;
    /**
     * Starts empty and is read only by initAlertViews; two or fewer entries produce the horizontal
     * button row.
     */
    private ArrayList<String> buttonTexts = new ArrayList<>();//按钮的标题

    //取消按钮的标题 nullable
    private String cancelText;

    private OnDismissListener dismissListener;
    private LoopView leftLoopView;
    private LoopView rightLoopView;
    private OnConfirmListener confirmListener;

    /**
     * Opening position of the left wheel, 0 for the shorter constructor; it also decides whether
     * the right wheel opens hidden.
     */
    private int leftSelectedIndex;

    private int rightSelectedIndex;
    private OnItemClickListener itemClickListener;
    @SuppressLint("ClickableViewAccessibility")
    private final View.OnTouchListener outsideTouchListener = new View.OnTouchListener() {

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                dismiss();
            }
            return false;
        }
    };
    private List<String> leftItems;
    private List<String> rightItems;

    /**
     * Returns before any setup for a null or finishing Activity, leaving parentView, the wheels
     * and the animations null.
     */
    public DegreeDoubleColumnAlertView(@NonNull Activity activity, String title, List<String> leftItems, List<String> rightItems, OnConfirmListener confirmListener){
        if (null == activity || activity.isFinishing()) {
            return;
        }

        this.activity = activity;

        this.title = title;
        this.confirmListener = confirmListener;
        this.leftItems = leftItems;
        this.rightItems = rightItems;
        this.leftSelectedIndex = 0;
        this.rightSelectedIndex = 0;

        // initAnim runs before initView, and the lists and start indices are stored first because
        // initView hands them to the wheels.
        initAnim();
        initView();
    }

     /**
      * Same as the other constructor but opens the wheels at leftIndex and rightIndex; a leftIndex
      * below 4 makes the right wheel start hidden.
      */
     public DegreeDoubleColumnAlertView(@NonNull Activity activity, String title, List<String> leftItems, List<String> rightItems, int leftIndex,int rightIndex, OnConfirmListener confirmListener){
         if (null == activity || activity.isFinishing()) {
             return;
         }

         this.activity = activity;

         this.title = title;
         this.confirmListener = confirmListener;
         this.leftItems = leftItems;
         this.rightItems = rightItems;
         this.leftSelectedIndex = leftIndex;
         this.rightSelectedIndex = rightIndex;

         initAnim();
         initView();
    }

    private void onOutsideClick(View view) {
        dismiss();
    }

    /**
     * Values are looked up in the caller's lists by the wheels' selected indices, and the right
     * value is reported even while the right wheel is hidden. Calling dismiss() first is fine,
     * because removal waits for the exit animation.
     */
    private void onConfirmClick(View view) {
        dismiss();
        if (confirmListener != null) {
            confirmListener.onConfirm(leftLoopView.getSelectedItem(), rightLoopView.getSelectedItem(),leftItems.get(leftLoopView.getSelectedItem()), rightItems.get(rightLoopView.getSelectedItem()));
        }
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * Reports its fixed position to itemClickListener, if one is set, and then dismisses.
     */
    class ItemButtonClickListener implements View.OnClickListener {
        private int position;

        public ItemButtonClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(DegreeDoubleColumnAlertView.this, position);
            }
            dismiss();
        }

    }

    private void showView(View view) {
        parentView.addView(view);
        outmostView.startAnimation(outmostInAnimation);
        contentContainer.startAnimation(contentInAnimation);
    }

    /**
     * headerContainer is set only by initHeaderView, so this requires initAlertViews to have run
     * first.
     */
    public DegreeDoubleColumnAlertView addExtView(View v) {
        headerContainer.addView(v);
        return this;
    }

    public interface OnConfirmListener {
        void onConfirm(int leftIndex, int rightIndex, String leftValue, String rightValue);

        void onSelect(int leftIndex, int rightIndex, String leftValue, String rightValue);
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
                parentView.post(new Runnable() {
                    @Override
                    public void run() {
                        parentView.removeView(outmostView);
                        dismissing = false;
                        if (dismissListener != null) {
                            dismissListener.onDismiss(DegreeDoubleColumnAlertView.this);
                        }
                    }
                });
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
        // Uses the current gravity field, so calls before and after initView changes it load
        // different resources.
        int res = AlertAnimateUtil.getAnimationResource(gravity, true);
        return AnimationUtils.loadAnimation(activity, res);
    }

    /**
     * 取得退出动画
     */
    public Animation getOutAnimation() {
        int res = AlertAnimateUtil.getAnimationResource(gravity, false);
        return AnimationUtils.loadAnimation(activity, res);
    }


    /**
     * Position reported for the button whose text equals cancelText.
     */
    public static final int CANCELPOSITION = -1;

    /**
     * Up to this many button texts go in one horizontal row; more inflate the vertical stub
     * instead.
     */
    public static final int HORIZONTAL_BUTTONS_MAXCOUNT = 2;

    protected void initAlertViews(LayoutInflater inflater) {
        // With contentContainer as root, inflate attaches the layout and returns contentContainer,
        // so the header lookups search the whole sheet.
        ViewGroup viewGroup = (ViewGroup) inflater.inflate(R.layout.layout_alertview_alert, contentContainer);
        initHeaderView(viewGroup);

        if (buttonTexts.size() <= HORIZONTAL_BUTTONS_MAXCOUNT) {//底部按钮水平视图
            ViewStub stub = contentContainer.findViewById(R.id.viewStubHorizontal);
            stub.inflate();
            LinearLayout loAlertButtons = (LinearLayout) contentContainer.findViewById(R.id.loAlertButtons);

            // buttonCancleIndex numbers buttons for the click callback separately from i. Example
            // with buttonTexts ["Cancel", "OK"] and cancelText "Cancel": at i=0 the counter drops
            // to -1, the listener below gets -1 and the counter becomes 0; at i=1 "OK" gets 0.
            for (int i = 0, buttonCancleIndex = 0; i < buttonTexts.size(); i++) {
                // A divider of size_divier width goes before every button except the first.
                if (i != 0) {
                    View line = new View(activity);
                    line.setBackgroundColor(activity.getResources().getColor(R.color.bgColor_divier));
                    loAlertButtons.addView(line, new LinearLayout.LayoutParams((int) activity.getResources().getDimension(R.dimen.size_divier), ViewGroup.LayoutParams.MATCH_PARENT));
                }

                LayoutInflater mInflater = LayoutInflater.from(activity);
                View itemView = mInflater.inflate(R.layout.item_alertbutton, null);

                TextView txtItem = (TextView) itemView.findViewById(R.id.tvAlert);
                txtItem.setClickable(true);
                // A lone button gets the bottom background; with two, the first gets the left one
                // and the last the right one.
                if (buttonTexts.size() == 1) {
                    txtItem.setBackgroundResource(R.drawable.bg_alertbutton_bottom);
                } else if (i == 0) {
                    txtItem.setBackgroundResource(R.drawable.bg_alertbutton_left);
                } else if (i == buttonTexts.size() - 1) {
                    txtItem.setBackgroundResource(R.drawable.bg_alertbutton_right);
                }

                String tmpItem = buttonTexts.get(i);
                txtItem.setText(tmpItem);
                // TextUtils.equals compares without throwing when cancelText or the item is null.
                if(TextUtils.equals(tmpItem, cancelText)){
                    txtItem.setTypeface(Typeface.DEFAULT_BOLD);
                    txtItem.setTextColor(activity.getResources().getColor(R.color.textColor_alert_button_cancel));
                    txtItem.setOnClickListener(new ItemButtonClickListener(CANCELPOSITION));
                    buttonCancleIndex--;
                } else if(null != destructiveButtons && destructiveButtons.contains(tmpItem)){
                    txtItem.setTextColor(activity.getResources().getColor(R.color.textColor_alert_button_destructive));
                }

                // This replaces any listener set above, so the cancel entry's reported position
                // also comes from the counter.
                txtItem.setOnClickListener(new ItemButtonClickListener(buttonCancleIndex++));

                loAlertButtons.addView(itemView, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));

            }//end for
        } else {//底部按钮垂直视图
            // The vertical stub is inflated, but this method adds no buttons to it.
            ViewStub stub = contentContainer.findViewById(R.id.viewStubVertical);
            stub.inflate();
        }
    }

    protected void initAnim() {
        contentInAnimation = getInAnimation();
        contentOutAnimation = getOutAnimation();
        outmostInAnimation = AnimationUtils.loadAnimation(activity, R.anim.alertview_bgin);
        outmostOutAnimation = AnimationUtils.loadAnimation(activity, R.anim.alertview_bgout);
    }

    /**
     * A null title or message hides the matching text view; this class never assigns message, so
     * the message view is always hidden.
     */
    protected void initHeaderView(ViewGroup headerView) {
        headerContainer = (ViewGroup) headerView.findViewById(R.id.loAlertHeader);

        TextView txtAlertTitle = headerView.findViewById(R.id.tvAlertTitle);
        TextView txtAlertMsg = headerView.findViewById(R.id.tvAlertMsg);

        if (title != null) {
            txtAlertTitle.setText(title);
        } else {
            txtAlertTitle.setVisibility(View.GONE);
        }

        if (message != null) {
            txtAlertMsg.setText(message);
        } else {
            txtAlertMsg.setVisibility(View.GONE);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    protected void initView() {
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        // The overlay is added to and removed from this content frame, not from the window itself.
        parentView = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);

        // parentView is passed only for layout parameters, with attach false; showView attaches
        // the view later.
        outmostView = (ViewGroup) layoutInflater.inflate(R.layout.layout_alertview, parentView, false);

        outmostView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        outmostView.setOnClickListener(view -> onOutsideClick(view));

        contentContainer = (ViewGroup) outmostView.findViewById(R.id.content_container);
        // Consumes every touch inside the sheet so taps there never reach outmostView's dismissing
        // click listener.
        contentContainer.setOnTouchListener((view, motionEvent) -> true);

        // style is always DEFAULT here, so the sheet is bottom-aligned with
        // margin_def_alert_left_right on both sides.
        switch (style) {
            case DEFAULT:
                layoutParams.gravity = Gravity.BOTTOM;

                int marginSize2 = activity.getResources().getDimensionPixelSize(R.dimen.margin_def_alert_left_right);
                layoutParams.setMargins(marginSize2, 0, marginSize2, 0);
                contentContainer.setLayoutParams(layoutParams);
                break;
        }

        // Set after initAnim already loaded the content animations with CENTER; only later
        // getInAnimation or getOutAnimation calls use BOTTOM.
        gravity = Gravity.BOTTOM;
        contentContainer.setLayoutParams(layoutParams);
        // With contentContainer as root, inflate attaches the layout and returns contentContainer,
        // so the lookups below search the whole sheet.
        ViewGroup linearLayout = (ViewGroup) layoutInflater.inflate(R.layout.double_alert_layout, contentContainer);


        leftLoopView = (LoopView) linearLayout.findViewById(R.id.left_loop_view);
        rightLoopView = (LoopView) linearLayout.findViewById(R.id.right_loop_view);
        // Both wheels report to onItemSelected, which rechecks the right wheel's visibility and
        // calls onSelect.
        leftLoopView.setListener(this);
        rightLoopView.setListener(this);

        TextView titleText = (TextView) linearLayout.findViewById(R.id.dialog_title_tv);
        titleText.setText(title);

        Button submBtn = (Button) linearLayout.findViewById(R.id.btnSubmit);
        submBtn.setOnClickListener(view -> onConfirmClick(view));

        Button cancelBtn = (Button) linearLayout.findViewById(R.id.btnCancel);
        cancelBtn.setOnClickListener(view -> onCancelClick(view));

        leftLoopView.setItems(leftItems);
        rightLoopView.setItems(rightItems);

        // A failure while applying the start indices is printed and posted through BuglyHelper
        // instead of escaping the constructor.
        try {
            leftLoopView.setInitPosition(leftSelectedIndex);
            rightLoopView.setInitPosition(rightSelectedIndex);

            // Left index 0 to 3 hides the right wheel, 4 and above shows it; onItemSelected
            // applies the same rule on every change. INVISIBLE keeps the wheel's space in the
            // layout.
            if(leftSelectedIndex < 4){
                rightLoopView.setVisibility(View.INVISIBLE);
            }else {
                rightLoopView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e){
            e.printStackTrace();
            BuglyHelper.postException(e);
        }

    }


    // --------------get/set-----------------

    public boolean isShowing() {
        // True from showView's addView until the posted removal, as long as the inflated overlay
        // carries the outmost_container id.
        return parentView.findViewById(R.id.outmost_container) != null;
    }

    @Override
    public void onItemSelected(LoopView loopView) {
        // Example: moving the left wheel from 3 to 4 makes the right wheel visible and calls
        // onSelect with 4, the current right index and both values.
        int curLeft = leftLoopView.getSelectedItem();
        rightLoopView.setVisibility(curLeft >= 4 ? View.VISIBLE : View.INVISIBLE);
        int curRight = rightLoopView.getSelectedItem();
        if (confirmListener != null) {
            confirmListener.onSelect(curLeft, curRight, leftItems.get(curLeft), rightItems.get(curRight));
        }
    }

    public DegreeDoubleColumnAlertView setCancelable(boolean isCancelable) {
        View decorView = outmostView.findViewById(R.id.outmost_container);
        // Both outside handlers are set or cleared together; if both fire for one tap, the second
        // dismiss() returns early because dismissing is already set.
        outmostView.setOnClickListener(isCancelable ? this::onOutsideClick : null);
        if (isCancelable) {
            decorView.setOnTouchListener(outsideTouchListener);
        } else {
            decorView.setOnTouchListener(null);
        }
        return this;
    }

    public DegreeDoubleColumnAlertView setOnDismissListener(OnDismissListener onDismissListener) {
        this.dismissListener = onDismissListener;
        return this;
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

    /**
     * Uses margin_alert_left_right for the sides, not the margin_def_alert_left_right that
     * initView applied. Example: setMarginBottom(24) keeps the sides from that resource and sets
     * 24 pixels at the bottom.
     */
    public void setMarginBottom(int bottomMargin) {
        int marginSize2 = activity.getResources().getDimensionPixelSize(R.dimen.margin_alert_left_right);
        layoutParams.setMargins(marginSize2, 0, marginSize2, bottomMargin);
        contentContainer.setLayoutParams(layoutParams);
    }
}
