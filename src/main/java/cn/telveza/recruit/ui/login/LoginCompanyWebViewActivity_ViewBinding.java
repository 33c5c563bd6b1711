/*
 * ButterKnife view binding that writes the web view into the activity's wb field and clears it
 * again. The single-argument constructor uses the window's decor view as the search root. The
 * two-argument one looks up webview_content and fails if it is missing or is not a
 * ProgressWebView. unbind drops the target before clearing wb, so a second call throws.
 */
package cn.telveza.recruit.ui.login;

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

    target.wb = Utils.findRequiredViewAsType(source, R.id.webview_content, "field 'wb'", ProgressWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginCompanyWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wb = null;
  }
}
