/*
 * Builds a three-tab filter bar for the talent search page: degree (tab 0), work experience (tab
 * 1) and a combined more-filters panel (tab 2). After inflation it binds the three tab items from
 * the layout, and each init method builds the matching BaseChooseTabMenu and wires its callbacks
 * to OnMenuClickListener. Clicking a tab toggles it: its menu view is placed inside the shared
 * contentView, which fills menuContainer, and every other tab is collapsed so only one stays open.
 * Confirming, picking a single item or tapping the dimmed container calls closeMenuContent, which
 * empties the container, collapses all tabs and hides it.
 */
package cn.telveza.recruit.ui.comm.complexmenu.findperson;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.company.CompanyPersonFillterBean;
import cn.telveza.recruit.ui.base.BaseChooseTabMenu;
import cn.telveza.recruit.ui.comm.complexmenu.choosejob.SelectPersonValueMenu;
import cn.telveza.recruit.ui.comm.complexmenu.holder.TabListMenuHolder;
import cn.telveza.recruit.wigt.SelectTabItemView;

import java.util.List;

/**
 * 搜索人才页面复合型筛选菜单
 */
public class SelectPersonMenuView extends LinearLayout {
    /**
     * Sets the size of both arrays below. Index 0 is degree, 1 is work experience and 2 is more
     * filters, matching the init methods and the ids bound in onFinishInflate.
     */
    final int tabCount = 3;
    /**
     * Inflated once in onFinishInflate with no parent; attachTabContent swaps the selected tab's
     * menu view into it and adds it back to menuContainer each time a tab opens.
     */
    private RelativeLayout contentView;
    /**
     * Translucent overlay from the layout that hosts contentView; it is GONE while no tab is open,
     * and a tap on it closes the menu.
     */
    private RelativeLayout menuContainer;
    private Context context;
    
    // Tab切换相关
    SelectTabItemView[] tabItems = new SelectTabItemView[tabCount];
    /**
     * Each slot stays null until its init method runs, and attachTabContent skips a null slot.
     */
    BaseChooseTabMenu[] tabMenus = new BaseChooseTabMenu[tabCount];
    /**
     * Only openTab reads and writes this, to collapse the previously opened indicator; -1 means no
     * tab is recorded.
     */
    private int currentTab = -1;
    /**
     * Receives every filter result and reset; every call is null-checked, so the view works
     * without one.
     */
    private OnMenuClickListener onMenuClickListener;
    private TabChangeListener tabChangeListener;

    public SelectPersonMenuView(Context context) {
        super(context);
        // Kept for the inflate calls in onFinishInflate and for building the tab menus in the init
        // methods.
        this.context = context;
    }

    public SelectPersonMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void clearAllInfo() {
    }

    /**
     * 初始化学历（Tab 0）。
     */
    public void initDegree(List<CompanyPersonFillterBean.DataBean.ValueBean> list) {
        // Replaces any menu already in slot 0; this must run before tab 0 is clicked, or toggling
        // the tab attaches nothing.
        tabMenus[0] = new SelectPersonValueMenu(context, list);
        // A tapped list item counts as a single choice: handleDegreeChoose passes it on and closes
        // the panel at once.
        tabMenus[0].onMenuItemClick(new TabListMenuHolder.OnHandleItemClick() {
            @Override
            public void handlerItemClick(Object obj) {
                handleDegreeChoose(obj);
            }
        });
        tabMenus[0].setOnChooseDataListener(new BaseChooseTabMenu.OnChooseDataLister() {
            @Override
            public void onReset() {
                // Reset only clears the DegreeLevel parameter on the listener; the panel stays
                // open.
                if (onMenuClickListener != null) {
                    onMenuClickListener.resetParam("DegreeLevel");
                }
            }

            @Override
            public void onOkBtn(Object obj) {
                // Indicators are collapsed first, then the chosen value, null when nothing was
                // chosen, reaches onDegreeChoose, and closeMenuContent hides the panel last.
                hideAllTabs();
                if (onMenuClickListener != null) {
                    if (obj != null) {
                        onMenuClickListener.onDegreeChoose(obj);
                    } else {
                        onMenuClickListener.onDegreeChoose(null);
                    }
                }
                closeMenuContent();
            }

            @Override
            public void onChooseData(Object obj) {
            }

            @Override
            public void onMultiOkBtn(boolean isFinish, Object... obj) {
                // For this single-value menu a multi confirm only collapses the tab indicators; no
                // value is sent and the container stays visible.
                hideAllTabs();
            }
        });
    }

