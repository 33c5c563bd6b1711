/*
 * Starts the AlertView's dismissal on a click, for any view that should close the dialog.
 */
package cn.telveza.recruit.datepicker;

import android.view.View;

class AlertDismissClickListener implements View.OnClickListener {

    final AlertView dialog;

    AlertDismissClickListener(AlertView dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
