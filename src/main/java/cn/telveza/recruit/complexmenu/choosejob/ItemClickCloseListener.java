/*
 * Item-click handler for a TabListMenuHolder list that closes the SelectJobMenuView dropdown; the
 * clicked item model is ignored, so nothing is forwarded.
 */
package cn.telveza.recruit.complexmenu.choosejob;

import cn.telveza.recruit.complexmenu.holder.TabListMenuHolder;

class ItemClickCloseListener implements TabListMenuHolder.OnHandleItemClick {
    final SelectJobMenuView menuView;

    ItemClickCloseListener(SelectJobMenuView menuView) {
        this.menuView = menuView;
    }

    @Override
    public void handlerItemClick(Object itemModel) {
        menuView.hideMenu();
    }
}
