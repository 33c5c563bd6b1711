/*
 * Starts a dialog's exit animation on its content view when the attached view is clicked. It keeps
 * the view, animation, dialog and optional provider that ExitAnimationListener later reads to
 * dismiss and notify.
 */
package cn.telveza.recruit.ui.comm.dialog;

import android.app.Dialog;
import android.view.View;
import android.view.animation.Animation;

class ExitClickListener implements View.OnClickListener {
        final View contentView;
        final Animation exitAnim;
        final Dialog dialog;
        final DialogUtil.CenterDialogProvider centerDialogProvider;

        ExitClickListener(final View contentView, final Animation exitAnim,
                          final Dialog dialog, final DialogUtil.CenterDialogProvider centerDialogProvider) {
            this.contentView = contentView;
            this.exitAnim = exitAnim;
            this.dialog = dialog;
            this.centerDialogProvider = centerDialogProvider;
        }

        @Override
        public void onClick(View v) {
            contentView.startAnimation(exitAnim);
            // Each click installs a fresh ExitAnimationListener on the shared animation, replacing
            // any earlier one, so the dialog is dismissed once when that animation ends.
            exitAnim.setAnimationListener(new ExitAnimationListener(this));
        }
    }
