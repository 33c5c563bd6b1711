/*
 * Binds fifteen views from a source view onto fields of HallInfoPage3Fragment and later clears
 * them. The constructor resolves each id with Utils.findRequiredViewAsType, which fails with an
 * exception if a view is absent or has the wrong type. unbind releases every field, and it may
 * succeed only once for each binding.
 */
package cn.telveza.recruit.ui2.company.hrjobfair.hall;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.ui2.company.hrjobfair.apply.FairApplyOnlineOfflineFilesLayout;
import cn.telveza.recruit.wigt.FlowLayout;

public class HallInfoPage3Fragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null means the bindings have been cleared.
   */
  private HallInfoPage3Fragment target;

  @UiThread
  public HallInfoPage3Fragment_ViewBinding(HallInfoPage3Fragment target, View source) {
    // The target is stored before the lookups so that unbind can reach it, and its null check has
    // a value to test.
    this.target = target;

    // Each lookup fails fast if the view is missing or cannot be cast. The quoted field text names
    // the failing field in the exception message.
    target.fairApplyOnlineOfflineFiles = Utils.findRequiredViewAsType(source, R.id.fairApplyOnlineOfflineFiles, "field 'fairApplyOnlineOfflineFiles'", FairApplyOnlineOfflineFilesLayout.class);
    target.venusCountTv = Utils.findRequiredViewAsType(source, R.id.venusCountTv, "field 'venusCountTv'", TextView.class);
    target.standCountTv = Utils.findRequiredViewAsType(source, R.id.standCountTv, "field 'standCountTv'", TextView.class);
    target.standFlowLayout = Utils.findRequiredViewAsType(source, R.id.standFlowLayout, "field 'standFlowLayout'", FlowLayout.class);
    target.onlyShowOnlineAndOfflineLl = Utils.findRequiredViewAsType(source, R.id.onlyShowOnlineAndOfflineLl, "field 'onlyShowOnlineAndOfflineLl'", LinearLayout.class);
    target.signUpTimeTv = Utils.findRequiredViewAsType(source, R.id.signUpTimeTv, "field 'signUpTimeTv'", TextView.class);
    target.inviteCodeTv = Utils.findRequiredViewAsType(source, R.id.inviteCodeTv, "field 'inviteCodeTv'", TextView.class);
    target.standBlockLl = Utils.findRequiredViewAsType(source, R.id.standBlockLl, "field 'standBlockLl'", LinearLayout.class);
    target.serviceRl = Utils.findRequiredViewAsType(source, R.id.serviceRl, "field 'serviceRl'", RelativeLayout.class);
    target.venusBlockLl = Utils.findRequiredViewAsType(source, R.id.venusBlockLl, "field 'venusBlockLl'", LinearLayout.class);
    target.venusFlowLayout = Utils.findRequiredViewAsType(source, R.id.venusFlowLayout, "field 'venusFlowLayout'", FlowLayout.class);
    target.participateInLl = Utils.findRequiredViewAsType(source, R.id.participateInLl, "field 'participateInLl'", LinearLayout.class);
    target.participateInChildrenLl = Utils.findRequiredViewAsType(source, R.id.participateInChildrenLl, "field 'participateInChildrenLl'", LinearLayout.class);
    target.inviteCodeBlockLl = Utils.findRequiredViewAsType(source, R.id.inviteCodeBlockLl, "field 'inviteCodeBlockLl'", LinearLayout.class);
    target.communicateQRLl = Utils.findRequiredViewAsType(source, R.id.communicateQRLl, "field 'communicateQRLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and then nulled, so a second call to unbind throws instead of
    // clearing the fields again.
    HallInfoPage3Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null means the fragment no longer holds references to these views
    // after unbind.
    target.fairApplyOnlineOfflineFiles = null;
    target.venusCountTv = null;
    target.standCountTv = null;
    target.standFlowLayout = null;
    target.onlyShowOnlineAndOfflineLl = null;
    target.signUpTimeTv = null;
    target.inviteCodeTv = null;
    target.standBlockLl = null;
    target.serviceRl = null;
    target.venusBlockLl = null;
    target.venusFlowLayout = null;
    target.participateInLl = null;
    target.participateInChildrenLl = null;
    target.inviteCodeBlockLl = null;
    target.communicateQRLl = null;
  }
}
