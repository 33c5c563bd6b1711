/*
 * Three-tab filter bar for searching people: positions 0, 1 and 2 open the menus built by
 * initDegree, initWorkExp and initMoreFilter, and each must be built before its tab is tapped.
 * Opening a tab places that menu's root view in a shared content view inside a dimmed overlay.
 * Re-tapping the open tab, tapping the overlay, or finishing in a menu hides the overlay and
 * clears every tab. Menu results become calls on OnMenuClickListener, and taps that open or close
 * a tab are reported to TabChangeListener. The tab views are found only in onFinishInflate, so the
 * bar works only when it is inflated from XML.
 */
package cn.telveza.recruit.complexmenu.findperson;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.company.CompanyPersonFillterBean;
import cn.telveza.recruit.complexmenu.BaseChooseTabMenu;
import cn.telveza.recruit.complexmenu.choosejob.SelectPersonValueMenu;
import cn.telveza.recruit.complexmenu.holder.TabListMenuHolder;
import cn.telveza.recruit.wigt.SelectTabItemView;

import java.util.List;

public class SelectPersonMenuView extends LinearLayout {

    /**
     * contentLayout is the dimmed overlay in this view's own layout; mainLayout lives in the
     * separately inflated contentView and holds the open menu.
     */
    private RelativeLayout contentLayout, mainLayout;//多布局
    private Context context;

    final int tabCount = 3;
    SelectTabItemView[] tabItems = new SelectTabItemView[tabCount];
    private View contentView;

    /**
     * Slots match tab positions and are filled by the init methods; a slot that is still null when
     * its tab opens makes showContent fail.
     */
    BaseChooseTabMenu[] tabMenus = new BaseChooseTabMenu[3];

    private int selectedTab = -1;
    OnMenuClickListener menuClickListener;
    private TabChangeListener tabChangeListener;


    public SelectPersonMenuView(Context context) {
        super(context);
        this.context = context;
    }

    public SelectPersonMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    private void setTabExtend(int position) {
        tabItems[position].changeTab(true);
    }


    public void initDegree(List<CompanyPersonFillterBean.DataBean.ValueBean> list) {
        tabMenus[0] = new SelectPersonValueMenu(context, list);
        // An item tap forwards the data and closes the dropdown. The choose-data path below
        // forwards the data and closes it only on OK.
        tabMenus[0].onMenuItemClick((TabListMenuHolder.OnHandleItemClick) data -> {

            if (menuClickListener != null) {
                menuClickListener.onDegreeChoose(data);
            }
            hideContent();

        });
        tabMenus[0].setOnChooseDataListener(new BaseChooseTabMenu.ChooseDataAdapter() {
            @Override
            public void onChooseData(Object data) {
                if (menuClickListener != null) {
                    menuClickListener.onDegreeChoose(data);
                }
            }

            @Override
            public void onOkBtn(Object data) {
                if (menuClickListener != null) {
                    menuClickListener.onDegreeChoose(data);
                }
                hideContent();
            }

            @Override
            public void onReset() {
                if (menuClickListener != null) {
                    menuClickListener.resetParam("DegreeLevel");
                }
            }
        });
    }

    /**
     * Builds tab 2 from the whole bean, whose age, sex, update-time, apply-status and salary parts
     * fill the menu's controls.
     */
    public void initMoreFilter(CompanyPersonFillterBean.DataBean bean) {
        tabMenus[2] = new SelectPersonMoreValueMenu(context, bean);
        tabMenus[2].onMenuItemClick((TabListMenuHolder.OnHandleItemClick) data -> {
            if (menuClickListener != null) {
                menuClickListener.onMoreChoose(data);
            }
            hideContent();
        });
        // This tab reports through onMultiOkBtn and onReset only.
        tabMenus[2].setOnChooseDataListener(new BaseChooseTabMenu.ChooseDataAdapter() {
            @Override
            public void onMultiOkBtn(boolean isOkBtn, Object... beans) {
                // beans must hold five slots in this order: age, sex, CV update time, apply
                // status, salary. Empty slots are null, which casts without error and skips the
                // matching callback below.
                CompanyPersonFillterBean.DataBean.AgeBean ageBean = (CompanyPersonFillterBean.DataBean.AgeBean) beans[0];
                CompanyPersonFillterBean.DataBean.ValueBean sexBean = (CompanyPersonFillterBean.DataBean.ValueBean) beans[1];
                CompanyPersonFillterBean.DataBean.ValueBean cvupdatetimeBean = (CompanyPersonFillterBean.DataBean.ValueBean) beans[2];
                CompanyPersonFillterBean.DataBean.ValueBean applystateBean = (CompanyPersonFillterBean.DataBean.ValueBean) beans[3];
                CompanyPersonFillterBean.DataBean.SalaryBean salaryBean = (CompanyPersonFillterBean.DataBean.SalaryBean) beans[4];

                if (menuClickListener != null) {
                    // isOkBtn is true when the call comes from the OK button and false when it
                    // comes from a single list tap, which fills only one slot.
                    if (isOkBtn) {
                        menuClickListener.onMultiChoose();
                    }
                    if (ageBean != null) {
                        menuClickListener.onAgeChoose(ageBean);
                    }
                    if (sexBean != null) {
                        menuClickListener.onSexChoose(sexBean);
                    }
                    if (cvupdatetimeBean != null) {
                        menuClickListener.onUpdateTime(cvupdatetimeBean);
                    }
                    if (applystateBean != null) {
                        menuClickListener.onApplyStatus(applystateBean);
                    }
                    if (salaryBean != null) {
                        menuClickListener.onSalary(salaryBean);
                    }

                    // Only an OK press closes the overlay, and only when a listener is set.
                    if (isOkBtn) {
                        hideContent();
                    }
                }
            }

            @Override
            public void onOkBtn(Object data) {
            }

            @Override
            public void onReset() {
                resetTabStates();
                if (menuClickListener != null) {
                    menuClickListener.resetParam("more");
                }
            }

        });
    }

