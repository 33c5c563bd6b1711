/*
 * Schedules a CityDismissRunnable on rootContent when the AlertCityView exit animation finishes;
 * start and repeat events do nothing.
 */
package cn.telveza.recruit.datepicker;

import android.view.animation.Animation;

class CityAnimationListener implements Animation.AnimationListener {

    final AlertCityView dialog;

    CityAnimationListener(AlertCityView dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // post runs the removal later on rootContent's queue, outside this callback.
        dialog.rootContent.post(new CityDismissRunnable(this));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
