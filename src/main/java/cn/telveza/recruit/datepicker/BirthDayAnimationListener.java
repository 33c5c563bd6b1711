/*
 * Schedules a BirthDayDismissRunnable on rootContent when the AlertViewBirthDay exit animation
 * ends; start and repeat events are ignored.
 */
package cn.telveza.recruit.datepicker;

import android.view.animation.Animation;

class BirthDayAnimationListener implements Animation.AnimationListener {

    final AlertViewBirthDay dialog;

    BirthDayAnimationListener(AlertViewBirthDay dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Posting defers the removal to rootContent's queue instead of running it inside this
        // animation callback.
        dialog.rootContent.post(new BirthDayDismissRunnable(this));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
