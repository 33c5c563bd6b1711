/*
 * Schedules an AlertDismissRunnable on rootContent when the dialog's exit animation ends; start
 * and repeat events do nothing.
 */
package cn.telveza.recruit.datepicker;

import android.view.animation.Animation;

class AlertAnimationListener implements Animation.AnimationListener {

    final AlertView dialog;

    AlertAnimationListener(AlertView dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Deferred through post, so the removal runs later on rootContent's queue rather than
        // inside this animation callback.
        dialog.rootContent.post(new AlertDismissRunnable(this));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
