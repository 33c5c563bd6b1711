/*
 * Sends a debounced click on the password screen's confirm control to the activity's
 * onViewClicked, passing the view so the shared handler can pick the matching branch.
 */
package cn.telveza.recruit.ui.me.company;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CompanyChangePwdConfirmClickAction extends DebouncingOnClickListener {
    final CompanyChangePwdActivity_ViewBinding binding;
    final CompanyChangePwdActivity activity;

    CompanyChangePwdConfirmClickAction(CompanyChangePwdActivity_ViewBinding binding, CompanyChangePwdActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
