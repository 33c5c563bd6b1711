/*
 * Debounced click listener for the normal circle detail screen. Each click that gets through is
 * passed as its view to CircleNormalDetailActivity.onViewClicked.
 */
package cn.telveza.recruit.ui.circle;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CircleNormalDetailClickListener extends DebouncingOnClickListener {
    final CircleNormalDetailActivity_ViewBinding binding;
    final CircleNormalDetailActivity activity;

    CircleNormalDetailClickListener(CircleNormalDetailActivity_ViewBinding binding, CircleNormalDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The activity chooses the action from the view that was clicked.
        activity.onViewClicked(view);
    }
}
