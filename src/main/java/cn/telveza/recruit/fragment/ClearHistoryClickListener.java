/*
 * Debounced click listener that forwards taps on the clear-history control to the fragment's
 * clearHistoryRecord with the tapped view. The ButterKnife base class filters rapid repeat taps
 * before it calls doClick.
 */
package cn.telveza.recruit.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClearHistoryClickListener extends DebouncingOnClickListener {
        final SearchHotAndHistoryFragment_ViewBinding binding;
final SearchHotAndHistoryFragment fragment;

        ClearHistoryClickListener(SearchHotAndHistoryFragment_ViewBinding viewBinding, final SearchHotAndHistoryFragment fragment) {
    this.binding = viewBinding;
                    this.fragment = fragment;
    }

@Override
public void doClick(View view) {fragment.clearHistoryRecord(view);}
}
