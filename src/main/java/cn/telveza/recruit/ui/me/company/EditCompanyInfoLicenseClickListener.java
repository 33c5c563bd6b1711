/*
 * Debounced click listener that passes the tapped view to EditCompanyInfoActivity.onViewClicked,
 * so repeat taps inside the debounce window never reach it.
 */
package cn.telveza.recruit.ui.me.company;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditCompanyInfoLicenseClickListener extends DebouncingOnClickListener {
    final EditCompanyInfoActivity_ViewBinding binding;
    /**
     * The activity is the only field that doClick reads.
     */
    final EditCompanyInfoActivity activity;

    EditCompanyInfoLicenseClickListener(EditCompanyInfoActivity_ViewBinding binding, EditCompanyInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
