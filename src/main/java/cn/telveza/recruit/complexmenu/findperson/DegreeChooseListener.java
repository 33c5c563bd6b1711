/*
 * Relays the degree tab's callbacks to the menu view's click listener. Confirming closes all tabs,
 * forwards the chosen item (null included) and hides the content. Reset clears only the degree
 * parameter.
 */
package cn.telveza.recruit.complexmenu.findperson;

import cn.telveza.recruit.complexmenu.BaseChooseTabMenu;

class DegreeChooseListener implements BaseChooseTabMenu.OnChooseDataLister {
    private final SelectPersonMenuView menuView;

    DegreeChooseListener(SelectPersonMenuView menuView) {
        this.menuView = menuView;
    }

    @Override
    public void onChooseData(Object o) {

    }

    @Override
    public void onReset() {
        if (menuView.menuClickListener != null) {
            menuView.menuClickListener.resetParam("DegreeLevel");
        }
    }

    @Override
    public void onOkBtn(Object bean) {
        menuView.closeAllTabs();
        if (menuView.menuClickListener != null) {
            if (bean != null) {
                menuView.menuClickListener.onDegreeChoose(bean);
            } else {
                menuView.menuClickListener.onDegreeChoose(null);
            }
        }
        menuView.hideContent();
    }

    @Override
    public void onMultiOkBtn(boolean allOk, Object... beans) {
        // A multi-choice confirm only closes the tabs: nothing is forwarded and the content stays
        // shown.
        menuView.closeAllTabs();
    }
}
