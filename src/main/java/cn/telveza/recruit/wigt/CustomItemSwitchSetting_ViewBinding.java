/*
 * Fills the three @BindView fields of CustomItemSwitchSetting from a source view hierarchy and
 * nulls them again on unbind. ButterKnife.bind(this) in the row creates it with the row as both
 * target and source.
 */
package cn.telveza.recruit.wigt;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class CustomItemSwitchSetting_ViewBinding implements Unbinder {
  private CustomItemSwitchSetting target;

  @UiThread
  public CustomItemSwitchSetting_ViewBinding(CustomItemSwitchSetting target) {
    // With one argument, the row searches its own children for the ids.
    this(target, target);
  }

  @UiThread
  public CustomItemSwitchSetting_ViewBinding(CustomItemSwitchSetting target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type. The quoted text
    // names the field in the error message.
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tv_itemName, "field 'tvItemName'", TextView.class);
    target.swChange = Utils.findRequiredViewAsType(source, R.id.sw_change, "field 'swChange'", SwitchCompat.class);
    target.sw_change_arrow_right = Utils.findRequiredViewAsType(source, R.id.sw_change_arrow_right, "field 'sw_change_arrow_right'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomItemSwitchSetting target = this.target;
    // unbind works only once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemName = null;
    target.swChange = null;
    target.sw_change_arrow_right = null;
  }
}
