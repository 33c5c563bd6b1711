/*
 * Binds the title bar of Circle2MinePubActivity to its noahTitleBarLayout field and releases it on
 * unbind; the one-argument constructor searches from the window's decor view, so the content
 * layout must already be set.
 */
package cn.telveza.recruit.ui2.circle2.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class Circle2MinePubActivity_ViewBinding implements Unbinder {

  private Circle2MinePubActivity target;

  @UiThread
  public Circle2MinePubActivity_ViewBinding(Circle2MinePubActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Circle2MinePubActivity_ViewBinding(Circle2MinePubActivity target, View source) {
    this.target = target;

    target.noahTitleBarLayout = Utils
        .findRequiredViewAsType(source, R.id.noahTitleBarLayout, "field 'noahTitleBarLayout'",
            NoahTitleBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target first makes a second unbind throw rather than run twice.
    Circle2MinePubActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.noahTitleBarLayout = null;
  }
}
