/*
 * Forwards a click on the degree control to PublicJobPostInfoActivity.onViewClicked together with
 * the clicked view, so the activity can branch on the view id; it keeps the binding and the
 * activity it was built with.
 */
package cn.telveza.recruit.ui.index.company.jobpost;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InfoDegreeClickListener extends DebouncingOnClickListener {
    final PublicJobPostInfoActivity_ViewBinding binding;
    final PublicJobPostInfoActivity publicJobPostInfoActivity;

    InfoDegreeClickListener(PublicJobPostInfoActivity_ViewBinding publicJobPostInfoActivity_ViewBinding, PublicJobPostInfoActivity publicJobPostInfoActivity) {
        super();
        this.binding = publicJobPostInfoActivity_ViewBinding;
        this.publicJobPostInfoActivity = publicJobPostInfoActivity;
    }

    /**
     * DebouncingOnClickListener drops rapid repeat clicks before this method runs.
     */
    @Override
    public void doClick(View v) {
        this.publicJobPostInfoActivity.onViewClicked(v);
    }
}
