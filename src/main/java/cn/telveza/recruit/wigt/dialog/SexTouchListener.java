/*
 * Closes the SelectSexPopupWindow when a touch is released above the top edge of its pop_layout
 * view.
 */
package cn.telveza.recruit.wigt.dialog;

import android.view.MotionEvent;
import android.view.View;

import cn.telveza.recruit.R;
import cn.telveza.recruit.ui.comm.dialog.SelectSexPopupWindow;

class SexTouchListener implements View.OnTouchListener {
    final SelectSexPopupWindow window;

    SexTouchListener(SelectSexPopupWindow window) {
        this.window = window;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_UP can dismiss, and every event is consumed because onTouch returns true.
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
