/*
 * Binds the activity's DWebView field `wb` to the `webview_content` view and clears it again on
 * unbind. The binding holds the activity until `unbind`, and a second `unbind` throws.
 */
package cn.telveza.recruit.ui.company.personcv;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

import wendu.dsbridge.DWebView;

public class FinishCompanyInfoWebViewActivity_ViewBinding implements Unbinder {
  private FinishCompanyInfoWebViewActivity target;

  @UiThread
  public FinishCompanyInfoWebViewActivity_ViewBinding(FinishCompanyInfoWebViewActivity target) {
    // Searches from the window's decor view, so the activity's content must already be inflated,
    // or the required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinishCompanyInfoWebViewActivity_ViewBinding(FinishCompanyInfoWebViewActivity target,
      View source) {
    this.target = target;

    target.wb = Utils.findRequiredViewAsType(source, R.id.webview_content, "field 'wb'", DWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinishCompanyInfoWebViewActivity target = this.target;
    // The target is cleared before the field, so any later `unbind` call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wb = null;
  }
}