    /**
     * Builds tab 1 like initDegree, but its item-tap handler only closes the dropdown. Picks reach
     * onWorkExpChoose through the choose-data callbacks, and Reset reports "WorkTime".
     */
    public void initWorkExp(List<CompanyPersonFillterBean.DataBean.ValueBean> list) {
        tabMenus[1] = new SelectPersonValueMenu(context, list);
        tabMenus[1].onMenuItemClick((TabListMenuHolder.OnHandleItemClick) data -> hideContent());
        tabMenus[1].setOnChooseDataListener(new BaseChooseTabMenu.ChooseDataAdapter() {
            @Override
            public void onChooseData(Object data) {
                if (menuClickListener != null) {
                    menuClickListener.onWorkExpChoose(data);
                }
            }

            @Override
            public void onOkBtn(Object data) {
                if (menuClickListener != null) {
                    menuClickListener.onWorkExpChoose(data);
                }
                hideContent();
            }

            @Override
            public void onReset() {
                if (menuClickListener != null) {
                    menuClickListener.resetParam("WorkTime");
                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflates the tab bar into this view; tabItems and contentLayout stay null until this has
        // run.
        inflate(context, R.layout.layout_person_search_menu, this);

        contentLayout = findViewById(R.id.rl_content);

        // Alpha 100 of 255 leaves the overlay background about 39 percent opaque.
        contentLayout.getBackground().setAlpha(100);
        // Inflated once with no parent and then reused; showContent adds it again each time a tab
        // opens.
        contentView = inflate(context, R.layout.layout_search_menu_content, null);
        mainLayout = contentView.findViewById(R.id.rl_main);

        tabItems[0] = findViewById(R.id.ll_dree);
        tabItems[1] = findViewById(R.id.ll_workExp);
        tabItems[2] = findViewById(R.id.ll_more);

        for (int position = 0; position <= 2; position++) {
            // Copied because a lambda may capture only effectively final locals.
            int index = position;
            tabItems[position].setOnClickListener(v -> onTabClicked(index));
        }


        contentLayout.setOnClickListener(v -> hideContent());

    }


    /**
     * Callbacks to the screen that owns the bar. onMultiChoose is sent for an OK press in the more
     * menu before its per-field calls, and resetParam names the group to clear: "DegreeLevel",
     * "WorkTime" or "more".
     */
    public interface OnMenuClickListener {
        void onDegreeChoose(Object data);

        void onWorkExpChoose(Object data);

        void onMoreChoose(Object data);

        void onAgeChoose(Object data);

        void onSexChoose(Object data);

        void onUpdateTime(Object data);

        void onApplyStatus(Object data);

        void onSalary(Object data);

        void onMultiChoose();


        void resetParam(String param);
    }

    public void setOnMenuClickListener(OnMenuClickListener listener) {
        this.menuClickListener = listener;
    }

    /**
     * Receives the tab position on each open and close done by onTabClicked; hides that go through
     * hideContent alone are not reported.
     */
    public interface TabChangeListener {
        void onTabClose(int code);

        void onTabOpen(int code);
    }

    public void setTabChangeListener(TabChangeListener listener) {
        this.tabChangeListener = listener;
    }

    /**
     * Both containers are emptied before anything is added, because adding a view that still has a
     * parent throws; this also drops the menu shown before, so only one menu is visible.
     */
    private void showContent(int position) {
        mainLayout.removeAllViews();

        mainLayout.addView(tabMenus[position].getRootView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        contentLayout.removeAllViews();
        contentLayout.addView(contentView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        contentLayout.setVisibility(View.VISIBLE);

    }

    /**
     * Toggles by the tab's own show flag. Example: with tab 0 open, a tap on tab 1 calls
     * showContent(1), flags and highlights tab 1, clears tab 0 through closeOtherTabs and reports
     * onTabOpen(1). Tapping tab 1 again hides the overlay, which already clears all tabs, and then
     * reports onTabClose(1).
     */
    private void onTabClicked(int position) {
        if (tabItems[position].isShow()) {
            hideContent();
            tabItems[position].setShow(false);
            tabItems[position].changeTab(false);
            closeOtherTabs(position);
            if (tabChangeListener != null) {
                tabChangeListener.onTabClose(position);
            }
        } else {
            showContent(position);
            tabItems[position].setShow(true);
            tabItems[position].changeTab(true);
            closeOtherTabs(position);
            if (tabChangeListener != null) {
                tabChangeListener.onTabOpen(position);
            }
        }
    }

    private void closeOtherTabs(int selectedIndex) {
        for (int i = 0; i < tabItems.length; i++) {
            if (selectedIndex != i) {
                tabItems[i].setShow(false);
                tabItems[i].changeTab(false);
            }
        }
    }

    private void resetTabStates() {
        // Stops before the last index, so with three tabs only tabs 0 and 1 lose their highlight,
        // and no show flag changes.
        for (int i = 0; i < tabItems.length - 1; i++) {
            tabItems[i].changeTab(false);
        }
    }

    final void closeAllTabs() {
        for (int i = 0; i < tabItems.length; i++) {
            tabItems[i].setShow(false);
            tabItems[i].changeTab(false);
        }

    }


    /**
     * Empties and hides the overlay and clears every tab's flag and highlight.
     */
    final void hideContent() {
        contentLayout.removeAllViews();
        closeAllTabs();
        contentLayout.setVisibility(View.GONE);
    }


    public void clearAllInfo() {
    }
}
