/*
 * Butter Knife view binding that assigns the two RecyclerViews to CommSearchHomeRightFragment's
 * fields and nulls them again on unbind.
 */
package cn.telveza.recruit.ui2.search;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class CommSearchHomeRightFragment_ViewBinding implements Unbinder {
  private CommSearchHomeRightFragment target;

  @UiThread
  public CommSearchHomeRightFragment_ViewBinding(CommSearchHomeRightFragment target, View source) {
    this.target = target;

    // Throws if either id is missing from the layout or is not a RecyclerView.
    target.leftRv = Utils.findRequiredViewAsType(source, R.id.leftRv, "field 'leftRv'", RecyclerView.class);
    target.rightRv = Utils.findRequiredViewAsType(source, R.id.rightRv, "field 'rightRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommSearchHomeRightFragment target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftRv = null;
    target.rightRv = null;
  }
}
