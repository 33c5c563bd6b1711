/*
 * Schedules a WithTodayDismissRunnable on rootContent when the AlertViewWithToday exit animation
 * ends; start and repeat events are ignored.
 */
package cn.telveza.recruit.datepicker;

import android.view.animation.Animation;

class WithTodayAnimationListener implements Animation.AnimationListener {

    final AlertViewWithToday dialog;

    WithTodayAnimationListener(AlertViewWithToday dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Posting defers removal to rootContent's queue instead of doing it inside this callback.
        dialog.rootContent.post(new WithTodayDismissRunnable(this));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
