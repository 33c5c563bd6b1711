/*
 * Confirm handler for SelectListDataWindow. On click it first passes the window's current
 * selectedIndex to the callback and only then closes the window, so the callback reads the index
 * before dismissal.
 */
package cn.telveza.recruit.wigt;

import android.view.View;

/**
 * <pre>
 *     PackageName  : cn.telveza.recruit.wigt
 *     Description  : 确认选择的监听
 * </pre>
 */
class ChooseConfirmListener implements View.OnClickListener {
    final SelectListDataWindow window;
    final SelectListDataWindow.ChooseItemCallback callback;

    ChooseConfirmListener(SelectListDataWindow window, SelectListDataWindow.ChooseItemCallback callback) {
        this.window = window;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        this.callback.chooseIndex(this.window.selectedIndex);
        this.window.disMiss();
    }

}
