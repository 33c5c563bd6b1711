/*
 * Links CircleMineHistoryFragment to its list layout. The constructor finds
 * auto_load_more_multi_layout in the fragment's root view and assigns it to
 * autoLoadMoreMultiLayout, and unbind clears it. findRequiredViewAsType throws when the view is
 * missing or has another type.
 */
package cn.telveza.recruit.ui.normal.circle.mypublish;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.ui.wigt.AutoLoadMoreMultiLayout;

public class CircleMineHistoryFragment_ViewBinding implements Unbinder {
  private CircleMineHistoryFragment target;

  @UiThread
  public CircleMineHistoryFragment_ViewBinding(CircleMineHistoryFragment target, View source) {
    this.target = target;

    target.autoLoadMoreMultiLayout = Utils.findRequiredViewAsType(source, R.id.auto_load_more_multi_layout, "field 'autoLoadMoreMultiLayout'", AutoLoadMoreMultiLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleMineHistoryFragment target = this.target;
    // target is nulled on the first unbind, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autoLoadMoreMultiLayout = null;
  }
}
