/*
 * Callback reporting a radio choice together with the popup that showed it.
 */
package cn.telveza.recruit.ui.comm.dialog;

import android.widget.PopupWindow;
import android.widget.RadioGroup;

public interface OnSelectCheckedChanged {
    void checkOnClick(PopupWindow pop, RadioGroup group, int checkId);
}
