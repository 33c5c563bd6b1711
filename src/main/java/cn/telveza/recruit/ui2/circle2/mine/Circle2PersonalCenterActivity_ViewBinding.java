/*
 * Binds Circle2PersonalCenterActivity's noahTitleBarLayout from the given root, or from the
 * window's decor view with the one-argument constructor, and clears it on unbind.
 */
package cn.telveza.recruit.ui2.circle2.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class Circle2PersonalCenterActivity_ViewBinding implements Unbinder {

  private Circle2PersonalCenterActivity target;

  @UiThread
  public Circle2PersonalCenterActivity_ViewBinding(Circle2PersonalCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Circle2PersonalCenterActivity_ViewBinding(Circle2PersonalCenterActivity target,
      View source) {
    // findRequiredViewAsType throws if the id is missing under source or the view is not a
    // NoahTitleBarLayout.
    this.target = target;

    target.noahTitleBarLayout = Utils
        .findRequiredViewAsType(source, R.id.noahTitleBarLayout, "field 'noahTitleBarLayout'",
            NoahTitleBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before the field means a repeated unbind throws the already-cleared
    // exception.
    Circle2PersonalCenterActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.noahTitleBarLayout = null;
  }
}
