package cn.telveza.recruit.datepicker;

import android.view.View;
import android.widget.AdapterView;

/**
 * Passes a tapped row's position and the dialog to itemClickListener when one is set, then
 * dismisses the AlertViewBirthDay either way.
 */
class BirthDayItemClickListener implements AdapterView.OnItemClickListener {

    final AlertViewBirthDay dialog;

    BirthDayItemClickListener(AlertViewBirthDay dialog) {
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
