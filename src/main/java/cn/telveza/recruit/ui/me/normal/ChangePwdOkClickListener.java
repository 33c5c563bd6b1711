/*
 * Routes a debounced click from ChangePwdActivity to the activity's onViewClicked, where the
 * pressed view decides the action.
 */
package cn.telveza.recruit.ui.me.normal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangePwdOkClickListener extends DebouncingOnClickListener {

    final ChangePwdActivity_ViewBinding binding;

    final ChangePwdActivity activity;

    ChangePwdOkClickListener(ChangePwdActivity_ViewBinding binding, ChangePwdActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The superclass calls this only for clicks that pass its debounce check.
        activity.onViewClicked(view);
    }
}
