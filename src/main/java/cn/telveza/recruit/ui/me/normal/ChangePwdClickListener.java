/*
 * Sends a click on a ChangePwdActivity view to the activity's onViewClicked, after the ButterKnife
 * superclass has filtered out repeated quick taps.
 */
package cn.telveza.recruit.ui.me.normal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangePwdClickListener extends DebouncingOnClickListener {

    final ChangePwdActivity_ViewBinding binding;

    final ChangePwdActivity activity;

    ChangePwdClickListener(ChangePwdActivity_ViewBinding binding, ChangePwdActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // onViewClicked gets the pressed view and branches on which one it is.
        activity.onViewClicked(view);
    }
}
