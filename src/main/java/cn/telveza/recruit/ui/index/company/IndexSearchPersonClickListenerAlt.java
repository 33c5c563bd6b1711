/*
 * Holds the activity from construction; once ButterKnife's debouncing base lets a click through,
 * doClick passes that same clicked view on, so the activity branches on it.
 */
package cn.telveza.recruit.ui.index.company;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click that hands the view to IndexSearchPersonActivity.onViewClicked.
 */
class IndexSearchPersonClickListenerAlt extends DebouncingOnClickListener {
    final IndexSearchPersonActivity target;

    IndexSearchPersonClickListenerAlt(IndexSearchPersonActivity_ViewBinding binding, IndexSearchPersonActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onViewClicked(view);
    }
}
