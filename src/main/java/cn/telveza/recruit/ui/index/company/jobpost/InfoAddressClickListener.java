/*
 * Debounced click handler on the job info screen that forwards each accepted tap on the address
 * entry to PublicJobPostInfoActivity.onViewClicked, which branches on the view id.
 */
package cn.telveza.recruit.ui.index.company.jobpost;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InfoAddressClickListener extends DebouncingOnClickListener {
    final PublicJobPostInfoActivity_ViewBinding binding;
    final PublicJobPostInfoActivity activity;

    InfoAddressClickListener(PublicJobPostInfoActivity_ViewBinding binding,
                            PublicJobPostInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
