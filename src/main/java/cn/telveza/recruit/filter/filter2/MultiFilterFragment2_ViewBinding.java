/*
 * Butter Knife binder for MultiFilterFragment2. The constructor fills its four menu RecyclerViews
 * and two buttons from the fragment's inflated view, and unbind nulls them so the fragment holds
 * no views after release.
 */
package cn.telveza.recruit.filter.filter2;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class MultiFilterFragment2_ViewBinding implements Unbinder {
  private MultiFilterFragment2 target;

  @UiThread
  public MultiFilterFragment2_ViewBinding(MultiFilterFragment2 target, View source) {
    this.target = target;

    // Each lookup is required, so a layout that lacks one of these ids, or gives it another view
    // type, fails here rather than leaving a null field.
    target.workNatureRv = Utils.findRequiredViewAsType(source, R.id.workNatureRv, "field 'workNatureRv'", RecyclerView.class);
    target.salaryRv = Utils.findRequiredViewAsType(source, R.id.salaryRv, "field 'salaryRv'", RecyclerView.class);
    target.degreeRv = Utils.findRequiredViewAsType(source, R.id.degreeRv, "field 'degreeRv'", RecyclerView.class);
    target.workExpRv = Utils.findRequiredViewAsType(source, R.id.workExpRv, "field 'workExpRv'", RecyclerView.class);
    target.btn_ok = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btn_ok'", Button.class);
    target.btn_rest = Utils.findRequiredViewAsType(source, R.id.btn_rest, "field 'btn_rest'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiFilterFragment2 target = this.target;
    // Guards against a second unbind, since target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.workNatureRv = null;
    target.salaryRv = null;
    target.degreeRv = null;
    target.workExpRv = null;
    target.btn_ok = null;
    target.btn_rest = null;
  }
}
