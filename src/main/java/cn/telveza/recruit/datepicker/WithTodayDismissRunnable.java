/*
 * Completes closing an AlertViewWithToday: detaches outmostView from rootContent, resets
 * dismissing, then calls dismissListener with the dialog if one is set.
 */
package cn.telveza.recruit.datepicker;

class WithTodayDismissRunnable implements Runnable {

    final WithTodayAnimationListener animationListener;

    WithTodayDismissRunnable(WithTodayAnimationListener animationListener) {
        super();
        this.animationListener = animationListener;
    }

    @Override
    public void run() {
        animationListener.dialog.rootContent.removeView(animationListener.dialog.outmostView);
        animationListener.dialog.dismissing = false;
        // The listener runs only after the view is removed.
        if (animationListener.dialog.dismissListener != null)
            animationListener.dialog.dismissListener.onDismiss(animationListener.dialog);
    }
}
