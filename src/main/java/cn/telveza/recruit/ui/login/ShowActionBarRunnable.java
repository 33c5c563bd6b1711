/*
 * Shows the activity's support action bar when run; if there is no action bar, it does nothing.
 */
package cn.telveza.recruit.ui.login;

import androidx.appcompat.app.ActionBar;

class ShowActionBarRunnable implements Runnable {
    final LoginWebActivity activity;

    ShowActionBarRunnable(LoginWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.show();
        }
    }
}
