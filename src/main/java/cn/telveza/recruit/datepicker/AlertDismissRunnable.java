/*
 * Finishes closing an AlertView after its exit animation: detaches outmostView from rootContent,
 * clears dismissing, then passes the dialog to dismissListener if one is set.
 */
package cn.telveza.recruit.datepicker;

class AlertDismissRunnable implements Runnable {

    final AlertAnimationListener animationListener;

    AlertDismissRunnable(AlertAnimationListener animationListener) {
        super();
        this.animationListener = animationListener;
    }

    @Override
    public void run() {
        animationListener.dialog.rootContent.removeView(animationListener.dialog.outmostView);
        animationListener.dialog.dismissing = false;
        // The listener is called last, once the view is already removed.
        if (animationListener.dialog.dismissListener != null)
            animationListener.dialog.dismissListener.onDismiss(animationListener.dialog);
    }
}
