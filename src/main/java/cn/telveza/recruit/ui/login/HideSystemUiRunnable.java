/*
 * Hides the status and navigation bars of the activity's container view when run, using sticky
 * immersive mode.
 */
package cn.telveza.recruit.ui.login;

import android.annotation.SuppressLint;
import android.view.View;

class HideSystemUiRunnable implements Runnable {
    final LoginWebActivity activity;

    HideSystemUiRunnable(LoginWebActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("InlinedApi")
    @Override
    public void run() {
        // Sticky immersive lets a swipe show the bars briefly before they hide again, and the
        // layout flags keep the content from resizing when they do.
        activity.containerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