    /**
     * 初始化工作经验（Tab 1）。
     */
    public void initWorkExp(List<CompanyPersonFillterBean.DataBean.ValueBean> list) {
        // Same wiring as tab 0, but against slot 1 and the WorkTime parameter.
        tabMenus[1] = new SelectPersonValueMenu(context, list);
        tabMenus[1].onMenuItemClick(new TabListMenuHolder.OnHandleItemClick() {
            @Override
            public void handlerItemClick(Object obj) {
                // handleWorkExpChoose only closes the panel, so the listener receives the
                // work-experience value only through onOkBtn below.
                handleWorkExpChoose(obj);
            }
        });
        tabMenus[1].setOnChooseDataListener(new BaseChooseTabMenu.OnChooseDataLister() {
            @Override
            public void onReset() {
                if (onMenuClickListener != null) {
                    onMenuClickListener.resetParam("WorkTime");
                }
            }

            @Override
            public void onOkBtn(Object obj) {
                hideAllTabs();
                if (onMenuClickListener != null) {
                    if (obj != null) {
                        onMenuClickListener.onWorkExpChoose(obj);
                    } else {
                        onMenuClickListener.onWorkExpChoose(null);
                    }
                }
                closeMenuContent();
            }

            @Override
            public void onChooseData(Object obj) {
            }

            @Override
            public void onMultiOkBtn(boolean isFinish, Object... obj) {
                hideAllTabs();
            }
        });
    }

    /**
     * 初始化更多筛选（Tab 2）。
     */
    public void initMoreFilter(CompanyPersonFillterBean.DataBean dataBean) {
        // Slot 2 holds the combined menu, which reports age, sex, CV update time, apply status and
        // salary as one five-element argument list.
        tabMenus[2] = new SelectPersonMoreValueMenu(context, dataBean);
        tabMenus[2].onMenuItemClick(new TabListMenuHolder.OnHandleItemClick() {
            @Override
            public void handlerItemClick(Object obj) {
                handleMoreChoose(obj);
            }
        });
        tabMenus[2].setOnChooseDataListener(new BaseChooseTabMenu.OnChooseDataLister() {
            @Override
            public void onReset() {
                if (onMenuClickListener != null) {
                    // Reset clears all seven parameters the more-filter panel can set; the two
                    // salary bounds and the two age bounds are separate keys.
                    onMenuClickListener.resetParam("MinSalary");
                    onMenuClickListener.resetParam("MaxSalary");
                    onMenuClickListener.resetParam("MinAge");
                    onMenuClickListener.resetParam("MaxAge");
                    onMenuClickListener.resetParam("Sex");
                    onMenuClickListener.resetParam("UpdateTime");
                    onMenuClickListener.resetParam("ApplyStatus");
                }
            }

            @Override
            public void onChooseData(Object obj) {
            }

            @Override
            public void onMultiOkBtn(boolean isFinish, Object... obj) {
                // isFinish is false for live updates while the user adjusts choices and true for
                // the OK button; only the latter collapses the tabs, fires onMultiChoose and
                // closes the panel.
                if (isFinish) {
                    hideAllTabs();
                }
                if (onMenuClickListener != null && obj != null) {
                    // Positions are fixed by SelectPersonMoreValueMenu: 0 age, 1 sex, 2 update
                    // time, 3 apply status, 4 salary, and null entries are skipped. For example an
                    // age tap arrives as (false, age, null, null, null, null), so only onAgeChoose
                    // runs and the panel stays open.
                    if (obj[0] != null) onMenuClickListener.onAgeChoose(obj[0]);
                    if (obj[1] != null) onMenuClickListener.onSexChoose(obj[1]);
                    if (obj[2] != null) onMenuClickListener.onUpdateTime(obj[2]);
                    if (obj[3] != null) onMenuClickListener.onApplyStatus(obj[3]);
                    if (obj[4] != null) onMenuClickListener.onSalary(obj[4]);
                    if (isFinish) {
                        onMenuClickListener.onMultiChoose();
                    }
                }
                if (isFinish) {
                    closeMenuContent();
                }
            }

            @Override
            public void onOkBtn(Object obj) {
                // This menu confirms through onMultiOkBtn, so a plain OK only collapses the
                // indicators.
                hideAllTabs();
            }
        });
    }

