/*
 * Shows a year, month and day picker as an overlay on the hosting Activity's content view and
 * passes the chosen date to OnConfirmeListener as one string. The constructor stores showDay and
 * includeToday. initDateItems then builds the entries, calls initDatePickers to create the overlay
 * and inflate the picker, and registers this instance on the year and month wheels. init then
 * loads animations for the bottom gravity set meanwhile. onItemSelected refits the day wheel to
 * the chosen month and, when includeToday is set, hides the month wheel for the final "至今" entry.
 */
package cn.telveza.recruit.datepicker;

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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BuglyHelper;
import cn.telveza.recruit.datepicker.LoopView.LoopView;
import cn.telveza.recruit.datepicker.LoopView.OnItemSelectedListener;
import cn.telveza.recruit.wigt.datepicker.AlertAnimateUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * AlertView
 * 1、增加自定义的AlertView，添加标题、副标题、取消以及其他按钮标题；
 *
 */
public class AlertViewWithToday implements OnItemSelectedListener {
    /**
     * In Alert style, up to this many button titles share one horizontal row; more titles go to
     * the vertical list built by initListView.
     */
    public static final int HORIZONTAL_BUTTONS_MAXCOUNT = 2;// 横向两个按钮的最大数量，超出则变为垂直方向
    /**
     * Position reported to OnItemClickListener for the cancel button; the horizontal row's other
     * buttons report their index with the cancel title left out.
     */
    public static final int CANCELPOSITION = -1;// 取消按钮下标

    private String title;
    private String message;
    private Context context;
    private List<String> destructiveButtons;  // 破坏性按钮标题
    private List<String> otherButtons;        // 其他按钮标题
    private String cancelTitle;               // 取消标题
    private Style style = Style.Alert;        // 风格样式
    ViewGroup outmostView;       // 外层View
    ViewGroup rootContent;       // 内容根View
    private ViewGroup contentContainer;      // 内容View
    OnItemClickListener itemClickListener;   // 监听
    private OnConfirmeListener confirmListener;   // 监听
    OnDismissListener dismissListener;       // 监听
    private Animation inAnimation;            // 显示动画
    private Animation outAnimation;           // 关闭动画
    private Animation bgInAnimation;  // 背景显示动画
    private Animation bgOutAnimation; // 背景关闭动画
    private ViewGroup headerView;    // 头部View，标题/副标题容器
    /**
     * Shared, mutable layout params for contentContainer: initViews and initDatePickers overwrite
     * its gravity (initViews also its margins), and initDatePickers leaves it at Gravity.BOTTOM.
     */
    private final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    /**
     * Set by dismiss once the exit animations start, so a repeated dismiss call returns early
     * instead of restarting them.
     */
    boolean dismissing;   // 正在关闭中
    /**
     * Read by inflateDatePickers during construction and by its submit handler. Changing it
     * afterwards does not show or hide the day picker.
     */
    boolean showDay = true; // 显示以天为单位的选择框
    /**
     * Assigned in the constructor before initDateItems, which reads it to append the "至今" entry;
     * onItemSelected reads it to decide whether the last year entry hides the month wheel.
     */
    final boolean includeToday;
    List<String> yearItems = new ArrayList<>();
    List<String> monthItems = new ArrayList<>();
    List<String> extraItems = new ArrayList<>();

    /**
     * Filled by initData: destructive titles, then other titles, and in Alert style the cancel
     * title at the front when fewer than two titles come before it.
     */
    private ArrayList<String> buttonTitles = new ArrayList<String>();

