/*
 * Binds the views of PublishJobNextActivity into its fields and routes clicks to its
 * onViewClicked. Unlike the second form, the work status and sex rows are clickable
 * RelativeLayouts with separate TextViews for their values, and the count is a plain TextView.
 * unbind() nulls the eleven fields, removes the six click listeners, and may be called only once.
 */
package cn.telveza.recruit.ui.company.jobpost;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class PublishJobNextActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind().
   */
  private PublishJobNextActivity target;

  /**
   * The six views that get click listeners; they are kept so that unbind() can detach those
   * listeners.
   */
  private View edJobInfoView;
  private View btnOkView;
  private View rlWorkStatusView;
  private View ivReduceNumView;
  private View ivAddNumView;
  private View rlSexView;

  @UiThread
  public PublishJobNextActivity_ViewBinding(PublishJobNextActivity target) {
    // Looks up every id under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishJobNextActivity_ViewBinding(final PublishJobNextActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, with the given label in the message, if the id is missing or
    // the view has another type.
    target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ed_job_info, "field 'edJobInfo' and method 'onViewClicked'");
    target.edJobInfo = Utils.castView(view, R.id.ed_job_info, "field 'edJobInfo'", TextView.class);
    edJobInfoView = view;
    // Each listener forwards to the same onViewClicked, which tells the sources apart by view id.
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
    // The value text and its row are bound separately, and only the row is clickable.
    target.tvWorkStatus = Utils.findRequiredViewAsType(source, R.id.tv_work_status, "field 'tvWorkStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_work_status, "field 'rlWorkStatus' and method 'onViewClicked'");
    target.rlWorkStatus = Utils.castView(view, R.id.rl_work_status, "field 'rlWorkStatus'", RelativeLayout.class);
    rlWorkStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reduce_num, "field 'ivReduceNum' and method 'onViewClicked'");
    target.ivReduceNum = Utils.castView(view, R.id.iv_reduce_num, "field 'ivReduceNum'", ImageView.class);
    ivReduceNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as TextView here, unlike the EditText in the second form.
    target.tvJobNum = Utils.findRequiredViewAsType(source, R.id.tv_job_num, "field 'tvJobNum'", TextView.class);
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
    // Same pattern as the work status row: a value label plus a clickable container.
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sex, "field 'rlSex' and method 'onViewClicked'");
    target.rlSex = Utils.castView(view, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
    rlSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishJobNextActivity target = this.target;
    // Guards against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field that the constructor assigned.
    target.noahTitleBarLayout = null;
    target.edJobInfo = null;
    target.btnOk = null;
    target.tvWorkStatus = null;
    target.rlWorkStatus = null;
    target.ivReduceNum = null;
    target.tvJobNum = null;
    target.ivAddNum = null;
    target.rlJobNum = null;
    target.tvSex = null;
    target.rlSex = null;

    // Each listener is removed before its view reference is dropped, so the views keep no
    // reference back to the activity.
    edJobInfoView.setOnClickListener(null);
    edJobInfoView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    rlWorkStatusView.setOnClickListener(null);
    rlWorkStatusView = null;
    ivReduceNumView.setOnClickListener(null);
    ivReduceNumView = null;
    ivAddNumView.setOnClickListener(null);
    ivAddNumView = null;
    rlSexView.setOnClickListener(null);
    rlSexView = null;
  }
}
