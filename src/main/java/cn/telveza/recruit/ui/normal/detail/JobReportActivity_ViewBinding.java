/*
 * Fills the six view fields of JobReportActivity by id from a root view and clears them again on
 * unbind; ButterKnife.bind(activity) creates it. Each lookup checks both the id and the declared
 * type, and the saved target is how unbind reaches the fields and detects a second call.
 */
package cn.telveza.recruit.ui.normal.detail;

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
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class JobReportActivity_ViewBinding implements Unbinder {
  private JobReportActivity target;

  @UiThread
  public JobReportActivity_ViewBinding(JobReportActivity target) {
    // The activity form uses the window's decor view as root, so the content view must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobReportActivity_ViewBinding(JobReportActivity target, View source) {
    this.target = target;

    // A required lookup throws an exception naming the field when the id is absent or the view has
    // another type.
    target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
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
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noahTitleBarLayout = null;
    target.jobReportSubmitBtn = null;
    target.jobReportItemRv = null;
    target.jobReportAddPicRl = null;
    target.showSelectedPicIv = null;
    target.submitContentEt = null;
  }
}
