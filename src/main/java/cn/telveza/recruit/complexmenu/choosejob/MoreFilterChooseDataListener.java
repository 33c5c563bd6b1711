package cn.telveza.recruit.complexmenu.choosejob;

import cn.telveza.recruit.complexmenu.BaseChooseTabMenu;

/**
 * A choice in the more-filters menu closes the menu and goes to the view's listener.
 */
class MoreFilterChooseDataListener extends BaseChooseTabMenu.ChooseDataAdapter {
    final SelectJobMenuView menuView;

    MoreFilterChooseDataListener(SelectJobMenuView menuView) {
        this.menuView = menuView;
    }

    @Override
    public void onChooseData(Object obj) {
        menuView.hideMenu();
        if (menuView.listener != null) {
            menuView.listener.onMoreChoose(obj);
        }
    }
}
