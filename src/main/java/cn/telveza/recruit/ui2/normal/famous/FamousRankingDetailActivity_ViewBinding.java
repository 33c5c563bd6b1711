/*
 * Connects and releases FamousRankingDetailActivity's title bar field. The constructor finds the
 * view by id in the given root, which is the window's decor view by default, and unbind sets the
 * field back to null.
 */
package cn.telveza.recruit.ui2.normal.famous;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class FamousRankingDetailActivity_ViewBinding implements Unbinder {
  private FamousRankingDetailActivity target;

  @UiThread
  public FamousRankingDetailActivity_ViewBinding(FamousRankingDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamousRankingDetailActivity_ViewBinding(FamousRankingDetailActivity target, View source) {
    this.target = target;

    target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noahTitleBarLayout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamousRankingDetailActivity target = this.target;
    // A second unbind on the same binding throws here, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noahTitleBarLayout = null;
  }
}
