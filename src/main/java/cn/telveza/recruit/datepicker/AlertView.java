/*
 * Inflates a full-screen overlay into the activity's content view. show attaches it with fade and
 * slide-in animations, and dismiss starts the out animations with an AlertAnimationListener
 * attached. Each constructor fills the three wheels through initViews, where a null list hides its
 * wheel, and then wires the submit button. In date and city modes the panel listens to the first
 * two wheels through onItemSelected and rebuilds the dependent wheels: the day count follows the
 * month, and cities and districts follow the chosen province and city. The context must be an
 * Activity.
 */
package cn.telveza.recruit.datepicker;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.job.CityBean;
import cn.telveza.recruit.datepicker.LoopView.LoopView;
import cn.telveza.recruit.datepicker.LoopView.OnItemSelectedListener;
import cn.telveza.recruit.wigt.datepicker.AlertAnimateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Bottom sheet with up to three wheels (year, month and day views), laid over the activity's
 * content view. It picks from one to three lists, a date (年/月/日 items, zero-padded in the
 * result, e.g. "2020年03月09日") or a province / city / district from a CityBean.
 */
public class AlertView implements OnItemSelectedListener {

    /**
     * The activity's content view. show adds outmostView here, and isShowing checks whether it is
     * attached.
     */
    ViewGroup rootContent;
    ViewGroup outmostView;
    private ViewGroup contentContainer;
    View btnSubmit;
    /**
     * Set when dismiss starts so repeat calls don't restart the animations. This class never
     * clears it.
     */
    boolean dismissing;
    /**
     * True in the list constructor when no second list is given. It stays false in the date and
     * city modes.
     */
    boolean singleColumn;
    OnDismissListener dismissListener;
    OnItemClickListener itemClickListener;
    cn.telveza.recruit.wigt.datepicker.OnConfirmeListener confirmListener;
    /**
     * The three wheels hold years, months and days in date mode, provinces, cities and districts
     * in city mode, and the given lists otherwise.
     */
    LoopView yearView;
    LoopView monthView;
    LoopView dayView;
    private final Context context;
    private Animation inAnimation;
    private Animation outAnimation;
    private Animation bgInAnimation;
    private Animation bgOutAnimation;
    private boolean dateMode;
    /**
     * Year labels in date mode, parsed back to numbers in onItemSelected.
     */
    private List<String> years;
    /**
     * Set only by the city constructor. When it is non-null, onItemSelected takes the city path.
     */
    private CityBean city;

    /**
     * One to three lists. With only the first list the result is its selected item; otherwise the
     * selected items are joined.
     */
    public AlertView(String title, Context context, List firstItems, List secondItems, List thirdItems,
                     cn.telveza.recruit.wigt.datepicker.OnConfirmeListener listener) {
        this.context = context;
        this.confirmListener = listener;
        singleColumn = secondItems == null;
        initViews(title, firstItems, secondItems, thirdItems);
        btnSubmit.setOnClickListener(new AlertConfirmClickListener(this, secondItems, thirdItems));
    }

    /** One list; the confirmed item's position goes to the item listener. */
    public AlertView(String title, Context context, List firstItems, List secondItems, List thirdItems,
                     OnItemClickListener listener) {
        this(title, context, firstItems, secondItems, thirdItems, (cn.telveza.recruit.wigt.datepicker.OnConfirmeListener) null);
        itemClickListener = listener;
        // Replaces the null confirm listener with one that maps the confirmed text back to its
        // position. indexOf gives the first match, so duplicate items report the earliest
        // position, and text matching no item gives -1.
        confirmListener = selected -> listener.onItemClick(this, firstItems.indexOf(selected));
    }

    /** Date picker from minYear to maxYear, with or without the day wheel. */
    public AlertView(String title, Context context, int minYear, int maxYear, boolean showDay,
                     cn.telveza.recruit.wigt.datepicker.OnConfirmeListener listener) {
        this.context = context;
        this.confirmListener = listener;
        dateMode = true;
        years = new ArrayList<>();
        // Years run ascending, e.g. 2018 to 2020 gives 2018年, 2019年, 2020年.
        for (int y = minYear; y <= maxYear; y++) {
            years.add(y + "年");
        }
        List<String> months = new ArrayList<>();
        for (int m = 1; m <= 12; m++) {
            months.add(m + "月");
        }
        // The day wheel starts with January of maxYear, so 31 labels. A null list, when showDay is
        // false, leaves the day wheel hidden.
        List<String> days = showDay ? daysOf(maxYear, 1) : null;
        initViews(title, years, months, days);
        // Starts on the last, newest year.
        yearView.setInitPosition(years.size() - 1);
        // Only the year and month wheels are listened to, because a day change needs no rebuild.
        yearView.setListener(this);
        monthView.setListener(this);
        btnSubmit.setOnClickListener(new AlertConfirmClickListener(this, months, days));
    }

