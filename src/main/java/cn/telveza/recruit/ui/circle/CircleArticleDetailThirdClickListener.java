/*
 * Forwards taps on an article detail view to the activity's shared onViewClicked handler. The
 * ButterKnife base class drops rapid duplicate clicks before doClick is reached.
 */
package cn.telveza.recruit.ui.circle;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CircleArticleDetailThirdClickListener extends DebouncingOnClickListener {
    final CircleArticleDetailActivity_ViewBinding binding;
    final CircleArticleDetailActivity activity;

    CircleArticleDetailThirdClickListener(CircleArticleDetailActivity_ViewBinding binding, CircleArticleDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is handed over unchanged for the activity to tell apart.
        activity.onViewClicked(view);
    }
}
