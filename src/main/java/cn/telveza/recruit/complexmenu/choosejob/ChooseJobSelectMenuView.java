/*
 * Builds a filter bar of four tab views over a dimmed popup container. After inflation it finds
 * the tabs and binds each to a click listener carrying its index. setMenuOrgData and
 * setMenuTongyeData create the holders for tabs 0 to 2 and set their labels from the data.
 * showTabContent moves the chosen holder's root into a shared content layout, shows that layout in
 * the container and expands the tab while collapsing the one opened before; hideMenu empties and
 * hides the container and collapses every tab.
 */
package cn.telveza.recruit.complexmenu.choosejob;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.other.GplvMenuBean;
import cn.telveza.recruit.bean.other.GplvOrgBean;
import cn.telveza.recruit.complexmenu.holder.BaseWidgetHolder;
import cn.telveza.recruit.complexmenu.holder.GplvOrgHolder;
import cn.telveza.recruit.complexmenu.holder.GplvTongyeHolder;
import cn.telveza.recruit.complexmenu.holder.TabListMenuHolder;
import cn.telveza.recruit.wigt.SelectTabItemView;

import java.util.List;

public class ChooseJobSelectMenuView extends LinearLayout {

    /**
     * Number of menu holders; the tab view array is one larger.
     */
    final int tabCount = 3;
    private Context context;
    private RelativeLayout menuContainer;
    private RelativeLayout menuContentLayout;
    private View menuContentView;
    OnMenuSelectDataChangedListener listener;
    // four tab views (including the currency tab), three menu holders
    SelectTabItemView[] tabViews = new SelectTabItemView[tabCount + 1];
    BaseWidgetHolder[] tabMenus = new BaseWidgetHolder[tabCount];

    public ChooseJobSelectMenuView(Context context) {
        super(context);
        this.context = context;
    }

    public ChooseJobSelectMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Builds the bar from its own layout attached to this view, so every findViewById below
        // depends on that layout's ids.
        inflate(context, R.layout.layout_gplv_search_menu, this);
        menuContainer = (RelativeLayout) findViewById(R.id.rl_content);
        // Alpha 100 out of 255 leaves the container's backdrop partly transparent.
        menuContainer.getBackground().setAlpha(100);
        // Inflated without a parent so the same view can later be attached to menuContainer and
        // detached again.
        menuContentView = inflate(context, R.layout.layout_search_menu_content, null);
        menuContentLayout = (RelativeLayout) menuContentView.findViewById(R.id.rl_main);