    public AlertView(String title, Context context, int minYear, int maxYear,
                     cn.telveza.recruit.wigt.datepicker.OnConfirmeListener listener) {
        this(title, context, minYear, maxYear, true, listener);
    }

    /** Province, city and district from the three levels of the CityBean. */
    public AlertView(String title, Context context, CityBean city,
                     cn.telveza.recruit.wigt.datepicker.OnConfirmeListener listener) {
        this.context = context;
        this.confirmListener = listener;
        this.city = city;
        List<String> provinces = new ArrayList<>();
        // A null CityBean or data list leaves every wheel empty.
        if (city != null && city.getData() != null) {
            for (CityBean.DataBean p : city.getData()) {
                provinces.add(p.getRegionName());
            }
        }
        // The city and district wheels start empty. updateCities fills them from the first
        // province's data.
        initViews(title, provinces, new ArrayList<String>(), new ArrayList<String>());
        yearView.setListener(this);
        monthView.setListener(this);
        updateCities();
        btnSubmit.setOnClickListener(v -> {
            dismiss();
            // Joins the selected names of the non-empty wheels with no separator, so province,
            // city and district names run together. The sheet is dismissed before the listener is
            // called.
            StringBuilder sb = new StringBuilder();
            for (LoopView view : new LoopView[]{yearView, monthView, dayView}) {
                if (view.getItems() != null && !view.getItems().isEmpty()) {
                    sb.append(view.getItems().get(view.getSelectedItem()));
                }
            }
            confirmListener.result(sb.toString());
        });
    }

