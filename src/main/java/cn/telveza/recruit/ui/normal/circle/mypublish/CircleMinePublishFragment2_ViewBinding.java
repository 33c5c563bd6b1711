/*
 * Connects CircleMinePublishFragment2 to its view. The constructor finds the content_list_layout
 * view in the given root and stores it in the fragment's list field, and unbind clears that field
 * again. A second unbind finds target null and throws IllegalStateException.
 */
package cn.telveza.recruit.ui.normal.circle.mypublish;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.ui.wigt.AutoLoadMoreMultiLayout;

public class CircleMinePublishFragment2_ViewBinding implements Unbinder {
  private CircleMinePublishFragment2 target;

  @UiThread
  public CircleMinePublishFragment2_ViewBinding(CircleMinePublishFragment2 target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the view is missing or has another type, and the quoted
    // field name appears in that error.
    target.autoLoadMoreMultiLayout = Utils.findRequiredViewAsType(source, R.id.content_list_layout, "field 'autoLoadMoreMultiLayout'", AutoLoadMoreMultiLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleMinePublishFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field so that a repeated unbind is caught by the check above.
    this.target = null;

    target.autoLoadMoreMultiLayout = null;
  }
}
