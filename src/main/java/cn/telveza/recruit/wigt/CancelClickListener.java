/*
 * Click handler that closes the owning SelectListDataWindow through disMiss on every tap, without
 * reporting any selection to a callback.
 */
package cn.telveza.recruit.wigt;

import android.view.View;

/**
 * <pre>
 *     PackageName  : cn.telveza.recruit.wigt
 *     Description  : 取消的点击事件
 * </pre>
 */
class CancelClickListener implements View.OnClickListener {
    final SelectListDataWindow window;

    CancelClickListener(SelectListDataWindow window) {
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        this.window.disMiss();
    }
}
