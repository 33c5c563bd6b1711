/*
 * Debounced click listener that hands a tap on an article detail view to the activity. It is built
 * with the view binding and the activity it reports to.
 */
package cn.telveza.recruit.ui.circle;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CircleArticleDetailSecondClickListener extends DebouncingOnClickListener {
    final CircleArticleDetailActivity_ViewBinding binding;
    final CircleArticleDetailActivity activity;

    CircleArticleDetailSecondClickListener(CircleArticleDetailActivity_ViewBinding binding, CircleArticleDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // All branching happens in onViewClicked, which receives the view that was actually
        // clicked.
        activity.onViewClicked(view);
    }
}
