/*
 * Click handler for another view of the article detail screen. After the ButterKnife debouncing
 * base class lets a click through, it calls onViewClicked on the activity.
 */
package cn.telveza.recruit.ui.circle;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CircleArticleDetailFourthClickListener extends DebouncingOnClickListener {
    final CircleArticleDetailActivity_ViewBinding binding;
    final CircleArticleDetailActivity activity;

    CircleArticleDetailFourthClickListener(CircleArticleDetailActivity_ViewBinding binding, CircleArticleDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
            // The activity gets the clicked view and decides from it what to do. This class adds
            // no logic of its own.
            activity.onViewClicked(view);
    }
}
