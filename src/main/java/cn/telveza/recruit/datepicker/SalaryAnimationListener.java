/*
 * Schedules a SalaryDismissRunnable on rootContent when the AlertViewSalary exit animation ends;
 * start and repeat events are ignored.
 */
package cn.telveza.recruit.datepicker;

import android.view.animation.Animation;

class SalaryAnimationListener implements Animation.AnimationListener {

    final AlertViewSalary dialog;

    SalaryAnimationListener(AlertViewSalary dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Posting defers the removal to rootContent's queue rather than doing it inside this
        // animation callback.
        dialog.rootContent.post(new SalaryDismissRunnable(this));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
