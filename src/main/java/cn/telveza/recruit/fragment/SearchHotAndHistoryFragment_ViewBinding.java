/*
 * Wires SearchHotAndHistoryFragment's annotated fields to views under a given root and routes
 * clear_history_ll clicks to clearHistoryRecord. The constructor does the binding on the UI
 * thread; unbind nulls the fields, detaches the click listener and forbids a second call. The
 * fragment calls ButterKnife.bind in onCreateView to create this binding.
 */
package cn.telveza.recruit.fragment;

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

  private View clearHistoryView;

  @UiThread
  public SearchHotAndHistoryFragment_ViewBinding(final SearchHotAndHistoryFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the view is missing; the description string names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.clear_history_ll, "field 'clear_history_ll' and method 'clearHistoryRecord'");
    target.clear_history_ll = Utils.castView(view, R.id.clear_history_ll, "field 'clear_history_ll'", LinearLayout.class);
    // Kept so unbind can remove the click listener.
    clearHistoryView = view;
    // DebouncingOnClickListener drops further clicks arriving in quick succession, so one tap
    // opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearHistoryRecord(v);
      }
    });
    // Both RecyclerViews are required and type-checked; a missing or wrongly typed view throws
    // here.
    target.rcSearchHot = Utils.findRequiredViewAsType(source, R.id.rc_search_hot, "field 'rcSearchHot'", RecyclerView.class);
    target.rcSearchHistory = Utils.findRequiredViewAsType(source, R.id.rc_search_history, "field 'rcSearchHistory'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHotAndHistoryFragment target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later unbind fails fast instead of touching released views.
    this.target = null;

    target.clear_history_ll = null;
    target.rcSearchHot = null;
    target.rcSearchHistory = null;

    clearHistoryView.setOnClickListener(null);
    clearHistoryView = null;
  }
}
