/*
 * Butter Knife binder that fills MultiFilterActivity2's title bar field from its view tree and
 * nulls that field again on unbind.
 */
package cn.telveza.recruit.filter.filter2;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class MultiFilterActivity2_ViewBinding implements Unbinder {
  private MultiFilterActivity2 target;

  @UiThread
  public MultiFilterActivity2_ViewBinding(MultiFilterActivity2 target) {
    // Uses the window's decor view as the root, so the lookup covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultiFilterActivity2_ViewBinding(MultiFilterActivity2 target, View source) {
    this.target = target;

    target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noahTitleBarLayout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiFilterActivity2 target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noahTitleBarLayout = null;
  }
}
