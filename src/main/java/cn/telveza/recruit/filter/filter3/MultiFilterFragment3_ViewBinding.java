/*
 * Binds the six views of a MultiFilterFragment3 from an inflated layout and clears them again. The
 * constructor looks each view up by id in source and assigns it to the matching fragment field,
 * and unbind sets those same fields to null. Each binding can be unbound only once, because unbind
 * drops its own reference to the fragment.
 */
package cn.telveza.recruit.filter.filter3;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class MultiFilterFragment3_ViewBinding implements Unbinder {
  private MultiFilterFragment3 target;

  @UiThread
  public MultiFilterFragment3_ViewBinding(MultiFilterFragment3 target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view has a different class, so any layout change must keep these ids and view types.
    target.industryRv = Utils.findRequiredViewAsType(source, R.id.industryRv, "field 'industryRv'", RecyclerView.class);
    target.entNatureRv = Utils.findRequiredViewAsType(source, R.id.entNatureRv, "field 'entNatureRv'", RecyclerView.class);
    target.financingRangeRv = Utils.findRequiredViewAsType(source, R.id.financingRangeRv, "field 'financingRangeRv'", RecyclerView.class);
    target.entScaleRv = Utils.findRequiredViewAsType(source, R.id.entScaleRv, "field 'entScaleRv'", RecyclerView.class);
    target.btn_ok = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btn_ok'", Button.class);
    target.btn_rest = Utils.findRequiredViewAsType(source, R.id.btn_rest, "field 'btn_rest'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiFilterFragment3 target = this.target;
    // A second unbind finds target already null and throws instead of quietly clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.industryRv = null;
    target.entNatureRv = null;
    target.financingRangeRv = null;
    target.entScaleRv = null;
    target.btn_ok = null;
    target.btn_rest = null;
  }
}
