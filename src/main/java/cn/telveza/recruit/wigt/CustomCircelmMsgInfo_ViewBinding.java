/*
 * Binds the tvSearchInfo TextView of a CustomCircelmMsgInfo to the child with id tv_search_info
 * when constructed, and clears that field in unbind. An instance can be unbound only once; unbind
 * releases the target before it clears the field.
 */
package cn.telveza.recruit.wigt;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class CustomCircelmMsgInfo_ViewBinding implements Unbinder {
  private CustomCircelmMsgInfo target;

  @UiThread
  public CustomCircelmMsgInfo_ViewBinding(CustomCircelmMsgInfo target) {
    // Uses the target itself as the root that is searched for the bound view.
    this(target, target);
  }

  @UiThread
  public CustomCircelmMsgInfo_ViewBinding(CustomCircelmMsgInfo target, View source) {
    this.target = target;

    // Lookup fails at bind time if the id is absent or not a TextView.
    target.tvSearchInfo = Utils.findRequiredViewAsType(source, R.id.tv_search_info, "field 'tvSearchInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomCircelmMsgInfo target = this.target;
    // A second unbind call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchInfo = null;
  }
}
