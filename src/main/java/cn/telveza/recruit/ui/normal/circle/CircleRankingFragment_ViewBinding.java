/*
 * Connects CircleRankingFragment to its layout. The constructor finds the required
 * auto_load_more_layout view in the source view and assigns it to the fragment's field. unbind
 * clears that field and drops the fragment reference.
 */
package cn.telveza.recruit.ui.normal.circle;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.ui.wigt.AutoLoadMoreLayout;

public class CircleRankingFragment_ViewBinding implements Unbinder {
  private CircleRankingFragment target;

  @UiThread
  public CircleRankingFragment_ViewBinding(CircleRankingFragment target, View source) {
    this.target = target;

    target.autoLoadMoreLayout = Utils.findRequiredViewAsType(source, R.id.auto_load_more_layout, "field 'autoLoadMoreLayout'", AutoLoadMoreLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleRankingFragment target = this.target;
    // A second unbind throws, because the target reference was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autoLoadMoreLayout = null;
  }
}
