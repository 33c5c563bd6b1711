/*
 * Dismisses the AlertViewBirthDay on the finger-down touch of the watched view.
 */
package cn.telveza.recruit.datepicker;

import android.view.MotionEvent;
import android.view.View;

class BirthDayOutsideTouchListener implements View.OnTouchListener {

    final AlertViewBirthDay dialog;

    BirthDayOutsideTouchListener(AlertViewBirthDay dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            dialog.dismiss();
        // Returning false leaves the touch unconsumed, so later handlers still get it.
        return false;
    }
}
