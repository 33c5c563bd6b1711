/*
 * Fills labelTv, labelRl and logoIv of CustomLabelLayout from a source view and clears them on
 * unbind. ButterKnife.bind(this) in the label creates it with the label itself as target and
 * source.
 */
package cn.telveza.recruit.wigt;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class CustomLabelLayout_ViewBinding implements Unbinder {
  private CustomLabelLayout target;

  @UiThread
  public CustomLabelLayout_ViewBinding(CustomLabelLayout target) {
    this(target, target);
  }

  @UiThread
  public CustomLabelLayout_ViewBinding(CustomLabelLayout target, View source) {
    this.target = target;

    // A missing id or a view of another type throws here, and the quoted field name appears in the
    // message.
    target.labelTv = Utils.findRequiredViewAsType(source, R.id.labelTv, "field 'labelTv'", TextView.class);
    target.labelRl = Utils.findRequiredViewAsType(source, R.id.label_rl, "field 'labelRl'", RelativeLayout.class);
    target.logoIv = Utils.findRequiredViewAsType(source, R.id.logoIv, "field 'logoIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomLabelLayout target = this.target;
    // A second unbind call throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelTv = null;
    target.labelRl = null;
    target.logoIv = null;
  }
}
