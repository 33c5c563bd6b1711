/*
 * Starts dismissal of the AlertViewBirthDay when the view it is attached to is clicked.
 */
package cn.telveza.recruit.datepicker;

import android.view.View;

class BirthDayDismissClickListener implements View.OnClickListener {

    final AlertViewBirthDay dialog;

    BirthDayDismissClickListener(AlertViewBirthDay dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
