package cn.telveza.recruit.ui.login;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch postpones the next UI toggle by three seconds; the touch itself is not consumed.
 */
class UiTouchListener implements View.OnTouchListener {
    final LoginWebActivity activity;

    UiTouchListener(LoginWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.scheduleToggle(3000);
        return false;
    }
}
