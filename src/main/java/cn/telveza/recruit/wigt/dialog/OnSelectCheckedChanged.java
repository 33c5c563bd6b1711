/*
 * Callback for a popup radio choice, passing the popup, group and checked id.
 */
package cn.telveza.recruit.wigt.dialog;

import android.widget.PopupWindow;
import android.widget.RadioGroup;

public interface OnSelectCheckedChanged {
    void checkOnClick(PopupWindow pop, RadioGroup group, int checkedId);
}