    /**
     * 处理学历选择回调（单选）。
     */
    private void handleDegreeChoose(Object obj) {
        // Single choice: the tapped item is passed on immediately and the panel closes without a
        // separate confirm.
        if (onMenuClickListener != null) {
            onMenuClickListener.onDegreeChoose(obj);
        }
        closeMenuContent();
    }

    /**
     * 处理工作经验选择回调（单选）。
     */
    private void handleWorkExpChoose(Object obj) {
        // Only closes the panel; nothing is forwarded to the listener from here.
        closeMenuContent();
    }

    /**
     * 处理更多筛选选择回调（多选复合）。
     */
    private void handleMoreChoose(Object obj) {
        if (onMenuClickListener != null) {
            // The raw tapped object goes to onMoreChoose, apart from the per-field callbacks in
            // onMultiOkBtn.
            onMenuClickListener.onMoreChoose(obj);
        }
        closeMenuContent();
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The XML is inflated into this view only after the view's own inflation finishes, so the
        // child lookups below must follow this call.
        inflate(context, R.layout.layout_person_search_menu, this);

        menuContainer = (RelativeLayout) findViewById(R.id.rl_content);
        // An alpha of 100 out of 255 makes the overlay background translucent.
        menuContainer.getBackground().setAlpha(100);
        // Inflated with a null root, so it is not attached yet; showMenuContent and
        // attachTabContent add it to menuContainer later.
        contentView = (RelativeLayout) inflate(context, R.layout.layout_search_menu_content, null);

        // 初始化Tab切换
        tabItems[0] = (SelectTabItemView) findViewById(R.id.ll_dree);
        tabItems[1] = (SelectTabItemView) findViewById(R.id.ll_workExp);
        tabItems[2] = (SelectTabItemView) findViewById(R.id.ll_more);

        // 设置Tab点击
        for (int i = 0; i <= 2; i++) {
            // Copying i into a final local lets each lambda capture its own index; the loop bound
            // 2 equals tabCount - 1.
            final int index = i;
            tabItems[index].setOnClickListener(v -> onTabClick(index, v));
        }

        // Tapping the dimmed area outside the tab content closes whatever tab is open.
        menuContainer.setOnClickListener(v -> onContentClick(v));
    }

    private void onTabClick(int position, View v) {
        // The clicked view is not used; only the position decides which tab toggles.
        toggleTab(position);
    }

    private void onContentClick(View view) {
        closeMenuContent();
    }

    private void showMenuContent() {
        // Clearing first matters because contentView can have only one parent, and ViewGroup
        // throws if it is added while still attached.
        menuContainer.removeAllViews();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        menuContainer.addView(contentView, layoutParams);
        menuContainer.setVisibility(View.VISIBLE);
    }

    private void closeMenuContent() {
        // Removing contentView detaches it so the next open can re-add it; hideAllTabs then resets
        // every indicator before the overlay goes GONE.
        menuContainer.removeAllViews();
        hideAllTabs();
        menuContainer.setVisibility(View.GONE);
    }

    /**
     * 隐藏所有Tab
     */
    private void hideAllTabs() {
        // Clears both the "shown" flag and the expanded indicator.
        for (int i = 0; i < tabCount; i++) {
            // All three entries must already be set by onFinishInflate when this runs.
            tabItems[i].setShow(false);
            tabItems[i].changeTab(false);
        }
    }

