/*
 * Finishes closing an AlertCityView: detaches outmostView from rootContent, clears dismissing,
 * then calls dismissListener with the dialog when one is set.
 */
package cn.telveza.recruit.datepicker;

class CityDismissRunnable implements Runnable {

    final CityAnimationListener animationListener;

    CityDismissRunnable(CityAnimationListener animationListener) {
        super();
        this.animationListener = animationListener;
    }

    @Override
    public void run() {
        animationListener.dialog.rootContent.removeView(animationListener.dialog.outmostView);
        animationListener.dialog.dismissing = false;
        // Called last, after the view is already detached.
        if (animationListener.dialog.dismissListener != null)
            animationListener.dialog.dismissListener.onDismiss(animationListener.dialog);
    }
}
