/*
 * Handles a product-category pick: it reports the category to zichan, labels tab 1, reloads tab 2
 * with the category's groups, and makes the first product of the first group the default for tab
 * 2.
 */
package cn.telveza.recruit.complexmenu.choosejob;

import cn.telveza.recruit.bean.other.GplvMenuBean;
import cn.telveza.recruit.complexmenu.holder.TabListMenuHolder;

class ProductCategoryClickListener implements TabListMenuHolder.OnHandleItemClick {
    final ChooseJobSelectMenuView menuView;

    ProductCategoryClickListener(ChooseJobSelectMenuView menuView) {
        this.menuView = menuView;
    }

    @Override
    public void handlerItemClick(Object data) {
        GplvMenuBean.PageList pageList = (GplvMenuBean.PageList) data;
        // TongyeItemSelectListener later indexes this stored category, so it must be set before
        // tab 2's list is used.
        menuView.selectedPageList = pageList;

        if (menuView.listener != null) menuView.listener.zichan(pageList.getPRD_CPLB());

        menuView.tabViews[1].setTabName(pageList.getPRD_CPLB_MC());
        menuView.tabMenus[2].refreshData(pageList, 0, -1);
        // The default reads the first item of the first group, so the picked category needs at
        // least one group holding at least one item.
        menuView.tabViews[2].setTabName(pageList.getLIST().get(0).getLIST().get(0).getPRD_CPMC());

        if (menuView.listener != null)
            menuView.listener.tongYe("", pageList.getLIST().get(0).getLIST().get(0).getPRD_CPDM());
        menuView.hideMenu();
    }
}
