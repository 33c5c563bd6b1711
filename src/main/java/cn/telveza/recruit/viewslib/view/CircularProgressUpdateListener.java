/*
 * Pushes each animation frame's integer value from a ValueAnimator into a CircularProgressBar and
 * repaints it.
 */
package cn.telveza.recruit.viewslib.view;

import android.animation.ValueAnimator;

class CircularProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final CircularProgressBar progressBar;

    CircularProgressUpdateListener(CircularProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    // Copies the animated value into the bar and redraws it
    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast needs an Integer-valued animator, such as one built with ofInt; float values
        // would throw ClassCastException.
        progressBar.currentProgress = (Integer) valueAnimator.getAnimatedValue();
        progressBar.invalidate();
    }
}
