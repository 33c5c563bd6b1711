/*
 * Routes debounced clicks from views bound by CircleNormalFragment_ViewBinding to the fragment's
 * onViewClicked. ButterKnife's debouncing base class drops rapid repeat clicks before doClick
 * runs.
 */
package cn.telveza.recruit.ui.index.normal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CircleNormalClickListener2 extends DebouncingOnClickListener {
    final CircleNormalFragment_ViewBinding binding;
    final CircleNormalFragment fragment;

    CircleNormalClickListener2(CircleNormalFragment_ViewBinding binding, CircleNormalFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
