/*
 * Starts dismissal of the AlertCityView when the view it is set on is clicked.
 */
package cn.telveza.recruit.datepicker;

import android.view.View;

class CityDismissClickListener implements View.OnClickListener {

    final AlertCityView dialog;

    CityDismissClickListener(AlertCityView dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
