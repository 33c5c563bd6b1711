/*
 * Reacts to a category pick. It stores the chosen page list on the menu, reports its PRD_CPLB and
 * renames tab 1. It then reloads holder 2 with that category and resets tab 2 and the tongYe
 * report to the first child of its first child before closing the overlay.
 */
package cn.telveza.recruit.complexmenu.view;

import cn.telveza.recruit.bean.other.GplvMenuBean;
import cn.telveza.recruit.complexmenu.holder.TabListMenuHolder;

/**
 * Category item-click listener for the GPLV menu.
 */
class CategoryItemClickListener implements TabListMenuHolder.OnHandleItemClick {
    final GplvSelectMenuView menuView;

    CategoryItemClickListener(GplvSelectMenuView menuView) {
        this.menuView = menuView;
    }

    @Override
    public void handlerItemClick(Object item) {
        GplvMenuBean.PageList pageList = (GplvMenuBean.PageList) item;
        menuView.selectedPageList = pageList;
        if (menuView.listener != null) {
            menuView.listener.zichan(pageList.getPRD_CPLB());
        }
        menuView.tabItems[1].setTabName(pageList.getPRD_CPLB_MC());
        menuView.holders[2].refreshData(pageList, 0, -1);
        // get(0) at both levels throws if the category has no first-level item or that item has no
        // children.
        menuView.tabItems[2].setTabName(pageList.getLIST()
                .get(0).getLIST().get(0).getPRD_CPMC());
        if (menuView.listener != null) {
            menuView.listener.tongYe("", pageList.getLIST()
                    .get(0).getLIST().get(0).getPRD_CPDM());
        }
        menuView.hideOverlay();
    }
}