    /**
     * Attached to the outmost container by setCancelable(true): a touch going down outside the
     * content starts dismiss, and returning false leaves the event unconsumed.
     */
    @SuppressLint("ClickableViewAccessibility")
    private final View.OnTouchListener outsideTouchListener = (view, event) -> {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            dismiss();
        }
        return false;
    };

    // 内容根View的Gravity属性
    private int gravity = Gravity.CENTER;

    /**
     * 枚举
     * Style: ActionSheet风格、Alert风格
     */
    public enum Style {
        /**
         * The constructor sets Date, which none of the switch cases in initViews handle;
         * ActionSheet and Alert select its two other branches.
         */
        ActionSheet, Alert, Date
    }

    /**
     * 构造函数
     *
     * @param title            标题
     * @param context          Context
     * @param startYear        起始年
     * @param endYear          终止年
     * @param showDay          是否显示天
     * @param includeToday     是否包含至今
     * @param listener         监听
     */
    public AlertViewWithToday(String title, Context context,
                              int startYear, int endYear, boolean showDay, boolean includeToday, OnConfirmeListener listener) {
        // context must be an Activity, as initViews casts it; title is stored first because
        // inflateDatePickers writes it into tvTitle.
        this.title = title;
        this.context = context;
        this.confirmListener = listener;
        this.style = Style.Date;
        // showDay and includeToday are stored before initDateItems because it and the picker
        // inflation it triggers read both.
        this.showDay = showDay;
        this.includeToday = includeToday;
        // Builds the view tree and the wheel listeners; it must precede init, which picks
        // animations from the gravity set during picker inflation.
        initDateItems(startYear, endYear);
        this.init();
        this.initEvents();
    }

    public AlertViewWithToday addExtView(View view) {
        // Appends to headerView, which is assigned only by initHeaderView.
        headerView.addView(view);
        return this;
    }

    /**
     * 关闭AlertView
     */
    public void dismiss() {
        // Keeps a second call during the exit animation from re-arming the listener and restarting
        // both animations.
        if (dismissing) {
            return;
        }
        // 开启关闭动画
        outAnimation.setAnimationListener(new WithTodayAnimationListener(this));
        contentContainer.startAnimation(outAnimation);
        outmostView.startAnimation(bgOutAnimation);
        dismissing = true;
    }

    public Animation getInAnimation() {
        // AlertAnimateUtil picks the resource from the current gravity field, so the result
        // depends on when this is called.
        int res = AlertAnimateUtil.getAnimationResource(gravity, true);
        return AnimationUtils.loadAnimation(context, res);
    }

    public Animation getOutAnimation() {
        int res = AlertAnimateUtil.getAnimationResource(gravity, false);
        return AnimationUtils.loadAnimation(context, res);
    }

    /**
     * 初始化动画
     */
    protected void init() {
        // The constructor calls this after initDateItems has set gravity to Gravity.BOTTOM, so the
        // content animations match a bottom-anchored picker.
        inAnimation = getInAnimation();
        outAnimation = getOutAnimation();

        bgInAnimation = AnimationUtils.loadAnimation(context, R.anim.alertview_bgin);
        bgOutAnimation = AnimationUtils.loadAnimation(context, R.anim.alertview_bgout);
    }

    /**
     * ActionSheet操作，初始化AlertView
     */
    protected void initActionSheetViews(LayoutInflater inflater) {
        // Inflated with contentContainer as attach root, so contentView is contentContainer
        // itself.
        ViewGroup contentView = (ViewGroup) inflater.inflate(R.layout.layout_alertview_actionsheet,
                contentContainer);

        initHeaderView(contentView);

        initListView();

        // The cancel view is made visible and titled only when cancelTitle is set, but it gets the
        // CANCELPOSITION listener either way.
        TextView tvCancel = (TextView) contentContainer.findViewById(R.id.tvAlertCancel);
        if (cancelTitle != null) {
            tvCancel.setVisibility(View.VISIBLE);
            tvCancel.setText(cancelTitle);
        }
        tvCancel.setOnClickListener(new ButtonClickListener(CANCELPOSITION));

    }

    /**
     * Alert操作，初始化AlertView
     */
    protected void initAlertViews(LayoutInflater inflater) {
        ViewGroup contentView = (ViewGroup) inflater.inflate(R.layout.layout_alertview_alert,
                contentContainer);

        initHeaderView(contentView);

        // Up to two titles become one row of weighted buttons with dividers between them; more
        // titles use the vertical stub and list.
        if (buttonTitles.size() <= HORIZONTAL_BUTTONS_MAXCOUNT) {
            ((ViewStub) contentContainer.findViewById(R.id.viewStubHorizontal)).inflate();
            LinearLayout loButtons = (LinearLayout) contentContainer.findViewById(R.id.loAlertButtons);
            // Starts at 0 and drops to -1 after the cancel title, so later buttons report their
            // index without it. Example: [cancel, OK] gives cancel 0 + (-1) = -1 and OK 1 + (-1) =
            // 0.
            int destructiveButtonCount = 0;
            for (int i = 0; i < buttonTitles.size(); i++) {
                // A divider goes before every button except the first, so n buttons get n - 1
                // dividers.
                if (i != 0) {
                    View divierView = new View(this.context);
                    divierView.setBackgroundColor(this.context.getResources().getColor(R.color.bgColor_divier));
                    loButtons.addView(divierView, new LinearLayout.LayoutParams((int) this.context.getResources().getDimension(R.dimen.size_divier), ViewGroup.LayoutParams.MATCH_PARENT));
                }
                View itemView = LayoutInflater.from(this.context).inflate(R.layout.item_alertbutton, null);
                TextView tvAlert = (TextView) itemView.findViewById(R.id.tvAlert);
                tvAlert.setClickable(true);
                // 根据按钮数量，操作对应的背景
                if (buttonTitles.size() == 1) {
                    tvAlert.setBackgroundResource(R.drawable.bg_alertbutton_bottom);
                } else {
                    if (i == 0) {
                        tvAlert.setBackgroundResource(R.drawable.bg_alertbutton_left);
                    } else if (i == buttonTitles.size() - 1) {
                        tvAlert.setBackgroundResource(R.drawable.bg_alertbutton_right);
                    }
                }

                String title = buttonTitles.get(i);
                tvAlert.setText(title);
                // Compares references, so the cancel styling applies to the very cancelTitle
                // string object that initData inserted into buttonTitles.
                if (title == cancelTitle) {
                    tvAlert.setTypeface(Typeface.DEFAULT_BOLD);
                    tvAlert.setTextColor(this.context.getResources().getColor(R.color.textColor_alert_button_cancel));
                    tvAlert.setOnClickListener(new ButtonClickListener(CANCELPOSITION));
                    destructiveButtonCount--;
                } else {
                    if (destructiveButtons != null && destructiveButtons.contains(title)) {
                        tvAlert.setTextColor(this.context.getResources().getColor(R.color.textColor_alert_button_destructive));
                    }
                }
                tvAlert.setOnClickListener(new ButtonClickListener(i + destructiveButtonCount));

                LinearLayout.LayoutParams alertParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                loButtons.addView(itemView, alertParams);
            }
        } else {
            ((ViewStub) contentContainer.findViewById(R.id.viewStubVertical)).inflate();
            initListView();
        }

    }

    /**
     * 初始化数据变量
     */
    protected void initData(String title, String message, String cancelTitle, String[] destructiveArray, String[] otherButtonArray) {
        // Example: Alert style, no destructive titles, other titles ["OK"] and cancel "Cancel"
        // give buttonTitles ["Cancel", "OK"]. With two or more titles already present the cancel
        // title stays out of buttonTitles, and initListView adds it as a footer instead.
        this.title = title;
        this.message = message;

        if (destructiveArray != null) {
            // Arrays.asList wraps the array, so destructiveButtons is fixed-size and backed by
            // destructiveArray.
            destructiveButtons = Arrays.asList(destructiveArray);
            buttonTitles.addAll(destructiveButtons);
        }

        if (otherButtonArray != null) {
            otherButtons = Arrays.asList(otherButtonArray);
            buttonTitles.addAll(otherButtons);
        }

        if (cancelTitle != null) {
            this.cancelTitle = cancelTitle;
            // style is read here, so the result depends on the style set before initData is
            // called.
            if (style == Style.Alert && buttonTitles.size() < 2) {
                buttonTitles.add(0, cancelTitle);
            }

        }
    }

    /**
     * 初始化headerView
     */
    protected void initHeaderView(ViewGroup contentAlertView) {

        // headerView is assigned only here; the title and message views are set to GONE when their
        // text is null.
        headerView = (ViewGroup) contentAlertView.findViewById(R.id.loAlertHeader);
        TextView tvTitle = (TextView) contentAlertView.findViewById(R.id.tvAlertTitle);
        TextView tvMsg = (TextView) contentAlertView.findViewById(R.id.tvAlertMsg);

        if (title != null)
            tvTitle.setText(title);
        else
            tvTitle.setVisibility(View.GONE);

        if (message != null)
            tvMsg.setText(message);
        else
            tvMsg.setVisibility(View.GONE);
    }

    /**
     * 初始化listView
     */
    protected void initListView() {
        ListView lvAlertButtons = (ListView) contentContainer.findViewById(R.id.alertButtonListView);

        // In Alert style the cancel button is a list footer below the buttonTitles entries; the
        // ActionSheet layout has its own tvAlertCancel view instead.
        if (cancelTitle != null && style == Style.Alert) {
            View cancelView = LayoutInflater.from(this.context).inflate(R.layout.item_alertbutton, null);
            TextView tvCancel = (TextView) cancelView.findViewById(R.id.tvAlert);
            tvCancel.setText(cancelTitle);
            tvCancel.setClickable(true);
            tvCancel.setTypeface(Typeface.DEFAULT_BOLD);
            tvCancel.setTextColor(context.getResources().getColor(R.color.textColor_alert_button_cancel));
            tvCancel.setBackgroundResource(R.drawable.bg_alertbutton_bottom);
            tvCancel.setOnClickListener(new ButtonClickListener(CANCELPOSITION));
            lvAlertButtons.addFooterView(cancelView);
        }
        AlertViewAdapter adapter = new AlertViewAdapter(buttonTitles, destructiveButtons);
        lvAlertButtons.setAdapter(adapter);
        // List item clicks go to WithTodayItemClickListener, which is given this instance.
        lvAlertButtons.setOnItemClickListener(new WithTodayItemClickListener(this));
    }

    /**
     * 初始化Views
     */
    @SuppressLint("ClickableViewAccessibility")
    protected void initViews() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The cast throws ClassCastException if context is not an Activity.
        Activity activity = (Activity) context;
        rootContent = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // Inflated against rootContent with attachToRoot false, so it gets parent-aware layout
        // params but is added only by showView.
        outmostView = (ViewGroup) inflater.inflate(R.layout.layout_alertview, rootContent, false);
        outmostView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        contentContainer = (ViewGroup) outmostView.findViewById(R.id.content_container);
        // Consumes every touch on the content, so such touches never reach the outmost container's
        // outside-touch listener.
        contentContainer.setOnTouchListener((v, event) -> true);
        // Style.Date, the style the constructor sets, takes the default branch; initDatePickers
        // then sets the gravity and inflates the picker.
        switch (style) {
            case ActionSheet:
                layoutParams.gravity = Gravity.BOTTOM;
                int margin = context.getResources().getDimensionPixelSize(R.dimen.margin_actionsheet_left_right);
                layoutParams.setMargins(margin, 0, margin, margin);
                contentContainer.setLayoutParams(layoutParams);
                gravity = Gravity.BOTTOM;
                initActionSheetViews(inflater);
                break;
            case Alert:
                layoutParams.gravity = Gravity.CENTER;
                margin = context.getResources().getDimensionPixelSize(R.dimen.margin_alert_left_right);
                layoutParams.setMargins(margin, 0, margin, 0);
                contentContainer.setLayoutParams(layoutParams);
                gravity = Gravity.CENTER;
                initAlertViews(inflater);
                break;
            default:
                break;
        }
    }

    /**
     * 是否处于显示状态
     */
    public boolean isShowing() {
        // outmost_container lives inside outmostView, so it is found under rootContent only after
        // showView has added outmostView.
        return rootContent.findViewById(R.id.outmost_container) != null;
    }

    /**
     * 初始化所有的事件监听
     */
    protected void initEvents() {

    }

    /**
     * 点击按钮监听
     */
    class ButtonClickListener implements View.OnClickListener {

        private int position;

        public ButtonClickListener(int position) {
            this.position = position;
        }

        //when the button is clicked
        @Override
        public void onClick(View v) {
            // Reports the position first, then dismisses whether or not a listener is set.
            if (itemClickListener != null)
                itemClickListener.onItemClick(AlertViewWithToday.this, position);
            dismiss();
        }
    }


    /**
     * 日期选择器Item被选中事件
     */
    @Override
    public void onItemSelected(LoopView loop) {
        // With includeToday the "至今" entry is the last year item, so selecting it hides the month
        // wheel; INVISIBLE keeps its space so the other wheels do not shift. Without includeToday
        // the month wheel's visibility is left alone.
        if (loop == yearView && includeToday) {
            if (yearView.getSelectedItem() != yearView.getItems().size() - 1) {
                monthView.setVisibility(View.VISIBLE);
            } else {
                monthView.setVisibility(View.INVISIBLE);
            }
        }
        // Keeps the day wheel to the length of the chosen month.
        if (loop == yearView || loop == monthView) {
            // The "至今" entry has no number and is skipped; other entries lose "年" so the rest
            // parses as an int.
            String year = (String) yearView.getItems().get(yearView.getSelectedItem());
            if (!TextUtils.equals(year, "至今")) {
                Calendar c = Calendar.getInstance();
                c.clear();
                // Calendar months are 0-based, matching the month wheel's index where 1月 sits at
                // 0. Example: 2024年 with 2月 (index 1) gives February 2024, whose actual maximum is
                // 29, so the wheel gets 1日 to 29日.
                c.set(Integer.parseInt(year.replace("年", "")), monthView.getSelectedItem(), 1);
                // Saved before the list is rebuilt, then clamped to the new last index: 31日 (index
                // 30) becomes 29日 (index 28) for February 2024.
                int selectedDay = dayView.getSelectedItem();
                // Refills the same dayItems list the submit handler captured, so its length
                // follows the chosen month.
                dayItems.clear();
                for (int d = 1; d <= c.getActualMaximum(Calendar.DAY_OF_MONTH); d++) {
                    dayItems.add(d + "日");
                }
                dayView.setItems(dayItems);
                dayView.setInitPosition(Math.min(selectedDay, dayItems.size() - 1));
            }
        }
    }

    /**
     * AlertView是否可以通过touchOutside方式被消除掉。
     */
    public AlertViewWithToday setCancelable(boolean isCancel) {
        // Usable before show: the lookup is on outmostView, which exists from construction.
        View outmost = outmostView.findViewById(R.id.outmost_container);
        if (isCancel) {
            outmost.setOnTouchListener(outsideTouchListener);
        } else {
            outmost.setOnTouchListener(null);
        }
        return this;
    }

    /**
     * set dismissListener
     */
    public AlertViewWithToday setOnDismissListener(OnDismissListener onDismissListener) {
        this.dismissListener = onDismissListener;
        return this;
    }


    /**
     * 显示
     */
    public void show() {
        // Keeps outmostView from being added twice; Android throws if a view that already has a
        // parent is added again.
        if (isShowing()) {
            return;
        }
        showView(outmostView);
    }


    // 年份控件
    private LoopView yearView;
    // 月份
    private LoopView monthView;
    // 日期
    private LoopView dayView;
    /**
     * Created in initDateItems and shared by the day wheel, the submit handler and onItemSelected,
     * which rebuilds it in place.
     */
    private ArrayList<String> dayItems;

    /**
     * 日期初始化
     *
     * @param startYear 起始年
     * @param endYear   终止年
     */
    private void initDateItems(int startYear, int endYear) {
        // These locals shadow the yearItems and monthItems fields; only the locals reach the
        // wheels.
        List<String> yearItems = new ArrayList<>();
        List<String> monthItems = new ArrayList<>();
        dayItems = new ArrayList<>();

        // 年
        for (int i = startYear; i < endYear + 1; i++) {
            // The range is inclusive: startYear 1990 and endYear 2000 give 11 entries, 1990年 to
            // 2000年; a startYear after endYear adds no years.
            yearItems.add(i + "年");
        }
        // Appended last, which is why onItemSelected treats the final year index as the "至今"
        // entry.
        if (includeToday) {
            yearItems.add("至今");
        }

        // 初始化"月"
        for (int i = 1; i < 13; i++) {
            monthItems.add(i + "月");
        }
        // 初始化"日"

        for (int i = 1; i < 32; i++) {
            dayItems.add(i + "日");
        }
        // Months are always 1月 to 12月; days start as 1日 to 31日, and onItemSelected fits them to
        // the chosen month. Single-digit entries are two characters long, which the submit handler
        // pads.
        initDatePickers(yearItems, monthItems, dayItems);

        // Must follow initDatePickers, which assigns yearView and monthView.
        setLoopListeners();
    }

    private void setLoopListeners() {
        // Only year and month report selections; onItemSelected refits the days to them.
        yearView.setListener(this);
        monthView.setListener(this);
    }

    // 初始化日期选择器
    private void initDatePickers(List<String> yearItems, List<String> monthItems, List<String> dayItems) {

        // initViews creates outmostView and contentContainer; the Date style makes it inflate
        // nothing, so the picker layout becomes the only content.
        this.initViews();
        // Reuses the shared layoutParams with Gravity.BOTTOM, keeping its current margins; the
        // gravity field is set to match so init picks bottom animations.
        layoutParams.gravity = Gravity.BOTTOM;
        contentContainer.setLayoutParams(layoutParams);
        gravity = Gravity.BOTTOM;

        LayoutInflater inflater = LayoutInflater.from(context);
        inflateDatePickers(inflater, yearItems, monthItems, dayItems, title);
    }

    private void inflateDatePickers(LayoutInflater inflater, List<String> yearItems, final List<String> monthItems,
                                    List<String> dayItems, String title) {

        // Inflated with contentContainer as attach root, so every wheel and button is found under
        // contentContainer.
        ViewGroup contentView = (ViewGroup) inflater.inflate(R.layout.alertview_data,
                contentContainer);
        yearView = (LoopView) contentView.findViewById(R.id.year);
        monthView = (LoopView) contentView.findViewById(R.id.month);
        dayView = (LoopView) contentView.findViewById(R.id.day);

        // Hides the day column only; dayItems is still passed on, but submit leaves the day out.
        if (!showDay || dayItems == null) {
            dayView.setVisibility(View.GONE);
        }

        // A null list hides its wheel here; further down, non-null lists are loaded into the
        // wheels.
        if (monthItems == null) {
            monthView.setVisibility(View.GONE);
        }

        TextView tvTitle = (TextView) contentView.findViewById(R.id.tvTitle);

        // 保存
        contentView.findViewById(R.id.btnSubmit).setOnClickListener(v -> {
            // 开启关闭动画
            dismiss();
            // The string is built from the displayed entries. Example: 2020年, 3月 and 5日 give
            // 2020年03月05日; 12月 has three characters and is not padded; "至今" is passed on alone.
            String yearitem = (String) yearView.getItems().get(yearView.getSelectedItem());
            if (!TextUtils.equals(yearitem, "至今")) {
                if (monthItems != null && !monthItems.isEmpty()) {
                    String monthitem = (String) monthView.getItems().get(monthView.getSelectedItem());
                    // Two characters means one digit plus 月, so a 0 is put in front.
                    if (monthitem.length() == 2) {
                        monthitem = "0" + monthitem;
                    }
                    yearitem += monthitem;
                }
                // Appended only when the day picker is shown and dayItems is non-empty, so a
                // hidden day picker's selection is not included.
                if (showDay && dayItems != null && !dayItems.isEmpty()) {
                    String dayitem = (String) dayView.getItems().get(dayView.getSelectedItem());
                    if (dayitem.length() == 2) {
                        dayitem = "0" + dayitem;
                    }
                    yearitem += dayitem;
                }
            }
            // Runs after dismiss has only started the exit animations, so the wheel reads above
            // still see the current selection.
            confirmListener.result(yearitem);
        });

        // 取消
        contentView.findViewById(R.id.btnCancel).setOnClickListener(new WithTodayDismissClickListener(this));


        //初始化"title"
        tvTitle.setText(title);

        // The day wheel keeps 1日 to 31日 until a year or month change makes onItemSelected refit
        // it.
        yearView.setItems(yearItems);

        // Wrapped so a failure is printed and sent to BuglyHelper instead of aborting
        // construction.
        try {
            //设置年份
            yearView.setInitPosition(35);
        } catch (Exception e) {
            e.printStackTrace();
            BuglyHelper.postException(e);
        }

        // 月模块
        if (monthItems == null) {
            monthView.setVisibility(View.GONE);
        } else {
            monthView.setItems(monthItems);
        }

        // 日模块
        if (dayItems == null) {
            dayView.setVisibility(View.GONE);
        } else {
            dayView.setItems(dayItems);
        }
    }


    /**
     * show passes the field itself, so the parameter and this.outmostView are the same view.
     */
    private void showView(View outmostView) {
        rootContent.addView(outmostView);    // 添加AlterView
        this.outmostView.startAnimation(bgInAnimation);    // 背景动画
        contentContainer.startAnimation(inAnimation);              // content动画
    }

    /**
     * Confirm callback named for the picked date.
     */
    public interface SelectCallback extends OnConfirmeListener {
        void onDateSelect(String date);

        @Override
        default void result(String date) {
            onDateSelect(date);
        }
    }
}
