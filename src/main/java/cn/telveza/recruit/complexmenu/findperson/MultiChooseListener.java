/*
 * Relays the combined filter tab to the menu view's click listener. That tab covers salary, age,
 * sex, update time and apply status. Reset clears all seven related parameters, and a single
 * confirm only closes the tabs. A multi confirm forwards each non-null slot, and the panel is
 * hidden only when the choice is final.
 */
package cn.telveza.recruit.complexmenu.findperson;

import cn.telveza.recruit.complexmenu.BaseChooseTabMenu;

class MultiChooseListener implements BaseChooseTabMenu.OnChooseDataLister {
    private final SelectPersonMenuView menuView;

    MultiChooseListener(SelectPersonMenuView menuView) {
        this.menuView = menuView;
    }

    @Override
    public void onChooseData(Object o) {

    }

    @Override
    public void onReset() {
        if (menuView.menuClickListener != null) {
            menuView.menuClickListener.resetParam("MinSalary");
            menuView.menuClickListener.resetParam("MaxSalary");
            menuView.menuClickListener.resetParam("MinAge");
            menuView.menuClickListener.resetParam("MaxAge");
            menuView.menuClickListener.resetParam("Sex");
            menuView.menuClickListener.resetParam("UpdateTime");
            menuView.menuClickListener.resetParam("ApplyStatus");
        }
    }

    @Override
    public void onOkBtn(Object bean) {
        menuView.closeAllTabs();
    }

    /**
     * 返回多个数据
     *
     * @param objects
     */
    @Override
    public void onMultiOkBtn(boolean allOk, Object... objects) {
        menuView.closeAllTabs();
        // A non-null objects array must hold at least five entries: slot 0 age, 1 sex, 2 update
        // time, 3 apply status, 4 salary. A shorter array throws ArrayIndexOutOfBoundsException.
        if (menuView.menuClickListener != null && objects != null) {
            if (objects[0] != null) {
                menuView.menuClickListener.onAgeChoose(objects[0]);
            }
            if (objects[1] != null) {
                menuView.menuClickListener.onSexChoose(objects[1]);
            }
            if (objects[2] != null) {
                menuView.menuClickListener.onUpdateTime(objects[2]);
            }
            if (objects[3] != null) {
                menuView.menuClickListener.onApplyStatus(objects[3]);
            }
            if (objects[4] != null) {
                menuView.menuClickListener.onSalary(objects[4]);
            }
            if (allOk) {
                menuView.menuClickListener.onMultiChoose();
            }
        }
        // With allOk false, as SalarySeekBarListener sends on each slider move, the tabs close but
        // the content stays visible.
        if (allOk) {
            menuView.hideContent();
        }
    }
}
