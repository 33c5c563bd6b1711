/*
 * Looks up the views of FairApplyOnlineOfflineActivity by id and assigns them to its fields, then
 * nulls those fields again on unbind. Each lookup goes through butterknife's
 * Utils.findRequiredViewAsType, which fails when the id is absent or the view has another type.
 * The activity may use the fields only between the constructor and unbind.
 */
package cn.telveza.recruit.ui2.company.hrjobfair.apply;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.ui.comm.wigt.CommBigLabelLayout;

/**
 * Holds the activity only from construction until unbind, which uses it to tell whether bindings
 * are still live.
 */
public class FairApplyOnlineOfflineActivity_ViewBinding implements Unbinder {
  private FairApplyOnlineOfflineActivity target;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set.
   */
  @UiThread
  public FairApplyOnlineOfflineActivity_ViewBinding(FairApplyOnlineOfflineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All lookups search within source, so every id below must exist in the view tree under it.
   */
  @UiThread
  public FairApplyOnlineOfflineActivity_ViewBinding(FairApplyOnlineOfflineActivity target,
      View source) {
    this.target = target;

    target.serviceRl = Utils.findRequiredViewAsType(source, R.id.serviceRl, "field 'serviceRl'", RelativeLayout.class);
    target.choseTypeFl = Utils.findRequiredViewAsType(source, R.id.choseTypeFl, "field 'choseTypeFl'", FrameLayout.class);
    target.choseBranchFl = Utils.findRequiredViewAsType(source, R.id.choseBranchFl, "field 'choseBranchFl'", FrameLayout.class);
    target.venueFormulaDocLl = Utils.findRequiredViewAsType(source, R.id.venueFormulaDocLl, "field 'venueFormulaDocLl'", LinearLayout.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
    target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noahTitleBarLayout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
    target.choseTypeLl = Utils.findRequiredViewAsType(source, R.id.choseTypeLl, "field 'choseTypeLl'", LinearLayout.class);
    target.choseShowPosLl = Utils.findRequiredViewAsType(source, R.id.choseShowPosLl, "field 'choseShowPosLl'", LinearLayout.class);
    target.choseShowPosBlockLl = Utils.findRequiredViewAsType(source, R.id.choseShowPosBlockLl, "field 'choseShowPosBlockLl'", LinearLayout.class);
    target.choseShowPosFl = Utils.findRequiredViewAsType(source, R.id.choseShowPosFl, "field 'choseShowPosFl'", FrameLayout.class);
    target.onlyShowOnlineAndOfflineLl = Utils.findRequiredViewAsType(source, R.id.onlyShowOnlineAndOfflineLl, "field 'onlyShowOnlineAndOfflineLl'", LinearLayout.class);
    target.choseApplyPositionLl = Utils.findRequiredViewAsType(source, R.id.choseApplyPositionLl, "field 'choseApplyPositionLl'", LinearLayout.class);
    target.choseApplyPositionFl = Utils.findRequiredViewAsType(source, R.id.choseApplyPositionFl, "field 'choseApplyPositionFl'", FrameLayout.class);
    target.oneKeyImportTv = Utils.findRequiredViewAsType(source, R.id.oneKeyImportTv, "field 'oneKeyImportTv'", TextView.class);
    target.inviteCodeIndicatorTv = Utils.findRequiredViewAsType(source, R.id.inviteCodeIndicatorTv, "field 'inviteCodeIndicatorTv'", TextView.class);
    target.inviteCodeEt = Utils.findRequiredViewAsType(source, R.id.inviteCodeEt, "field 'inviteCodeEt'", EditText.class);
    target.downloadAllTv = Utils.findRequiredViewAsType(source, R.id.downloadAllTv, "field 'downloadAllTv'", TextView.class);
    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancelTv, "field 'cancelTv'", TextView.class);
    target.signUpTv = Utils.findRequiredViewAsType(source, R.id.signUpTv, "field 'signUpTv'", TextView.class);
    target.inviteCodeBlockLl = Utils.findRequiredViewAsType(source, R.id.inviteCodeBlockLl, "field 'inviteCodeBlockLl'", LinearLayout.class);
    // The view with this id must be a FairApplyOnlineOfflineFilesLayout, or the typed lookup
    // fails.
    target.fairApplyOnlineOfflineFiles = Utils.findRequiredViewAsType(source, R.id.fairApplyOnlineOfflineFiles, "field 'fairApplyOnlineOfflineFiles'", FairApplyOnlineOfflineFilesLayout.class);
    target.choseBranchBlockLl = Utils.findRequiredViewAsType(source, R.id.choseBranchBlockLl, "field 'choseBranchBlockLl'", LinearLayout.class);
    // The layout id comm_big_label_layout differs in spelling from the field name; the message
    // string names the field.
    target.commBigLabelLayout = Utils.findRequiredViewAsType(source, R.id.comm_big_label_layout, "field 'commBigLabelLayout'", CommBigLabelLayout.class);
    target.communicateQRLl = Utils.findRequiredViewAsType(source, R.id.communicateQRLl, "field 'communicateQRLl'", LinearLayout.class);
    target.bottomSchoolCompany = Utils.findRequiredViewAsType(source, R.id.bottomSchoolCompany, "field 'bottomSchoolCompany'", LinearLayout.class);
    target.schoolCompanySubTitleTv = Utils.findRequiredViewAsType(source, R.id.schoolCompanySubTitleTv, "field 'schoolCompanySubTitleTv'", TextView.class);
    target.schoolCompanyNoTv = Utils.findRequiredViewAsType(source, R.id.schoolCompanyNoTv, "field 'schoolCompanyNoTv'", TextView.class);
    target.schoolCompanyYesTv = Utils.findRequiredViewAsType(source, R.id.schoolCompanyYesTv, "field 'schoolCompanyYesTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FairApplyOnlineOfflineActivity target = this.target;
    // A second unbind call throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any later unbind call hits the check above.
    this.target = null;

    // After this point every bound field is null, so the activity must not touch these views once
    // unbind has run.
    target.serviceRl = null;
    target.choseTypeFl = null;
    target.choseBranchFl = null;
    target.venueFormulaDocLl = null;
    target.swipe_refresh_layout = null;
    target.noahTitleBarLayout = null;
    target.choseTypeLl = null;
    target.choseShowPosLl = null;
    target.choseShowPosBlockLl = null;
    target.choseShowPosFl = null;
    target.onlyShowOnlineAndOfflineLl = null;
    target.choseApplyPositionLl = null;
    target.choseApplyPositionFl = null;
    target.oneKeyImportTv = null;
    target.inviteCodeIndicatorTv = null;
    target.inviteCodeEt = null;
    target.downloadAllTv = null;
    target.cancelTv = null;
    target.signUpTv = null;
    target.inviteCodeBlockLl = null;
    target.fairApplyOnlineOfflineFiles = null;
    target.choseBranchBlockLl = null;
    target.commBigLabelLayout = null;
    target.communicateQRLl = null;
    target.bottomSchoolCompany = null;
    target.schoolCompanySubTitleTv = null;
    target.schoolCompanyNoTv = null;
    target.schoolCompanyYesTv = null;
  }
}
