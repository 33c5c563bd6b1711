/*
 * Sends a debounced click on the welfare screen's reset control to the activity's onViewClicked,
 * the handler the confirm control also uses, told apart by the passed view.
 */
package cn.telveza.recruit.ui.me.company;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CompanyInfoWelfareResetClickAction extends DebouncingOnClickListener {
    final CompanyInfoWelfareActivity_ViewBinding binding;
    final CompanyInfoWelfareActivity activity;

    CompanyInfoWelfareResetClickAction(CompanyInfoWelfareActivity_ViewBinding binding, CompanyInfoWelfareActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
