/*
 * Binds the activity's title bar. The constructors find R.id.noahTitleBarLayout in a root view and
 * assign it to the activity's field, and unbind clears that field again. unbind may run only once
 * per binding.
 */
package cn.telveza.recruit.filter.filter5;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class MultiFilterActivity5_ViewBinding implements Unbinder {
  private MultiFilterActivity5 target;

  @UiThread
  public MultiFilterActivity5_ViewBinding(MultiFilterActivity5 target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultiFilterActivity5_ViewBinding(MultiFilterActivity5 target, View source) {
    this.target = target;

    target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noahTitleBarLayout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiFilterActivity5 target = this.target;
    // A second unbind throws instead of silently doing nothing, because target is nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noahTitleBarLayout = null;
  }
}
