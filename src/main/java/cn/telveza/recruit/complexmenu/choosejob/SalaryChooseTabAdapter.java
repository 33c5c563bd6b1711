/*
 * Behaves the same as SalaryChooseAdapter: it forwards a chosen object to the SelectJobMenuView
 * listener's onSalaryChoose, then closes the menu, and does neither without a listener.
 */
package cn.telveza.recruit.complexmenu.choosejob;

import cn.telveza.recruit.complexmenu.BaseChooseTabMenu;

class SalaryChooseTabAdapter extends BaseChooseTabMenu.ChooseDataAdapter {
    final SelectJobMenuView menuView;

    SalaryChooseTabAdapter(SelectJobMenuView menuView) {
        this.menuView = menuView;
    }

    @Override
    public void onChooseData(Object data) {
        if (menuView.listener != null) {
            menuView.listener.onSalaryChoose(data);
            menuView.hideMenu();
        }
    }
}
