/*
 * Click listener for IndexFilerJobActivity's bound views that forwards each click to
 * target.onViewClicked; through ButterKnife's DebouncingOnClickListener, doClick runs only for
 * clicks that pass its debounce.
 */
package cn.telveza.recruit.ui.index.normalindex;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IndexFilerJobBindingClickListener extends DebouncingOnClickListener {
    final IndexFilerJobActivity_ViewBinding binding;
    final IndexFilerJobActivity target;

    IndexFilerJobBindingClickListener(IndexFilerJobActivity_ViewBinding binding, IndexFilerJobActivity activity) {
        super();
        this.binding = binding;
        target = activity;
    }

    @Override
    public void doClick(View view) {
        target.onViewClicked(view);
    }
}
