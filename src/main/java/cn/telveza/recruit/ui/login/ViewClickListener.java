/*
 * Forwards every click on the view it is attached to to the activity's toggleUi.
 */
package cn.telveza.recruit.ui.login;

import android.view.View;

class ViewClickListener implements View.OnClickListener {
    final LoginWebActivity activity;

    ViewClickListener(LoginWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.toggleUi();
    }
}
