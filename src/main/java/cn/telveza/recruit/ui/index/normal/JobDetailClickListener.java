/*
 * Ties one view of the job detail screen to openConnection, after the base class has filtered
 * repeat taps.
 */
package cn.telveza.recruit.ui.index.normal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click that hands the view to JobDetailActivity.openConnection.
 */
class JobDetailClickListener extends DebouncingOnClickListener {
    final JobDetailActivity target;

    /**
     * The binding parameter is dropped, and only the activity is held.
     */
    JobDetailClickListener(JobDetailActivity_ViewBinding binding, JobDetailActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.openConnection(view);
    }
}
