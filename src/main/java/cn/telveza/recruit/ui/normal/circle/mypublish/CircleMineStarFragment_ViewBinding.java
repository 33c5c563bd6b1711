/*
 * Binds and clears CircleMineStarFragment's view field. The constructor looks up the view with id
 * auto_load_more_multi_layout in source and assigns it, as an AutoLoadMoreMultiLayout, to the
 * fragment's field. unbind clears both that field and the reference to the fragment, and calling
 * it a second time throws IllegalStateException.
 */
package cn.telveza.recruit.ui.normal.circle.mypublish;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.ui.wigt.AutoLoadMoreMultiLayout;

public class CircleMineStarFragment_ViewBinding implements Unbinder {
  private CircleMineStarFragment target;

  @UiThread
  public CircleMineStarFragment_ViewBinding(CircleMineStarFragment target, View source) {
    this.target = target;

    target.autoLoadMoreMultiLayout = Utils.findRequiredViewAsType(source, R.id.auto_load_more_multi_layout, "field 'autoLoadMoreMultiLayout'", AutoLoadMoreMultiLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleMineStarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autoLoadMoreMultiLayout = null;
  }
}
