/*
 * Passes each click that ButterKnife's debouncing base lets through to
 * EditCompanyInfoActivity.onViewClicked, along with the clicked view. That method must therefore
 * tell views apart by the view it is given.
 */
package cn.telveza.recruit.ui.me.company;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditCompanyInfoIndustryClickListener extends DebouncingOnClickListener {
    final EditCompanyInfoActivity_ViewBinding binding;
    final EditCompanyInfoActivity activity;

    EditCompanyInfoIndustryClickListener(EditCompanyInfoActivity_ViewBinding binding, EditCompanyInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Reached only through the base class, which drops rapid repeat clicks before they get
        // here.
        activity.onViewClicked(view);
    }
}
