/*
 * Binds the four annotated view fields of JobIntentionFragment2 to views of the inflated layout by
 * id, and sets them back to null on unbind.
 */
package cn.telveza.recruit.ui2.normal.detail.fragments;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.ui2.comm.wigt.SingleSelectionButton;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class JobIntentionFragment2_ViewBinding implements Unbinder {
  private JobIntentionFragment2 target;

  @UiThread
  public JobIntentionFragment2_ViewBinding(JobIntentionFragment2 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and names
    // the field in its message.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.filter_ssb = Utils.findRequiredViewAsType(source, R.id.filter_ssb, "field 'filter_ssb'", SingleSelectionButton.class);
    target.location_ssb = Utils.findRequiredViewAsType(source, R.id.location_ssb, "field 'location_ssb'", SingleSelectionButton.class);
    target.containerFl = Utils.findRequiredViewAsType(source, R.id.containerFl, "field 'containerFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobIntentionFragment2 target = this.target;
    // A second unbind fails at once. The target reference is dropped before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.filter_ssb = null;
    target.location_ssb = null;
    target.containerFl = null;
  }
}
