/*
 * Finds the activity's title bar in its view tree and assigns it to noahTitleBarLayout, then
 * clears that field on unbind.
 */
package cn.telveza.recruit.filter.filter4;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class MultiFilterActivity4_ViewBinding implements Unbinder {
  private MultiFilterActivity4 target;

  @UiThread
  public MultiFilterActivity4_ViewBinding(MultiFilterActivity4 target) {
    // When no source view is given, the window's decor view is searched, so the content layout
    // must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultiFilterActivity4_ViewBinding(MultiFilterActivity4 target, View source) {
    this.target = target;

    target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noahTitleBarLayout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiFilterActivity4 target = this.target;
    // unbind can run only once. A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noahTitleBarLayout = null;
  }
}
