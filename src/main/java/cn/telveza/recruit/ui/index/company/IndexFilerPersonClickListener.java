/*
 * Does the same forwarding as the alternate listener: once the debounce has filtered out repeated
 * taps, doClick passes the view to IndexFilerPersonActivity.onViewClicked. The binding and
 * activity are fixed at construction.
 */
package cn.telveza.recruit.ui.index.company;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IndexFilerPersonClickListener extends DebouncingOnClickListener {
    final IndexFilerPersonActivity_ViewBinding binding;
    final IndexFilerPersonActivity activity;

    IndexFilerPersonClickListener(IndexFilerPersonActivity_ViewBinding binding, IndexFilerPersonActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
