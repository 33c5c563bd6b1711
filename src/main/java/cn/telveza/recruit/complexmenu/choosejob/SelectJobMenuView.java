/*
 * Drives a three-tab job filter bar: address, salary and more filters. Each tab toggles on its
 * isShow flag; tab 0 only tells the host to open its own address picker, while tabs 1 and 2 place
 * their BaseChooseTabMenu root into a shared content layout shown in a dimmed container. initOrg,
 * initJobSalaryMenu and initMoreFilter must run before their tab is clicked, because
 * showTabContent reads tabMenus[index]. Choices reach the host through the listener wrappers each
 * init method installs on its menu.
 */
package cn.telveza.recruit.complexmenu.choosejob;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.job.JobFilterConditionBean;
import cn.telveza.recruit.complexmenu.BaseChooseTabMenu;
import cn.telveza.recruit.complexmenu.holder.TabListMenuHolder;
import cn.telveza.recruit.wigt.SelectTabItemView;

import java.util.List;

public class SelectJobMenuView extends LinearLayout {

    final int tabCount = 3;
    private final Context context;
    private RelativeLayout menuContainer;
    private RelativeLayout menuContentLayout;
    private View menuContentView;
    OnMenuSelectDataChangedListener listener;
    SelectTabItemView[] tabViews = new SelectTabItemView[tabCount];
    BaseChooseTabMenu[] tabMenus = new BaseChooseTabMenu[tabCount];

    public SelectJobMenuView(Context context) {
        super(context);
        this.context = context;
    }

    public SelectJobMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Keeps at most one tab marked shown, clearing the flag and arrow state of every other tab.
     */
    private void setOtherTabShowFalse(int index) {
        for (int i = 0; i < tabViews.length; i++) {
            if (index != i) {
                tabViews[i].setShow(false);
                tabViews[i].changeTab(false);
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        inflate(context, R.layout.layout_job_search_menu, this);
        menuContainer = (RelativeLayout) findViewById(R.id.rl_content);
        // Alpha 100 out of 255 makes the backdrop partly transparent.
        menuContainer.getBackground().setAlpha(100);
        menuContentView = inflate(context, R.layout.layout_search_menu_content, null);
        menuContentLayout = (RelativeLayout) menuContentView.findViewById(R.id.rl_main);

        tabViews[0] = (SelectTabItemView) findViewById(R.id.ll_yinhang);
        tabViews[1] = (SelectTabItemView) findViewById(R.id.ll_zichan);
        tabViews[2] = (SelectTabItemView) findViewById(R.id.ll_tongye);
        for (int i = 0; i <= 2; i++) {
            // The lambda may only capture an effectively final variable, so the loop index is
            // copied.
            int finalI = i;
            tabViews[i].setOnClickListener(v -> onTabClick(finalI));
        }
        // Tapping the backdrop outside the content closes the popup.
        menuContainer.setOnClickListener(v -> hideMenu());
    }

    /**
     * Lets the host reset tab 0 without a click, so the next tap on it opens the picker instead of
     * closing it.
     */
    public void closeFirstTab() {
        tabViews[0].setShow(false);
        tabViews[0].changeTab(false);

    }

    public void initJobSalaryMenu(List<JobFilterConditionBean.DataBean.SalaryBean> salaryBean) {
        tabMenus[1] = new SelectJobSalaryMenu(context, salaryBean);
        tabMenus[1].onMenuItemClick(new ItemClickCloseListener(this));
        tabMenus[1].setOnChooseDataListener(new SalaryChooseDataListener(this));
    }

    public void initMoreFilter(List<JobFilterConditionBean.DataBean.WorkTimeBean> salaryBean, List<JobFilterConditionBean.DataBean.DegreeListBean> degLvBean) {
        tabMenus[2] = new SelectJobOtherMenu(context, salaryBean, degLvBean);
        tabMenus[2].onMenuItemClick((TabListMenuHolder.OnHandleItemClick) o -> hideMenu());
        tabMenus[2].setOnChooseDataListener(new MoreFilterChooseDataListener(this));
    }

    public void initOrg(String orgName) {
        tabViews[0].setTabName(orgName);
        tabMenus[0] = new SelectJobAddressMenu(context);
        tabMenus[0].setOnChooseDataListener(new AddressChooseDataListener(this));
    }

    public void clearAllInfo() {
    }

    /**
     * menuContentView is detached from the container before being re-added because a view can have
     * only one parent.
     */
    private void showTabContent(int index) {
        menuContentLayout.removeAllViews();
        menuContentLayout.addView(tabMenus[index].getRootView(), RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        menuContainer.removeAllViews();
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        menuContainer.addView(menuContentView, lp);
        menuContainer.setVisibility(View.VISIBLE);
    }

    final void hideMenu() {
        menuContainer.removeAllViews();
        collapseTabs();
        menuContainer.setVisibility(View.GONE);
    }

    private void collapseTabs() {
        for (int i = 0; i < tabCount; i++) {
            tabViews[i].changeTab(false);
        }
    }

    public void setOnMenuSelectDataChangedListener(OnMenuSelectDataChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Example: with tab 1 open, tapping tab 2 finds isShow false, tells the host to close its
     * address picker, swaps in tab 2's content and expands it, and setOtherTabShowFalse then
     * collapses tab 1. Tapping tab 2 again takes the first branch and closes everything.
     */
    private void onTabClick(int index) {

        if (tabViews[index].isShow()) {
            hideMenu();
            tabViews[index].setShow(false);
            setOtherTabShowFalse(index);
            // Only tab 0 reports its closing; tabs 1 and 2 just hide the popup.
            if (index == 0 && listener != null) {
                listener.unSelectAddress();
            }
        } else {
            if (index == 0) {
                if (listener != null) {
                    listener.selectAddress();
                    // Closes any popup from tabs 1 or 2; since it collapses all tabs, tab 0 is
                    // expanded again only after it.
                    hideMenu();

                    // Without a listener, tab 0 gets no arrow change but is still marked shown
                    // below.
                    tabViews[0].changeTab(true);
                }
            } else {
                if (listener != null) {
                    listener.selectAddressDismiss();
                }
                showTabContent(index);
                tabViews[index].changeTab(true);
            }
            tabViews[index].setShow(true);
            setOtherTabShowFalse(index);
        }
    }

    public interface OnMenuSelectDataChangedListener {

        void onSalaryChoose(Object choose);

        void selectAddress();

        void selectAddressDismiss();

        void unSelectAddress();

        void onMoreChoose(Object choose);
    }
}
