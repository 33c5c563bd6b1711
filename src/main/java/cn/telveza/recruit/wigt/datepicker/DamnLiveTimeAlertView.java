/*
 * Shows a bottom-sheet picker over the host activity's content view with three wheels: one of 90
 * consecutive dates, an hour, and a minute in ten-minute steps. initData fills the date wheel and
 * seeds the hour and minute wheels. Picking a date rebuilds both the hour and minute lists, and
 * picking an hour rebuilds the minutes, so on the current day the earliest choice stays about two
 * hours ahead of now. Confirming applies the chosen hour and minute to the selected date, zeroes
 * the seconds, and passes two formatted strings to the listener. show attaches the view with enter
 * animations, and dismiss removes it once the exit animation ends.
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
import cn.telveza.recruit.util.DateUtil;
import cn.telveza.recruit.datepicker.LoopView.LoopView;
import cn.telveza.recruit.datepicker.LoopView.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The inherited onItemSelected is left empty, because the date and hour wheels get
 * method-reference listeners in initData instead.
 */
public class DamnLiveTimeAlertView implements OnItemSelectedListener {
    private final Context context;
    private final String title;
    private final String message;
    /**
     * The activity's android.R.id.content view; alertRoot is added to it and removed from it.
     */
    private ViewGroup contentHost;
    /**
     * Full-screen root inflated from layout_alertview; it is attached and detached as one unit.
     */
    private ViewGroup alertRoot;
    private ViewGroup contentContainer;
    private final Style style;
    private Animation bgInAnimation;
    private Animation bgOutAnimation;
    private Animation contentInAnimation;
    private Animation contentOutAnimation;
    /**
     * True from the start of an exit animation until finishDismiss runs, so repeated dismiss calls
     * in that window do nothing.
     */
    private boolean dismissing;
    private final OnSelectedListener selectedListener;
    private OnDismissListener dismissListener;
    private@SuppressLint("ClickableViewAccessibility")
    final View.OnTouchListener outsideTouchListener = (view, motionEvent) -> onOutsideTouch(view, motionEvent);
    private LoopView leftLoopView;
    private LoopView middleLoopView;
    private LoopView rightLoopView;
    /**
     * Parallel to dateItems, so an index in the left wheel selects both the label and the Calendar
     * behind it.
     */
    private List<Calendar> calendars;
    private List<String> dateItems;
    private List<String> hourItems;
    private List<String> minuteItems;
    /**
     * Indexed by Calendar.DAY_OF_WEEK, which runs from 1 for Sunday to 7, so index 0 is never
     * read.
     */
    private String[] weekDays = {"", " 周日", " 周一", " 周二", " 周三", " 周四", " 周五", " 周六"};

    public enum Style {
        BottomSheet
    }

    public interface OnSelectedListener {
        void result(String yyyyMMddHHmmss, String MMddHHmm);
    }

    /**
     * The order matters: initViews creates the wheels that initData then fills. context must be an
     * Activity because initViews casts it.
     */
    public DamnLiveTimeAlertView(Context context, String title, String msg, OnSelectedListener confirmedListener) {
        this.context = context;
        this.title = title;
        this.message = msg;
        this.style = Style.BottomSheet;
        this.selectedListener = confirmedListener;
        initAnim();
        initViews();
        initData();
    }

    private void submitResult() {
        try {
            // The list entry itself is modified below, so after a confirm that date in calendars
            // keeps the confirmed time of day.
            Calendar calendar = calendars.get(leftLoopView.getSelectedItem());
            // Hours and minutes are read as labels from the wheel's current items, because those
            // lists do not always start at 0. If the hours start at 16, index 2 gives "18".
            String hour = (String) middleLoopView.getItems().get(middleLoopView.getSelectedItem());
            String minute = (String) rightLoopView.getItems().get(rightLoopView.getSelectedItem());

            calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hour));
            calendar.set(Calendar.MINUTE, Integer.parseInt(minute));
            calendar.set(Calendar.SECOND,0);

