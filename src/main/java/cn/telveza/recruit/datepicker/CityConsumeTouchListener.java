/*
 * Consumes every touch on the view it is attached to by always returning true, so those events are
 * not handled further.
 */
package cn.telveza.recruit.datepicker;

import android.view.MotionEvent;
import android.view.View;

class CityConsumeTouchListener implements View.OnTouchListener {
    final AlertCityView dialog;

    CityConsumeTouchListener(AlertCityView dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
