/*
 * Binds the four indicator-related views of IndexNormalTabNewFragment from an inflated layout into
 * its fields, and clears them again on unbind. ButterKnife's required lookups fail with an
 * exception naming the field when an id is absent or of the wrong type, so the layout must contain
 * all four ids.
 */
package cn.telveza.recruit.ui.normal.index;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class IndexNormalTabNewFragment_ViewBinding implements Unbinder {
  private IndexNormalTabNewFragment target;

  @UiThread
  public IndexNormalTabNewFragment_ViewBinding(IndexNormalTabNewFragment target, View source) {
    this.target = target;

    target.magicIndicatorView = Utils.findRequiredView(source, R.id.magic_indicator_view, "field 'magicIndicatorView'");
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.open_intent_rl = Utils.findRequiredViewAsType(source, R.id.open_intent_rl, "field 'open_intent_rl'", RelativeLayout.class);
    target.magicIndicatorLl = Utils.findRequiredViewAsType(source, R.id.magic_indicator_ll, "field 'magicIndicatorLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexNormalTabNewFragment target = this.target;
    // A second unbind is an error rather than a no-op, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicatorView = null;
    target.magicIndicator = null;
    target.open_intent_rl = null;
    target.magicIndicatorLl = null;
  }
}
