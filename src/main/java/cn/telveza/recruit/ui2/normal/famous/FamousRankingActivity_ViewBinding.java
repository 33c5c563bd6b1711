/*
 * Connects and releases FamousRankingActivity's title bar field. The constructor looks the view up
 * by id in the given root, which is the window's decor view by default, and unbind sets the field
 * back to null.
 */
package cn.telveza.recruit.ui2.normal.famous;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class FamousRankingActivity_ViewBinding implements Unbinder {
  private FamousRankingActivity target;

  @UiThread
  public FamousRankingActivity_ViewBinding(FamousRankingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamousRankingActivity_ViewBinding(FamousRankingActivity target, View source) {
    this.target = target;

    target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noahTitleBarLayout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamousRankingActivity target = this.target;
    // Each binding can be released once, because the first unbind clears target and any later call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noahTitleBarLayout = null;
  }
}
