/*
 * Completes closing an AlertViewSalary: removes outmostView from rootContent, resets dismissing,
 * then notifies dismissListener, if one is set, with the dialog.
 */
package cn.telveza.recruit.datepicker;

class SalaryDismissRunnable implements Runnable {

    final SalaryAnimationListener animationListener;

    SalaryDismissRunnable(SalaryAnimationListener animationListener) {
        super();
        this.animationListener = animationListener;
    }

    @Override
    public void run() {
        animationListener.dialog.rootContent.removeView(animationListener.dialog.outmostView);
        animationListener.dialog.dismissing = false;
        // The listener hears about the dismissal only after the view is gone.
        if (animationListener.dialog.dismissListener != null)
            animationListener.dialog.dismissListener.onDismiss(animationListener.dialog);
    }
}
