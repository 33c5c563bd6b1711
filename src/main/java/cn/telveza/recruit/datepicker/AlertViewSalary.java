/*
 * Shows a two-wheel year/month picker as an overlay on the hosting Activity's content view and
 * reports the chosen pair through OnSelectedListener. The constructor runs initPickers, which
 * builds the overlay with initViewStyle and inflates the salary picker layout. It runs initAnim
 * only after that, so the animations are loaded for the bottom gravity that initPickers sets. show
 * adds the overlay to rootContent and starts the enter animations. dismiss starts the exit
 * animations and sets dismissing. The submit button starts the dismissal and then reads both
 * wheels through submitResult, and changing the year wheel re-slices the month list through
 * updateMonthItems.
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
import cn.telveza.recruit.datepicker.LoopView.LoopViewForSalary;
import cn.telveza.recruit.datepicker.LoopView.OnItemSelectedListenerForSalary;
import cn.telveza.recruit.wigt.datepicker.AlertAnimateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * AlertView
 * 1、增加自定义的AlertView，添加标题、副标题、取消以及其他按钮标题；
 *
 */
public class AlertViewSalary implements OnItemSelectedListenerForSalary {
    /**
     * In Alert style, up to this many button titles are laid out side by side in the horizontal
     * stub; more titles go to the vertical list built by initListView.
     */
    public static final int HORIZONTAL_BUTTONS_MAXCOUNT = 2;// 横向两个按钮的最大数量，超出则变为垂直方向
    /**
     * Position reported to OnItemClickListener for the cancel button; buttons in the horizontal
     * row report their index with the cancel title left out of the count.
     */
    public static final int CANCELPOSITION = -1;// 取消按钮下标

    private String message;
    private Context context;
    private List<String> destructiveButtons;  // 破坏性按钮标题
    private String cancelTitle;               // 取消标题
    private Style style = Style.Alert;        // 风格样式
    ViewGroup outmostView;       // 外层View
    ViewGroup rootContent;       // 内容根View
    private ViewGroup contentContainer;      // 内容View
    OnItemClickListener itemClickListener;   // 监听
    private OnSelectedListener selectedListener;   // 监听
    OnDismissListener dismissListener;       // 监听
    private Animation inAnimation;            // 显示动画
    private Animation outAnimation;           // 关闭动画
    private Animation backgroundInAnimation;  // 背景显示动画
    private Animation backgroundOutAnimation; // 背景关闭动画
    private ViewGroup headerView;    // 头部View，标题/副标题容器
    private String title;
    /**
     * Shared, mutable layout params for contentContainer: initViewStyle and initPickers overwrite
     * its gravity (and initViewStyle its margins), and the last writer wins; for this class
     * initPickers leaves it at Gravity.BOTTOM.
     */
    private final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    /**
     * Set by dismiss once the exit animations start, so a repeated dismiss call, for example a
     * second tap during the animation, returns early instead of restarting them.
     */
    boolean dismissing;   // 正在关闭中

    /**
     * Titles for the Alert or ActionSheet button layouts; its size decides between the horizontal
     * row and the vertical list in initAlertViews.
     */
    private ArrayList<String> buttonTitles = new ArrayList<>();

