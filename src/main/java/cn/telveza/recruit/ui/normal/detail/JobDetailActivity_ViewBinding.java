/*
 * Binds the job detail screen's views to fields of JobDetailActivity and routes two clicks into
 * it. Presses on dislike_rl call dislikeIt, and presses on like_rl call openConnection, each
 * through a debouncing listener. The two clickable views are remembered in this object, so unbind
 * can detach their listeners as well as null the fields. Construction must come after the
 * activity's content is set, and unbind may run only once.
 */
package cn.telveza.recruit.ui.normal.detail;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.viewslib.view.imageview.BorderImageView;
import cn.telveza.recruit.wigt.FlowLayout;
import cn.telveza.recruit.wigt.ListenedScrollView;

import com.tencent.tencentmap.mapsdk.maps.MapView;

public class JobDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set at construction and cleared by unbind. Its null state is what makes a second unbind throw.
   */
  private JobDetailActivity boundActivity;

  /**
   * Kept only so unbind can remove the listener from the dislike view. The listener's anonymous
   * class captures the activity.
   */
  private View dislikeClickView;

  /**
   * Same role as dislikeClickView, for the like_rl view and its openConnection listener.
   */
  private View likeClickView;

  /**
   * The decor view is the root of the activity window, so every id below is searched across the
   * full window content.
   */
  @UiThread
  public JobDetailActivity_ViewBinding(JobDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobDetailActivity_ViewBinding(final JobDetailActivity target, View source) {
    boundActivity = target;

    // Each required lookup throws IllegalStateException naming the field if the id is absent or of
    // the wrong class. Views with both an ab_ prefixed and a plain variant are bound as separate
    // fields.
    target.ab_job_name_tv = Utils.findRequiredViewAsType(source, R.id.ab_job_name_tv, "field 'ab_job_name_tv'", TextView.class);
    target.ab_job_requirement_tv = Utils.findRequiredViewAsType(source, R.id.ab_job_requirement_tv, "field 'ab_job_requirement_tv'", TextView.class);
    target.ab_salary_tv = Utils.findRequiredViewAsType(source, R.id.ab_salary_tv, "field 'ab_salary_tv'", TextView.class);
    target.ab_enterprise_desc_tv = Utils.findRequiredViewAsType(source, R.id.ab_enterprise_desc_tv, "field 'ab_enterprise_desc_tv'", TextView.class);
    target.ab_enterprise_name_tv = Utils.findRequiredViewAsType(source, R.id.ab_enterprise_name_tv, "field 'ab_enterprise_name_tv'", TextView.class);
    target.ab_enterprise_detail_rl = Utils.findRequiredViewAsType(source, R.id.ab_enterprise_detail_rl, "field 'ab_enterprise_detail_rl'", RelativeLayout.class);
    target.ab_enterprise_pic_iv = Utils.findRequiredViewAsType(source, R.id.ab_enterprise_pic_iv, "field 'ab_enterprise_pic_iv'", BorderImageView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", NoahTitleBarLayout.class);
    target.statusNormalFl = Utils.findRequiredViewAsType(source, R.id.status_normal_fl, "field 'statusNormalFl'", FrameLayout.class);
    target.statusAbnormalLl = Utils.findRequiredViewAsType(source, R.id.status_abnormal_ll, "field 'statusAbnormalLl'", LinearLayout.class);
    target.jobNameTv = Utils.findRequiredViewAsType(source, R.id.job_name_tv, "field 'jobNameTv'", TextView.class);
    target.jobRequirementTv = Utils.findRequiredViewAsType(source, R.id.job_requirement_tv, "field 'jobRequirementTv'", TextView.class);
    target.jobRequirementTv1 = Utils.findRequiredViewAsType(source, R.id.job_requirement_tv1, "field 'jobRequirementTv1'", TextView.class);
    target.jobRequirementTv2 = Utils.findRequiredViewAsType(source, R.id.job_requirement_tv2, "field 'jobRequirementTv2'", TextView.class);
    target.jobEndTimeTv = Utils.findRequiredViewAsType(source, R.id.job_endTime_tv, "field 'jobEndTimeTv'", TextView.class);
    target.jobResponsibilityListLl = Utils.findRequiredViewAsType(source, R.id.job_responsibility_list_ll, "field 'jobResponsibilityListLl'", LinearLayout.class);
    target.enterpriseGoodFl = Utils.findRequiredViewAsType(source, R.id.enterprise_good_fl, "field 'enterpriseGoodFl'", FlowLayout.class);
    target.salaryTv = Utils.findRequiredViewAsType(source, R.id.salary_tv, "field 'salaryTv'", TextView.class);
    target.enterprisePicIv = Utils.findRequiredViewAsType(source, R.id.enterprise_pic_iv, "field 'enterprisePicIv'", BorderImageView.class);
    target.enterpriseNameTv = Utils.findRequiredViewAsType(source, R.id.enterprise_name_tv, "field 'enterpriseNameTv'", TextView.class);
    // For views that carry both a field and a click method, one lookup feeds both. castView checks
    // the type for the field, and the same view gets the listener.
    View view;
    // The description names the field and the method, so a missing dislike_rl reports both in the
    // exception. castView then fails separately if the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.dislike_rl, "field 'dislikeRl' and method 'dislikeIt'");
    target.dislikeRl = Utils.castView(view, R.id.dislike_rl, "field 'dislikeRl'", RelativeLayout.class);
    dislikeClickView = view;
    // DebouncingOnClickListener drops a click that arrives before it has re-enabled itself after a
    // previous one, so a fast double tap reaches dislikeIt once. The clicked view is passed
    // through as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dislikeIt(p0);
      }
    });
    // Mirrors the dislike binding: like_rl is stored in likeRl and likeClickView, and its clicks
    // reach openConnection.
    view = Utils.findRequiredView(source, R.id.like_rl, "field 'likeRl' and method 'openConnection'");
    target.likeRl = Utils.castView(view, R.id.like_rl, "field 'likeRl'", RelativeLayout.class);
    likeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openConnection(p0);
      }
    });
    target.likeOrDislikeLl = Utils.findRequiredViewAsType(source, R.id.like_or_dislike_ll, "field 'likeOrDislikeLl'", LinearLayout.class);
    target.smartMatchHeartTv = Utils.findRequiredViewAsType(source, R.id.smart_match_heart_tv, "field 'smartMatchHeartTv'", TextView.class);
    target.jobRecommendRv = Utils.findRequiredViewAsType(source, R.id.job_recommend_rv, "field 'jobRecommendRv'", RecyclerView.class);
    // Bound without a type check, so the field holds the view as a plain View.
    target.recommendIntervalLineView = Utils.findRequiredView(source, R.id.recommend_interval_line_view, "field 'recommendIntervalLineView'");
    target.recommendLl = Utils.findRequiredViewAsType(source, R.id.recommend_ll, "field 'recommendLl'", LinearLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.enterpriseDetailLl = Utils.findRequiredViewAsType(source, R.id.enterprise_detail_ll, "field 'enterpriseDetailLl'", LinearLayout.class);
    target.contentScrollView = Utils.findRequiredViewAsType(source, R.id.content_scroll_view, "field 'contentScrollView'", ListenedScrollView.class);
    // The field editOrTalkBtn is bound to the id edit_btn, so a search by field name will not find
    // the layout id.
    target.editOrTalkBtn = Utils.findRequiredViewAsType(source, R.id.edit_btn, "field 'editOrTalkBtn'", Button.class);
    target.enterpriseDescTv = Utils.findRequiredViewAsType(source, R.id.enterprise_desc_tv, "field 'enterpriseDescTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobDetailActivity target = boundActivity;
    // Clearing boundActivity first means a repeated call throws here. That also protects the
    // listener removal below from running on already-nulled click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    boundActivity = null;

    // Nulling every field releases the activity's references to its window views, in the same set
    // that the constructor assigned.
    target.ab_job_name_tv = null;
    target.ab_job_requirement_tv = null;
    target.ab_salary_tv = null;
    target.ab_enterprise_desc_tv = null;
    target.ab_enterprise_name_tv = null;
    target.ab_enterprise_detail_rl = null;
    target.ab_enterprise_pic_iv = null;
    target.titleBar = null;
    target.statusNormalFl = null;
    target.statusAbnormalLl = null;
    target.jobNameTv = null;
    target.jobRequirementTv = null;
    target.jobRequirementTv1 = null;
    target.jobRequirementTv2 = null;
    target.jobEndTimeTv = null;
    target.jobResponsibilityListLl = null;
    target.enterpriseGoodFl = null;
    target.salaryTv = null;
    target.enterprisePicIv = null;
    target.enterpriseNameTv = null;
    target.dislikeRl = null;
    target.likeRl = null;
    target.likeOrDislikeLl = null;
    target.smartMatchHeartTv = null;
    target.jobRecommendRv = null;
    target.recommendIntervalLineView = null;
    target.recommendLl = null;
    target.mapView = null;
    target.enterpriseDetailLl = null;
    target.contentScrollView = null;
    target.editOrTalkBtn = null;
    target.enterpriseDescTv = null;

    // Removing each listener drops the anonymous listener that captured the activity, so a click
    // view that outlives the activity no longer calls into it. The stored view is then nulled so
    // this binding holds nothing.
    dislikeClickView.setOnClickListener(null);
    dislikeClickView = null;
    likeClickView.setOnClickListener(null);
    likeClickView = null;
  }
}
