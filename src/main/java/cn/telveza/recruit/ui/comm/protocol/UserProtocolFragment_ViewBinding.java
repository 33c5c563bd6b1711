/*
 * Finds the fragment's web view inside the given source view, stores it in content_web_view, and
 * nulls it on unbind. A second unbind throws, as the target is cleared on the first.
 */
package cn.telveza.recruit.ui.comm.protocol;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

import wendu.dsbridge.DWebView;

public class UserProtocolFragment_ViewBinding implements Unbinder {
  private UserProtocolFragment target;

  @UiThread
  public UserProtocolFragment_ViewBinding(UserProtocolFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view there is not a DWebView.
    target.content_web_view = Utils.findRequiredViewAsType(source, R.id.content_web_view, "field 'content_web_view'", DWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserProtocolFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content_web_view = null;
  }
}
