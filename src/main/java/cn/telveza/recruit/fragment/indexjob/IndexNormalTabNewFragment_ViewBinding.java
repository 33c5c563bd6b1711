/*
 * Binds the two annotated indicator fields of IndexNormalTabNewFragment from an inflated root view
 * and sets them back to null on unbind.
 */
package cn.telveza.recruit.fragment.indexjob;

import android.view.View;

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

    // findRequiredView throws when the id is missing from the layout, naming the field in the
    // message.
    target.magicIndicatorView = Utils.findRequiredView(source, R.id.magic_indicator_view, "field 'magicIndicatorView'");
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexNormalTabNewFragment target = this.target;
    // target is cleared on the next line, so a second unbind call ends up here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicatorView = null;
    target.magicIndicator = null;
  }
}
