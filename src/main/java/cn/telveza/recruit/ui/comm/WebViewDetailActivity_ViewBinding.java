/*
 * Links WebViewDetailActivity's toolbar, title text and ProgressWebView fields to views found by
 * ID, and clears them again in unbind. Every lookup is required, so binding fails if the layout
 * lacks any of the three IDs.
 */
package cn.telveza.recruit.ui.comm;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.wigt.ProgressWebView;

public class WebViewDetailActivity_ViewBinding implements Unbinder {
  private WebViewDetailActivity target;

  @UiThread
  public WebViewDetailActivity_ViewBinding(WebViewDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewDetailActivity_ViewBinding(WebViewDetailActivity target, View source) {
    this.target = target;

    target.webViewToolbar = Utils.findRequiredViewAsType(source, R.id.webViewToolbar, "field 'webViewToolbar'", Toolbar.class);
    target.webViewTitleTv = Utils.findRequiredViewAsType(source, R.id.webViewTitleTv, "field 'webViewTitleTv'", TextView.class);
    target.progressWebView = Utils.findRequiredViewAsType(source, R.id.progressWebView, "field 'progressWebView'", ProgressWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewDetailActivity target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no references to these views.
    target.webViewToolbar = null;
    target.webViewTitleTv = null;
    target.progressWebView = null;
  }
}
