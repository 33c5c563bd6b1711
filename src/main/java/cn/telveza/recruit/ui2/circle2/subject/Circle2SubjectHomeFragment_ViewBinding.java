/*
 * Binds the fragment's four view fields from its inflated layout and routes taps on the
 * clear-history row to clearHistoryRecord. unbind reverses this, so the fragment no longer holds
 * the views. The constructor must run before any field is used, and unbind can run only once.
 */
package cn.telveza.recruit.ui2.circle2.subject;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class Circle2SubjectHomeFragment_ViewBinding implements Unbinder {
  private Circle2SubjectHomeFragment target;

  /**
   * Kept so unbind can detach the click listener after the fragment's field has been cleared.
   */
  private View clearHistoryView;

  @UiThread
  public Circle2SubjectHomeFragment_ViewBinding(final Circle2SubjectHomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so a renamed
    // id shows up when binding.
    view = Utils.findRequiredView(source, R.id.clear_history_ll, "field 'clearHistoryLl' and method 'clearHistoryRecord'");
    target.clearHistoryLl = Utils.castView(view, R.id.clear_history_ll, "field 'clearHistoryLl'", LinearLayout.class);
    clearHistoryView = view;
    // The debouncing listener drops rapid repeated taps, so a burst of clicks opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearHistoryRecord(p0);
      }
    });
    target.rcSearchHot = Utils.findRequiredViewAsType(source, R.id.rc_search_hot, "field 'rcSearchHot'", RecyclerView.class);
    target.rcSearchHistory = Utils.findRequiredViewAsType(source, R.id.rc_search_history, "field 'rcSearchHistory'", RecyclerView.class);
    target.recentlyUsedRl = Utils.findRequiredViewAsType(source, R.id.recentlyUsedRl, "field 'recentlyUsedRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Circle2SubjectHomeFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clearHistoryLl = null;
    target.rcSearchHot = null;
    target.rcSearchHistory = null;
    target.recentlyUsedRl = null;

    clearHistoryView.setOnClickListener(null);
    clearHistoryView = null;
  }
}
