/*
 * Dismisses the AlertView on the finger-down touch of the view it watches.
 */
package cn.telveza.recruit.datepicker;

import android.view.MotionEvent;
import android.view.View;

class AlertOutsideTouchListener implements View.OnTouchListener {

    final AlertView dialog;

    AlertOutsideTouchListener(AlertView dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            dialog.dismiss();
        // Returning false leaves the event unconsumed, so other handlers still receive it.
        return false;
    }
}
