/*
 * Binds the fragment's two lists and two buttons by looking up their ids in a root view and
 * assigning them to its fields. unbind nulls all four fields and may run only once.
 */
package cn.telveza.recruit.filter.filter5;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class MultiFilterFragment5_ViewBinding implements Unbinder {
  private MultiFilterFragment5 target;

  @UiThread
  public MultiFilterFragment5_ViewBinding(MultiFilterFragment5 target, View source) {
    this.target = target;

    // Required lookups throw when the id is absent or the view has another type, so the layout
    // must contain all four ids.
    target.listOneRv = Utils.findRequiredViewAsType(source, R.id.listOneRv, "field 'listOneRv'", RecyclerView.class);
    target.listThreeRv = Utils.findRequiredViewAsType(source, R.id.listThreeRv, "field 'listThreeRv'", RecyclerView.class);
    target.btn_ok = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btn_ok'", Button.class);
    target.btn_rest = Utils.findRequiredViewAsType(source, R.id.btn_rest, "field 'btn_rest'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiFilterFragment5 target = this.target;
    // target is nulled on the first call, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listOneRv = null;
    target.listThreeRv = null;
    target.btn_ok = null;
    target.btn_rest = null;
  }
}
