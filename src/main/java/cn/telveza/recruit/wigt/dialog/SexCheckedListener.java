/*
 * Forwards a radio choice in SelectSexPopupWindow to the callback, then closes the popup.
 */
package cn.telveza.recruit.wigt.dialog;

import android.widget.RadioGroup;
import cn.telveza.recruit.ui.comm.dialog.SelectSexPopupWindow;

class SexCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final SelectSexPopupWindow window;
    final OnSelectCheckedChanged listener;

    SexCheckedListener(SelectSexPopupWindow window, OnSelectCheckedChanged listener) {
        this.window = window;
        this.listener = listener;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // With no callback set, the popup stays open after a choice.
        if (listener != null) {
            listener.checkOnClick(window, group, checkedId);
            window.dismiss();
        }

    }
}
