/*
 * Butter Knife view binding for CommSearchHomeLeftFragment. The constructor finds the three
 * FlowLayouts and the trash ImageView in the inflated view and assigns them to the fragment's
 * fields. unbind nulls those fields again.
 */
package cn.telveza.recruit.ui2.search;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.wigt.FlowLayout;

public class CommSearchHomeLeftFragment_ViewBinding implements Unbinder {
  private CommSearchHomeLeftFragment target;

  @UiThread
  public CommSearchHomeLeftFragment_ViewBinding(CommSearchHomeLeftFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given type. The quoted field name is used in that error message.
    target.commSearchHistoryFlow = Utils.findRequiredViewAsType(source, R.id.commSearchHistoryFlow, "field 'commSearchHistoryFlow'", FlowLayout.class);
    target.commSearchHotFlow = Utils.findRequiredViewAsType(source, R.id.commSearchHotFlow, "field 'commSearchHotFlow'", FlowLayout.class);
    target.commCompanyHotFlow = Utils.findRequiredViewAsType(source, R.id.commCompanyHotFlow, "field 'commCompanyHotFlow'", FlowLayout.class);
    target.commSearchRubbishIv = Utils.findRequiredViewAsType(source, R.id.commSearchRubbishIv, "field 'commSearchRubbishIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommSearchHomeLeftFragment target = this.target;
    // A second unbind call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commSearchHistoryFlow = null;
    target.commSearchHotFlow = null;
    target.commCompanyHotFlow = null;
    target.commSearchRubbishIv = null;
  }
}
