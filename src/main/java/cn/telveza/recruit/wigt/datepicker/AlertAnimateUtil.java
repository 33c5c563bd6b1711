package cn.telveza.recruit.wigt.datepicker;

import android.view.Gravity;

import cn.telveza.recruit.R;

/**
 * Picks the show / hide animation of an alert from where its content sits: bottom sheets slide,
 * anything else fades.
 */
public class AlertAnimateUtil {

    public static int getAnimationResource(int gravity, boolean isInAnimation) {
        if (gravity == Gravity.BOTTOM) {
            return isInAnimation ? R.anim.slide_in_bottom : R.anim.slide_out_bottom;
        }
        return isInAnimation ? R.anim.alertview_bgin : R.anim.alertview_bgout;
    }
}
