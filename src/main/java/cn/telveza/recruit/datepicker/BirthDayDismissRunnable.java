/*
 * Completes closing an AlertViewBirthDay: removes outmostView from rootContent, resets dismissing,
 * and then notifies dismissListener, if set, with the dialog.
 */
package cn.telveza.recruit.datepicker;

class BirthDayDismissRunnable implements Runnable {

    final BirthDayAnimationListener animationListener;

    BirthDayDismissRunnable(BirthDayAnimationListener animationListener) {
        super();
        this.animationListener = animationListener;
    }

    @Override
    public void run() {
        animationListener.dialog.rootContent.removeView(animationListener.dialog.outmostView);
        animationListener.dialog.dismissing = false;
        // Notification comes only after the view has been detached.
        if (animationListener.dialog.dismissListener != null)
            animationListener.dialog.dismissListener.onDismiss(animationListener.dialog);
    }
}
