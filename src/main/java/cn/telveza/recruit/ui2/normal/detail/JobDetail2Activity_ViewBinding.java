/*
 * Binds JobDetail2Activity's fields to views in its layout. The constructor resolves fifty-eight
 * resource ids under a root view, casting most to a concrete widget type and leaving a few as
 * plain View, and unbind sets every one of those fields back to null. Widgets from the platform,
 * AndroidX, Material, QMUI and app-local view classes, including ThreeTabLayout from this package,
 * are all reached the same way. Create the binding only after the content view is set and call
 * unbind at most once; the fields are non-null only between those two points.
 */
package cn.telveza.recruit.ui2.normal.detail;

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
import cn.telveza.recruit.viewslib.view.scrollview.ListenedScrollView;
import cn.telveza.recruit.viewslib.viewgroup.ExCoLinearLayout;
import cn.telveza.recruit.wigt.FlowLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * Implements Unbinder so an owner can hold it as an Unbinder and call unbind without knowing the
 * activity type.
 */
public class JobDetail2Activity_ViewBinding implements Unbinder {
    /**
     * The bound activity, kept so unbind can clear its fields; set to null on the first unbind,
     * which is how a repeat call is detected.
     */
    private JobDetail2Activity activity;

    /**
     * Uses the decor view of the activity's window as the search root, so it covers the whole
     * window including the toolbar; calling it before setContentView makes the first required
     * lookup fail.
     */
    @UiThread
    public JobDetail2Activity_ViewBinding(JobDetail2Activity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    /**
     * Lets a caller supply a different root view; every id below must exist under it, because each
     * lookup is required rather than optional.
     */
    @UiThread
    public JobDetail2Activity_ViewBinding(JobDetail2Activity activity, View view) {
        this.activity = activity;

        // Lookups run in source order, and the first missing or mistyped view throws
        // IllegalStateException with the quoted field description, leaving fields above it
        // assigned and those below at their previous values.
        activity.swipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // ThreeTabLayout needs no import because it lives in this package; the cast only succeeds
        // if the layout declares that class or a subclass at this id.
        activity.threeTabLayout = Utils.findRequiredViewAsType(view, R.id.threeTabLayout, "field 'threeTabLayout'", ThreeTabLayout.class);
        activity.listenedScrollView = Utils.findRequiredViewAsType(view, R.id.listenedScrollView, "field 'listenedScrollView'", ListenedScrollView.class);
        activity.avatarIv = Utils.findRequiredViewAsType(view, R.id.avatarIv, "field 'avatarIv'", ImageView.class);
        activity.hrAvatarIv = Utils.findRequiredViewAsType(view, R.id.hrAvatarIv, "field 'hrAvatarIv'", ImageView.class);
        activity.startEnterpriseTv = Utils.findRequiredViewAsType(view, R.id.startEnterpriseTv, "field 'startEnterpriseTv'", TextView.class);
        activity.jobNameTv = Utils.findRequiredViewAsType(view, R.id.jobNameTv, "field 'jobNameTv'", TextView.class);
        activity.companyWelfareLl = Utils.findRequiredViewAsType(view, R.id.companyWelfareLl, "field 'companyWelfareLl'", LinearLayout.class);
        activity.companyWelfareTv = Utils.findRequiredViewAsType(view, R.id.companyWelfareTv, "field 'companyWelfareTv'", TextView.class);
        // findRequiredView skips the type check, so this field and the other plain-View ones
        // accept whatever widget the layout puts at the id.
        activity.companyWelfareTopLine = Utils.findRequiredView(view, R.id.companyWelfareTopLine, "field 'companyWelfareTopLine'");
        activity.salaryTv = Utils.findRequiredViewAsType(view, R.id.salaryTv, "field 'salaryTv'", TextView.class);
        activity.descTv = Utils.findRequiredViewAsType(view, R.id.descTv, "field 'descTv'", TextView.class);
        activity.workNatureSymbolTv = Utils.findRequiredViewAsType(view, R.id.workNatureSymbolTv, "field 'workNatureSymbolTv'", TextView.class);
        // Like the other untyped lookups, agencyRecruitView is a plain View, so code using it can
        // only call View methods without a cast.
        activity.agencyRecruitView = Utils.findRequiredView(view, R.id.agencyRecruitView, "field 'agencyRecruitView'");
        activity.bottomIv = Utils.findRequiredViewAsType(view, R.id.bottomIv, "field 'bottomIv'", ImageView.class);
        activity.bottomTv = Utils.findRequiredViewAsType(view, R.id.bottomTv, "field 'bottomTv'", TextView.class);
        activity.bottomLl = Utils.findRequiredViewAsType(view, R.id.bottomLl, "field 'bottomLl'", LinearLayout.class);
        activity.agencyBlockRl = Utils.findRequiredViewAsType(view, R.id.agencyBlockRl, "field 'agencyBlockRl'", RelativeLayout.class);
        activity.agencyRecruitLl = Utils.findRequiredViewAsType(view, R.id.agencyRecruitLl, "field 'agencyRecruitLl'", ExCoLinearLayout.class);
        activity.locationAddressTv = Utils.findRequiredViewAsType(view, R.id.locationAddressTv, "field 'locationAddressTv'", TextView.class);
        activity.jobDetailTopCl = Utils.findRequiredViewAsType(view, R.id.jobDetailTopCl, "field 'jobDetailTopCl'", ConstraintLayout.class);
        activity.locationAddressDescTv = Utils.findRequiredViewAsType(view, R.id.locationAddressDescTv, "field 'locationAddressDescTv'", TextView.class);
        activity.targetBgView = Utils.findRequiredView(view, R.id.targetBgView, "field 'targetBgView'");
        activity.targetDescTv = Utils.findRequiredViewAsType(view, R.id.targetDescTv, "field 'targetDescTv'", TextView.class);
        // A ConstraintLayout Group, which applies its visibility to the views it references rather
        // than holding them as children.
        activity.targetGroup = Utils.findRequiredViewAsType(view, R.id.targetGroup, "field 'targetGroup'", Group.class);
        activity.companyIntroduceTv = Utils.findRequiredViewAsType(view, R.id.companyIntroduceTv, "field 'companyIntroduceTv'", TextView.class);
        activity.companyDescTv = Utils.findRequiredViewAsType(view, R.id.companyDescTv, "field 'companyDescTv'", TextView.class);
        activity.companyNameTv = Utils.findRequiredViewAsType(view, R.id.companyNameTv, "field 'companyNameTv'", TextView.class);
        // companyLogoIv is typed as QMUIRadiusImageView2 while avatarIv and hrAvatarIv are plain
        // ImageView; the layout's declared classes must match these types.
        activity.companyLogoIv = Utils.findRequiredViewAsType(view, R.id.companyLogoIv, "field 'companyLogoIv'", QMUIRadiusImageView2.class);
        activity.hrNameTv = Utils.findRequiredViewAsType(view, R.id.hrNameTv, "field 'hrNameTv'", TextView.class);
        activity.hrStateTv = Utils.findRequiredViewAsType(view, R.id.hrStateTv, "field 'hrStateTv'", TextView.class);
        activity.hrDotIv = Utils.findRequiredViewAsType(view, R.id.hrDotIv, "field 'hrDotIv'", ImageView.class);
        activity.companyPositionTv = Utils.findRequiredViewAsType(view, R.id.companyPositionTv, "field 'companyPositionTv'", TextView.class);
        activity.jobDescTv = Utils.findRequiredViewAsType(view, R.id.jobDescTv, "field 'jobDescTv'", TextView.class);
        activity.jobResponsibilityListLl = Utils.findRequiredViewAsType(view, R.id.jobResponsibilityListLl, "field 'jobResponsibilityListLl'", LinearLayout.class);
        activity.companyBigVpFl = Utils.findRequiredViewAsType(view, R.id.companyBigVpFl, "field 'companyBigVpFl'", QMUIFrameLayout.class);
        activity.companyBigVp = Utils.findRequiredViewAsType(view, R.id.companyBigVp, "field 'companyBigVp'", ViewPager.class);
        activity.companyTitleLl = Utils.findRequiredViewAsType(view, R.id.companyTitleLl, "field 'companyTitleLl'", LinearLayout.class);
        // Two fields share the FlowLayout type; each is found by its own id, so they are distinct
        // instances.
        activity.jobDescFl = Utils.findRequiredViewAsType(view, R.id.jobDescFl, "field 'jobDescFl'", FlowLayout.class);
        activity.companyWelfareFlow = Utils.findRequiredViewAsType(view, R.id.companyWelfareFlow, "field 'companyWelfareFlow'", FlowLayout.class);
        activity.companyStarIv = Utils.findRequiredViewAsType(view, R.id.companyStarIv, "field 'companyStarIv'", ImageView.class);
        activity.hrInfoRl = Utils.findRequiredViewAsType(view, R.id.hrInfoRl, "field 'hrInfoRl'", RelativeLayout.class);
        activity.companyInfoLl = Utils.findRequiredViewAsType(view, R.id.companyInfoLl, "field 'companyInfoLl'", LinearLayout.class);
        // Binding gives only the RecyclerView reference; no adapter or layout manager is attached
        // here.
        activity.recommendPositionRv = Utils.findRequiredViewAsType(view, R.id.recommendPositionRv, "field 'recommendPositionRv'", RecyclerView.class);
        activity.companySimilarityTv = Utils.findRequiredViewAsType(view, R.id.companySimilarityTv, "field 'companySimilarityTv'", TextView.class);
        activity.companySimilarityLl = Utils.findRequiredViewAsType(view, R.id.companySimilarityLl, "field 'companySimilarityLl'", LinearLayout.class);
        // AppBarLayout, CollapsingToolbarLayout and Toolbar are bound as separate fields, each
        // resolved independently by its own id.
        activity.appBarLayout = Utils.findRequiredViewAsType(view, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        activity.collapsingToolbarLayout = Utils.findRequiredViewAsType(view, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
        activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        activity.titleTv = Utils.findRequiredViewAsType(view, R.id.titleTv, "field 'titleTv'", TextView.class);
        activity.backIv = Utils.findRequiredViewAsType(view, R.id.backIv, "field 'backIv'", ImageView.class);
        activity.optionMenuLl = Utils.findRequiredViewAsType(view, R.id.optionMenuLl, "field 'optionMenuLl'", LinearLayout.class);
        activity.quicklyInterviewRl = Utils.findRequiredViewAsType(view, R.id.quicklyInterviewRl, "field 'quicklyInterviewRl'", RelativeLayout.class);
        activity.companyMatchingAnalysisTopView = Utils.findRequiredView(view, R.id.companyMatchingAnalysisTopView, "field 'companyMatchingAnalysisTopView'");
        activity.companyMatchingAnalysisLl = Utils.findRequiredViewAsType(view, R.id.companyMatchingAnalysisLl, "field 'companyMatchingAnalysisLl'", LinearLayout.class);
        activity.leftBtnTv = Utils.findRequiredViewAsType(view, R.id.leftBtnTv, "field 'leftBtnTv'", TextView.class);
        // The field name and the id differ here: talkTv receives the view with id rightBtnTv, so
        // renaming either the field or the id means changing this line as well as its error text.
        activity.talkTv = Utils.findRequiredViewAsType(view, R.id.rightBtnTv, "field 'talkTv'", TextView.class);
        // Last binding; a new field added to the constructor also needs clearing in unbind, or it
        // would keep holding its view after unbind.
        activity.locationBgView = Utils.findRequiredView(view, R.id.locationBgView, "field 'locationBgView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        JobDetail2Activity activity = this.activity;

        // Second and later calls land here because the first call nulls the stored activity just
        // below.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing this first marks the binding as spent before any field is touched.
        this.activity = null;

        // Each field set in the constructor is set to null in the same order, dropping the
        // activity's references to its views; the views themselves are not detached or changed.
        activity.swipeRefreshLayout = null;
        activity.threeTabLayout = null;
        activity.listenedScrollView = null;
        activity.avatarIv = null;
        activity.hrAvatarIv = null;
        activity.startEnterpriseTv = null;
        activity.jobNameTv = null;
        activity.companyWelfareLl = null;
        activity.companyWelfareTv = null;
        activity.companyWelfareTopLine = null;
        activity.salaryTv = null;
        activity.descTv = null;
        activity.workNatureSymbolTv = null;
        activity.agencyRecruitView = null;
        activity.bottomIv = null;
        activity.bottomTv = null;
        activity.bottomLl = null;
        activity.agencyBlockRl = null;
        activity.agencyRecruitLl = null;
        activity.locationAddressTv = null;
        activity.jobDetailTopCl = null;
        activity.locationAddressDescTv = null;
        activity.targetBgView = null;
        activity.targetDescTv = null;
        activity.targetGroup = null;
        activity.companyIntroduceTv = null;
        activity.companyDescTv = null;
        activity.companyNameTv = null;
        activity.companyLogoIv = null;
        activity.hrNameTv = null;
        activity.hrStateTv = null;
        activity.hrDotIv = null;
        activity.companyPositionTv = null;
        activity.jobDescTv = null;
        activity.jobResponsibilityListLl = null;
        activity.companyBigVpFl = null;
        activity.companyBigVp = null;
        activity.companyTitleLl = null;
        activity.jobDescFl = null;
        activity.companyWelfareFlow = null;
        activity.companyStarIv = null;
        activity.hrInfoRl = null;
        activity.companyInfoLl = null;
        activity.recommendPositionRv = null;
        activity.companySimilarityTv = null;
        activity.companySimilarityLl = null;
        activity.appBarLayout = null;
        activity.collapsingToolbarLayout = null;
        activity.toolbar = null;
        activity.titleTv = null;
        activity.backIv = null;
        activity.optionMenuLl = null;
        activity.quicklyInterviewRl = null;
        activity.companyMatchingAnalysisTopView = null;
        activity.companyMatchingAnalysisLl = null;
        activity.leftBtnTv = null;
        // Clears the field that held the rightBtnTv view, matching the constructor's pairing of
        // this field with that id.
        activity.talkTv = null;
        activity.locationBgView = null;
    }
}
