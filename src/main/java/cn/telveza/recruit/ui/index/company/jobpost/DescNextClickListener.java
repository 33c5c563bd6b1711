/*
 * Debounced click handler on the job description screen that forwards each accepted tap to
 * PublicJobPostDescActivity.onViewClicked, where the clicked view decides the action.
 */
package cn.telveza.recruit.ui.index.company.jobpost;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DescNextClickListener extends DebouncingOnClickListener {
    final PublicJobPostDescActivity_ViewBinding binding;
    final PublicJobPostDescActivity activity;

    DescNextClickListener(PublicJobPostDescActivity_ViewBinding binding,
                            PublicJobPostDescActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
