/*
 * Builds a four-tab filter bar whose tabs each open a drop-down panel inside a shared, partly
 * see-through overlay. After inflation, callers supply data through setMenuOrgData,
 * setMenuTongyeData and setMenuBizhong, which create the holders for the tabs. A tab click places
 * that tab's holder view into the content area and shows the overlay. The listener classes in this
 * package read and write the package-private fields tabItems, holders, listener and
 * selectedPageList, report picks to the outside listener and call hideOverlay to close the panel.
 */
package cn.telveza.recruit.complexmenu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.other.GpllBizhong;
import cn.telveza.recruit.bean.other.GplvMenuBean;
import cn.telveza.recruit.bean.other.GplvOrgBean;
import cn.telveza.recruit.complexmenu.holder.BaseWidgetHolder;
import cn.telveza.recruit.complexmenu.holder.GplvOrgHolder;
import cn.telveza.recruit.complexmenu.holder.GplvTongyeHolder;
import cn.telveza.recruit.complexmenu.holder.TabListMenuHolder;
import cn.telveza.recruit.wigt.SelectTabItemView;

import java.util.List;

public class GplvSelectMenuView extends LinearLayout {
    private Context context;

    public GplvSelectMenuView(Context context) {
        super(context);
        this.context = context;
    }

    public GplvSelectMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    private RelativeLayout mainContainer;
    private View contentView;
    private RelativeLayout overlayLayout;
    /**
     * Index order follows onFinishInflate: ll_yinhang, ll_zichan, ll_tongye, st_renminbi; holders
     * uses the same indexes.
     */
    SelectTabItemView[] tabItems = new SelectTabItemView[4];
    BaseWidgetHolder[] holders = new BaseWidgetHolder[4];
    OnMenuSelectDataChangedListener listener;
    /**
     * Category that TongyeItemSelectedListener resolves positions against; it starts as the first
     * page list and is replaced on each category pick.
     */
    GplvMenuBean.PageList selectedPageList;
    /**
     * -1 means no tab has been opened yet, so switchTab skips collapsing.
     */
    private int selectedTab = -1;

    private void bindTabClick(SelectTabItemView itemView, int i) {
        itemView.setOnClickListener(new TabClickListener(this, i));
    }

    /**
     * hideOverlay does not reset selectedTab, so after a close it still holds the last opened tab
     * and collapsing it again here is harmless.
     */
    private void switchTab(int selectTab) {
        if (selectedTab != -1) {
            collapseTab(selectedTab);
        }
        showOverlay();
        setTabExtend(selectTab);
        selectedTab = selectTab;
    }

    private void collapseTab(int tabIndex) {
        tabItems[tabIndex].changeTab(false);
    }

    private void setTabExtend(int selectTab) {
        tabItems[selectTab].changeTab(true);
    }

    private void showOverlay() {
        // Removing the overlay's children first detaches contentView if it was added before, so it
        // can be added again without already having a parent.
        overlayLayout.removeAllViews();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        overlayLayout.addView(contentView, params);
        overlayLayout.setVisibility(VISIBLE);
    }

    private void collapseAllTabs() {
        for (int i = 0; i < 4; i++) {
            tabItems[i].changeTab(false);
        }
    }

    /**
     * Holders 1 and 2 exist only after setMenuTongyeData has run.
     */
    public void clearAllInfo() {
        holders[2].refreshView(null);
        holders[1].refreshView(null);
    }

    public void setMenuBizhong(GpllBizhong gpllBizhong) {
        initBizhongTab(gpllBizhong);
    }

    public void setMenuOrgData(GplvOrgBean gplvOrgBean, String orgName) {
        initOrgTab(gplvOrgBean, orgName);
    }

    public void setMenuTongyeData(GplvMenuBean gpllBean) {
        initTongyeTabs(gpllBean);
    }

    public void setOnMenuSelectDataChangedListener(OnMenuSelectDataChangedListener listener) {
        this.listener = listener;
    }

    public interface OnMenuSelectDataChangedListener {
        void onViewClicked(View view);

        void tongYe(String prdCplb, String prdCpmc);

        void zichan(String prdCplb);