        tabViews[0] = (SelectTabItemView) findViewById(R.id.ll_yinhang);
        tabViews[1] = (SelectTabItemView) findViewById(R.id.ll_zichan);
        tabViews[2] = (SelectTabItemView) findViewById(R.id.ll_tongye);
        tabViews[3] = (SelectTabItemView) findViewById(R.id.st_renminbi);
        for (int i = 0; i <= 3; i++) {
            bindTabClick(tabViews[i], i);
        }
        // Taps on the backdrop around the content go to a listener that holds this view.
        menuContainer.setOnClickListener(new CloseMenuClickListener(this));
    }

    public void setMenuOrgData(GplvOrgBean bean,String otherOrgName) {
        showOrgMenu(bean,otherOrgName);
    }

    public void setMenuTongyeData(GplvMenuBean bean) {
        showTongyeMenu(bean);
    }

    /**
     * Set by showTongyeMenu to the first page entry.
     */
    GplvMenuBean.PageList selectedPageList;

    public void setOnMenuSelectDataChangedListener(OnMenuSelectDataChangedListener listener) {
        this.listener = listener;
    }

    private void showOrgMenu(GplvOrgBean bean,String otherOrgName) {
        // Tab 0 shows the given name, not a value taken from the bean.
        tabViews[0].setTabName(otherOrgName);
        tabMenus[0] = new GplvOrgHolder(context);
        tabMenus[0].refreshData(bean, 0, -1);
        tabMenus[0].onMenuItemClick(new OrgItemSelectListener(this, bean));
    }

    private void showTongyeMenu(GplvMenuBean bean) {
        tabMenus[1] = new TabListMenuHolder(context);
        tabMenus[2] = new GplvTongyeHolder(context);

        // PAGE_LIST must have at least one entry; an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        tabViews[1].setTabName(bean.getPAGE_LIST().get(0).getPRD_CPLB_MC());
        tabMenus[1].refreshView(bean.getPAGE_LIST());
        tabMenus[1].onMenuItemClick(new ProductCategoryClickListener(this));
        selectedPageList = bean.getPAGE_LIST().get(0);
        List<GplvMenuBean.PageList.ItemOneLevel> itemOneMenu = bean.getPAGE_LIST().get(0).getLIST();
        // Also needs the first entry's LIST and that item's own LIST to be non-empty, for the same
        // reason.
        tabViews[2].setTabName(itemOneMenu.get(0).getLIST().get(0).getPRD_CPMC());
        tabMenus[2].refreshData(bean.getPAGE_LIST().get(0), 0, -1);
        tabMenus[2].onMenuItemClick(new TongyeItemSelectListener(this));
    }

    private void bindTabClick(SelectTabItemView itemView, int index) {
        itemView.setOnClickListener(new TabClickListener(this, index));
    }

    /**
     * index must be 0 to 2 and the matching holder already created by a setMenu call, since
     * tabMenus[index] is read directly.
     */
    final void showTabContent(int index) {
        // The content layout holds one holder root at a time, so the previous tab's view is
        // removed first.
        menuContentLayout.removeAllViews();
        menuContentLayout.addView(tabMenus[index].getRootView(), RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        switchTab(index);
    }

    private void showMenuContainer() {
        // menuContentView can only have one parent, so the container is emptied before it is added
        // back.
        menuContainer.removeAllViews();
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        menuContainer.addView(menuContentView, lp);
        menuContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Needs both setMenu calls to have run first; tabs 1 and 2 are refreshed with null.
     */
    public void clearAllInfo() {
        tabMenus[2].refreshView(null);
        tabMenus[1].refreshView(null);
    }

    /**
     * currentTab keeps its value, so the next switchTab collapses that tab again before expanding
     * the new one.
     */
    final void hideMenu() {
        menuContainer.removeAllViews();
        collapseAllTabs();
        menuContainer.setVisibility(View.GONE);
    }

    /**
     * -1 means no tab has been opened yet.
     */
    private int currentTab = -1;
    /** The second-level position last picked, shown as selected when the menu opens again. */
    int echoIndex = -1;

    final void echoIndex(int index) {
        echoIndex = index;
    }

    /**
     * Order matters: the old tab is collapsed first, so opening tab 1 while tab 0 is open leaves
     * only tab 1 expanded.
     */
    private void switchTab(int newTab) {
        // 原来有打开的tab，折叠掉
        if (currentTab != -1) {
            collapseTab(currentTab);
        }

        // 显示Content
        showMenuContainer();
        // 展开新tab
        expandTab(newTab);
        currentTab = newTab;
    }

    private void collapseTab(int index) {
        tabViews[index].changeTab(false);
    }

    private void expandTab(int index) {
        tabViews[index].changeTab(true);
    }

    private void collapseAllTabs() {
        // 3 + 1 covers all four tab views.
        for (int i = 0; i < 3 + 1; i++) {
            tabViews[i].changeTab(false);
        }
    }

    /**
     * The host registers one implementation through setOnMenuSelectDataChangedListener; the field
     * stays null until then.
     */
    public interface OnMenuSelectDataChangedListener {
        void jiGou(String orgId, String orgName);

        void onSelectedDismissed(String tongyeName, String productPlainName);

        void zichan(String productName);

        void tongYe(String productName,String productId);

        void biZhong(String bizhong);

        void onViewClicked(View tabView);
    }
}
