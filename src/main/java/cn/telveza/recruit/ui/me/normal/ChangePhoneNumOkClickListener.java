/*
 * Passes a debounced click on ChangePhoneNumActivity to its onViewClicked, which decides by the
 * view what to do; repeat taps in quick succession are filtered by the superclass.
 */
package cn.telveza.recruit.ui.me.normal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangePhoneNumOkClickListener extends DebouncingOnClickListener {

    final ChangePhoneNumActivity_ViewBinding binding;

    final ChangePhoneNumActivity activity;

    ChangePhoneNumOkClickListener(ChangePhoneNumActivity_ViewBinding binding, ChangePhoneNumActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The view is handed on unchanged, so one handler serves several views.
        activity.onViewClicked(view);
    }
}
