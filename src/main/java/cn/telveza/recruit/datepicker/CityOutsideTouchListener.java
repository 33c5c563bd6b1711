/*
 * Dismisses the AlertCityView on the finger-down touch of the watched view.
 */
package cn.telveza.recruit.datepicker;

import android.view.MotionEvent;
import android.view.View;

class CityOutsideTouchListener implements View.OnTouchListener {

    final AlertCityView dialog;

    CityOutsideTouchListener(AlertCityView dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            dialog.dismiss();
        // Returning false leaves the event unconsumed for other handlers.
        return false;
    }
}
