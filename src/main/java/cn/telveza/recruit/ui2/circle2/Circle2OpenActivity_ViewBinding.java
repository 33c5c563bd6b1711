/*
 * Assigns Circle2OpenActivity's eight @BindView fields from its layout and clears them on unbind.
 * The one-argument constructor searches under the window's decor view. The two-argument
 * constructor does the required, type-checked lookups that the activity's initUi then relies on.
 * unbind nulls the same fields, and only once.
 */
package cn.telveza.recruit.ui2.circle2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class Circle2OpenActivity_ViewBinding implements Unbinder {
  private Circle2OpenActivity target;

  @UiThread
  public Circle2OpenActivity_ViewBinding(Circle2OpenActivity target) {
    // The activity's content view must already be set, because the lookups search beneath the
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Circle2OpenActivity_ViewBinding(Circle2OpenActivity target, View source) {
    this.target = target;

    // A missing id, or a view of a different class, throws here. The layout must therefore contain
    // every row, check mark and button.
    target.openRl = Utils.findRequiredViewAsType(source, R.id.openRl, "field 'openRl'", RelativeLayout.class);
    target.friendRl = Utils.findRequiredViewAsType(source, R.id.friendRl, "field 'friendRl'", RelativeLayout.class);
    target.selfRl = Utils.findRequiredViewAsType(source, R.id.selfRl, "field 'selfRl'", RelativeLayout.class);
    target.openLeftIv = Utils.findRequiredViewAsType(source, R.id.openLeftIv, "field 'openLeftIv'", ImageView.class);
    target.friendLeftIv = Utils.findRequiredViewAsType(source, R.id.friendLeftIv, "field 'friendLeftIv'", ImageView.class);
    target.selfLeftIv = Utils.findRequiredViewAsType(source, R.id.selfLeftIv, "field 'selfLeftIv'", ImageView.class);
    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancelTv, "field 'cancelTv'", TextView.class);
    target.doneTv = Utils.findRequiredViewAsType(source, R.id.doneTv, "field 'doneTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Circle2OpenActivity target = this.target;
    // The target is cleared before the fields, so a second unbind call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.openRl = null;
    target.friendRl = null;
    target.selfRl = null;
    target.openLeftIv = null;
    target.friendLeftIv = null;
    target.selfLeftIv = null;
    target.cancelTv = null;
    target.doneTv = null;
  }
}
