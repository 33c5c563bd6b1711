/*
 * Shows a two-wheel picker titled "人员规模" by filling AbsDoubleAlertView's left and right wheels
 * with the two given lists; the listener is handed on to AbsDoubleAlertView.
 */
package cn.telveza.recruit.wigt.datepicker;

import android.content.Context;

import cn.telveza.recruit.datepicker.LoopView.LoopView;

import java.util.ArrayList;

public class CompanySizeAlertView {
    private final AbsDoubleAlertView dialog;

    public CompanySizeAlertView(Context context, ArrayList<String> choice1, ArrayList<String> choice2, final AbsDoubleAlertView.OnDoubleSelectedListener listener) {
        dialog = new AbsDoubleAlertView(context, "人员规模", "公司规模", "(为融资)发展阶段", true, listener) {

            @Override
            protected void initLoopView(LoopView leftLoopView, LoopView rightLoopView) {
                leftLoopView.setItems(choice1);
                rightLoopView.setItems(choice2);
            }

            // Left-wheel changes leave the right wheel's items untouched, so the two lists are
            // independent.
            @Override
            protected void onLeftLoopViewChanged(LoopView leftLoopView, LoopView rightLoopView) {

            }
        };
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }
}
