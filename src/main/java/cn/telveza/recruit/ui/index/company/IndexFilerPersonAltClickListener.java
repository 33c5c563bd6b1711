/*
 * Debounced click handler: ButterKnife's DebouncingOnClickListener drops taps that arrive in quick
 * succession. doClick then hands the view to IndexFilerPersonActivity.onViewClicked, which tells
 * the tapped views apart itself.
 */
package cn.telveza.recruit.ui.index.company;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IndexFilerPersonAltClickListener extends DebouncingOnClickListener {
    final IndexFilerPersonActivity_ViewBinding binding;
    final IndexFilerPersonActivity activity;

    IndexFilerPersonAltClickListener(IndexFilerPersonActivity_ViewBinding binding, IndexFilerPersonActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
