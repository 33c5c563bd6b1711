/*
 * Passes a chosen object to the SelectJobMenuView listener's onMoreChoose and then closes the
 * menu; both steps run only when a listener is set.
 */
package cn.telveza.recruit.complexmenu.choosejob;

import cn.telveza.recruit.complexmenu.BaseChooseTabMenu;

class MoreChooseAdapter extends BaseChooseTabMenu.ChooseDataAdapter {
    final SelectJobMenuView menuView;

    MoreChooseAdapter(SelectJobMenuView menuView) {
        this.menuView = menuView;
    }

    @Override
    public void onChooseData(Object data) {
        if (menuView.listener != null) {
            menuView.listener.onMoreChoose(data);
            menuView.hideMenu();
        }
    }
}
