/*
 * Keeps the activity given at construction; the debouncing base decides whether doClick runs at
 * all, and when it does, the very view clicked goes to the activity to tell targets apart.
 */
package cn.telveza.recruit.ui.index.company;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click that hands the view to IndexSearchPersonActivity.onViewClicked.
 */
class IndexSearchPersonClickListener extends DebouncingOnClickListener {
    final IndexSearchPersonActivity target;

    IndexSearchPersonClickListener(IndexSearchPersonActivity_ViewBinding binding, IndexSearchPersonActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onViewClicked(view);
    }
}
