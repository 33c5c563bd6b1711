package cn.telveza.recruit.base;

import android.view.animation.Animation;

/**
 * Animation listener with empty callbacks, so users override only what they need.
 */
public class SimpleAnimationAdapter implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
