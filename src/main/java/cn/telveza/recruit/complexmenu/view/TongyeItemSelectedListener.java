/*
 * Reacts to a product pick in holder 2: when a listener is set it reports the PRD_CPDM codes of
 * the chosen first-level item and its chosen child, then puts itemData on tab 2 and closes the
 * overlay.
 */
package cn.telveza.recruit.complexmenu.view;

import cn.telveza.recruit.complexmenu.holder.GplvTongyeHolder;

/**
 * Tongye item-selected listener for the GPLV menu.
 */
class TongyeItemSelectedListener implements GplvTongyeHolder.OnRightListViewItemSelectedListener {
    final GplvSelectMenuView menuView;

    TongyeItemSelectedListener(GplvSelectMenuView menuView) {
        this.menuView = menuView;
    }

    @Override
    public void OnRightListViewItemSelected(int leftPostion, int rightPostion, String itemData) {
        if (menuView.listener != null) {
            int rightIdx = menuView.identity(rightPostion);
            // Positions are resolved against selectedPageList, which CategoryItemClickListener
            // replaces together with holder 2's data, so both stay on the same category.
            menuView.listener.tongYe(
                    menuView.selectedPageList.getLIST().get(leftPostion).getPRD_CPDM(),
                    menuView.selectedPageList.getLIST()
                            .get(leftPostion).getLIST().get(rightIdx).getPRD_CPDM()
            );
        }
        menuView.tabItems[2].setTabName(itemData);
        menuView.hideOverlay();
    }
}
