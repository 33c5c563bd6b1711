/*
 * Routes debounced clicks from views bound by DynamicRecommendFragment_ViewBinding to the
 * fragment's onClick. ButterKnife's debouncing base class drops rapid repeat clicks before doClick
 * runs.
 */
package cn.telveza.recruit.ui.index.normal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DynamicRecommendClickListener extends DebouncingOnClickListener {
    final DynamicRecommendFragment_ViewBinding binding;
    final DynamicRecommendFragment fragment;

    DynamicRecommendClickListener(DynamicRecommendFragment_ViewBinding binding, DynamicRecommendFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
