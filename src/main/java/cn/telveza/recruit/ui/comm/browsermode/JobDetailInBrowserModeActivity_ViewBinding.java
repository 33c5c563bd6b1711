/*
 * Fills the view fields of JobDetailInBrowserModeActivity by looking up each resource id in a view
 * tree, and sets them all back to null on unbind. The one-argument constructor searches the
 * window's decor view, so the activity's content view has to be set before binding; the
 * two-argument form takes any root that contains every id. Every lookup is required: an absent id,
 * or a view of another class than the field expects, makes construction throw with a message
 * naming the field. A binding can be unbound once; later calls throw IllegalStateException.
 */
package cn.telveza.recruit.ui.comm.browsermode;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.ui2.normal.detail.ThreeTabLayout;
import cn.telveza.recruit.viewslib.view.scrollview.ListenedScrollView;
import cn.telveza.recruit.viewslib.viewgroup.ExCoLinearLayout;
import cn.telveza.recruit.wigt.FlowLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public class JobDetailInBrowserModeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null marks a binding that has already been cleared.
   */
  private JobDetailInBrowserModeActivity target;

  @UiThread
  public JobDetailInBrowserModeActivity_ViewBinding(JobDetailInBrowserModeActivity target) {
    // getDecorView returns the window's root, so the lookups cover the whole window, content
    // layout included.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobDetailInBrowserModeActivity_ViewBinding(JobDetailInBrowserModeActivity target,
      View source) {
    this.target = target;

    // Lookups are independent and run in order; if one throws, the fields assigned before it stay
    // set on the activity while the rest remain unassigned.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // ThreeTabLayout and ListenedScrollView are app view classes; the cast is checked, so the
    // layout must declare these classes or subclasses of them.
    target.threeTabLayout = Utils.findRequiredViewAsType(source, R.id.threeTabLayout, "field 'threeTabLayout'", ThreeTabLayout.class);
    target.listenedScrollView = Utils.findRequiredViewAsType(source, R.id.listenedScrollView, "field 'listenedScrollView'", ListenedScrollView.class);
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatarIv, "field 'avatarIv'", ImageView.class);
    target.hrAvatarIv = Utils.findRequiredViewAsType(source, R.id.hrAvatarIv, "field 'hrAvatarIv'", ImageView.class);
    target.startEnterpriseTv = Utils.findRequiredViewAsType(source, R.id.startEnterpriseTv, "field 'startEnterpriseTv'", TextView.class);
    target.jobNameTv = Utils.findRequiredViewAsType(source, R.id.jobNameTv, "field 'jobNameTv'", TextView.class);
    target.companyWelfareLl = Utils.findRequiredViewAsType(source, R.id.companyWelfareLl, "field 'companyWelfareLl'", LinearLayout.class);
    target.companyWelfareTv = Utils.findRequiredViewAsType(source, R.id.companyWelfareTv, "field 'companyWelfareTv'", TextView.class);
    // Plain View lookups such as this one accept any view class, so only the id has to exist.
    target.companyWelfareTopLine = Utils.findRequiredView(source, R.id.companyWelfareTopLine, "field 'companyWelfareTopLine'");
    target.salaryTv = Utils.findRequiredViewAsType(source, R.id.salaryTv, "field 'salaryTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.descTv, "field 'descTv'", TextView.class);
    target.workNatureSymbolTv = Utils.findRequiredViewAsType(source, R.id.workNatureSymbolTv, "field 'workNatureSymbolTv'", TextView.class);
    target.agencyRecruitView = Utils.findRequiredView(source, R.id.agencyRecruitView, "field 'agencyRecruitView'");
    target.bottomIv = Utils.findRequiredViewAsType(source, R.id.bottomIv, "field 'bottomIv'", ImageView.class);
    target.bottomTv = Utils.findRequiredViewAsType(source, R.id.bottomTv, "field 'bottomTv'", TextView.class);
    target.bottomLl = Utils.findRequiredViewAsType(source, R.id.bottomLl, "field 'bottomLl'", LinearLayout.class);
    target.agencyBlockRl = Utils.findRequiredViewAsType(source, R.id.agencyBlockRl, "field 'agencyBlockRl'", RelativeLayout.class);
    // agencyRecruitLl must be an ExCoLinearLayout, not just any LinearLayout, or the class check
    // fails.
    target.agencyRecruitLl = Utils.findRequiredViewAsType(source, R.id.agencyRecruitLl, "field 'agencyRecruitLl'", ExCoLinearLayout.class);
    target.locationAddressTv = Utils.findRequiredViewAsType(source, R.id.locationAddressTv, "field 'locationAddressTv'", TextView.class);
    target.jobDetailTopCl = Utils.findRequiredViewAsType(source, R.id.jobDetailTopCl, "field 'jobDetailTopCl'", ConstraintLayout.class);
    target.locationAddressDescTv = Utils.findRequiredViewAsType(source, R.id.locationAddressDescTv, "field 'locationAddressDescTv'", TextView.class);
    target.targetBgView = Utils.findRequiredView(source, R.id.targetBgView, "field 'targetBgView'");
    target.targetDescTv = Utils.findRequiredViewAsType(source, R.id.targetDescTv, "field 'targetDescTv'", TextView.class);
    // targetGroup is a ConstraintLayout Group, whose visibility is applied to the views it
    // references; it is bound by id like any other view.
    target.targetGroup = Utils.findRequiredViewAsType(source, R.id.targetGroup, "field 'targetGroup'", Group.class);
    target.companyIntroduceTv = Utils.findRequiredViewAsType(source, R.id.companyIntroduceTv, "field 'companyIntroduceTv'", TextView.class);
    target.companyDescTv = Utils.findRequiredViewAsType(source, R.id.companyDescTv, "field 'companyDescTv'", TextView.class);
    target.companyNameTv = Utils.findRequiredViewAsType(source, R.id.companyNameTv, "field 'companyNameTv'", TextView.class);
    // The logo view must be a QMUIRadiusImageView2 for the checked cast to pass.
    target.companyLogoIv = Utils.findRequiredViewAsType(source, R.id.companyLogoIv, "field 'companyLogoIv'", QMUIRadiusImageView2.class);
    target.hrNameTv = Utils.findRequiredViewAsType(source, R.id.hrNameTv, "field 'hrNameTv'", TextView.class);
    target.hrStateTv = Utils.findRequiredViewAsType(source, R.id.hrStateTv, "field 'hrStateTv'", TextView.class);
    target.hrDotIv = Utils.findRequiredViewAsType(source, R.id.hrDotIv, "field 'hrDotIv'", ImageView.class);
    target.companyPositionTv = Utils.findRequiredViewAsType(source, R.id.companyPositionTv, "field 'companyPositionTv'", TextView.class);
    target.jobDescTv = Utils.findRequiredViewAsType(source, R.id.jobDescTv, "field 'jobDescTv'", TextView.class);
    target.jobResponsibilityListLl = Utils.findRequiredViewAsType(source, R.id.jobResponsibilityListLl, "field 'jobResponsibilityListLl'", LinearLayout.class);
    // The frame and the ViewPager inside it are bound separately, so both ids have to be present.
    target.companyBigVpFl = Utils.findRequiredViewAsType(source, R.id.companyBigVpFl, "field 'companyBigVpFl'", QMUIFrameLayout.class);
    target.companyBigVp = Utils.findRequiredViewAsType(source, R.id.companyBigVp, "field 'companyBigVp'", ViewPager.class);
    target.companyTitleLl = Utils.findRequiredViewAsType(source, R.id.companyTitleLl, "field 'companyTitleLl'", LinearLayout.class);
    // jobDescFl and companyWelfareFlow are the app's FlowLayout, the same class the list screen
    // fills with label views.
    target.jobDescFl = Utils.findRequiredViewAsType(source, R.id.jobDescFl, "field 'jobDescFl'", FlowLayout.class);
    target.companyWelfareFlow = Utils.findRequiredViewAsType(source, R.id.companyWelfareFlow, "field 'companyWelfareFlow'", FlowLayout.class);
    target.companyStarIv = Utils.findRequiredViewAsType(source, R.id.companyStarIv, "field 'companyStarIv'", ImageView.class);
    target.hrInfoRl = Utils.findRequiredViewAsType(source, R.id.hrInfoRl, "field 'hrInfoRl'", RelativeLayout.class);
    target.companyInfoLl = Utils.findRequiredViewAsType(source, R.id.companyInfoLl, "field 'companyInfoLl'", LinearLayout.class);
    // recommendPositionRv is only bound here; its layout manager and adapter are set elsewhere.
    target.recommendPositionRv = Utils.findRequiredViewAsType(source, R.id.recommendPositionRv, "field 'recommendPositionRv'", RecyclerView.class);
    target.companySimilarityTv = Utils.findRequiredViewAsType(source, R.id.companySimilarityTv, "field 'companySimilarityTv'", TextView.class);
    target.companySimilarityLl = Utils.findRequiredViewAsType(source, R.id.companySimilarityLl, "field 'companySimilarityLl'", LinearLayout.class);
    // App bar, collapsing toolbar and toolbar are three separate required ids, so a layout without
    // the collapsing header fails at the first of them.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.backIv, "field 'backIv'", ImageView.class);
    target.optionMenuLl = Utils.findRequiredViewAsType(source, R.id.optionMenuLl, "field 'optionMenuLl'", LinearLayout.class);
    target.quicklyInterviewRl = Utils.findRequiredViewAsType(source, R.id.quicklyInterviewRl, "field 'quicklyInterviewRl'", RelativeLayout.class);
    target.companyMatchingAnalysisTopView = Utils.findRequiredView(source, R.id.companyMatchingAnalysisTopView, "field 'companyMatchingAnalysisTopView'");
    target.companyMatchingAnalysisLl = Utils.findRequiredViewAsType(source, R.id.companyMatchingAnalysisLl, "field 'companyMatchingAnalysisLl'", LinearLayout.class);
    target.leftBtnTv = Utils.findRequiredViewAsType(source, R.id.leftBtnTv, "field 'leftBtnTv'", TextView.class);
    // talkTv is filled from the view with id rightBtnTv; the error text uses the field name, so a
    // missing rightBtnTv is reported as field 'talkTv'.
    target.talkTv = Utils.findRequiredViewAsType(source, R.id.rightBtnTv, "field 'talkTv'", TextView.class);
    // locationBgView is the last lookup; construction has succeeded only if this line completes.
    target.locationBgView = Utils.findRequiredView(source, R.id.locationBgView, "field 'locationBgView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local so this.target can be cleared before the fields are nulled.
    JobDetailInBrowserModeActivity target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the activity no longer holds these views; the order mirrors binding
    // and has no dependency, and any access after unbind throws NullPointerException.
    target.swipeRefreshLayout = null;
    target.threeTabLayout = null;
    target.listenedScrollView = null;
    target.avatarIv = null;
    target.hrAvatarIv = null;
    target.startEnterpriseTv = null;
    target.jobNameTv = null;
    target.companyWelfareLl = null;
    target.companyWelfareTv = null;
    target.companyWelfareTopLine = null;
    target.salaryTv = null;
    target.descTv = null;
    target.workNatureSymbolTv = null;
    target.agencyRecruitView = null;
    target.bottomIv = null;
    target.bottomTv = null;
    target.bottomLl = null;
    target.agencyBlockRl = null;
    target.agencyRecruitLl = null;
    target.locationAddressTv = null;
    target.jobDetailTopCl = null;
    target.locationAddressDescTv = null;
    target.targetBgView = null;
    target.targetDescTv = null;
    target.targetGroup = null;
    target.companyIntroduceTv = null;
    target.companyDescTv = null;
    target.companyNameTv = null;
    target.companyLogoIv = null;
    target.hrNameTv = null;
    target.hrStateTv = null;
    target.hrDotIv = null;
    target.companyPositionTv = null;
    target.jobDescTv = null;
    target.jobResponsibilityListLl = null;
    target.companyBigVpFl = null;
    target.companyBigVp = null;
    target.companyTitleLl = null;
    target.jobDescFl = null;
    target.companyWelfareFlow = null;
    target.companyStarIv = null;
    target.hrInfoRl = null;
    target.companyInfoLl = null;
    target.recommendPositionRv = null;
    target.companySimilarityTv = null;
    target.companySimilarityLl = null;
    target.appBarLayout = null;
    target.collapsingToolbarLayout = null;
    target.toolbar = null;
    target.titleTv = null;
    target.backIv = null;
    target.optionMenuLl = null;
    target.quicklyInterviewRl = null;
    target.companyMatchingAnalysisTopView = null;
    target.companyMatchingAnalysisLl = null;
    target.leftBtnTv = null;
    // talkTv is cleared like the others even though its id differs from its name.
    target.talkTv = null;
    // After this line the activity references none of the views this binding assigned.
    target.locationBgView = null;
  }
}
