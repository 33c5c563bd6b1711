/*
 * A second debounced click handler for SearchCircleActivity, identical to
 * SearchCircleClickListener. Accepted clicks go with their view to onViewClicked, so the view
 * argument is all that separates what each bound view does.
 */
package cn.telveza.recruit.ui.circle;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchCircleClickListener2 extends DebouncingOnClickListener {
    final SearchCircleActivity_ViewBinding binding;
    final SearchCircleActivity activity;

    SearchCircleClickListener2(SearchCircleActivity_ViewBinding searchCircleActivity_ViewBinding, SearchCircleActivity searchCircleActivity) {
        this.binding = searchCircleActivity_ViewBinding;
        this.activity = searchCircleActivity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
