/*
 * Attaches the enterprise detail screen's views, including the map, the scrolling content, the
 * banner pager, the tab headers and the recruiting list, to fields of EnterpriseDetailActivity.
 * They are released again in unbind. No click listeners are installed here, so unbind only has to
 * null fields. The binding keeps the activity until unbind, and each field is cleared in the same
 * set that was assigned.
 */
package cn.telveza.recruit.ui.normal.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.viewslib.view.excotextview.ExCoTextView;
import cn.telveza.recruit.wigt.ListenedScrollView;

import com.tencent.tencentmap.mapsdk.maps.MapView;

public class EnterpriseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null afterwards marks the bindings as cleared.
   */
  private EnterpriseDetailActivity boundActivity;

  /**
   * Using the window's decor view as the search root covers the whole window. The activity's
   * content must already be set, because otherwise the first required lookup throws.
   */
  @UiThread
  public EnterpriseDetailActivity_ViewBinding(EnterpriseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException naming the field if the id is missing or has
   * the wrong class. The order of assignments therefore decides which fields are set before a
   * failure.
   */
  @UiThread
  public EnterpriseDetailActivity_ViewBinding(EnterpriseDetailActivity target, View source) {
    boundActivity = target;

    // The MapView field is only bound here. Its lifecycle calls are left to the activity, since
    // binding does not start or stop the map.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.contentScrollView = Utils.findRequiredViewAsType(source, R.id.content_scroll_view, "field 'contentScrollView'", ListenedScrollView.class);
    target.enterpriseBannerVp = Utils.findRequiredViewAsType(source, R.id.enterprise_banner_vp, "field 'enterpriseBannerVp'", ViewPager.class);
    target.enterpriseDetailTv = Utils.findRequiredViewAsType(source, R.id.enterprise_detail_tv, "field 'enterpriseDetailTv'", ExCoTextView.class);
    target.enterpriseDescTv = Utils.findRequiredViewAsType(source, R.id.enterprise_desc_tv, "field 'enterpriseDescTv'", TextView.class);
    target.enterpriseNameTv = Utils.findRequiredViewAsType(source, R.id.enterprise_name_tv, "field 'enterpriseNameTv'", TextView.class);
    target.tabAndVpLl = Utils.findRequiredViewAsType(source, R.id.tab_and_vp_ll, "field 'tabAndVpLl'", LinearLayout.class);
    target.enterpriseInfoLl = Utils.findRequiredViewAsType(source, R.id.enterprise_info_ll, "field 'enterpriseInfoLl'", LinearLayout.class);
    target.enterpriseRecruitingRv = Utils.findRequiredViewAsType(source, R.id.enterprise_recruiting_rv, "field 'enterpriseRecruitingRv'", RecyclerView.class);
    target.tabLeftTv = Utils.findRequiredViewAsType(source, R.id.tab_left_tv, "field 'tabLeftTv'", TextView.class);
    target.tabRightTv = Utils.findRequiredViewAsType(source, R.id.tab_right_tv, "field 'tabRightTv'", TextView.class);
    target.enterpriseProfileLl = Utils.findRequiredViewAsType(source, R.id.enterprise_profile_ll, "field 'enterpriseProfileLl'", LinearLayout.class);
    // These two ids are bound without a type check, so the fields receive whatever view the layout
    // supplies, as a plain View.
    target.tabLeftInterviewTv = Utils.findRequiredView(source, R.id.tab_left_interview_tv, "field 'tabLeftInterviewTv'");
    target.tabRightInterviewTv = Utils.findRequiredView(source, R.id.tab_right_interview_tv, "field 'tabRightInterviewTv'");
    target.tabRightRl = Utils.findRequiredViewAsType(source, R.id.tab_right_rl, "field 'tabRightRl'", RelativeLayout.class);
    target.tabLeftRl = Utils.findRequiredViewAsType(source, R.id.tab_left_rl, "field 'tabLeftRl'", RelativeLayout.class);
    target.enterprisePicIv = Utils.findRequiredViewAsType(source, R.id.enterprise_pic_iv, "field 'enterprisePicIv'", ImageView.class);
  }

  /**
   * Clearing boundActivity first makes a second unbind throw IllegalStateException before any
   * field is touched.
   */
  @Override
  @CallSuper
  public void unbind() {
    EnterpriseDetailActivity target = boundActivity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    boundActivity = null;

    // Nulling the fields drops the activity's references to the window's views. Any later use of
    // these fields by the activity sees null.
    target.mapView = null;
    target.tvTitle = null;
    target.contentScrollView = null;
    target.enterpriseBannerVp = null;
    target.enterpriseDetailTv = null;
    target.enterpriseDescTv = null;
    target.enterpriseNameTv = null;
    target.tabAndVpLl = null;
    target.enterpriseInfoLl = null;
    target.enterpriseRecruitingRv = null;
    target.tabLeftTv = null;
    target.tabRightTv = null;
    target.enterpriseProfileLl = null;
    target.tabLeftInterviewTv = null;
    target.tabRightInterviewTv = null;
    target.tabRightRl = null;
    target.tabLeftRl = null;
    target.enterprisePicIv = null;
  }
}
