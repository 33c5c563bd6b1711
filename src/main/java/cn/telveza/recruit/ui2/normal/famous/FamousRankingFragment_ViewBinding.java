/*
 * Connects FamousRankingFragment's annotated fields to views under a given root. The constructor
 * looks up each id and requires that the view exists and has the field's type; unbind clears those
 * fields again. The fields point into the fragment's view tree, so they are valid only between the
 * constructor and unbind.
 */
package cn.telveza.recruit.ui2.normal.famous;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class FamousRankingFragment_ViewBinding implements Unbinder {
  private FamousRankingFragment target;

  @UiThread
  public FamousRankingFragment_ViewBinding(FamousRankingFragment target, View source) {
    this.target = target;

    target.bottomRankingRv = Utils.findRequiredViewAsType(source, R.id.bottomRankingRv, "field 'bottomRankingRv'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.hotRankingRl = Utils.findRequiredViewAsType(source, R.id.hotRankingRl, "field 'hotRankingRl'", RelativeLayout.class);
    target.subscribeRankingRl = Utils.findRequiredViewAsType(source, R.id.subscribeRankingRl, "field 'subscribeRankingRl'", RelativeLayout.class);
    target.recruitRankingRl = Utils.findRequiredViewAsType(source, R.id.recruitRankingRl, "field 'recruitRankingRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamousRankingFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomRankingRv = null;
    target.swipeRefreshLayout = null;
    target.hotRankingRl = null;
    target.subscribeRankingRl = null;
    target.recruitRankingRl = null;
  }
}
