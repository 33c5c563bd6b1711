/*
 * Forwards a debounced click on the change-phone screen's confirm control to the activity's shared
 * onViewClicked handler, passing the clicked view so that handler can tell which control fired.
 */
package cn.telveza.recruit.ui.me.company;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangeCompanyPhoneConfirmClickAction extends DebouncingOnClickListener {
    final ChangeCompanyPhoneNumActivity_ViewBinding binding;
    final ChangeCompanyPhoneNumActivity activity;

    ChangeCompanyPhoneConfirmClickAction(ChangeCompanyPhoneNumActivity_ViewBinding binding, ChangeCompanyPhoneNumActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
