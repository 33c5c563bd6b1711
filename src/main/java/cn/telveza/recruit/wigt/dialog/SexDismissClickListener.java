/*
 * Closes the SelectSexPopupWindow on any click of the view this listener is attached to.
 */
package cn.telveza.recruit.wigt.dialog;

import android.view.View;
import cn.telveza.recruit.ui.comm.dialog.SelectSexPopupWindow;

class SexDismissClickListener implements View.OnClickListener {
    final SelectSexPopupWindow window;

    SexDismissClickListener(SelectSexPopupWindow window) {
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        window.dismiss();
    }
}
