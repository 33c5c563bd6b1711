/*
 * Reacts to a currency pick: it reports the item's CURR_ISO code to the menu's listener if one is
 * set, shows the item's CURR_ZWM name on tab 3 and closes the overlay.
 */
package cn.telveza.recruit.complexmenu.view;

import cn.telveza.recruit.bean.other.GpllBizhong;
import cn.telveza.recruit.complexmenu.holder.TabListMenuHolder;

/**
 * Currency item-click listener for the GPLV menu.
 */
class BizhongItemClickListener implements TabListMenuHolder.OnHandleItemClick {
    final GplvSelectMenuView menuView;

    BizhongItemClickListener(GplvSelectMenuView menuView) {
        this.menuView = menuView;
    }

    @Override
    public void handlerItemClick(Object item) {
        // The cast assumes this listener is attached only to the holder filled with currency
        // items.
        GpllBizhong.BizhongItem bizhongItem = (GpllBizhong.BizhongItem) item;
        if (menuView.listener != null) {
            menuView.listener.biZhong(bizhongItem.getCURR_ISO());
        }
        menuView.tabItems[3].setTabName(bizhongItem.getCURR_ZWM());
        menuView.hideOverlay();
    }
}
