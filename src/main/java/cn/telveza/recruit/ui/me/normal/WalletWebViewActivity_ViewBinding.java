/*
 * Connects WalletWebViewActivity's toolbar and DWebView to its fields by id and clears them again.
 * Both lookups are required and type-checked, so a missing or mismatched view fails at bind time.
 * unbind nulls the fields and can run once.
 */
package cn.telveza.recruit.ui.me.normal;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

import wendu.dsbridge.DWebView;

public class WalletWebViewActivity_ViewBinding implements Unbinder {
  private WalletWebViewActivity target;

  @UiThread
  public WalletWebViewActivity_ViewBinding(WalletWebViewActivity target) {
    // The window's decor view is the lookup root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletWebViewActivity_ViewBinding(WalletWebViewActivity target, View source) {
    this.target = target;

    target.webViewTitle = Utils.findRequiredViewAsType(source, R.id.toolbar3, "field 'webViewTitle'", Toolbar.class);
    target.wb = Utils.findRequiredViewAsType(source, R.id.webview_content, "field 'wb'", DWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw IllegalStateException.
    this.target = null;

    target.webViewTitle = null;
    target.wb = null;
  }
}
