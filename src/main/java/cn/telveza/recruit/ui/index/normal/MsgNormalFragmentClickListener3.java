/*
 * Hands a debounced click to MsgNormalFragment.onViewClicked together with the clicked view,
 * letting the fragment decide by view id; it holds the binding and the fragment it was created
 * with.
 */
package cn.telveza.recruit.ui.index.normal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MsgNormalFragmentClickListener3 extends DebouncingOnClickListener {
    final MsgNormalFragment_ViewBinding viewBinding;
    final MsgNormalFragment fragment;

    MsgNormalFragmentClickListener3(MsgNormalFragment_ViewBinding binding, MsgNormalFragment fragmentInstance) {
        super();
        this.viewBinding = binding;
        this.fragment = fragmentInstance;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onViewClicked(view);
    }
}
