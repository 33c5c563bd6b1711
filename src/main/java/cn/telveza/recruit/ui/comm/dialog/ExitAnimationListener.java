/*
 * Finishes a dialog's exit sequence when the exit animation ends. It reads the dialog, content
 * view and callback from the ExitClickListener that installed it. It dismisses the dialog first
 * and then notifies the provider, if there is one.
 */
package cn.telveza.recruit.ui.comm.dialog;

import android.view.animation.Animation;

import cn.telveza.recruit.base.SimpleAnimationAdapter;

class ExitAnimationListener extends SimpleAnimationAdapter {
        final ExitClickListener exitClickListener;

        ExitAnimationListener(final ExitClickListener exitClickListener) {
            this.exitClickListener = exitClickListener;
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            super.onAnimationEnd(animation);
            // Dismissal happens only after the animation completes, so the exit animation stays
            // visible.
            exitClickListener.dialog.dismiss();
            final DialogUtil.CenterDialogProvider centerDialogProvider = exitClickListener.centerDialogProvider;
            // The provider is optional, and a null provider just skips the close callback.
            if (centerDialogProvider != null) {
                centerDialogProvider.onDialogClosed(exitClickListener.contentView, exitClickListener.dialog);
            }
        }
    }
