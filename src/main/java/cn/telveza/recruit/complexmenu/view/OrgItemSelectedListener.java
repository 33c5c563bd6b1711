/*
 * Reacts to an organization pick. When a listener is set, it reads the left row's ORG_FEH_ID and
 * the chosen child's ORG_ZHH_ID from the bean given at construction and reports both. It then
 * shows itemData on tab 0 and closes the overlay.
 */
package cn.telveza.recruit.complexmenu.view;

import cn.telveza.recruit.bean.other.GplvOrgBean;
import cn.telveza.recruit.complexmenu.holder.GplvOrgHolder;

/**
 * Item-selected listener for the organization tab.
 */
class OrgItemSelectedListener implements GplvOrgHolder.OnRightListViewItemSelectedListener {
    final GplvSelectMenuView menuView;
    final GplvOrgBean orgBean;

    OrgItemSelectedListener(GplvSelectMenuView menuView, GplvOrgBean orgBean) {
        this.menuView = menuView;
        this.orgBean = orgBean;
    }

    @Override
    public void OnRightListViewItemSelected(int leftPostion, int rightPostion, String itemData) {
        if (menuView.listener != null) {
            // Positions index into orgBean, so the holder must have been filled from this same
            // bean, as initOrgTab does.
            int rightIdx = menuView.identity(rightPostion);
            menuView.listener.jiGou(orgBean.getPAGE_LIST().get(leftPostion).getORG_FEH_ID(),
                    orgBean.getPAGE_LIST().get(leftPostion).getLIST()
                            .get(rightIdx).getORG_ZHH_ID());
        }
        menuView.tabItems[0].setTabName(itemData);
        menuView.hideOverlay();
    }
}
