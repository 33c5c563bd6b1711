/*
 * Passes clicks on a bound view of the article detail screen to
 * CircleArticleDetailActivity.onViewClicked. The ButterKnife base class filters rapid repeat
 * clicks before doClick runs.
 */
package cn.telveza.recruit.ui.circle;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CircleArticleDetailFirstClickListener extends DebouncingOnClickListener {
    final CircleArticleDetailActivity_ViewBinding binding;
    final CircleArticleDetailActivity activity;

    CircleArticleDetailFirstClickListener(CircleArticleDetailActivity_ViewBinding binding, CircleArticleDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view itself is passed on, so any branching on which button was pressed
        // happens inside the activity.
        activity.onViewClicked(view);
    }
}
