/*
 * Dismisses the dialog it was built with on any click; openDialogLogin puts it on the cancel
 * button.
 */
package cn.telveza.recruit.wigt.dialog;

import android.app.Dialog;
import android.view.View;

final class DialogDismissOnClickListener implements View.OnClickListener {
    final Dialog dialog;

    DialogDismissOnClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
