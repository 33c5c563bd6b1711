/*
 * Shows a bottom-anchored year/month/day wheel picker as an overlay on the host Activity's content
 * view, and reports the chosen date as text through OnConfirmeListener. The constructor builds the
 * item lists, inflates the overlay and the wheel layout, and hooks the year and month wheels to
 * onItemSelected. Only then does it load the animations, so they match the bottom gravity.
 * Changing the year or month rebuilds the shared day list in place through updateDayCount; with
 * the today option, a trailing "至今" year entry hides the month wheel and is returned as is. show
 * attaches the overlay, and dismiss animates it out and removes it; the Alert and ActionSheet
 * paths build button rows or a list that report positions to itemClickListener.
 */
package cn.telveza.recruit.wigt.datepicker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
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
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BuglyHelper;
import cn.telveza.recruit.bean.job.CityBean;
import cn.telveza.recruit.datepicker.AlertViewAdapter;
import cn.telveza.recruit.datepicker.LoopView.LoopView;
import cn.telveza.recruit.datepicker.LoopView.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AlertViewWithToday implements OnItemSelectedListener {

    /**
     * Up to this many Alert buttons are laid out in one horizontal row; more than this switches
     * initAlertViews to the vertical list.
     */
    public static final int HORIZONTAL_BUTTONS_MAXCOUNT = 2;
    public static final int CANCELPOSITION = -1;//AlertView中Cancel按钮的index
    /**
     * Shared by setupDatePicker and initViews, which change its gravity and margins before
     * assigning it to contentContainer.
     */
    private final FrameLayout.LayoutParams contentLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    List<String> yearChoices = new ArrayList<>();
    List<String> monthChoices = new ArrayList<>();
    List<String> dayChoices = new ArrayList<>();
    CityBean city;
    private List<String> destructiveButtons;//破坏性按钮的标题
    private List<String> otherButtons;//其他按钮
    private String cancelText;//取消按钮的标题
    private String title;//题目
    private String message;//消息
    /**
     * Set once dismiss starts the out animations, and cleared only in the posted removal, so
     * repeated taps or clicks during the animation do nothing.
     */
    private boolean isDismissing;
    /**
     * Display order for the Alert and ActionSheet buttons: destructive titles first, then other
     * titles, with the cancel title possibly prepended by initData.
     */
    private ArrayList<String> buttonTitles = new ArrayList<>();
    private Context context;
    private OnItemClickListener itemClickListener;
    private OnConfirmeListener confirmListener;
    private Style style = Style.Alert;
    private ViewGroup contentContainer;
    private ViewGroup decorView;    //activity的根View
    private ViewGroup overlayView;    //AlertView的根View(半透明${overlay}+ alertview)
    private ViewGroup headerContainer;//添加自定义View的容器
    /**
     * Decides which in and out animations AlertAnimateUtil picks, so it must hold its final value
     * before init loads them.
     */
    private int gravity = Gravity.CENTER;
    private OnDismissListener dismissListener;
    private Animation inAnimation;
    private Animation outAnimation;
    private Animation bgInAnimation;
    private Animation bgOutAnimation;
    private LoopView yearView;
    private LoopView monthView;
    private LoopView dayView;
    /**
     * A single list object, shared with the day wheel and changed in place by updateDayCount; it
     * starts with 31 entries.
     */
    private ArrayList<String> dayItems;
    boolean showDay = true;
    /**
     * Adds a trailing "至今" year entry; it is assigned in the constructor before initDateItems,
     * which reads it.
     */
    private final boolean isShowToday;

    int spareCount;
    int spareIndex, spareOffset;



    /**
     * Attached to the outer overlay by setCancelable(true); it dismisses on the first ACTION_DOWN
     * that reaches the overlay outside the content.
     */
    @SuppressLint("ClickableViewAccessibility")
    private final View.OnTouchListener dismissTouchListener = (v, event) -> onTouchDismiss(v, event);

    //日期选择器构造方法
    public AlertViewWithToday(String title, Context context, int minYear, int maxYear, boolean showDay, boolean isShowToday, OnConfirmeListener confirmedListener) {
        this.title = title;
        this.context = context;
        this.confirmListener = confirmedListener;
        this.style = Style.Date;
        this.showDay = showDay;
        this.isShowToday = isShowToday;
        // The fields are assigned first because initDateItems reads showDay and isShowToday while
        // inflating. init runs after it because setupDatePicker switches gravity to BOTTOM, and
        // gravity chooses the animations.
        initDateItems(minYear, maxYear);
        init();
        initEvents();


    }

    /**
     * Resizes dayItems in place to the length of the given 1-based month and returns that length;
     * growth appends "N日" entries and shrinking drops them from the end. Any year divisible by 4
     * gets a 29-day February. Example: with 31 entries, month 2 and year 2021, the loop runs for
     * i=28..30 and removes three items, leaving 28.
     */
    private int updateDayCount(int year, int month) {
        int maxDay = 30;//30/31/28/29
        int mDayCount = dayItems.size();

        boolean isRun = year % 4 == 0;

        if (month != 1) {
            switch (month) {
                case 2:
                    maxDay = isRun ? 29 : 28;

                    // Trims the list to maxDay whatever its starting length: 31 becomes 28 or 29,
                    // and 30 in a leap year becomes 29.
                    for (int i = maxDay; i < mDayCount; i++) {
                        dayItems.remove(dayItems.size() - 1);
                    }

                    // Only the 28-to-29 growth case is needed here, since every other starting
                    // length is at least maxDay after trimming.
                    if (mDayCount == 28 && isRun) {
                        dayItems.add(29 + "日");
                    }
                    break;
                case 3:
                case 5:
                case 10:
                case 12:
                case 7:
                case 8:
                    maxDay = 31;
                    for (int i = mDayCount; i < 31; i++) {
                        dayItems.add((i + 1) + "日");
                    }
                    break;
                default:
                    maxDay = 30;
                    // Pads 28 or 29 entries up to 30; a starting length of 31 leaves this loop
                    // empty and is cut by one below.
                    for (int i = mDayCount; i < 30; i++) {
                        dayItems.add((i + 1) + "日");
                    }

                    // Removes the last entry, index 30 ("31日"), so the list ends at "30日".
                    if (mDayCount == 31) {
                        dayItems.remove(mDayCount - 1);
                    }
                    break;
            }
        } else {
            // January always needs 31 days, so only growth is required.
            for (int i = mDayCount; i < 31; i++) {
                dayItems.add((i + 1) + "日");
            }
            maxDay = 31;
        }

        return maxDay;
    }

    /**
     * Year labels run from minYear to maxYear inclusive, e.g. 2000..2002 gives "2000年", "2001年"
     * and "2002年", plus "至今" when isShowToday is set. Months get 12 entries and days 31; then the
     * views are built and the year and month wheels are wired.
     */
    private void initDateItems(int minYear, int maxYear) {
        List<String> years = new ArrayList<>();
        List<String> months = new ArrayList<>();
        dayItems = new ArrayList<>();
        int m = minYear;
        while (m < maxYear + 1) {
            years.add(m + "年");
            m++;
        }
        if (isShowToday) {
            years.add("至今");
        }

        for (int i = 1; i < 13; i++) {
            months.add(i + "月");
        }

        for (int i = 1; i < 32; i++) {
            dayItems.add(i + "日");
        }


        setupDatePicker(years, months, dayItems);
        // Must follow setupDatePicker, because yearView and monthView exist only after
        // inflateDateView.
        bindLoopListeners();

    }

    private void inflateDateView(LayoutInflater inflater, List<String> years, final List<String> months, final List<String> days, String title) {

        // Passing contentContainer as the root attaches the picker layout to it, so the returned
        // view is that container and the wheel lookups search inside it.
        @SuppressLint("InflateParams") ViewGroup dataViewRoot = (ViewGroup) inflater.inflate(R.layout.alertview_data, contentContainer);
        yearView = (LoopView) dataViewRoot.findViewById(R.id.year);
        monthView = (LoopView) dataViewRoot.findViewById(R.id.month);
        dayView = (LoopView) dataViewRoot.findViewById(R.id.day);


        // Hides the day wheel when showDay is false, but the wheel still receives the days below.
        if (!showDay || days == null) {
            dayView.setVisibility(View.GONE);
        }
        if (months == null) {
            monthView.setVisibility(View.GONE);
        }


        TextView titleView = (TextView) dataViewRoot.findViewById(R.id.tvTitle);

        View btnSubmit = dataViewRoot.findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(v -> onSubmitClicked(months, days, v));
        View btnCancel = dataViewRoot.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        titleView.setText(title);
        yearView.setItems(years);
        // A failure here is caught and reported through BuglyHelper, so building the picker
        // carries on.
        try {
            yearView.setInitPosition(35);
        }catch (Exception e){
            e.printStackTrace();
            BuglyHelper.postException(e);
        }

        if (months == null) {
            monthView.setVisibility(View.GONE);
        } else {
            monthView.setItems(months);
        }


        if (days == null) {
            dayView.setVisibility(View.GONE);
        } else {
            dayView.setItems(days);
        }

    }

    /**
     * Only the year and month wheels notify onItemSelected, because only they change how many days
     * exist.
     */
    private void bindLoopListeners() {
        yearView.setListener(this);
        monthView.setListener(this);
    }


    /**
     * The Date style does nothing in the initViews switch, so this method sets the bottom gravity
     * itself; gravity must be BOTTOM before init loads the animations.
     */
    private void setupDatePicker(List<String> years, List<String> months, List<String> days) {
        initViews();

        contentLayoutParams.gravity = Gravity.BOTTOM;
        contentContainer.setLayoutParams(contentLayoutParams);
        gravity = Gravity.BOTTOM;

        inflateDateView(LayoutInflater.from(context), years, months, days, title);
    }

    /**
     * Dismisses first, then builds the text from the wheels' current items. A two-character month
     * or day label gets a leading zero: "2021年" + "3月" + "5日" yields "2021年03月05日", while "12月"
     * stays as it is. Choosing "至今" returns that text alone.
     */
    private void onSubmitClicked(List months, List days, View v) {
        dismiss();
        String value = (String) yearView.getItems().get(yearView.getSelectedItem());

        //选择了至今
        if (TextUtils.equals(value, "至今")) {

        } else {
            if (months != null && !months.isEmpty()) {
                String month = (String) monthView.getItems().get(monthView.getSelectedItem());
                value = value + (month.length() == 2 ? "0" + month : month);
            }




            // The day suffix depends only on the list being non-empty, not on whether the day
            // wheel is visible.
            if (days != null && !days.isEmpty()) {
                String day = (String) dayView.getItems().get(dayView.getSelectedItem());
                value = value + (day.length() == 2 ? "0" + day : day);

            }

        }
        confirmListener.result(value);
    }


    /**
     * Returns false, so this listener does not consume the touch.
     */
    private boolean onTouchDismiss(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            dismiss();
        }
        return false;
    }

    /**
     * Adds the overlay as the last child of the content view, so it draws above the Activity's own
     * views, then animates the dim background and the content in together.
     */
    private void attachAndAnimate(View overlayView) {

        decorView.addView(overlayView);
        overlayView.startAnimation(bgInAnimation);
        contentContainer.startAnimation(inAnimation);
    }

    /**
     * 添加自定义View
     *
     * @return AlertView本身
     */
    public AlertViewWithToday addExtView(View extView) {
        // headerContainer is assigned only in initHeaderView, on the Alert and ActionSheet paths.
        headerContainer.addView(extView);
        return this;
    }

    /**
     * 隐藏AlertView
     */
    public void dismiss() {
        if (isDismissing) {
            return;
        }
        //隐藏动画监听
        outAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removal is posted to the view's queue rather than done inside the animation
                // callback; only then is isDismissing cleared and the dismiss listener told.
                decorView.post(new Runnable() {
                    @Override
                    public void run() {
                        decorView.removeView(overlayView);
                        isDismissing = false;
                        if (dismissListener != null) {
                            dismissListener.onDismiss(AlertViewWithToday.this);
                        }
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        contentContainer.startAnimation(outAnimation);
        overlayView.startAnimation(bgOutAnimation);
        // isShowing stays true until the posted removal runs.
        isDismissing = true;
    }

    public Animation getInAnimation() {
        // gravity selects the resource, so the result depends on when this is called.
        int res = AlertAnimateUtil.getAnimationResource(gravity, true);
        return AnimationUtils.loadAnimation(context, res);
    }

    public Animation getOutAnimation() {
        int res = AlertAnimateUtil.getAnimationResource(gravity, false);
        return AnimationUtils.loadAnimation(context, res);
    }

    /**
     * Loads the content animations for the current gravity and the fixed background fade
     * resources; show and dismiss need all four to be non-null.
     */
    protected void init() {
        inAnimation = getInAnimation();
        outAnimation = getOutAnimation();

        bgInAnimation = AnimationUtils.loadAnimation(context, R.anim.alertview_bgin);
        bgOutAnimation = AnimationUtils.loadAnimation(context, R.anim.alertview_bgout);
    }

    protected void initActionSheetViews(LayoutInflater inflater) {
        // The inflated sheet is attached to contentContainer, so later lookups run on
        // contentContainer.
        ViewGroup actionSheetViewRoot = (ViewGroup) inflater.inflate(R.layout.layout_alertview_actionsheet, contentContainer);

        initHeaderView(actionSheetViewRoot);

        initListView();

        TextView cancel = (TextView) contentContainer.findViewById(R.id.tvAlertCancel);
        // The cancel row is made visible and titled only when a cancel title exists; its click
        // listener is set in both cases and reports CANCELPOSITION.
        if (cancelText != null) {
            cancel.setVisibility(View.VISIBLE);
            cancel.setText(cancelText);
        }
        cancel.setOnClickListener(new ButtonClickListener(CANCELPOSITION));
    }

    protected void initAlertViews(LayoutInflater inflater) {
        ViewGroup alertViewRoot = (ViewGroup) inflater.inflate(R.layout.layout_alertview_alert, contentContainer);

        initHeaderView(alertViewRoot);

        //设置Alert的按钮
        if (buttonTitles.size() <= HORIZONTAL_BUTTONS_MAXCOUNT) {//水平方向
            //inflate the horinzontal buttons
            ((ViewStub) contentContainer.findViewById(R.id.viewStubHorizontal)).inflate();

            LinearLayout loAlertButtons = (LinearLayout) contentContainer.findViewById(R.id.loAlertButtons);

            int btCount = 0;
            for (int i = 0; i < buttonTitles.size(); i++) {
                // A divider precedes every button except the first.
                if (i != 0) {
                    // init the divier
                    View line = new View(context);
                    line.setBackgroundColor(context.getResources().getColor(R.color.bgColor_divier));
                    int width = (int) context.getResources().getDimension(R.dimen.size_divier);
                    int height = ViewGroup.LayoutParams.MATCH_PARENT;
                    loAlertButtons.addView(line, new LinearLayout.LayoutParams(width, height));
                }
                //init the button
                View buttonView = LayoutInflater.from(context).inflate(R.layout.item_alertbutton, null);
                TextView tvAlert = (TextView) buttonView.findViewById(R.id.tvAlert);
                tvAlert.setClickable(true);

                //按钮位置对应的背景
                if (buttonTitles.size() == 1) {//1个按钮
                    tvAlert.setBackgroundResource(R.drawable.bg_alertbutton_bottom);
                } else {//2个按钮
                    if (i == 0) {
                        tvAlert.setBackgroundResource(R.drawable.bg_alertbutton_left);
                    } else if (i == buttonTitles.size() - 1) {
                        tvAlert.setBackgroundResource(R.drawable.bg_alertbutton_right);
                    }
                }

                //设置按钮标题
                String title = buttonTitles.get(i);
                tvAlert.setText(title);
                // Reference comparison: it matches because initData inserts the same String object
                // it stores in cancelText.
                if (title == cancelText) {//Cancel按钮
                    tvAlert.setTypeface(Typeface.DEFAULT_BOLD);
                    tvAlert.setTextColor(context.getResources().getColor(R.color.textColor_alert_button_cancel));
                    tvAlert.setOnClickListener(new ButtonClickListener(CANCELPOSITION));
                    // The cancel button sits at index 0, so btCount becomes -1, and the listener
                    // set just below, which replaces the CANCELPOSITION one, still reports -1; the
                    // next button then gets position 0. With ["取消","确定"], the clicks report -1 and
                    // 0.
                    btCount--;//因为Cancel按钮不算在内
                } else if (destructiveButtons != null && destructiveButtons.contains(title)) {//Destructive按钮
                    tvAlert.setTextColor(context.getResources().getColor(R.color.textColor_alert_button_destructive));
                }
                tvAlert.setOnClickListener(new ButtonClickListener(btCount));
                btCount++;

                // Weight 1 splits the row equally between the buttons.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                loAlertButtons.addView(buttonView, params);
            }
        } else {//按钮过多，使用ListView
            //inflate the listview
            ((ViewStub) contentContainer.findViewById(R.id.viewStubVertical)).inflate();

            initListView();
        }
    }

    /**
     * Cancel is prepended only in Alert style, and only when fewer than two titles come before it,
     * so it fits the horizontal row. Otherwise initListView adds it as a list footer (Alert), or
     * the ActionSheet shows it in its own row.
     */
    protected void initData(String title, String msg, String cancel, String[] destructiveButtonTitles, String[] otherButtonTitles) {
        this.title = title;
        this.message = msg;
        if (destructiveButtonTitles != null) {
            destructiveButtons = Arrays.asList(destructiveButtonTitles);
            buttonTitles.addAll(destructiveButtons);
        }
        if (otherButtonTitles != null) {
            otherButtons = Arrays.asList(otherButtonTitles);
            buttonTitles.addAll(otherButtons);
        }
        if (cancel != null) {
            cancelText = cancel;
            if (style == Style.Alert && buttonTitles.size() < AlertViewWithToday.HORIZONTAL_BUTTONS_MAXCOUNT) {
                buttonTitles.add(0, cancel);//Alert 添加在第0项
            }
        }
    }

    protected void initHeaderView(ViewGroup v) {
        headerContainer = (ViewGroup) v.findViewById(R.id.loAlertHeader);
        TextView tvTitle = (TextView) v.findViewById(R.id.tvAlertTitle);
        TextView tvMsg = (TextView) v.findViewById(R.id.tvAlertMsg);
        if (title != null) {
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        if (message != null) {
            tvMsg.setText(message);
        } else {
            tvMsg.setVisibility(View.GONE);
        }
    }

    protected void initListView() {
        ListView listView = (ListView) contentContainer.findViewById(R.id.alertButtonListView);
        //使用AlertView的Style.Alert并且Cancel标题不为null时显示footButton
        if(cancelText != null && style == Style.Alert) {
            View buttonView = LayoutInflater.from(context).inflate(R.layout.item_alertbutton, null);
            TextView tvAlert = (TextView) buttonView.findViewById(R.id.tvAlert);
            tvAlert.setText(cancelText);
            tvAlert.setClickable(true);
            tvAlert.setTypeface(Typeface.DEFAULT_BOLD);
            tvAlert.setTextColor(context.getResources().getColor(R.color.textColor_alert_button_cancel));
            tvAlert.setBackgroundResource(R.drawable.bg_alertbutton_bottom);

            tvAlert.setOnClickListener(new ButtonClickListener(CANCELPOSITION));
            // The footer reports CANCELPOSITION through its own click listener, not through the
            // item click below.
            listView.addFooterView(buttonView);
        }

        // Item clicks report the row index into buttonTitles and then dismiss.
        AlertViewAdapter adapter = new AlertViewAdapter(buttonTitles, destructiveButtons);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(AlertViewWithToday.this, i);
                }
                dismiss();
            }
        });

    }

    @SuppressLint("ClickableViewAccessibility")
    protected void initViews() {
        LayoutInflater inflater = LayoutInflater.from(context);
        //config overlayView
        decorView = (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        // Inflating with decorView as the parent but without attaching gives correct layout params
        // without adding the view yet; show adds it.
        overlayView = (ViewGroup) inflater.inflate(R.layout.layout_alertview, decorView, false);
        overlayView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        //config contentContainer
        contentContainer = (ViewGroup) overlayView.findViewById(R.id.content_container);
        contentContainer.setOnTouchListener(((v, event) -> true));//防止点击contentContainer后会dismiss
        // The Date style configures nothing here; setupDatePicker sets the bottom layout after
        // this returns.
        switch (style) {
            case ActionSheet:
                contentLayoutParams.gravity = Gravity.BOTTOM;
                int p = context.getResources().getDimensionPixelSize(R.dimen.margin_actionsheet_left_right);
                contentLayoutParams.setMargins(p, 0, p, p);
                contentContainer.setLayoutParams(contentLayoutParams);
                gravity = Gravity.BOTTOM;
                initActionSheetViews(inflater);
                break;
            case Alert:
                contentLayoutParams.gravity = Gravity.CENTER;
                int p2 = context.getResources().getDimensionPixelSize(R.dimen.margin_alert_left_right);
                contentLayoutParams.setMargins(p2, 0, p2, 0);
                contentContainer.setLayoutParams(contentLayoutParams);
                gravity = Gravity.CENTER;
                initAlertViews(inflater);
                break;
            case Date:
                break;
        }

    }

    protected void initEvents() {
    }

    //判断AlertView是否show
    public boolean isShowing() {
        // True while the overlay, whose tree holds outmost_container, is attached to the content
        // view: from show until the posted removal at the end of dismiss.
        return decorView.findViewById(R.id.outmost_container) != null;
    }

    /**
     * Called for the year and month wheels. With the today option, selecting the last year entry
     * ("至今") makes the month wheel invisible while keeping its space. For real years, the day list
     * is rebuilt and the old day index clamped: index 30 ("31日") moved to February 2021 leaves 28
     * items, so it becomes position 27 ("28日").
     */
    @Override
    public void onItemSelected(LoopView loopView) {
        if (loopView == yearView && isShowToday) {
            if (yearView.getSelectedItem() != yearView.getItems().size() - 1) {
                monthView.setVisibility(View.VISIBLE);
            } else {
                monthView.setVisibility(View.INVISIBLE);
            }
        }
        if (loopView == yearView || loopView == monthView) {
            String year = (String) yearView.getItems().get(yearView.getSelectedItem());
            // Skipped for "至今", since that label has no number for parseInt.
            if (!TextUtils.equals(year, "至今")) {
                int selectedDay = dayView.getSelectedItem();
                updateDayCount(Integer.parseInt(year.replace("年", "")), monthView.getSelectedItem() + 1);
                dayView.setItems(dayItems);
                dayView.setInitPosition(Math.min(selectedDay, dayItems.size() - 1));
            }
        }
    }


    //设置AlertView是否可被cancel
    public AlertViewWithToday setCancelable(boolean isCancelable) {

        // Needs overlayView, which the constructor creates; the touch listener is replaced or
        // cleared on each call.
        View alertViewRoot = overlayView.findViewById(R.id.outmost_container);
        if (isCancelable) {
            alertViewRoot.setOnTouchListener(dismissTouchListener);
        } else {
            alertViewRoot.setOnTouchListener(null);
        }
        return this;
    }

    //设置AlertView消失的监听
    public AlertViewWithToday setOnDismissListener(OnDismissListener onDismissListener) {
        this.dismissListener = onDismissListener;
        return this;
    }

    //呈现AlertViewWithToday
    public void show() {
        // Guards against adding the overlay twice.
        if (isShowing()) {
            return;
        }
        attachAndAnimate(overlayView);
    }






    //点击AlertView中按钮的监听器
    class ButtonClickListener implements View.OnClickListener {

        /**
         * Position reported to itemClickListener: CANCELPOSITION for cancel, otherwise a button
         * index.
         */
        private int position;


        public ButtonClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(AlertViewWithToday.this, position);
            }
            dismiss();
        }
    }

    //AlertView的type
    public enum Style {
        /**
         * The constructor shown sets Date; Alert and ActionSheet choose which layout initViews
         * inflates.
         */
        ActionSheet, Alert, Date
    }


}
