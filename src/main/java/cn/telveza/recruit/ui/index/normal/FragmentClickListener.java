/*
 * Passes clicks on the fragment's bound views to the fragment's onClick. Because
 * DebouncingOnClickListener drops rapid repeat taps, only the first of a quick series reaches the
 * fragment.
 */
package cn.telveza.recruit.ui.index.normal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FragmentClickListener extends DebouncingOnClickListener {
    final MyPublicCircleFragment_ViewBinding binding;
    final MyPublicCircleFragment fragment;

    FragmentClickListener(MyPublicCircleFragment_ViewBinding binding, MyPublicCircleFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
