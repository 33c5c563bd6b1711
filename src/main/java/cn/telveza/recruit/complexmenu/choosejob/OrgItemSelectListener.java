/*
 * Handles a pick in the two-level org list of ChooseJobSelectMenuView: it reports a pair of ids to
 * the listener's jiGou, then relabels tab 0 with the picked text and closes the menu.
 */
package cn.telveza.recruit.complexmenu.choosejob;

import cn.telveza.recruit.bean.other.GplvOrgBean;
import cn.telveza.recruit.complexmenu.holder.GplvOrgHolder;

class OrgItemSelectListener implements GplvOrgHolder.OnRightListViewItemSelectedListener {

    final ChooseJobSelectMenuView menuView;
    final GplvOrgBean orgBean;

    OrgItemSelectListener(ChooseJobSelectMenuView menuView, GplvOrgBean orgBean) {
        this.menuView = menuView;
        this.orgBean = orgBean;
    }

    @Override
    public void OnRightListViewItemSelected(int firstCatePos, int secondCatePos, String updateTabContent) {
        if (menuView.listener != null) {
            menuView.echoIndex(secondCatePos);
            // firstCatePos indexes PAGE_LIST and secondCatePos indexes that entry's LIST in the
            // GplvOrgBean captured at construction, so both must be in range for it.
            menuView.listener.jiGou(orgBean.getPAGE_LIST().get(firstCatePos).getORG_FEH_ID(), orgBean.getPAGE_LIST().get(firstCatePos).getLIST().get(secondCatePos).getORG_ZHH_ID());

        }
        menuView.tabViews[0].setTabName(updateTabContent);
        menuView.hideMenu();
    }
}
