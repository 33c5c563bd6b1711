/*
 * Connects the title bar field of the aggregation detail screen to its view, and clears the
 * reference when unbound.
 */
package cn.telveza.recruit.ui2.circle2;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class CircleMainList2JivActivity_ViewBinding implements Unbinder {
  private CircleMainList2JivActivity target;

  @UiThread
  public CircleMainList2JivActivity_ViewBinding(CircleMainList2JivActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleMainList2JivActivity_ViewBinding(CircleMainList2JivActivity target, View source) {
    this.target = target;

    // Fails with the quoted field name if the title bar id is missing or is not a
    // NoahTitleBarLayout.
    target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noahTitleBarLayout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleMainList2JivActivity target = this.target;
    // Unbinding twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noahTitleBarLayout = null;
  }
}
