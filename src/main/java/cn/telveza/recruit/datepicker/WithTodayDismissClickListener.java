/*
 * Starts dismissal of the AlertViewWithToday whenever the view it is attached to is clicked.
 */
package cn.telveza.recruit.datepicker;

import android.view.View;

class WithTodayDismissClickListener implements View.OnClickListener {

    final AlertViewWithToday dialog;

    WithTodayDismissClickListener(AlertViewWithToday dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
