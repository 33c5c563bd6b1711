/*
 * Binds the tvSearchInfo TextView of a CustomSearchLayout to the child with id tv_search_info when
 * constructed, and nulls that field in unbind. Unbinding twice throws.
 */
package cn.telveza.recruit.wigt;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class CustomSearchLayout_ViewBinding implements Unbinder {
  private CustomSearchLayout target;

  @UiThread
  public CustomSearchLayout_ViewBinding(CustomSearchLayout target) {
    // With no separate source, the layout searches its own children.
    this(target, target);
  }

  @UiThread
  public CustomSearchLayout_ViewBinding(CustomSearchLayout target, View source) {
    this.target = target;

    // Throws during binding if tv_search_info is missing or has a different view type.
    target.tvSearchInfo = Utils.findRequiredViewAsType(source, R.id.tv_search_info, "field 'tvSearchInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomSearchLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any repeat unbind fails the null check above.
    this.target = null;

    target.tvSearchInfo = null;
  }
}
