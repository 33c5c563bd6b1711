/*
 * Connects the search activity's fields to views looked up by id in its layout. A required view
 * that is absent makes the lookup throw. The back icon's clicks go through a debouncing listener
 * to onViewClicked. unbind nulls every bound field, removes that listener and clears the target,
 * so a second unbind throws.
 */
package cn.telveza.recruit.ui.normal.circle.search;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class SearchCircleActivity_ViewBinding implements Unbinder {
  private SearchCircleActivity target;

  private View ivBackView;

  @UiThread
  public SearchCircleActivity_ViewBinding(SearchCircleActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchCircleActivity_ViewBinding(final SearchCircleActivity target, View source) {
    this.target = target;

    target.noDataLl = Utils.findRequiredViewAsType(source, R.id.no_data_ll, "field 'noDataLl'", LinearLayout.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    target.searchContentSv = Utils.findRequiredViewAsType(source, R.id.search_content_sv, "field 'searchContentSv'", NestedScrollView.class);
    target.llSearchContent = Utils.findRequiredViewAsType(source, R.id.ll_searchContent, "field 'llSearchContent'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.fragmentContainerFl = Utils.findRequiredViewAsType(source, R.id.fragment_container_fl, "field 'fragmentContainerFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCircleActivity target = this.target;
    // The target is cleared on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noDataLl = null;
    target.searchEt = null;
    target.searchContentSv = null;
    target.llSearchContent = null;
    target.ivBack = null;
    target.fragmentContainerFl = null;

    // Removing the listener stops the back icon from keeping a reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
