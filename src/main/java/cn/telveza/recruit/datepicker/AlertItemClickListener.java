/*
 * Forwards a list row tap to the dialog's itemClickListener with the dialog and row position, then
 * dismisses; without a listener it only dismisses.
 */
package cn.telveza.recruit.datepicker;

import android.view.View;
import android.widget.AdapterView;

class AlertItemClickListener implements AdapterView.OnItemClickListener {

    final AlertView dialog;

    AlertItemClickListener(AlertView dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (dialog.itemClickListener != null)
            dialog.itemClickListener.onItemClick(dialog, position);
        dialog.dismiss();
    }

}
