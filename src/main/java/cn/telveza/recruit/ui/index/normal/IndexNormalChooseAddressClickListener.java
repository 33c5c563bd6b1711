/*
 * Links one view of the index fragment to its shared onClick handler, passing along the tapped
 * view.
 */
package cn.telveza.recruit.ui.index.normal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click that hands the view to IndexNormalFragment.onClick.
 */
class IndexNormalChooseAddressClickListener extends DebouncingOnClickListener {
    final IndexNormalFragment target;

    /**
     * The binding argument is accepted but not stored; only the fragment is kept.
     */
    IndexNormalChooseAddressClickListener(IndexNormalFragment_ViewBinding binding, IndexNormalFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onClick(view);
    }
}
