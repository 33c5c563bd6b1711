/*
 * Binds the views of HrRegisterAuthActivity's layout to its fields and later clears them. The
 * constructor looks up each id in the source view, or in the window's decor view when no view is
 * given, and assigns the result to the matching field. unbind() may then be called once; after it,
 * every one of those fields is null and the binding no longer refers to the activity.
 */
package cn.telveza.recruit.ui.company.register.auth;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.ui.comm.wigt.CommBigLabelLayout;
import cn.telveza.recruit.ui.comm.wigt.CommItemLayout4;
import cn.telveza.recruit.ui.company.register.HrRegisterBottomLayout;

public class HrRegisterAuthActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind() runs and is null afterwards, which is how a second
   * unbind() is detected.
   */
  private HrRegisterAuthActivity activity;

  @UiThread
  public HrRegisterAuthActivity_ViewBinding(HrRegisterAuthActivity target) {
    // The decor view is used so the lookups search the whole content of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HrRegisterAuthActivity_ViewBinding(HrRegisterAuthActivity target, View source) {
    this.activity = target;

    // Each lookup throws an exception carrying the quoted field description if the id is missing
    // from the layout or the view is not of the requested class. The layout must therefore contain
    // all eight ids.
    target.noah_title_bar_layout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noah_title_bar_layout'", NoahTitleBarLayout.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
    target.comm_big_label_layout = Utils.findRequiredViewAsType(source, R.id.comm_big_label_layout, "field 'comm_big_label_layout'", CommBigLabelLayout.class);
    target.business_license_cil4 = Utils.findRequiredViewAsType(source, R.id.business_license_cil4, "field 'business_license_cil4'", CommItemLayout4.class);
    target.work_certificate_cil4 = Utils.findRequiredViewAsType(source, R.id.work_certificate_cil4, "field 'work_certificate_cil4'", CommItemLayout4.class);
    target.business_authorization_cil4 = Utils.findRequiredViewAsType(source, R.id.business_authorization_cil4, "field 'business_authorization_cil4'", CommItemLayout4.class);
    target.social_security_cil4 = Utils.findRequiredViewAsType(source, R.id.social_security_cil4, "field 'social_security_cil4'", CommItemLayout4.class);
    target.hr_register_bottom_layout = Utils.findRequiredViewAsType(source, R.id.hr_register_bottom_layout, "field 'hr_register_bottom_layout'", HrRegisterBottomLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HrRegisterAuthActivity target = this.activity;
    // A second call finds the reference already nulled and throws instead of silently doing
    // nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared before the fields, so the binding stops holding the activity.
    this.activity = null;

    target.noah_title_bar_layout = null;
    target.swipe_refresh_layout = null;
    target.comm_big_label_layout = null;
    target.business_license_cil4 = null;
    target.work_certificate_cil4 = null;
    target.business_authorization_cil4 = null;
    target.social_security_cil4 = null;
    target.hr_register_bottom_layout = null;
  }
}
