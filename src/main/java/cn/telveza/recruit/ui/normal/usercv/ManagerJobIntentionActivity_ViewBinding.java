/*
 * Looks up the job-intention activity's eight view fields by id and installs debouncing listeners
 * on two views. Both listeners call onViewClicked, which branches on the view id. unbind nulls
 * every field and detaches both listeners, and throws if called twice.
 */
package cn.telveza.recruit.ui.normal.usercv;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class ManagerJobIntentionActivity_ViewBinding implements Unbinder {
  private ManagerJobIntentionActivity target;

  private View addJobIntentFlView;

  private View selectStatusView;

  @UiThread
  public ManagerJobIntentionActivity_ViewBinding(ManagerJobIntentionActivity target) {
    // The window's decor view is the lookup root, so the layout must already be set or required
    // views will not be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerJobIntentionActivity_ViewBinding(final ManagerJobIntentionActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar3, "field 'toolbar'", Toolbar.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'titleTv'", TextView.class);
    target.label_tip_tv = Utils.findRequiredViewAsType(source, R.id.label_tip_tv, "field 'label_tip_tv'", TextView.class);
    target.btnAddJobIntent = Utils.findRequiredViewAsType(source, R.id.btn_add_job_intent, "field 'btnAddJobIntent'", AppCompatTextView.class);
    // The add-intention frame is both a field and a click target, so it is fetched as a plain View
    // and then cast to FrameLayout.
    view = Utils.findRequiredView(source, R.id.btn_add_job_intent_fl, "field 'btn_add_job_intent_fl' and method 'onViewClicked'");
    target.btn_add_job_intent_fl = Utils.castView(view, R.id.btn_add_job_intent_fl, "field 'btn_add_job_intent_fl'", FrameLayout.class);
    addJobIntentFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jobRootviewLl = Utils.findRequiredViewAsType(source, R.id.ll_job_rootview, "field 'jobRootviewLl'", LinearLayout.class);
    target.tvWorkStatus = Utils.findRequiredViewAsType(source, R.id.tv_work_status, "field 'tvWorkStatus'", TextView.class);
    target.rvJobManager = Utils.findRequiredViewAsType(source, R.id.rc_jobManager, "field 'rvJobManager'", RecyclerView.class);
    // The status row has no field on the activity. Its view is kept here only so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.select_your_status_ll, "method 'onViewClicked'");
    selectStatusView = view;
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
    ManagerJobIntentionActivity target = this.target;
    // Reusing an unbinder after it has cleared its target throws rather than touching null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.titleTv = null;
    target.label_tip_tv = null;
    target.btnAddJobIntent = null;
    target.btn_add_job_intent_fl = null;
    target.jobRootviewLl = null;
    target.tvWorkStatus = null;
    target.rvJobManager = null;

    // Detaching the listeners stops the views from keeping a reference to the activity through the
    // anonymous listeners.
    addJobIntentFlView.setOnClickListener(null);
    addJobIntentFlView = null;
    selectStatusView.setOnClickListener(null);
    selectStatusView = null;
  }
}
