/*
 * Assigns labelInfoTv and labelRl of CustomLableLayout from a source view and clears them on
 * unbind. ButterKnife.bind(this) in the label creates it with the label itself as target and
 * source.
 */
package cn.telveza.recruit.wigt;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class CustomLableLayout_ViewBinding implements Unbinder {
  private CustomLableLayout target;

  @UiThread
  public CustomLableLayout_ViewBinding(CustomLableLayout target) {
    this(target, target);
  }

  @UiThread
  public CustomLableLayout_ViewBinding(CustomLableLayout target, View source) {
    this.target = target;

    // This throws if the id is absent or the view is of the wrong type, and the message names the
    // field.
    target.labelInfoTv = Utils.findRequiredViewAsType(source, R.id.label_info_tv, "field 'labelInfoTv'", TextView.class);
    target.labelRl = Utils.findRequiredViewAsType(source, R.id.label_rl, "field 'labelRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomLableLayout target = this.target;
    // Unbinding twice throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelInfoTv = null;
    target.labelRl = null;
  }
}
