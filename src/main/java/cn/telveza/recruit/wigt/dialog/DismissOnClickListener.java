/*
 * Dismisses the dialog it was built with on any click; openDialogJobIntentInfo puts it on the
 * cancel button.
 */
package cn.telveza.recruit.wigt.dialog;

import android.app.Dialog;
import android.view.View;

final class DismissOnClickListener implements View.OnClickListener {
    final Dialog dialog;

    DismissOnClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
