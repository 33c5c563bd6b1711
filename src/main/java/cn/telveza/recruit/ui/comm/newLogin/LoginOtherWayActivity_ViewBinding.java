/*
 * Binds 22 views of the alternative-login activity by resource id, and clears the same 22 fields
 * on unbind. They include two parallel input sections, each with its own phone field, checkbox,
 * submit text and bottom tip. Construction must happen on the UI thread after the layout is in the
 * window. After that, the activity can use every field without null checks until unbind. Unbind
 * may run only once. Every field assigned in the constructor needs a matching null assignment in
 * unbind; otherwise that view stays referenced after unbinding.
 */
package cn.telveza.recruit.ui.comm.newLogin;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.ui.wigt.StatusLayout;

public class LoginOtherWayActivity_ViewBinding implements Unbinder {
  /**
   * Acts as the "still bound" marker: it is set here and cleared as the first effect of unbind.
   */
  private LoginOtherWayActivity activity;

  @UiThread
  public LoginOtherWayActivity_ViewBinding(LoginOtherWayActivity target) {
    // Uses the decor view as the search root, so views outside the content area are found too.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginOtherWayActivity_ViewBinding(LoginOtherWayActivity target, View source) {
    this.activity = target;

    // The cast is checked against the project's StatusLayout class, so the layout must declare
    // that exact view type for this id.
    target.act_status_layout = Utils.findRequiredViewAsType(source, R.id.act_status_layout, "field 'act_status_layout'", StatusLayout.class);
    target.nested_scroll_view = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nested_scroll_view'", NestedScrollView.class);
    // Requested as MyHorizontalScrollView, not plain HorizontalScrollView, so the activity can
    // call setScrollable. The layout must use that class here or the lookup throws.
    target.horizontal_scroll_view = Utils.findRequiredViewAsType(source, R.id.horizontal_scroll_view, "field 'horizontal_scroll_view'", MyHorizontalScrollView.class);
    target.close_icon_iv = Utils.findRequiredViewAsType(source, R.id.close_icon_iv, "field 'close_icon_iv'", ImageView.class);
    target.login_way_change_Ll = Utils.findRequiredViewAsType(source, R.id.login_way_change_Ll, "field 'login_way_change_Ll'", LinearLayout.class);
    target.change_login_way_tv = Utils.findRequiredViewAsType(source, R.id.change_login_way_tv, "field 'change_login_way_tv'", TextView.class);
    target.code_login_part_Ll = Utils.findRequiredViewAsType(source, R.id.code_login_part_Ll, "field 'code_login_part_Ll'", LinearLayout.class);
    // This phone input belongs to the code section. The password section has a separate one below,
    // so the two values never share a view.
    target.input_phone_et = Utils.findRequiredViewAsType(source, R.id.input_phone_et, "field 'input_phone_et'", EditText.class);
    target.code_login_check_cb = Utils.findRequiredViewAsType(source, R.id.code_login_check_cb, "field 'code_login_check_cb'", CheckBox.class);
    target.code_login_Tv = Utils.findRequiredViewAsType(source, R.id.code_login_Tv, "field 'code_login_Tv'", TextView.class);
    target.code_login_bottom_tip_tv = Utils.findRequiredViewAsType(source, R.id.code_login_bottom_tip_tv, "field 'code_login_bottom_tip_tv'", TextView.class);
    target.password_login_part_Ll = Utils.findRequiredViewAsType(source, R.id.password_login_part_Ll, "field 'password_login_part_Ll'", LinearLayout.class);
    target.password_input_phone_et = Utils.findRequiredViewAsType(source, R.id.password_input_phone_et, "field 'password_input_phone_et'", EditText.class);
    // Ids such as login_eye_iv and input_password_et also appear on the forgot-password screen.
    // Lookups only search this activity's own hierarchy, so the shared names do not collide.
    target.login_eye_iv = Utils.findRequiredViewAsType(source, R.id.login_eye_iv, "field 'login_eye_iv'", ImageView.class);
    target.password_login_bottom_tip_tv = Utils.findRequiredViewAsType(source, R.id.password_login_bottom_tip_tv, "field 'password_login_bottom_tip_tv'", TextView.class);
    target.password_login_check_cb = Utils.findRequiredViewAsType(source, R.id.password_login_check_cb, "field 'password_login_check_cb'", CheckBox.class);
    target.login_forget_password_tv = Utils.findRequiredViewAsType(source, R.id.login_forget_password_tv, "field 'login_forget_password_tv'", TextView.class);
    target.password_login_Tv = Utils.findRequiredViewAsType(source, R.id.password_login_Tv, "field 'password_login_Tv'", TextView.class);
    target.input_password_et = Utils.findRequiredViewAsType(source, R.id.input_password_et, "field 'input_password_et'", EditText.class);
    target.weixin_login_Iv = Utils.findRequiredViewAsType(source, R.id.weixin_login_Iv, "field 'weixin_login_Iv'", ImageView.class);
    target.hr_service_license = Utils.findRequiredViewAsType(source, R.id.hr_service_license, "field 'hr_service_license'", TextView.class);
    target.business_license = Utils.findRequiredViewAsType(source, R.id.business_license, "field 'business_license'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginOtherWayActivity target = this.activity;
    // A null reference means unbind already ran; repeating it is treated as an error, not ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // The order of clearing does not matter, but this list must stay in step with the assignments
    // in the constructor.
    target.act_status_layout = null;
    target.nested_scroll_view = null;
    target.horizontal_scroll_view = null;
    target.close_icon_iv = null;
    target.login_way_change_Ll = null;
    target.change_login_way_tv = null;
    target.code_login_part_Ll = null;
    target.input_phone_et = null;
    target.code_login_check_cb = null;
    target.code_login_Tv = null;
    target.code_login_bottom_tip_tv = null;
    target.password_login_part_Ll = null;
    target.password_input_phone_et = null;
    target.login_eye_iv = null;
    target.password_login_bottom_tip_tv = null;
    target.password_login_check_cb = null;
    target.login_forget_password_tv = null;
    target.password_login_Tv = null;
    target.input_password_et = null;
    target.weixin_login_Iv = null;
    target.hr_service_license = null;
    target.business_license = null;
  }
}
