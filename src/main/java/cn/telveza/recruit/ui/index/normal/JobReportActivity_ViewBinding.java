/*
 * Binds JobReportActivity's five view fields to views found under a root view, and nulls them
 * again on unbind. Each lookup is required, so ButterKnife throws at bind time if an id is missing
 * or the view has a different type. The binding holds the target until unbind, which may run only
 * once.
 */
package cn.telveza.recruit.ui.index.normal;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class JobReportActivity_ViewBinding implements Unbinder {
  private JobReportActivity target;

  @UiThread
  public JobReportActivity_ViewBinding(JobReportActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobReportActivity_ViewBinding(JobReportActivity target, View source) {
    this.target = target;

    target.jobReportSubmitBtn = Utils.findRequiredViewAsType(source, R.id.job_report_submit_btn, "field 'jobReportSubmitBtn'", Button.class);
    target.jobReportItemRv = Utils.findRequiredViewAsType(source, R.id.job_report_item_rv, "field 'jobReportItemRv'", RecyclerView.class);
    target.jobReportAddPicRl = Utils.findRequiredViewAsType(source, R.id.job_report_add_pic_rl, "field 'jobReportAddPicRl'", RelativeLayout.class);
    target.showSelectedPicIv = Utils.findRequiredViewAsType(source, R.id.show_selected_pic_iv, "field 'showSelectedPicIv'", ImageView.class);
    target.submitContentEt = Utils.findRequiredViewAsType(source, R.id.submit_content_et, "field 'submitContentEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobReportActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target was set to null by
    // the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jobReportSubmitBtn = null;
    target.jobReportItemRv = null;
    target.jobReportAddPicRl = null;
    target.showSelectedPicIv = null;
    target.submitContentEt = null;
  }
}
