/*
 * Handles a pick in the two-level list of tab 2: it reports the group and item codes to the
 * listener's tongYe, relabels tab 2 with the picked text and closes the menu.
 */
package cn.telveza.recruit.complexmenu.choosejob;

import cn.telveza.recruit.bean.other.GplvMenuBean;
import cn.telveza.recruit.complexmenu.holder.GplvTongyeHolder;

class TongyeItemSelectListener implements GplvTongyeHolder.OnRightListViewItemSelectedListener {

    final ChooseJobSelectMenuView menuView;

    TongyeItemSelectListener(ChooseJobSelectMenuView menuView) {
        this.menuView = menuView;
    }

    @Override
    public void OnRightListViewItemSelected(int firstCatePos, int secondCatePos, String updateTabContent) {
        if (menuView.listener != null) {
            menuView.echoIndex(secondCatePos);
            // Indexes into selectedPageList, which ProductCategoryClickListener sets, so it relies
            // on a category having been picked first.
            menuView.listener.tongYe(menuView.selectedPageList.getLIST().get(firstCatePos).getPRD_CPDM(),
                    menuView.selectedPageList.getLIST().get(firstCatePos).getLIST().get(secondCatePos).getPRD_CPDM());
        }
        menuView.tabViews[2].setTabName(updateTabContent);
        menuView.hideMenu();
    }
}
