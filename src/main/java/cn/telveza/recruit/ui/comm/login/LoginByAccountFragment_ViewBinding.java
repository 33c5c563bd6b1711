/*
 * Binds nineteen view fields of LoginByAccountFragment to views looked up by id under a given root
 * view, and clears them again on unbind. The constructor resolves each id with
 * Utils.findRequiredViewAsType and writes the result straight into the fragment's field. unbind
 * nulls the same fields so the fragment no longer holds the old view tree. The binding's own
 * reference to the target is the only state kept, and clearing it is what makes a second unbind
 * detectable.
 */
package cn.telveza.recruit.ui.comm.login;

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
import cn.telveza.recruit.wigt.VerifyCodeLayout;

public class LoginByAccountFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills; unbind sets it to null, and that null is how a
   * repeated unbind is caught.
   */
  private LoginByAccountFragment target;

  /**
   * Must run on the UI thread once the fragment's layout is inflated into source. Every lookup is
   * required and typed, so a layout lacking any of these ids, or holding a view of another class
   * under one of them, makes construction throw rather than leave a null field behind.
   */
  @UiThread
  public LoginByAccountFragment_ViewBinding(LoginByAccountFragment target, View source) {
    this.target = target;

    target.nested_scroll_view = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nested_scroll_view'", NestedScrollView.class);
    target.login_check_cb = Utils.findRequiredViewAsType(source, R.id.login_check_cb, "field 'login_check_cb'", CheckBox.class);
    target.phone_login_btn = Utils.findRequiredViewAsType(source, R.id.phone_login_btn, "field 'phone_login_btn'", TextView.class);
    target.input_password_et = Utils.findRequiredViewAsType(source, R.id.input_password_et, "field 'input_password_et'", EditText.class);
    target.input_phone_no_et = Utils.findRequiredViewAsType(source, R.id.input_phone_no_et, "field 'input_phone_no_et'", EditText.class);
    target.verify_code_in_verify_et = Utils.findRequiredViewAsType(source, R.id.verify_code_in_verify_et, "field 'verify_code_in_verify_et'", EditText.class);
    target.input_phone_in_verify_et = Utils.findRequiredViewAsType(source, R.id.input_phone_in_verify_et, "field 'input_phone_in_verify_et'", EditText.class);
    target.get_verify_code_tv = Utils.findRequiredViewAsType(source, R.id.get_verify_code_tv, "field 'get_verify_code_tv'", TextView.class);
    target.forget_password_tv = Utils.findRequiredViewAsType(source, R.id.forget_password_tv, "field 'forget_password_tv'", TextView.class);
    target.one_key_login_ll = Utils.findRequiredViewAsType(source, R.id.one_key_login_ll, "field 'one_key_login_ll'", LinearLayout.class);
    target.verify_part_include = Utils.findRequiredViewAsType(source, R.id.verify_part_include, "field 'verify_part_include'", LinearLayout.class);
    target.password_part_include = Utils.findRequiredViewAsType(source, R.id.password_part_include, "field 'password_part_include'", LinearLayout.class);
    target.password_code_tv = Utils.findRequiredViewAsType(source, R.id.password_code_tv, "field 'password_code_tv'", TextView.class);
    target.verify_code_tv = Utils.findRequiredViewAsType(source, R.id.verify_code_tv, "field 'verify_code_tv'", TextView.class);
    target.weixin_login_ll = Utils.findRequiredViewAsType(source, R.id.weixin_login_ll, "field 'weixin_login_ll'", LinearLayout.class);
    target.close_icon_iv = Utils.findRequiredViewAsType(source, R.id.close_icon_iv, "field 'close_icon_iv'", ImageView.class);
    target.login_bottom_tip_tv = Utils.findRequiredViewAsType(source, R.id.login_bottom_tip_tv, "field 'login_bottom_tip_tv'", TextView.class);
    target.login_back_iv = Utils.findRequiredViewAsType(source, R.id.login_back_iv, "field 'login_back_iv'", ImageView.class);
    target.verify_code_layout = Utils.findRequiredViewAsType(source, R.id.verify_code_layout, "field 'verify_code_layout'", VerifyCodeLayout.class);
  }

  /**
   * Nulls each field the constructor set, in the same order, so no view outlives the fragment's
   * view through these references. An override must call this method, as CallSuper marks.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoginByAccountFragment target = this.target;
    // A second call finds the target already cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call reaches the check above.
    this.target = null;

    target.nested_scroll_view = null;
    target.login_check_cb = null;
    target.phone_login_btn = null;
    target.input_password_et = null;
    target.input_phone_no_et = null;
    target.verify_code_in_verify_et = null;
    target.input_phone_in_verify_et = null;
    target.get_verify_code_tv = null;
    target.forget_password_tv = null;
    target.one_key_login_ll = null;
    target.verify_part_include = null;
    target.password_part_include = null;
    target.password_code_tv = null;
    target.verify_code_tv = null;
    target.weixin_login_ll = null;
    target.close_icon_iv = null;
    target.login_bottom_tip_tv = null;
    target.login_back_iv = null;
    target.verify_code_layout = null;
  }
}
