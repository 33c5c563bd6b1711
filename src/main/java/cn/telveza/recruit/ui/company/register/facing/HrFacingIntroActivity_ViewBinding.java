/*
 * Connects HrFacingIntroActivity's four view fields to the views in its layout and disconnects
 * them again. The one-argument constructor searches the window's decor view. Each lookup throws an
 * exception naming the field when its id is missing or the view has the wrong type. unbind may run
 * only once per binding.
 */
package cn.telveza.recruit.ui.company.register.facing;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class HrFacingIntroActivity_ViewBinding implements Unbinder {
  private HrFacingIntroActivity target;

  @UiThread
  public HrFacingIntroActivity_ViewBinding(HrFacingIntroActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HrFacingIntroActivity_ViewBinding(HrFacingIntroActivity target, View source) {
    this.target = target;

    target.facing_verify_tv = Utils.findRequiredViewAsType(source, R.id.facing_verify_tv, "field 'facing_verify_tv'", TextView.class);
    target.protocol_cb = Utils.findRequiredViewAsType(source, R.id.protocol_cb, "field 'protocol_cb'", CheckBox.class);
    target.protocol_tv = Utils.findRequiredViewAsType(source, R.id.protocol_tv, "field 'protocol_tv'", TextView.class);
    target.noah_title_bar_layout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noah_title_bar_layout'", NoahTitleBarLayout.class);
  }

  /**
   * Clears target before the fields, so a second call throws instead of nulling the fields again.
   */
  @Override
  @CallSuper
  public void unbind() {
    HrFacingIntroActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.facing_verify_tv = null;
    target.protocol_cb = null;
    target.protocol_tv = null;
    target.noah_title_bar_layout = null;
  }
}
