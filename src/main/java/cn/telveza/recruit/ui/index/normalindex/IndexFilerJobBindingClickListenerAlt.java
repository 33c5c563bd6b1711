/*
 * Debounced click listener that passes each accepted click on an IndexFilerJobActivity view to
 * target.onViewClicked, which decides the action by the view.
 */
package cn.telveza.recruit.ui.index.normalindex;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IndexFilerJobBindingClickListenerAlt extends DebouncingOnClickListener {
    final IndexFilerJobActivity_ViewBinding binding;
    final IndexFilerJobActivity target;

    IndexFilerJobBindingClickListenerAlt(IndexFilerJobActivity_ViewBinding binding, IndexFilerJobActivity activity) {
        super();
        this.binding = binding;
        target = activity;
    }

    @Override
    public void doClick(View view) {
        target.onViewClicked(view);
    }
}
