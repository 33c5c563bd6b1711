/*
 * Routes debounced clicks from views bound by DynamicPersonFragment_ViewBinding to the fragment's
 * onClick. ButterKnife's debouncing base class drops rapid repeat clicks before doClick runs.
 */
package cn.telveza.recruit.ui.index.normal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DynamicPersonClickListener extends DebouncingOnClickListener {
    final DynamicPersonFragment_ViewBinding binding;
    final DynamicPersonFragment fragment;

    DynamicPersonClickListener(DynamicPersonFragment_ViewBinding binding, DynamicPersonFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