    /**
     * Attached to the outmost container by setCancelable(true): a touch going down on the dimmed
     * area starts dismiss, and returning false leaves the event unconsumed.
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
     *
     */
    public enum Style {
        /**
         * The constructor sets Date, which none of the switch cases in initViewStyle handle;
         * ActionSheet and Alert select its two other branches.
         */
        ActionSheet, Alert, Date
    }
    /**
     * 回调接口
     */
    public interface OnSelectedListener {
        /**
         * Receives the selected year and month entries exactly as shown on the wheels, with no
         * parsing or padding.
         */
        void result(String year, String month);
    }
    /**
     * 构造函数
     *
     * @param title               标题
     * @param context             Context
     * @param selectedListener    回调事件
     */
    public AlertViewSalary(String title, Context context, List<String> yearItems, List<String> monthItems, OnSelectedListener selectedListener) {
        // context must be an Activity, since initViewStyle casts it to reach the window's content
        // view; title is stored before initPickers, which writes it into tvTitle.
        this.context = context;
        this.title = title;
        // Style is fixed to Date, so initViewStyle inflates no layout into contentContainer and
        // initPickers adds only the salary picker layout to it.
        this.style = Style.Date;
        this.selectedListener = selectedListener;
        // Must run before initAnim: it sets gravity to Gravity.BOTTOM, which getInAnimation and
        // getOutAnimation use to pick the animation resources.
        initPickers(yearItems, monthItems);
        initAnim();
    }
    /**
     * Assigned in inflatePickers; updateMonthItems and submitResult read their selected indexes
     * and items.
     */
    private LoopViewForSalary yearView, monthView;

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
        outAnimation.setAnimationListener(new SalaryAnimationListener(this));
        contentContainer.startAnimation(outAnimation);
        outmostView.startAnimation(backgroundOutAnimation);
        dismissing = true;
    }

    public Animation getInAnimation() {
        // The resource is chosen by AlertAnimateUtil from the current gravity field, so the result
        // depends on when this is called; initAnim calls it after gravity has been set.
        int res = AlertAnimateUtil.getAnimationResource(gravity, true);
        return AnimationUtils.loadAnimation(context, res);
    }

    public Animation getOutAnimation() {
        int res = AlertAnimateUtil.getAnimationResource(gravity, false);
        return AnimationUtils.loadAnimation(context, res);
    }
    /**
     * ActionSheet操作，初始化AlertView
     */
    protected void initActionSheetViews(LayoutInflater inflater) {
        // Inflated with contentContainer as attach root, so the returned view is contentContainer
        // itself and lookups on it cover the whole content.
        ViewGroup contentView = (ViewGroup) inflater.inflate(R.layout.layout_alertview_actionsheet,
                contentContainer);

        initHeaderView(contentView);

        initListView();

        // The cancel view is made visible and titled only when cancelTitle is set, but it gets the
        // CANCELPOSITION listener either way.
        TextView tvCancel = contentView.findViewById(R.id.tvAlertCancel);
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
        // Inflated into contentContainer like the ActionSheet layout, so the stubs below are found
        // under contentContainer.
        ViewGroup contentView = (ViewGroup) inflater.inflate(R.layout.layout_alertview_alert,
                contentContainer);

        initHeaderView(contentView);

        // Up to two titles become one row of weighted buttons separated by divider views; more
        // titles use the vertical stub and a list built by initListView.
        if (buttonTitles.size() <= HORIZONTAL_BUTTONS_MAXCOUNT) {
            ((ViewStub) contentContainer.findViewById(R.id.viewStubHorizontal)).inflate();
            LinearLayout loButtons = (LinearLayout)contentContainer.findViewById(R.id.loAlertButtons);
            // Starts at 0 and drops to -1 once the cancel title has been placed, so later buttons
            // report their index without the cancel. Example: titles [cancel, OK] give cancel 0 +
            // (-1) = -1, equal to CANCELPOSITION, and OK 1 + (-1) = 0.
            int destructiveButtonCount = 0;
            for (int i=0; i<buttonTitles.size(); i++) {
                // A divider goes before every button except the first, so n buttons get n - 1
                // dividers.
                if (i!=0) {
                    View divierView = new View(context);
                    divierView.setBackgroundColor(context.getResources().getColor(R.color.bgColor_divier));
                    loButtons.addView(divierView, new LinearLayout.LayoutParams((int)context.getResources().getDimension(R.dimen.size_divier), ViewGroup.LayoutParams.MATCH_PARENT));
                }
                View itemView = LayoutInflater.from(this.context).inflate(R.layout.item_alertbutton, null);
                TextView tvAlert = (TextView) itemView.findViewById(R.id.tvAlert);
                tvAlert.setClickable(true);
                // 根据按钮数量，操作对应的背景
                if (buttonTitles.size()==1) {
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
                // TextUtils.equals compares contents, so any title equal to cancelTitle gets the
                // cancel styling.
                if (TextUtils.equals(title, cancelTitle)) {
                    tvAlert.setTypeface(Typeface.DEFAULT_BOLD);
                    tvAlert.setTextColor(this.context.getResources().getColor(R.color.textColor_alert_button_cancel));
                    tvAlert.setOnClickListener(new ButtonClickListener(CANCELPOSITION));
                    destructiveButtonCount--;
                } else {
                    if (destructiveButtons!=null && destructiveButtons.contains(title)) {
                        tvAlert.setTextColor(this.context.getResources().getColor(R.color.textColor_alert_button_destructive));
                    }
                }
                tvAlert.setOnClickListener(new ButtonClickListener(i + destructiveButtonCount));

                // Weight 1 on each button splits the row width equally among them.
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
     * 初始化动画
     */
    protected void initAnim() {
        // Both content animations depend on gravity, so this must run after gravity is final; the
        // background animations are fixed resources.
        inAnimation = getInAnimation();
        outAnimation = getOutAnimation();

        backgroundInAnimation = AnimationUtils.loadAnimation(context, R.anim.alertview_bgin);
        backgroundOutAnimation = AnimationUtils.loadAnimation(context, R.anim.alertview_bgout);
    }

    /**
     * 初始化headerView
     */
    protected void initHeaderView(ViewGroup contentAlertView) {

        // headerView is assigned only here; the title and message views are set to GONE when their
        // text is null, so they take no space.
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
     *
     */
    protected void initListView() {
        ListView lvAlertButtons = (ListView) contentContainer.findViewById(R.id.alertButtonListView);

        // In Alert style the cancel button becomes a list footer below the buttonTitles entries;
        // the ActionSheet layout has its own tvAlertCancel view instead.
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
        AlertViewAdapter adapter = new AlertViewAdapter(buttonTitles,destructiveButtons);
        lvAlertButtons.setAdapter(adapter);
        // List item clicks go to SalaryItemClickListener, which is given this instance.
        lvAlertButtons.setOnItemClickListener(new SalaryItemClickListener(this));
    }
    /**
     * 初始化Views
     */
    @SuppressLint("ClickableViewAccessibility")
    protected void initViewStyle() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The cast throws ClassCastException if context is not an Activity.
        Activity activity = (Activity) context;
        rootContent = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // Inflated against rootContent with attachToRoot false, so it gets parent-aware layout
        // params but is only added to the screen later by showView.
        outmostView = (ViewGroup) inflater.inflate(R.layout.layout_alertview, rootContent, false);
        outmostView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        contentContainer = outmostView.findViewById(R.id.content_container);
        // Consumes every touch on the content, so such touches never reach the outmost container's
        // outside-touch listener and cannot dismiss the dialog.
        contentContainer.setOnTouchListener((v, event) -> true);
        // Style.Date, the one style this class's constructor sets, takes the default branch;
        // initPickers then sets the gravity and inflates the picker.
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
     *
     */
    public boolean isShowing() {
        // outmost_container lives inside outmostView, so it is found under rootContent only after
        // showView has added outmostView.
        return rootContent.findViewById(R.id.outmost_container) != null;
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
                itemClickListener.onItemClick(AlertViewSalary.this,position);
            dismiss();
        }
    }

    /**
     * AlertView是否可以通过touchOutside方式被消除掉。
     *
     * @param isCancel Close Perference
     */
    public AlertViewSalary setCancelable(boolean isCancel) {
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
    public AlertViewSalary setOnDismissListener(OnDismissListener onDismissListener) {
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

    /**
     * show passes the field itself, so the parameter and this.outmostView are the same view.
     */
    private void showView(View outmostView) {
        rootContent.addView(outmostView);    // 添加AlterView
        this.outmostView.startAnimation(backgroundInAnimation);    // 背景动画
        contentContainer.startAnimation(inAnimation);              // content动画
    }
    private void initPickers(List<String> yearItems, List<String> monthItems) {
        // initViewStyle must come first: it creates contentContainer, which the following lines
        // and inflatePickers use.
        this.initViewStyle();
        // Reuses the shared layoutParams with Gravity.BOTTOM, keeping whatever margins it already
        // holds; the gravity field is set to match so initAnim picks bottom animations.
        layoutParams.gravity = Gravity.BOTTOM;
        contentContainer.setLayoutParams(layoutParams);
        gravity = Gravity.BOTTOM;

        LayoutInflater inflater = LayoutInflater.from(context);
        inflatePickers(inflater,yearItems,monthItems);
    }

    // 初始化日期选择器
    private void inflatePickers(LayoutInflater inflater, List<String> yearItems, List<String> monthItems) {

        // Inflated with contentContainer as attach root, so the wheels, buttons and title are
        // looked up under contentContainer.
        ViewGroup contentView = (ViewGroup) inflater.inflate(R.layout.alertview_data_for_salary,
                contentContainer);
        yearView = contentView.findViewById(R.id.year);
        monthView = contentView.findViewById(R.id.month);
        monthView.setIsRight();
        yearView.setVisibility(View.VISIBLE);
        monthView.setVisibility(View.VISIBLE);
        yearView.setItems(yearItems);
        monthView.setItems(monthItems);

        // The lambda ignores the wheel it receives and always re-slices from the full monthItems
        // list captured here.
        yearView.setListener(LoopSalary -> updateMonthItems(monthItems));



        TextView tvTitle = contentView.findViewById(R.id.tvTitle);

        // 取消
        contentView.findViewById(R.id.btnCancel).setOnClickListener(v -> dismiss());

        // 保存
        contentView.findViewById(R.id.btnSubmit).setOnClickListener(v -> {
            // 开启关闭动画
            dismiss();
            // dismiss only starts the exit animations, so the wheels can still be read right after
            // it.
            submitResult();
        });

        //初始化"title"
        tvTitle.setText(title);

    }

    private void updateMonthItems(List<String> monthItems){
        // The year index is the start of the month slice. Example: with 12 month entries and the
        // third year (index 2) selected, the month wheel shows entries 3 to 12. The index must not
        // exceed monthItems.size() for subList to accept it.
        int posYear = yearView.getSelectedItem();
        // Because the slice always comes from the original list, moving back to an earlier year
        // restores the earlier months.
        if (monthView != null && monthView.getItems() != null) {
            monthView.setItems(monthItems.subList(posYear,monthItems.size()));
        }
    }

    private void submitResult(){
        try {
            // Each value is the item at its wheel's selected index; any exception here, such as an
            // index outside the items or a null listener, is printed and sent to BuglyHelper, and
            // no result is delivered.
            String yearitem = (String) yearView.getItems().get(yearView.getSelectedItem());
            String monthitem = (String) monthView.getItems().get(monthView.getSelectedItem());
            selectedListener.result(yearitem, monthitem);
        } catch (Exception e) {
            e.printStackTrace();
            BuglyHelper.postException(e);
        }
    }

    /**
     * Empty: year changes are handled by the lambda registered in inflatePickers, not by this
     * callback.
     */
    @Override
    public void onItemSelected(LoopViewForSalary loop) {

    }
}
