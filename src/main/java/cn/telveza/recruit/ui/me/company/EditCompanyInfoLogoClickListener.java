/*
 * Routes taps on one edit-company-info view to onViewClicked, with the base class dropping rapid
 * repeats first.
 */
package cn.telveza.recruit.ui.me.company;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditCompanyInfoLogoClickListener extends DebouncingOnClickListener {
    /**
     * Kept but not used by doClick.
     */
    final EditCompanyInfoActivity_ViewBinding binding;
    final EditCompanyInfoActivity activity;

    EditCompanyInfoLogoClickListener(EditCompanyInfoActivity_ViewBinding binding, EditCompanyInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
