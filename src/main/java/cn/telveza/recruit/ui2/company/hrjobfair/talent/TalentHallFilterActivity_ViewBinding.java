/*
 * Connects TalentHallFilterActivity's annotated view fields to the views in its layout and clears
 * them again. Each constructor looks up every field by its resource id and fails if a view is
 * missing or of the wrong type; unbind sets all fields to null and may run only once.
 */
package cn.telveza.recruit.ui2.company.hrjobfair.talent;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class TalentHallFilterActivity_ViewBinding implements Unbinder {
  private TalentHallFilterActivity target;

  @UiThread
  public TalentHallFilterActivity_ViewBinding(TalentHallFilterActivity target) {
    // With no view given, the lookup runs over the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TalentHallFilterActivity_ViewBinding(TalentHallFilterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class;
    // the quoted field name appears in that error message.
    target.resumeLabelRv = Utils.findRequiredViewAsType(source, R.id.resumeLabelRv, "field 'resumeLabelRv'", RecyclerView.class);
    target.degreeRv = Utils.findRequiredViewAsType(source, R.id.degreeRv, "field 'degreeRv'", RecyclerView.class);
    target.workTimeRv = Utils.findRequiredViewAsType(source, R.id.workTimeRv, "field 'workTimeRv'", RecyclerView.class);
    target.resetFl = Utils.findRequiredViewAsType(source, R.id.resetFl, "field 'resetFl'", FrameLayout.class);
    target.cancel_tv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancel_tv'", TextView.class);
    target.confirm_Tv = Utils.findRequiredViewAsType(source, R.id.confirm_Tv, "field 'confirm_Tv'", TextView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TalentHallFilterActivity target = this.target;
    // A second unbind call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first makes any later unbind call fail at the check above.
    this.target = null;

    target.resumeLabelRv = null;
    target.degreeRv = null;
    target.workTimeRv = null;
    target.resetFl = null;
    target.cancel_tv = null;
    target.confirm_Tv = null;
    target.title_tv = null;
  }
}
