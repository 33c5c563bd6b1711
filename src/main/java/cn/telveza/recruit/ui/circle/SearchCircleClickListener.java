/*
 * Debounced click handler for SearchCircleActivity. The Butter Knife DebouncingOnClickListener
 * base filters out rapid repeat clicks, and each click that passes goes with its view to the
 * activity's onViewClicked.
 */
package cn.telveza.recruit.ui.circle;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchCircleClickListener extends DebouncingOnClickListener {
    final SearchCircleActivity_ViewBinding binding;
    final SearchCircleActivity activity;

    SearchCircleClickListener(SearchCircleActivity_ViewBinding searchCircleActivity_ViewBinding, SearchCircleActivity searchCircleActivity) {
        this.binding = searchCircleActivity_ViewBinding;
        this.activity = searchCircleActivity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
