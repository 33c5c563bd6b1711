/*
 * A filter bar whose three tab views open drop-down panels one at a time in an overlay container,
 * with arrays sized for four slots. onFinishInflate wires the clicks, and initJobAddress,
 * initJobWorkTimeMenu and initMoreFilter fill menus 0 to 2. initJobAddress must run before any tab
 * is tapped, since showMenu always casts menus[0], and each other init must run before its own tab
 * is tapped. Slot 3 holds the same view as slot 2 and has no menu, so every pass over tabItems
 * visits that view twice. A panel choice goes to the listener, relabels its tab and closes the
 * overlay.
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

public class SelectJobMenuView2 extends LinearLayout {

    /**
     * Sizes tabItems and menus; menus[3] is never assigned by any method here.
     */
    private static final int TAB_COUNT = 4;

    private final SelectTabItemView[] tabItems = new SelectTabItemView[TAB_COUNT];
    private final BaseChooseTabMenu[] menus = new BaseChooseTabMenu[TAB_COUNT];
    /**
     * Holds the open panel's root; it is inflated without a parent and moved into popContainer on
     * each open.
     */
    private RelativeLayout contentContainer;
    private final Context context;
    /**
     * Overlay that is visible only while a panel is open; a tap on its empty area closes the menu.
     */
    private RelativeLayout popContainer;
    /**
     * While null, choices in the panels leave the tab labels unchanged and keep the overlay open,
     * since each onChooseData checks it first.
     */
    private OnMenuSelectDataChangedListener listener;

    public interface OnMenuSelectDataChangedListener {
        void onSelectAddress(City city);

        void onWorkTimeChosen(Object dataBean);

        void onMoreChoose(Object data);

        void onClearKey(String... keys);
    }

    public SelectJobMenuView2(Context context) {
        super(context);
        this.context = context;
    }

    public SelectJobMenuView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The child views exist only after this inflate, so every findViewById below depends on
        // running here.
        inflate(context, R.layout.layout_job_search_menu, this);
        popContainer = findViewById(R.id.pop_container_rl);

        contentContainer = (RelativeLayout) inflate(context, R.layout.layout_search_menu_content, null);

        tabItems[0] = findViewById(R.id.select_location_view);
        tabItems[1] = findViewById(R.id.experience_view);
        tabItems[2] = findViewById(R.id.more_conditions_view);
        // Same id as index 2, so both slots refer to one view object and share its shown flag.
        tabItems[3] = findViewById(R.id.more_conditions_view);

        // Only slots 0 to 2 get listeners; the view in slot 3 already carries index 2's listener,
        // so a tap on it toggles index 2.
        for (int i = 0; i <= 2; i++) {
            final int index = i;
            tabItems[i].setOnClickListener(v -> onTabItemClick(index, v));
        }

        popContainer.setOnClickListener(this::onPopContainerClick);

        // Consumes taps on the panel area so they never reach popContainer's listener, which would
        // close the menu.
        contentContainer.setOnClickListener(v -> {
        });
    }

    private void hidePopContainer() {
        if (popContainer != null) {
            popContainer.removeAllViews();
            popContainer.setVisibility(GONE);
        }
    }

    private void onTabItemClick(int index, View v) {
        toggleTab(index);
    }

    private void toggleTab(final int index) {
        // A shown tab closes the whole menu when tapped; otherwise it becomes the only open tab.
        if (tabItems[index].isShow()) {
            resetJobMenuView();
        } else {
            setOtherTabShowFalse(index);
            showMenu(index);
        }
    }

    private void onPopContainerClick(View view) {
        // Stops at the first shown tab, which also keeps the loop from reaching slot 3, whose flag
        // mirrors slot 2 and whose menu slot is empty.
        for (int i = 0; i < tabItems.length; i++) {
            if (tabItems[i].isShow()) {
                menus[i].closeDirectly();
                break;
            }
        }
        resetJobMenuView();
    }

    private void showMenu(final int index) {

        // Clearing both containers first keeps a single panel attached and avoids adding a view
        // that still has a parent.
        contentContainer.removeAllViews();
        contentContainer.addView(menus[index].getRootView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        popContainer.removeAllViews();
        popContainer.addView(contentContainer, new RelativeLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        popContainer.setVisibility(VISIBLE);

        // menus[0] is cast on every open, so the address panel must exist even when tab 1 or 2
        // opens; there it only hides its fragment.
        NormalSearchAddressTab normalSearchAddressTab = (NormalSearchAddressTab) menus[0];

        if (index == 0) {
            normalSearchAddressTab.showAddressFrag(locatedCity);
        } else {
            normalSearchAddressTab.hideAddressFrag();
        }
    }

    public void resetJobMenuView() {
        // Detaches the panel and hides the overlay, then clears every shown flag so the next tap
        // opens rather than closes.
        hidePopContainer();

        resetTabShow();
    }

    private void resetTabShow() {
        for (SelectTabItemView tabItem : tabItems) {
            tabItem.setShow(false);
        }
    }

    private void setOtherTabShowFalse(int index) {
        // With index 2, the pass for i = 3 sets the shared view back to false after i = 2 set it
        // true.
        for (int i = 0; i < tabItems.length; i++) {
            if (index != i) {
                tabItems[i].setShow(false);
            } else {
                tabItems[i].setShow(true);
            }
        }
        // Restores the tapped tab's shown flag after the loop, which the shared view in slot 3 can
        // undo.
        tabItems[index].setShow(true);
    }

    public void initJobAddress() {
        // A City choice sets tab 0's label to the city name, highlighted; null restores the
        // default label. onReset sends no onClearKey for this panel.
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
     * Read by showMenu on each open of tab 0, so a new value reaches the address panel the next
     * time it opens.
     */
    private City2 locatedCity;

    public void setLocatedCity2(City2 city) {
        this.locatedCity = city;
    }

    //工作经验筛选
    public void initJobWorkTimeMenu(List<JobFilterConditionBean.DataBean.WorkTimeBean> data) {
        // A non-null choice is cast to WorkTimeBean for its label, after the raw object has
        // already gone to the listener.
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
                    // Only the WorkTime key is cleared; the label reset runs with or without a
                    // listener.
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
                    // Null or empty means no extra condition: the listener gets null and tab 2
                    // shows the plain label.
                    HashMap<String, String> conditions = (HashMap<String, String>) data;
                    if (conditions == null || conditions.isEmpty()) {
                        listener.onMoreChoose(null);
                        tabItems[2].setTabName("更多条件", false);
                    } else {
                        listener.onMoreChoose(data);
                        // Salary bounds add one and other keys add two, then the total is halved:
                        // MinSalary and MaxSalary alone give 1+1 = 2, shown as 1.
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
                    // Clears the degree and both salary keys that this panel can report.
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