    /**
     * 设置打开的Tab
     */
    private void openTab(int position) {
        // Collapses the previously recorded indicator; on the first call currentTab is -1 and this
        // step is skipped.
        if (currentTab != -1) {
            closeTab(currentTab);
        }
        showMenuContent();
        setTabExtend(position);
        currentTab = position;
    }

    /**
     * 附加Tab内容
     */
    private void attachTabContent(int tab) {
        // A slot whose init method has not run leaves the panel unchanged, while toggleTab still
        // marks the tab shown.
        if (tabMenus[tab] == null) {
            return;
        }
        // The tab's menu view replaces the previous one at full width and its own height;
        // contentView is then re-added so it fills the overlay.
        contentView.removeAllViews();
        contentView.addView(tabMenus[tab].getRootView(), ViewGroup.LayoutParams.MATCH_PARENT, 
                ViewGroup.LayoutParams.WRAP_CONTENT);
        menuContainer.removeAllViews();
        menuContainer.addView(contentView, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        menuContainer.setVisibility(VISIBLE);
    }

    private void setTabExtend(int position) {
        tabItems[position].changeTab(true);
    }

    private void closeTab(int position) {
        tabItems[position].changeTab(false);
    }

    /**
     * Toggle Tab - 同时只展开一个Tab
     */
    private void toggleTab(final int position) {
        // The shown flag, not currentTab, decides the direction. For example, with tab 0 open,
        // clicking tab 2 attaches tab 2's menu, flags tab 2 and clears tab 0; clicking tab 2 again
        // closes the panel and reports onTabClose(2).
        if (tabItems[position].isShow()) {
            closeMenuContent();
            tabItems[position].setShow(false);
            tabItems[position].changeTab(false);
            closeOtherTabs(position);
            if (tabChangeListener != null) {
                tabChangeListener.onTabClose(position);
            }
        } else {
            attachTabContent(position);
            tabItems[position].setShow(true);
            tabItems[position].changeTab(true);
            closeOtherTabs(position);
            if (tabChangeListener != null) {
                tabChangeListener.onTabOpen(position);
            }
        }
    }

    /**
     * 关闭其他Tab
     */
    private void closeOtherTabs(int currentPosition) {
        // tabItems.length is the same three entries as tabCount.
        for (int i = 0; i < tabItems.length; i++) {
            if (currentPosition != i) {
                tabItems[i].setShow(false);
                tabItems[i].changeTab(false);
            }
        }
    }

    /**
     * Passing null stops all filter callbacks, since each call is null-checked.
     */
    public void setOnMenuClickListener(OnMenuClickListener onMenuClickListener) {
        this.onMenuClickListener = onMenuClickListener;
    }

    public void setTabChangeListener(TabChangeListener tabChangeListener) {
        this.tabChangeListener = tabChangeListener;
    }

    /**
     * 菜单点击回调接口，用于学历/工作经验/更多筛选与重置状态的向外派发。
     */
    public interface OnMenuClickListener {

        void onDegreeChoose(Object index);

        void onWorkExpChoose(Object index);

        void onAgeChoose(Object index);

        void onSexChoose(Object index);

        void onUpdateTime(Object index);

        void onApplyStatus(Object index);

        /**
         * For tab 2 this receives the shared SalaryBean whose bounds the slider has written.
         */
        void onSalary(Object index);

        void onMoreChoose(Object index);

        /**
         * Called once per confirm of the more panel, after the per-field callbacks.
         */
        void onMultiChoose();

        /**
         * Keys sent here: DegreeLevel, WorkTime, MinSalary, MaxSalary, MinAge, MaxAge, Sex,
         * UpdateTime and ApplyStatus.
         */
        void resetParam(String key);
    }

    /**
     * Tab切换回调
     */
    public interface TabChangeListener {
        /**
         * Fired only by toggleTab after the tab flags change; closing through a content tap or a
         * confirm does not call it.
         */
        void onTabOpen(int position);
        void onTabClose(int position);
    }
}
