/*
 * Binds the views of a job detail screen to fields of JobDetailActivity and releases them again.
 * One constructor takes the activity's window decor view as the search root and passes it to the
 * other. That constructor looks up each view by resource id, casts it to the field's type and
 * stores it on the target. The connection button also gets a click listener built from this
 * binding and the target. unbind() may run only once after construction: it nulls each field the
 * constructor set, detaches that listener and drops the references the binding kept.
 */
package cn.telveza.recruit.ui.index.normal;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.viewslib.view.imageview.BorderImageView;
import cn.telveza.recruit.wigt.ListenedScrollView;
import cn.telveza.recruit.wigt.FlowLayout;

import com.tencent.tencentmap.mapsdk.maps.MapView;

/**
 * The target stays here until unbind(); a null value afterwards marks the bindings as cleared.
 */
public class JobDetailActivity_ViewBinding implements Unbinder {
    private JobDetailActivity target;

    /**
     * Kept only so unbind() can still reach the connection button and remove its click listener
     * after the matching field on the target has been nulled.
     */
    private View connectionView;

    /**
     * Searches from the window's decor view, so the activity's layout must already be set when
     * this runs or the required lookups below fail.
     */
    @UiThread
    public JobDetailActivity_ViewBinding(JobDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredViewAsType call throws when the id is absent from source or the view has
     * another type, and the quoted field description is what the error names. A failure stops
     * binding part way, so fields after the failing one stay unset.
     */
    @UiThread
    public JobDetailActivity_ViewBinding(final JobDetailActivity target, View source) {
        this.target = target;

        target.ab_job_name_tv = Utils.findRequiredViewAsType(source, R.id.ab_job_name_tv, "field 'ab_job_name_tv'", TextView.class);
        target.ab_job_requirement_tv = Utils.findRequiredViewAsType(source, R.id.ab_job_requirement_tv, "field 'ab_job_requirement_tv'", TextView.class);
        target.ab_salary_tv = Utils.findRequiredViewAsType(source, R.id.ab_salary_tv, "field 'ab_salary_tv'", TextView.class);
        target.ab_enterprise_desc_tv = Utils.findRequiredViewAsType(source, R.id.ab_enterprise_desc_tv, "field 'ab_enterprise_desc_tv'", TextView.class);
        target.ab_enterprise_name_tv = Utils.findRequiredViewAsType(source, R.id.ab_enterprise_name_tv, "field 'ab_enterprise_name_tv'", TextView.class);
        target.ab_enterprise_detail_rl = Utils.findRequiredViewAsType(source, R.id.ab_enterprise_detail_rl, "field 'ab_enterprise_detail_rl'", RelativeLayout.class);
        target.ab_enterprise_pic_iv = Utils.findRequiredViewAsType(source, R.id.ab_enterprise_pic_iv, "field 'ab_enterprise_pic_iv'", BorderImageView.class);
        target.statusNormalFl = Utils.findRequiredViewAsType(source, R.id.status_normal_fl, "field 'statusNormalFl'", FrameLayout.class);
        target.statusAbnormalLl = Utils.findRequiredViewAsType(source, R.id.status_abnormal_ll, "field 'statusAbnormalLl'", LinearLayout.class);
        target.sharingIb = Utils.findRequiredViewAsType(source, R.id.sharing_ib, "field 'sharingIb'", ImageButton.class);
        target.collectionIb = Utils.findRequiredViewAsType(source, R.id.collection_ib, "field 'collectionIb'", ImageButton.class);
        target.reportIb = Utils.findRequiredViewAsType(source, R.id.report_ib, "field 'reportIb'", ImageButton.class);
        target.jobNameTv = Utils.findRequiredViewAsType(source, R.id.job_name_tv, "field 'jobNameTv'", TextView.class);
        target.jobRequirementTv = Utils.findRequiredViewAsType(source, R.id.job_requirement_tv, "field 'jobRequirementTv'", TextView.class);
        target.jobResponsibilityListLl = Utils.findRequiredViewAsType(source, R.id.job_responsibility_list_ll, "field 'jobResponsibilityListLl'", LinearLayout.class);
        target.jobSkillListLl = Utils.findRequiredViewAsType(source, R.id.job_skill_list_ll, "field 'jobSkillListLl'", LinearLayout.class);
        target.enterpriseGoodFl = Utils.findRequiredViewAsType(source, R.id.enterprise_good_fl, "field 'enterpriseGoodFl'", FlowLayout.class);
        target.salaryTv = Utils.findRequiredViewAsType(source, R.id.salary_tv, "field 'salaryTv'", TextView.class);
        target.enterprisePicIv = Utils.findRequiredViewAsType(source, R.id.enterprise_pic_iv, "field 'enterprisePicIv'", BorderImageView.class);
        target.enterpriseNameTv = Utils.findRequiredViewAsType(source, R.id.enterprise_name_tv, "field 'enterpriseNameTv'", TextView.class);
        target.jobDetailOptionsRl = Utils.findRequiredViewAsType(source, R.id.job_detail_options_rl, "field 'jobDetailOptionsRl'", LinearLayout.class);
        // The button is first found as a plain View so that one instance can be cast for the
        // field, kept in connectionView and given the listener; the description names both the
        // field and a method for error reports.
        View view = Utils.findRequiredView(source, R.id.connection_btn, "field 'connectionBtn' and method 'openConnection'");
        target.connectionBtn = Utils.castView(view, R.id.connection_btn, "field 'connectionBtn'", Button.class);
        connectionView = view;
        // The listener is built from this binding and the target; keeping the view in
        // connectionView is what lets unbind() take it off again.
        view.setOnClickListener(new JobDetailClickListener(this,target));
        target.jobRecommendRv = Utils.findRequiredViewAsType(source, R.id.job_recommend_rv, "field 'jobRecommendRv'", RecyclerView.class);
        // Bound as a plain View with no cast, so any view type at this id is accepted.
        target.recommendIntervalLineView = Utils.findRequiredView(source, R.id.recommend_interval_line_view, "field 'recommendIntervalLineView'");
        target.recommendLl = Utils.findRequiredViewAsType(source, R.id.recommend_ll, "field 'recommendLl'", LinearLayout.class);
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
        target.enterpriseDetailLl = Utils.findRequiredViewAsType(source, R.id.enterprise_detail_ll, "field 'enterpriseDetailLl'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.contentScrollView = Utils.findRequiredViewAsType(source, R.id.content_scroll_view, "field 'contentScrollView'", ListenedScrollView.class);
        target.editBtn = Utils.findRequiredViewAsType(source, R.id.edit_btn, "field 'editBtn'", Button.class);
        target.enterpriseDescTv = Utils.findRequiredViewAsType(source, R.id.enterprise_desc_tv, "field 'enterpriseDescTv'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        JobDetailActivity target = this.target;
        // A second call throws here, because the first call nulled target before clearing the
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling this first means any later call hits the check above instead of clearing the
        // activity again.
        this.target = null;

        target.ab_job_name_tv = null;
        target.ab_job_requirement_tv = null;
        target.ab_salary_tv = null;
        target.ab_enterprise_desc_tv = null;
        target.ab_enterprise_name_tv = null;
        target.ab_enterprise_detail_rl = null;
        target.ab_enterprise_pic_iv = null;
        target.statusNormalFl = null;
        target.statusAbnormalLl = null;
        target.sharingIb = null;
        target.collectionIb = null;
        target.reportIb = null;
        target.jobNameTv = null;
        target.jobRequirementTv = null;
        target.jobResponsibilityListLl = null;
        target.jobSkillListLl = null;
        target.enterpriseGoodFl = null;
        target.salaryTv = null;
        target.enterprisePicIv = null;
        target.enterpriseNameTv = null;
        target.jobDetailOptionsRl = null;
        target.connectionBtn = null;
        target.jobRecommendRv = null;
        target.recommendIntervalLineView = null;
        target.recommendLl = null;
        target.mapView = null;
        target.enterpriseDetailLl = null;
        target.tvTitle = null;
        target.contentScrollView = null;
        target.editBtn = null;
        target.enterpriseDescTv = null;

        // Removes the listener set in the constructor, so the button no longer holds the listener
        // that was built with this binding and the activity.
        connectionView.setOnClickListener(null);
        connectionView = null;
    }
}
