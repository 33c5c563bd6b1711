/*
 * Connects a view on the second company-info edit screen to its shared onViewClicked handler,
 * passing the tapped view.
 */
package cn.telveza.recruit.ui.me.company;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends debounced clicks to EditCompanyInfoNextActivity.onViewClicked with the clicked view.
 */
class EditCompanyInfoNextVideoClickListener extends DebouncingOnClickListener {
    final EditCompanyInfoNextActivity target;
    /**
     * Held but not read anywhere in this class.
     */
    final EditCompanyInfoNextActivity_ViewBinding binding;

    EditCompanyInfoNextVideoClickListener(EditCompanyInfoNextActivity_ViewBinding editCompanyInfoNextActivity_ViewBinding, EditCompanyInfoNextActivity editCompanyInfoNextActivity) {
        this.binding = editCompanyInfoNextActivity_ViewBinding;
        this.target = editCompanyInfoNextActivity;
    }

    @Override
    public void doClick(View p0) {
        // Reached only after the base class accepts the click, so a double tap calls onViewClicked
        // once.
        this.target.onViewClicked(p0);
    }
}
