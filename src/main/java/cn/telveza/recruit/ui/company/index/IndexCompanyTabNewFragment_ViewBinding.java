/*
 * Binds the indicator, the pager, the indicator row and the separator of an
 * IndexCompanyTabNewFragment to its fields by id, and clears them again in unbind, which may run
 * only once.
 */
package cn.telveza.recruit.ui.company.index;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class IndexCompanyTabNewFragment_ViewBinding implements Unbinder {
  private IndexCompanyTabNewFragment target;

  @UiThread
  public IndexCompanyTabNewFragment_ViewBinding(IndexCompanyTabNewFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and the error names
    // the field.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.rollVp = Utils.findRequiredViewAsType(source, R.id.index_vp, "field 'rollVp'", ViewPager.class);
    target.magicIndicatorLl = Utils.findRequiredViewAsType(source, R.id.magic_indicator_ll, "field 'magicIndicatorLl'", LinearLayout.class);
    // The separator is looked up without a type because its field is a plain View.
    target.magicIndicatorView = Utils.findRequiredView(source, R.id.magic_indicator_view, "field 'magicIndicatorView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexCompanyTabNewFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.rollVp = null;
    target.magicIndicatorLl = null;
    target.magicIndicatorView = null;
  }
}
