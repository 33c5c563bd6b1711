/*
 * Binds the views of PublishJobNextActivity2 into its fields and sends the clicks on the
 * description, OK and the two count icons to onViewClicked. unbind() clears the fields and those
 * listeners, and it may be called only once.
 */
package cn.telveza.recruit.ui.company.jobpost;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class PublishJobNextActivity2_ViewBinding implements Unbinder {
  /**
   * Held until unbind(), which nulls it to mark the bindings as cleared.
   */
  private PublishJobNextActivity2 target;

  /**
   * The four clickable views are kept so that unbind() can remove their listeners.
   */
  private View edJobInfoView;
  private View btnOkView;
  private View ivReduceNumView;
  private View ivAddNumView;

  @UiThread
  public PublishJobNextActivity2_ViewBinding(PublishJobNextActivity2 target) {
    // Uses the window's decor view as the root for looking up each id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishJobNextActivity2_ViewBinding(final PublishJobNextActivity2 target, View source) {
    this.target = target;

    target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
    View view;
    // The label passed here appears in the exception thrown when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.ed_job_info, "field 'edJobInfo' and method 'onViewClicked'");
    target.edJobInfo = Utils.castView(view, R.id.ed_job_info, "field 'edJobInfo'", TextView.class);
    edJobInfoView = view;
    // ButterKnife's DebouncingOnClickListener suppresses a repeated click while an earlier one is
    // still being dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    target.rlWorkStatus = Utils.findRequiredViewAsType(source, R.id.rl_work_status, "field 'rlWorkStatus'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_reduce_num, "field 'ivReduceNum' and method 'onViewClicked'");
    target.ivReduceNum = Utils.castView(view, R.id.iv_reduce_num, "field 'ivReduceNum'", ImageView.class);
    ivReduceNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The count field is bound as an EditText, matching the declared field type.
    target.tvJobNum = Utils.findRequiredViewAsType(source, R.id.tv_job_num, "field 'tvJobNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add_num, "field 'ivAddNum' and method 'onViewClicked'");
    target.ivAddNum = Utils.castView(view, R.id.iv_add_num, "field 'ivAddNum'", ImageView.class);
    ivAddNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlJobNum = Utils.findRequiredViewAsType(source, R.id.rl_job_num, "field 'rlJobNum'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishJobNextActivity2 target = this.target;
    // A second call fails fast here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noahTitleBarLayout = null;
    target.edJobInfo = null;
    target.btnOk = null;
    target.rgSex = null;
    target.rlWorkStatus = null;
    target.ivReduceNum = null;
    target.tvJobNum = null;
    target.ivAddNum = null;
    target.rlJobNum = null;

    // Removing the listeners drops their references to the activity, so the activity is not kept
    // alive through its views.
    edJobInfoView.setOnClickListener(null);
    edJobInfoView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    ivReduceNumView.setOnClickListener(null);
    ivReduceNumView = null;
    ivAddNumView.setOnClickListener(null);
    ivAddNumView = null;
  }
}
