/*
 * Binds the close icon of LoginForgetPasswordFragment by id, throwing if the view is missing or is
 * not an ImageView, and nulls it on unbind. A second unbind throws because the stored target is
 * cleared before the field.
 */
package cn.telveza.recruit.ui.comm.login;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class LoginForgetPasswordFragment_ViewBinding implements Unbinder {
  private LoginForgetPasswordFragment target;

  @UiThread
  public LoginForgetPasswordFragment_ViewBinding(LoginForgetPasswordFragment target, View source) {
    this.target = target;

    target.forget_password_close_iv = Utils.findRequiredViewAsType(source, R.id.forget_password_close_iv, "field 'forget_password_close_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginForgetPasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forget_password_close_iv = null;
  }
}
