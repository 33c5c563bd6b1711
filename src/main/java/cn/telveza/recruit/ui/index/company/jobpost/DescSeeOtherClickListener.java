/*
 * Debounced click handler on the job description screen that hands each accepted tap to
 * PublicJobPostDescActivity.onViewClicked, which then branches on the id of the clicked view.
 */
package cn.telveza.recruit.ui.index.company.jobpost;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DescSeeOtherClickListener extends DebouncingOnClickListener {
    final PublicJobPostDescActivity_ViewBinding binding;
    final PublicJobPostDescActivity activity;

    DescSeeOtherClickListener(PublicJobPostDescActivity_ViewBinding binding,
                           PublicJobPostDescActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
