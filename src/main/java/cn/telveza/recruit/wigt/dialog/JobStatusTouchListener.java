/*
 * Dismisses a SelectJobStatusWindow when a touch is released above the top edge of its pop_layout
 * view.
 */
package cn.telveza.recruit.wigt.dialog;

import android.view.MotionEvent;
import android.view.View;

import cn.telveza.recruit.R;

class JobStatusTouchListener implements View.OnTouchListener {
    final SelectJobStatusWindow window;

    JobStatusTouchListener(SelectJobStatusWindow window) {
        this.window = window;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_UP is checked; returning true consumes every event, including down and move.
        int height = window.getContentView().findViewById(R.id.pop_layout).getTop();
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (y < height) {
                window.dismiss();
            }
        }
        return true;
    }
}
