/*
 * Debounced click handler for the job address screen that passes each accepted tap to
 * PublicJobAddressActivity.onViewClicked, which picks the action from the clicked view.
 */
package cn.telveza.recruit.ui.index.company.jobpost;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddressClickListener extends DebouncingOnClickListener {
    final PublicJobAddressActivity_ViewBinding binding;
    final PublicJobAddressActivity activity;

    AddressClickListener(PublicJobAddressActivity_ViewBinding binding,
                         PublicJobAddressActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
