/*
 * Finds the ProgressWebView with id webview_content in the company login screen and stores it in
 * progressWebView; unbind sets the field back to null. The one-argument constructor searches the
 * window's decor view. Each binding can be unbound once, because a repeat call finds target
 * already null and throws IllegalStateException.
 */
package cn.telveza.recruit.ui.comm.login;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.wigt.ProgressWebView;

public class LoginCompanyWebViewActivity_ViewBinding implements Unbinder {
  private LoginCompanyWebViewActivity target;

  @UiThread
  public LoginCompanyWebViewActivity_ViewBinding(LoginCompanyWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginCompanyWebViewActivity_ViewBinding(LoginCompanyWebViewActivity target, View source) {
    this.target = target;

    target.progressWebView = Utils.findRequiredViewAsType(source, R.id.webview_content, "field 'progressWebView'", ProgressWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginCompanyWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressWebView = null;
  }
}
