/*
 * Fills ReportActivity's recyclerViewReport and btnCommitReport from a view tree, failing if
 * either id is missing or holds another view type; unbind clears both fields. The one-argument
 * constructor searches the window's decor view. unbind works once and throws IllegalStateException
 * on any later call.
 */
package cn.telveza.recruit.ui.other;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target, View source) {
    this.target = target;

    target.recyclerViewReport = Utils.findRequiredViewAsType(source, R.id.recyclerView_report, "field 'recyclerViewReport'", RecyclerView.class);
    target.btnCommitReport = Utils.findRequiredViewAsType(source, R.id.btn_commit_report, "field 'btnCommitReport'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportActivity target = this.target;
    // target is set to null right after this check, which is what makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewReport = null;
    target.btnCommitReport = null;
  }
}
