/*
 * Finds the fragment's RecyclerView and its two buttons in the inflated view, assigns them to the
 * fragment's fields, and clears those fields again on unbind. ButterKnife.bind in the fragment's
 * onCreateView starts this lookup, so the fields are set only between that call and unbind.
 */
package cn.telveza.recruit.filter.filter;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class FilterDrawerIndustryAllFragment_ViewBinding implements Unbinder {
  private FilterDrawerIndustryAllFragment target;

  @UiThread
  public FilterDrawerIndustryAllFragment_ViewBinding(FilterDrawerIndustryAllFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and names
    // the field in the message.
    target.industryRv = Utils.findRequiredViewAsType(source, R.id.industryRv, "field 'industryRv'", RecyclerView.class);
    target.btn_ok = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btn_ok'", Button.class);
    target.btn_rest = Utils.findRequiredViewAsType(source, R.id.btn_rest, "field 'btn_rest'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterDrawerIndustryAllFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.industryRv = null;
    target.btn_ok = null;
    target.btn_rest = null;
  }
}
