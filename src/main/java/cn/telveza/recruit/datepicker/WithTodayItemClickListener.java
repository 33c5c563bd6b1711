package cn.telveza.recruit.datepicker;

import android.view.View;
import android.widget.AdapterView;

/**
 * Hands the dialog and tapped row position to itemClickListener when one is set, then dismisses
 * the AlertViewWithToday in every case.
 */
class WithTodayItemClickListener implements AdapterView.OnItemClickListener {

    final AlertViewWithToday dialog;

    WithTodayItemClickListener(AlertViewWithToday dialog) {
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
