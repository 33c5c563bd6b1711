package cn.telveza.recruit.complexmenu.choosejob;

import cn.telveza.recruit.complexmenu.BaseChooseTabMenu;

/**
 * A choice in the salary menu closes the menu and goes to the view's listener.
 */
class SalaryChooseDataListener extends BaseChooseTabMenu.ChooseDataAdapter {
    final SelectJobMenuView menuView;

    SalaryChooseDataListener(SelectJobMenuView menuView) {
        this.menuView = menuView;
    }

    @Override
    public void onChooseData(Object obj) {
        menuView.hideMenu();
        if (menuView.listener != null) {
            menuView.listener.onSalaryChoose(obj);
        }
    }
}