    private void initViews(String title, List first, List second, List third) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Any Context that is not an Activity throws ClassCastException here.
        rootContent = ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        outmostView = (ViewGroup) inflater.inflate(R.layout.layout_alertview, rootContent, false);
        // Matches the content view's full size so the dimmed backdrop covers it.
        outmostView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        outmostView.findViewById(R.id.outmost_container).setOnTouchListener(new AlertOutsideTouchListener(this));
        contentContainer = outmostView.findViewById(R.id.content_container);
        // Consumes touches on the sheet so they never reach the outer container's outside-touch
        // handler.
        contentContainer.setOnTouchListener((v, event) -> true);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM);
        contentContainer.setLayoutParams(params);
        inflater.inflate(R.layout.alertview_data, contentContainer);
        ((TextView) contentContainer.findViewById(R.id.tvTitle)).setText(title);
        yearView = contentContainer.findViewById(R.id.year);
        monthView = contentContainer.findViewById(R.id.month);
        dayView = contentContainer.findViewById(R.id.day);
        // Wheel order is fixed: the first list goes to the year wheel, the second to the month
        // wheel and the third to the day wheel.
        setColumn(yearView, first);
        setColumn(monthView, second);
        setColumn(dayView, third);
        btnSubmit = contentContainer.findViewById(R.id.btnSubmit);
        contentContainer.findViewById(R.id.btnCancel).setOnClickListener(new AlertDismissClickListener(this));
        // The animations are loaded once per instance and reused by every show and dismiss.
        inAnimation = AnimationUtils.loadAnimation(context, AlertAnimateUtil.getAnimationResource(android.view.Gravity.BOTTOM, true));
        outAnimation = AnimationUtils.loadAnimation(context, AlertAnimateUtil.getAnimationResource(android.view.Gravity.BOTTOM, false));
        bgInAnimation = AnimationUtils.loadAnimation(context, R.anim.alertview_bgin);
        bgOutAnimation = AnimationUtils.loadAnimation(context, R.anim.alertview_bgout);
    }

    private static void setColumn(LoopView view, List items) {
        if (items == null) {
            // A null list only hides the wheel and gives it no items.
            view.setVisibility(View.GONE);
        } else {
            view.setItems(items);
        }
    }

    /**
     * clear() drops the current time so only the year, the month and day 1 are set. Calendar
     * months are 0-based, hence month - 1. E.g. (2020, 2) gives 29 labels and (2021, 2) gives 28.
     */
    private static List<String> daysOf(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        List<String> days = new ArrayList<>();
        for (int d = 1; d <= c.getActualMaximum(Calendar.DAY_OF_MONTH); d++) {
            days.add(d + "日");
        }
        return days;
    }

    /**
     * Rebuilds the city wheel from the selected province's children, then the district wheel from
     * the selected city. Missing children give empty wheels.
     */
    private void updateCities() {
        List<String> cities = new ArrayList<>();
        List<CityBean.DataBean.CityItem> items = null;
        if (city != null && city.getData() != null && !city.getData().isEmpty()) {
            // The year wheel holds one entry per province in data order, so its position indexes
            // the data list.
            items = city.getData().get(yearView.getSelectedItem()).getChildren();
        }
        if (items != null) {
            for (CityBean.DataBean.CityItem c : items) {
                cities.add(c.getRegionName());
            }
        }
        // The city list is replaced before updateDistricts reads the city wheel's selection.
        monthView.setItems(cities);
        updateDistricts(items);
    }

    private void updateDistricts(List<CityBean.DataBean.CityItem> cities) {
        List<String> districts = new ArrayList<>();
        // Reads the city wheel's position. On a province change, onItemSelected sets that wheel to
        // position 0 before the list is rebuilt.
        if (cities != null && !cities.isEmpty() && cities.get(monthView.getSelectedItem()).getChildren() != null) {
            for (CityBean.DataBean.CityItem.ChildrenBean d : cities.get(monthView.getSelectedItem()).getChildren()) {
                districts.add(d.getRegionName());
            }
        }
        dayView.setItems(districts);
    }

    @Override
    public void onItemSelected(LoopView loopView) {
        // City mode takes priority over date mode. A province change rebuilds cities and
        // districts, and any other wheel change rebuilds only districts.
        if (city != null) {
            if (loopView == yearView) {
                monthView.setInitPosition(0);
                updateCities();
            } else {
                updateDistricts(city.getData().get(yearView.getSelectedItem()).getChildren());
            }
        } else if (dateMode && dayView.getItems() != null) {
            // Keeps the day wheel to the length of the chosen month.
            int year = Integer.parseInt(years.get(yearView.getSelectedItem()).replace("年", ""));
            // The year label is turned back into a number, e.g. "2020年" gives 2020, and month
            // wheel position 0 is January.
            List<String> days = daysOf(year, monthView.getSelectedItem() + 1);
            // Rebuilt only when the length changes, e.g. from March (31) to April (30). The old
            // day position is passed back to setInitPosition.
            if (days.size() != dayView.getItems().size()) {
                int day = dayView.getSelectedItem();
                // Refills the wheel's own list in place instead of calling setItems.
                dayView.getItems().clear();
                dayView.getItems().addAll(days);
                dayView.setInitPosition(day);
            }
        }
    }

    public LoopView getYearView() {
        return yearView;
    }

    public LoopView getMonthView() {
        return monthView;
    }

    public LoopView getDayView() {
        return dayView;
    }

    public AlertView setOnDismissListener(OnDismissListener listener) {
        dismissListener = listener;
        return this;
    }

    /**
     * Decided by attachment alone, not by the dismissing flag.
     */
    public boolean isShowing() {
        return outmostView.getParent() != null;
    }

    public void show() {
        // Adding a view that already has a parent throws, hence the check. The backdrop and the
        // sheet then animate in together.
        if (isShowing()) {
            return;
        }
        rootContent.addView(outmostView);
        outmostView.startAnimation(bgInAnimation);
        contentContainer.startAnimation(inAnimation);
    }

    public void dismiss() {
        if (dismissing) {
            return;
        }
        // The listener goes on the sheet's animation, so it fires when the sheet finishes sliding
        // out.
        outAnimation.setAnimationListener(new AlertAnimationListener(this));
        contentContainer.startAnimation(outAnimation);
        outmostView.startAnimation(bgOutAnimation);
        dismissing = true;
    }
}
