/*
 * Sends a debounced click on the next control to PublicJobPostInfoActivity.onViewClicked with the
 * clicked view, so the activity's one handler chooses the action by view id; binding and activity
 * are both kept.
 */
package cn.telveza.recruit.ui.index.company.jobpost;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InfoNextClickListener extends DebouncingOnClickListener {
    final PublicJobPostInfoActivity_ViewBinding viewBinding;
    final PublicJobPostInfoActivity activity;

    InfoNextClickListener(PublicJobPostInfoActivity_ViewBinding binding, PublicJobPostInfoActivity source) {
        super();
        this.viewBinding = binding;
        this.activity = source;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
