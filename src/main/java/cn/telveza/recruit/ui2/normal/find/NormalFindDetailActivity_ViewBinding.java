/*
 * Binds NormalFindDetailActivity's title bar field to its view and clears it on unbind. The
 * one-argument constructor searches the window's decor view, so it must run after the layout has
 * been set. A second unbind throws IllegalStateException.
 */
package cn.telveza.recruit.ui2.normal.find;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class NormalFindDetailActivity_ViewBinding implements Unbinder {
  private NormalFindDetailActivity target;

  @UiThread
  public NormalFindDetailActivity_ViewBinding(NormalFindDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NormalFindDetailActivity_ViewBinding(NormalFindDetailActivity target, View source) {
    this.target = target;

    target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noahTitleBarLayout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NormalFindDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noahTitleBarLayout = null;
  }
}
