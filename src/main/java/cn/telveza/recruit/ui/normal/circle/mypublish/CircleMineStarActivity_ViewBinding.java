/*
 * Fills and clears the title bar field of CircleMineStarActivity. The one-argument constructor
 * searches the activity's whole decor view, and the two-argument one searches the root it is
 * given. unbind clears the field and throws IllegalStateException if called a second time.
 */
package cn.telveza.recruit.ui.normal.circle.mypublish;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class CircleMineStarActivity_ViewBinding implements Unbinder {
  private CircleMineStarActivity target;

  @UiThread
  public CircleMineStarActivity_ViewBinding(CircleMineStarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleMineStarActivity_ViewBinding(CircleMineStarActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when noah_title_bar_layout is missing or is not a
    // NoahTitleBarLayout, and it names the field in the error.
    target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleMineStarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first lets the null check above catch any later unbind.
    this.target = null;

    target.noahTitleBarLayout = null;
  }
}