            selectedListener.result(DateUtil.date2YmdHms(calendar.getTime()), DateUtil.date2YmdHm(calendar.getTime()));

        }catch (Exception e){
            e.printStackTrace();
            BuglyHelper.postException(e);
        }
    }


    /**
     * Rebuilds the hour list from currentHour to 23. When getMinHour is 16 on the current day,
     * this gives "16" to "23", which is 8 items. On a later day it gives all 24. The returned flag
     * is ignored by every caller shown.
     */
    private boolean updateHours(boolean isFirst) {

        boolean isToday = true;
        int currentHour = 0;
        // The first call assumes index 0 is the list's first day. It cannot call isToday() yet,
        // because the date wheel has no items at that point.
        if (isFirst) {
            // 24 means initData started the list tomorrow, whose hours are all open.
            currentHour = getMinHour() % 24;
        } else {
            if (isToday()) {
                currentHour = getMinHour();
            } else {
                isToday = false;
            }
        }
        // The same list object is cleared and refilled, then passed to setItems again.
        hourItems.clear();
        for (int i = 0; i < 24; i++) {
            if (i < currentHour) {
                continue;
            }
            hourItems.add(String.valueOf(i));
        }
        middleLoopView.setItems(hourItems);
        return isToday;

    }

    /**
     * On init the lower bound is the raw current minute, so at 14:35 the list is "40" and "50".
     * Later it is limited only when the selected date is the current day and the selected hour is
     * at most two past now. Otherwise all six steps are offered.
     */
    private void updateMinutes(boolean isInit) {
        int currentMinute = 0;
        if(isInit){
            currentMinute = getMinMinute();
        }else {
            Calendar calendar = Calendar.getInstance();
            // At 14:30 the earliest hour is 16. Selecting 16 gives minutes from 30 upwards, while
            // selecting 17 gives all six steps.
            if (isToday()
                    && Integer.parseInt(hourItems.get(middleLoopView.getSelectedItem())) <= calendar.get(Calendar.HOUR_OF_DAY) + 2) {
                currentMinute = getMinMinute();
                // Past minute 50, getMinHour has already moved three hours ahead, so that hour
                // allows every minute.
                if (currentMinute > 50) currentMinute = 0;
            }
        }
        minuteItems.clear();
        for (int i = 0; i < 60; i += 10) {
            if (i < currentMinute) {
                continue;
            }
            // Only 0 needs padding; every other step already has two digits.
            minuteItems.add(i == 0 ? "00" : String.valueOf(i));
        }
        // Covers init after minute 50, for example at 14:55, when no step is 55 or more.
        if (minuteItems.isEmpty()) {
            minuteItems.add("00");
            minuteItems.add("10");
            minuteItems.add("20");
            minuteItems.add("30");
            minuteItems.add("40");
            minuteItems.add("50");
        }
        rightLoopView.setItems(minuteItems);
    }

    /**
     * Earliest bookable hour is two hours ahead, or three past minute 50. At 14:30 it gives 16; at
     * 14:55 it gives 17. When that falls on the next day, for example at 22:30, it gives 24.
     */
    private int getMinHour() {
        Calendar calendar = Calendar.getInstance();
        int today = calendar.get(Calendar.DAY_OF_YEAR);
        calendar.add(Calendar.HOUR_OF_DAY, calendar.get(Calendar.MINUTE) <= 50 ? 2 : 3);
        return calendar.get(Calendar.DAY_OF_YEAR) != today ? 24 : calendar.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * The unrounded current minute; callers compare it directly against the ten-minute steps.
     */
    private int getMinMinute() {
        return Calendar.getInstance().get(Calendar.MINUTE);
    }

    /**
     * 初始化数据
     */
    private void initData() {

        calendars = new ArrayList<>();
        dateItems = new ArrayList<>();
        hourItems = new ArrayList<>();
        minuteItems = new ArrayList<>();

        // Each entry is created separately, so submitResult changing one date does not touch the
        // others.
        // When no hour is left today, the list starts tomorrow.
        int firstDay = getMinHour() == 24 ? 1 : 0;
        // 90 entries, starting today or tomorrow depending on firstDay.
        for (int i = 0; i < 90; i++) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DATE, firstDay + i);
            calendars.add(calendar);
            // The label is the formatted date followed by the weekday suffix taken from weekDays.
            dateItems.add(DateUtil.formatMMDDOfCalendar(calendar) + weekDays[calendar.get(Calendar.DAY_OF_WEEK)]);
        }

        updateHours(true);
        updateMinutes(true);
        // Listeners are attached only after the first fill, so the initial setItems calls do not
        // go through onDateSelected.
        leftLoopView.setListener(this::onDateSelected);
        middleLoopView.setListener(this::onHourSelected);
        leftLoopView.setItems(dateItems);
        // All three wheels start at index 0, which means the first date and the earliest hour and
        // minute that the initial fill allowed.
        leftLoopView.setInitPosition(0);
        middleLoopView.setInitPosition(0);
        rightLoopView.setInitPosition(0);
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Throws ClassCastException unless context is an Activity.
        contentHost = (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        // Inflated with attachToRoot false, so it stays detached until show adds it.
        alertRoot = (ViewGroup) inflater.inflate(R.layout.layout_alertview, contentHost, false);
        alertRoot.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // A tap on the dimmed background dismisses; setCancelable(false) removes this.
        alertRoot.setOnClickListener(this::onBackgroundClick);

        contentContainer = (ViewGroup) alertRoot.findViewById(R.id.content_container);
        // The sheet consumes every touch, so taps inside it never reach alertRoot's dismissing
        // click listener.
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

        // With a non-null root, inflate attaches the layout and returns the root, so body is
        // contentContainer itself and the lookups below search inside it.
        FrameLayout body = (FrameLayout) inflater.inflate(R.layout.alertview_damn_live_time, contentContainer);
        ((TextView) body.findViewById(R.id.title_tv)).setText(title);
        ((Button) body.findViewById(R.id.confirm_btn)).setOnClickListener(this::onConfirmClick);
        ((Button) body.findViewById(R.id.cancel_btn)).setOnClickListener(this::onCancelClick);

        this.leftLoopView = (LoopView) body.findViewById(R.id.left_loop_view);
        this.middleLoopView = (LoopView) body.findViewById(R.id.middle_loop_view);
        this.rightLoopView = (LoopView) body.findViewById(R.id.right_loop_view);
    }

    /**
     * Compares both year and day of year, so the same day number in another year does not count as
     * today.
     */
    private boolean isToday() {
        int selected = leftLoopView.getSelectedItem();
        Calendar calendar = calendars.get(selected);
        Calendar now = Calendar.getInstance();

        int selectedYear = calendar.get(Calendar.YEAR);
        int selectedDate = calendar.get(Calendar.DAY_OF_YEAR);
        int nowYear = now.get(Calendar.YEAR);
        int nowDate = now.get(Calendar.DAY_OF_YEAR);

        return selectedYear == nowYear && selectedDate == nowDate;
    }

    private void onDateSelected(LoopView loopView) {
        updateHours(false);
        updateMinutes(false);
    }

    private void onHourSelected(LoopView loopView) {
        updateMinutes(false);
    }

    @Override
    public void onItemSelected(LoopView loopView) {
    }

    private void onBackgroundClick(View ele){
        dismiss();
    }

    private void onConfirmClick(View ele){
        submitResult();
        dismiss();
    }

    private void onCancelClick(View ele){
        dismiss();
    }

    /**
     * Dismisses on the initial press. Returning false leaves the event unconsumed so other
     * handlers still see it.
     */
    private boolean onOutsideTouch(View v, MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN)
            dismiss();
        return false;
    }

    private void showView(View view){
        contentHost.addView(view);
        alertRoot.startAnimation(bgInAnimation);
        contentContainer.startAnimation(contentInAnimation);
    }

    /**
     * The exit listener is set again on each call. Removal is posted to contentHost so that it
     * runs after the animation callback has returned. isShowing stays true until then.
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
                    dismissListener.onDismiss(DamnLiveTimeAlertView.this);
                }
            }
        });
        // Both exit animations start together, but only the end of the content animation triggers
        // removal.
        this.contentContainer.startAnimation(contentOutAnimation);
        this.alertRoot.startAnimation(bgOutAnimation);
        dismissing = true;
    }

    public Animation getInAnimation() {
        // The resource is picked by AlertAnimateUtil for bottom gravity; true selects the entering
        // animation.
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
     * Any view with the outmost_container id under the content view counts as showing.
     */
    public boolean isShowing() {
        return contentHost.findViewById(R.id.outmost_container) != null;
    }

    /**
     * Returns this for chaining. When false, background taps and outside touches no longer
     * dismiss, but the cancel button still does.
     */
    public DamnLiveTimeAlertView setCancelable(boolean isCancelable) {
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
     * Does nothing while the root is still attached, including during a dismiss animation.
     */
    public void show() {
        if (isShowing())return;
        showView(alertRoot);
    }
}
