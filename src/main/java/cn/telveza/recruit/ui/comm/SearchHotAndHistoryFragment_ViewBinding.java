/*
 * Links SearchHotAndHistoryFragment's view fields to views looked up by ID in its inflated layout,
 * and routes clicks on the clear-history row to clearHistoryRecord. Each lookup is required, so a
 * layout missing one of these IDs fails when binding. unbind nulls the fields and removes the
 * listener, and it may be called only once.
 */
package cn.telveza.recruit.ui.comm;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class SearchHotAndHistoryFragment_ViewBinding implements Unbinder {
  private SearchHotAndHistoryFragment target;

  /**
   * Held so unbind can detach the click listener.
   */
  private View clearHistoryView;

  @UiThread
  public SearchHotAndHistoryFragment_ViewBinding(final SearchHotAndHistoryFragment target,
      View source) {
    this.target = target;

    View view;
    view =
        Utils.findRequiredView(source, R.id.clear_history_ll, "field 'clearHistoryLl' and method 'clearHistoryRecord'");
    target.clearHistoryLl = Utils.castView(view, R.id.clear_history_ll, "field 'clearHistoryLl'", LinearLayout.class);
    clearHistoryView = view;
    // Debounced listener, so a quick repeated tap does not reach clearHistoryRecord twice in a
    // row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearHistoryRecord(p0);
      }
    });
    target.rcSearchHot = Utils.findRequiredViewAsType(source, R.id.rc_search_hot, "field 'rcSearchHot'", RecyclerView.class);
    target.rcSearchHistory = Utils.findRequiredViewAsType(source, R.id.rc_search_history, "field 'rcSearchHistory'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHotAndHistoryFragment target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clearHistoryLl = null;
    target.rcSearchHot = null;
    target.rcSearchHistory = null;

    clearHistoryView.setOnClickListener(null);
    clearHistoryView = null;
  }
}
