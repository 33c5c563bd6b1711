/*
 * A horizontal bar of three filter tabs whose drop-down panels open one at a time in an overlay
 * container. onFinishInflate wires the tab and overlay clicks, and the three init methods build
 * the panel for each slot and hook up its choice callback. initJobAddress must run before any tab
 * is tapped, because showMenu always casts menus[0]; each other init must run before its own tab
 * is tapped. Tapping a tab toggles it: an open tab closes everything, and any other tab becomes
 * the only shown one with its panel moved into the overlay. A choice in a panel goes to the
 * OnMenuSelectDataChangedListener, relabels that tab and closes the overlay.
 */
package cn.telveza.recruit.ui.comm.complexmenu.choosejob;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.job.JobFilterConditionBean;
import cn.telveza.recruit.ui.base.BaseChooseTabMenu;
import cn.telveza.recruit.ui.normal.searchjob.NormalSearchAddressTab;
import cn.telveza.recruit.ui.normal.searchjob.NormalSearchMoreTab;
import cn.telveza.recruit.ui.normal.searchjob.NormalSearchWorkTimeTab;
import cn.telveza.recruit.wigt.SelectTabItemView;

import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.City2;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SelectJobMenuView extends LinearLayout {

    /**
     * Sizes both arrays, and index i of tabItems pairs with menus[i]: 0 is the address panel, 1
     * work time, 2 more conditions.
     */
    private static final int TAB_COUNT = 3;

    private final SelectTabItemView[] tabItems = new SelectTabItemView[TAB_COUNT];
    private final BaseChooseTabMenu[] menus = new BaseChooseTabMenu[TAB_COUNT];
    /**
     * Holds the open panel's root view; it is inflated with no parent and moved into popContainer
     * each time a menu opens.
     */
    private RelativeLayout contentContainer;
    private final Context context;
    /**
     * Overlay taken from the inflated layout; it is visible only while a panel is open, and a tap
     * on it outside the panel closes the menu.
     */
    private RelativeLayout popContainer;
    /**
     * While this is null, panel choices neither relabel a tab nor close the overlay, because every
     * onChooseData below is guarded by it.
     */
    private OnMenuSelectDataChangedListener listener;

    public interface OnMenuSelectDataChangedListener {
        void onSelectAddress(City city);

        void onWorkTimeChosen(Object dataBean);

        void onMoreChoose(Object data);

        void onClearKey(String... keys);
    }

    public SelectJobMenuView(Context context) {
        super(context);
        this.context = context;
    }

    public SelectJobMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout is inflated here rather than in the constructors, so the child views looked
        // up below exist only after this call.
        inflate(context, R.layout.layout_job_search_menu, this);
        popContainer = findViewById(R.id.pop_container_rl);

        // Inflated without a parent so showMenu can attach it to popContainer, and
        // hidePopContainer can detach it again with removeAllViews.
        contentContainer = (RelativeLayout) inflate(context, R.layout.layout_search_menu_content, null);

        tabItems[0] = findViewById(R.id.select_location_view);
        tabItems[1] = findViewById(R.id.experience_view);
        tabItems[2] = findViewById(R.id.more_conditions_view);

        for (int i = 0; i <= 2; i++) {
            final int index = i;
            // index is a fresh final copy per pass, so each lambda keeps its own tab number
            // instead of the loop variable.
            tabItems[i].setOnClickListener(v -> onTabItemClick(index, v));
        }

        popContainer.setOnClickListener(this::onPopContainerClick);

        // An empty click listener makes the panel area consume taps, so they do not fall through
        // to popContainer's listener and close the menu.
        contentContainer.setOnClickListener(v -> {
        });
    }

    private void hidePopContainer() {
        // Guards against a reset that runs before onFinishInflate has found the overlay.
        if (popContainer != null) {
            popContainer.removeAllViews();
            popContainer.setVisibility(GONE);
        }
    }

    private void onTabItemClick(int index, View v) {
        toggleTab(index);
    }

    private void toggleTab(final int index) {
        // The shown flag is the open state: tapping the open tab closes the menu, and tapping any
        // other tab switches to it without a close step.
        if (tabItems[index].isShow()) {
            resetJobMenuView();
        } else {
            setOtherTabShowFalse(index);
            showMenu(index);
        }
    }

    private void onPopContainerClick(View view) {
        // Gives the open panel a chance to drop its pending state through closeDirectly before the
        // shared reset; tabs not marked shown are skipped.
        for (int i = 0; i < tabItems.length; i++) {
            if (tabItems[i].isShow()) {
                menus[i].closeDirectly();
            }
        }
        resetJobMenuView();
    }

    private void showMenu(final int index) {

        // Both containers are cleared before adding, so only one panel root is ever attached and
        // no view is added while it still has a parent.
        contentContainer.removeAllViews();
        contentContainer.addView(menus[index].getRootView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        popContainer.removeAllViews();
        popContainer.addView(contentContainer, new RelativeLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        popContainer.setVisibility(VISIBLE);

        // The cast is unconditional, so menus[0] must already exist even when another tab opens;
        // for index 1 or 2 the address fragment is hidden instead of shown.
        NormalSearchAddressTab normalSearchAddressTab = (NormalSearchAddressTab) menus[0];

        if (index == 0) {
            normalSearchAddressTab.showAddressFrag(locatedCity);
        } else {
            normalSearchAddressTab.hideAddressFrag();
        }
    }

    public void resetJobMenuView() {
        // Empties and hides the overlay, then clears every shown flag, which is what toggleTab
        // reads on the next tap.
        hidePopContainer();

        resetTabShow();
    }

    private void resetTabShow() {
        for (SelectTabItemView tabItem : tabItems) {
            tabItem.setShow(false);
        }
    }

    private void setOtherTabShowFalse(int index) {
        // Leaves exactly the tapped tab shown, so tapping it again closes the menu instead of
        // reopening it.
        for (int i = 0; i < tabItems.length; i++) {
            if (index != i) {
                tabItems[i].setShow(false);
            } else {
                tabItems[i].setShow(true);
            }
        }
    }

    public void initJobAddress() {
        // A City choice relabels tab 0 with its name, highlighted; null reports no location and
        // restores the default label. onReset only defers to the base adapter, so this panel sends
        // no onClearKey.
        menus[0] = new NormalSearchAddressTab(context);
        menus[0].setOnChooseDataListener(new BaseChooseTabMenu.ChooseDataAdapter() {
            @Override
            public void onChooseData(Object data) {
                if (listener != null) {
                    City cityBean = (City) data;
                    if (cityBean != null) {
                        listener.onSelectAddress(cityBean);
                        tabItems[0].setTabName(cityBean.getName(), true);
                    } else {
                        listener.onSelectAddress(null);
                        tabItems[0].setTabName("工作地点", false);
                    }
                    resetJobMenuView();
                }
            }

            @Override
            public void onReset() {
                super.onReset();
            }
        });
    }

    /**
     * Passed to the address panel every time tab 0 opens, so setLocatedCity2 takes effect on the
     * next open, not on a panel that is already showing.
     */
    private City2 locatedCity;

    public void setLocatedCity2(City2 city) {
        this.locatedCity = city;
    }

    //工作经验筛选
    public void initJobWorkTimeMenu(List<JobFilterConditionBean.DataBean.WorkTimeBean> data) {
        // A non-null choice must be a WorkTimeBean, whose name labels tab 1; the listener gets the
        // object before the cast.
        menus[1] = new NormalSearchWorkTimeTab(context, data);
        menus[1].setOnChooseDataListener(new BaseChooseTabMenu.ChooseDataAdapter() {
            @Override
            public void onChooseData(Object data) {
                if (listener != null) {
                    if (data != null) {
                        listener.onWorkTimeChosen(data);
                        JobFilterConditionBean.DataBean.WorkTimeBean bean = (JobFilterConditionBean.DataBean.WorkTimeBean) data;
                        tabItems[1].setTabName(bean.getName(), true);
                    } else {
                        listener.onWorkTimeChosen(null);
                        tabItems[1].setTabName("工作经验", false);
                    }
                    resetJobMenuView();
                }
            }

            @Override
            public void onReset() {
                super.onReset();
                if (listener != null) {
                    // Clears only the WorkTime key; the label is restored even when no listener is
                    // set.
                    listener.onClearKey("WorkTime");
                }
                tabItems[1].setTabName("工作经验", false);
            }
        });
    }

    //更多筛选条件
    public void initMoreFilter(List<JobFilterConditionBean.DataBean.SalaryBean> moneyBean, List<JobFilterConditionBean.DataBean.DegreeListBean> degreeBean) {
        menus[2] = new NormalSearchMoreTab(context, moneyBean, degreeBean);
        menus[2].setOnChooseDataListener(new BaseChooseTabMenu.ChooseDataAdapter() {
            @Override
            public void onChooseData(Object data) {
                if (listener != null) {
                    // The panel's result is taken as a map of condition keys to values; null or
                    // empty means no extra condition and restores the default label.
                    HashMap<String, String> conditions = (HashMap<String, String>) data;
                    if (conditions == null || conditions.isEmpty()) {
                        listener.onMoreChoose(null);
                        tabItems[2].setTabName("更多条件", false);
                    } else {
                        listener.onMoreChoose(data);
                        // Each salary bound counts as half a condition and any other key as a
                        // whole one, tallied in halves and then halved: MinSalary, MaxSalary and
                        // DegreeLevel give 1+1+2 = 4, shown as 2.
                        int count = 0;
                        for (Map.Entry<String, String> entry : conditions.entrySet()) {
                            if (TextUtils.equals(entry.getKey(), "MinSalary") || TextUtils.equals(entry.getKey(), "MaxSalary")) {
                                count++;
                            } else {
                                count += 2;
                            }
                        }
                        if (count > 0) {
                            count = count / 2;
                            tabItems[2].setTabName(String.format(Locale.getDefault(), "更多条件·%d", count), true);
                        } else {
                            tabItems[2].setTabName("更多条件", false);
                        }
                    }
                    resetJobMenuView();
                }
            }

            @Override
            public void onReset() {
                super.onReset();
                if (listener != null) {
                    // Clears the same keys this panel can report, then restores the default label.
                    listener.onClearKey("DegreeLevel", "MinSalary", "MaxSalary");
                }
                tabItems[2].setTabName("更多条件", false);
            }
        });
    }

    public void setOnMenuSelectDataChangedListener(OnMenuSelectDataChangedListener listener) {
        this.listener = listener;
    }

}
