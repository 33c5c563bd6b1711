/*
 * Finds the activity's title bar in its view tree, assigns it to the activity's field, and clears
 * that field on unbind. The one-argument constructor searches from the window's decor view, so it
 * works only once the content view has been set.
 */
package cn.telveza.recruit.filter.filter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class MultiFilterActivity_ViewBinding implements Unbinder {
  private MultiFilterActivity target;

  @UiThread
  public MultiFilterActivity_ViewBinding(MultiFilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultiFilterActivity_ViewBinding(MultiFilterActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the title bar id is missing or the view is not a
    // NoahTitleBarLayout.
    target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noahTitleBarLayout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiFilterActivity target = this.target;
    // Unbinding twice throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noahTitleBarLayout = null;
  }
}
