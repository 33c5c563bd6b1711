package cn.telveza.recruit.complexmenu.choosejob;

import cn.telveza.recruit.complexmenu.BaseChooseTabMenu;

/**
 * The address itself goes to the listener through selectAddress; a choice here only closes the menu.
 */
class AddressChooseDataListener extends BaseChooseTabMenu.ChooseDataAdapter {
    final SelectJobMenuView menuView;

    AddressChooseDataListener(SelectJobMenuView menuView) {
        this.menuView = menuView;
    }

    @Override
    public void onChooseData(Object obj) {
        menuView.hideMenu();
    }
}
