/*
 * Dialog button handler that cancels the dialog it belongs to, whichever button was pressed.
 */
package cn.telveza.recruit.util;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
    DialogCancelListener(UpdateTask updateTask) {
        this.updateTask = updateTask;
    }

    final UpdateTask updateTask;

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        // cancel() also fires any registered cancel listener.
        dialog.cancel();
    }
}