        void jiGou(String orgFehId, String orgZhhId);

        void biZhong(String currName);

        void onSelectedDismissed(String mainText, String subText);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The tab views are created here, so every data setter, which writes tab names, must be
        // called after inflation has finished.
        inflate(context, R.layout.layout_gplv_search_menu, this);
        overlayLayout = (RelativeLayout) findViewById(R.id.rl_content);
        // Drawable alpha runs from 0 to 255, so 100 leaves the overlay background partly
        // see-through.
        overlayLayout.getBackground().setAlpha(100);
        // contentView is inflated without a parent; showOverlay attaches it to the overlay each
        // time a tab opens.
        contentView = View.inflate(context, R.layout.layout_search_menu_content, null);
        mainContainer = contentView.findViewById(R.id.rl_main);
        tabItems[0] = (SelectTabItemView) findViewById(R.id.ll_yinhang);
        tabItems[1] = (SelectTabItemView) findViewById(R.id.ll_zichan);
        tabItems[2] = (SelectTabItemView) findViewById(R.id.ll_tongye);
        tabItems[3] = (SelectTabItemView) findViewById(R.id.st_renminbi);
        for (int i = 0; i <= 3; i++) {
            bindTabClick(tabItems[i], i);
        }
        overlayLayout.setOnClickListener(new DismissClickListener(this));
    }

    private void initOrgTab(GplvOrgBean gplvOrgBean, String myorgName) {
        tabItems[0].setTabName(myorgName);
        holders[0] = new GplvOrgHolder(context);
        holders[0].refreshData(gplvOrgBean, 0, -1);
        holders[0].onMenuItemClick(new OrgItemSelectedListener(this, gplvOrgBean));
    }

    /**
     * Returns its argument unchanged; both item-selected listeners pass right-list positions
     * through it.
     */
    int identity(int position) {
        return position;
    }

    /**
     * Reads holders[position] directly, so the tab's data setter must have run before the tab is
     * clicked.
     */
    final void showHolder(int position) {
        mainContainer.removeAllViews();
        mainContainer.addView(holders[position].getRootView(), LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        switchTab(position);
    }

    private void initTongyeTabs(GplvMenuBean gpllBean) {
        holders[1] = new TabListMenuHolder(context);
        holders[2] = new GplvTongyeHolder(context);
        // Tabs 1 and 2 start on the first category and on the first child of its first child; an
        // empty list at any of these levels throws.
        tabItems[1].setTabName(gpllBean.getPAGE_LIST().get(0).getPRD_CPLB_MC());
        holders[1].refreshView(gpllBean.getPAGE_LIST());
        holders[1].onMenuItemClick(new CategoryItemClickListener(this));
        selectedPageList = gpllBean.getPAGE_LIST().get(0);
        List<GplvMenuBean.PageList.ItemOneLevel> oneLevels = gpllBean.getPAGE_LIST().get(0).getLIST();
        tabItems[2].setTabName(oneLevels.get(0).getLIST().get(0).getPRD_CPMC());
        holders[2].refreshData(gpllBean.getPAGE_LIST().get(0), 0, -1);
        holders[2].onMenuItemClick(new TongyeItemSelectedListener(this));
    }

    private void initBizhongTab(GpllBizhong gpllBizhong) {
        holders[3] = new TabListMenuHolder(context);
        List<GpllBizhong.BizhongItem> items = gpllBizhong.getLIST();
        // Falls back to index 0 when no item has code CNY; if several match, the last one wins.
        int rmbPosition = 0;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getCURR_ISO().equals("CNY")) {
                rmbPosition = i;
            }
        }
        holders[3].setChoosePostion(rmbPosition);
        holders[3].refreshView(gpllBizhong.getLIST());
        holders[3].onMenuItemClick(new BizhongItemClickListener(this));
        // The label is fixed text, not read from the item at rmbPosition.
        tabItems[3].setTabName("人民币");
    }

    final void hideOverlay() {
        // Every tab is collapsed, not only selectedTab, so no tab stays shown as expanded after a
        // close.
        overlayLayout.removeAllViews();
        collapseAllTabs();
        overlayLayout.setVisibility(GONE);
    }
}
