/*
 * View click handler that dismisses the dialog given at construction.
 */
package cn.telveza.recruit.util;

import android.app.Dialog;
import android.view.View;

final class DialogDismissListener implements View.OnClickListener {

    DialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    final Dialog dialog;

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
