/*
 * Connects the transship screen's five widget fields to their views by id, and clears them when
 * unbound.
 */
package cn.telveza.recruit.ui2.circle2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class Circle2TransshipActivity_ViewBinding implements Unbinder {
  private Circle2TransshipActivity target;

  @UiThread
  public Circle2TransshipActivity_ViewBinding(Circle2TransshipActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Circle2TransshipActivity_ViewBinding(Circle2TransshipActivity target, View source) {
    this.target = target;

    // Each required lookup fails with the quoted field name if the id is missing or the view has
    // the wrong type.
    target.inputEt = Utils.findRequiredViewAsType(source, R.id.inputEt, "field 'inputEt'", EditText.class);
    target.clearIv = Utils.findRequiredViewAsType(source, R.id.clearIv, "field 'clearIv'", ImageView.class);
    target.addTv = Utils.findRequiredViewAsType(source, R.id.addTv, "field 'addTv'", TextView.class);
    target.anchorView = Utils.findRequiredView(source, R.id.anchorView, "field 'anchorView'");
    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancelTv, "field 'cancelTv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Circle2TransshipActivity target = this.target;
    // A second unbind call throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are set to null so the screen holds no view references after unbinding.
    target.inputEt = null;
    target.clearIv = null;
    target.addTv = null;
    target.anchorView = null;
    target.cancelTv = null;
  }
}
