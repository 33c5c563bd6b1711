/*
 * Binds TestActivity's mWebView to the R.id.webView view, looked up in the decor view unless
 * another root is given, and clears it on unbind.
 */
package cn.telveza.recruit.dummy;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.wigt.ProgressWebView;

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity activity;

  @UiThread
  public TestActivity_ViewBinding(TestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestActivity_ViewBinding(TestActivity target, View source) {
    this.activity = target;

    // Throws if the id is absent or the view is not a ProgressWebView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", ProgressWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestActivity target = this.activity;
    // Unbinding twice throws, since the first call nulls the activity reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.mWebView = null;
  }
}
