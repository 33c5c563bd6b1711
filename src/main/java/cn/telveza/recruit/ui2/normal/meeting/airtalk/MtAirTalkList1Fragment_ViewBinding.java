/*
 * Butter Knife binding that fills MtAirTalkList1Fragment's list layout, two status toggles and
 * industry label from the fragment's view, and sets them back to null on unbind.
 */
package cn.telveza.recruit.ui2.normal.meeting.airtalk;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.ui.wigt.AutoLoadMoreLayout;

public class MtAirTalkList1Fragment_ViewBinding implements Unbinder {
  private MtAirTalkList1Fragment target;

  @UiThread
  public MtAirTalkList1Fragment_ViewBinding(MtAirTalkList1Fragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the fragment never
    // gets a null or wrongly typed field from here.
    target.autoLoadMoreLayout = Utils.findRequiredViewAsType(source, R.id.autoLoadMoreLayout, "field 'autoLoadMoreLayout'", AutoLoadMoreLayout.class);
    target.willBeginningTv = Utils.findRequiredViewAsType(source, R.id.willBeginningTv, "field 'willBeginningTv'", CheckedTextView.class);
    target.endingTv = Utils.findRequiredViewAsType(source, R.id.endingTv, "field 'endingTv'", CheckedTextView.class);
    target.industryTv = Utils.findRequiredViewAsType(source, R.id.industryTv, "field 'industryTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MtAirTalkList1Fragment target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autoLoadMoreLayout = null;
    target.willBeginningTv = null;
    target.endingTv = null;
    target.industryTv = null;
  }
}
