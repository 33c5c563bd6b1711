/*
 * Finds the ProgressWebView with id webview_content in the login screen and stores it in
 * progressWebView; unbind sets the field back to null. The one-argument constructor searches the
 * activity window's decor view. A second unbind throws IllegalStateException because target is
 * already cleared.
 */
package cn.telveza.recruit.ui.comm.login;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.wigt.ProgressWebView;

public class LoginWebViewActivity_ViewBinding implements Unbinder {
  private LoginWebViewActivity target;

  @UiThread
  public LoginWebViewActivity_ViewBinding(LoginWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginWebViewActivity_ViewBinding(LoginWebViewActivity target, View source) {
    this.target = target;

    target.progressWebView = Utils.findRequiredViewAsType(source, R.id.webview_content, "field 'progressWebView'", ProgressWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.progressWebView = null;
  }
}
