package cn.telveza.recruit.datepicker;

import android.view.View;
import android.widget.AdapterView;

/**
 * Gives itemClickListener, if set, the dialog and tapped row position, then dismisses the
 * AlertCityView in every case.
 */
class CityItemClickListener implements AdapterView.OnItemClickListener {

    final AlertCityView dialog;

    CityItemClickListener(AlertCityView dialog) {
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
