/*
 * Connects IndexPersonFilterActivity's annotated fields to views found by id under a root view,
 * and routes clicks on the reset and OK buttons to onViewClicked. The constructor does every
 * lookup at once and throws if a required view is missing or has the wrong type. unbind reverses
 * this by nulling every field and detaching both click listeners, and it may run only once.
 */
package cn.telveza.recruit.ui.company.index;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.viewslib.view.DoubleSeekBar2;

public class IndexPersonFilterActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and that null is how a second unbind call is detected.
   */
  private IndexPersonFilterActivity target;

  /**
   * Kept so unbind can detach the click listener from the reset button.
   */
  private View btnResetView;

  private View btnOkView;

  @UiThread
  public IndexPersonFilterActivity_ViewBinding(IndexPersonFilterActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndexPersonFilterActivity_ViewBinding(final IndexPersonFilterActivity target, View source) {
    this.target = target;

    target.rcWork = Utils.findRequiredViewAsType(source, R.id.rc_work, "field 'rcWork'", RecyclerView.class);
    target.rcEducation = Utils.findRequiredViewAsType(source, R.id.rc_education, "field 'rcEducation'", RecyclerView.class);
    target.rcAge = Utils.findRequiredViewAsType(source, R.id.rc_age, "field 'rcAge'", RecyclerView.class);
    target.rcSex = Utils.findRequiredViewAsType(source, R.id.rc_sex, "field 'rcSex'", RecyclerView.class);
    target.rcCvUpdateTime = Utils.findRequiredViewAsType(source, R.id.rc_cv_updateTime, "field 'rcCvUpdateTime'", RecyclerView.class);
    target.rcFindJobStatus = Utils.findRequiredViewAsType(source, R.id.rc_findJob_status, "field 'rcFindJobStatus'", RecyclerView.class);
    target.salaryDsb = Utils.findRequiredViewAsType(source, R.id.salary_dsb, "field 'salaryDsb'", DoubleSeekBar2.class);
    View view;
    // The button is fetched as a plain View so the same reference serves both the field cast and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'onViewClicked'");
    target.btnReset = Utils.castView(view, R.id.btn_reset, "field 'btnReset'", Button.class);
    btnResetView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap runs onViewClicked only once.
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
    target.partExpLl = Utils.findRequiredViewAsType(source, R.id.part_exp_ll, "field 'partExpLl'", LinearLayout.class);
    target.partDegreeLl = Utils.findRequiredViewAsType(source, R.id.part_degree_ll, "field 'partDegreeLl'", LinearLayout.class);
    target.partSalaryLl = Utils.findRequiredViewAsType(source, R.id.part_salary_ll, "field 'partSalaryLl'", LinearLayout.class);
    target.partAgeLl = Utils.findRequiredViewAsType(source, R.id.part_age_ll, "field 'partAgeLl'", LinearLayout.class);
    target.partGenderLl = Utils.findRequiredViewAsType(source, R.id.part_gender_ll, "field 'partGenderLl'", LinearLayout.class);
    target.partUpdateTimeLl = Utils.findRequiredViewAsType(source, R.id.part_update_time_ll, "field 'partUpdateTimeLl'", LinearLayout.class);
    target.partStatusLl = Utils.findRequiredViewAsType(source, R.id.part_status_ll, "field 'partStatusLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexPersonFilterActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcWork = null;
    target.rcEducation = null;
    target.rcAge = null;
    target.rcSex = null;
    target.rcCvUpdateTime = null;
    target.rcFindJobStatus = null;
    target.salaryDsb = null;
    target.btnReset = null;
    target.btnOk = null;
    target.partExpLl = null;
    target.partDegreeLl = null;
    target.partSalaryLl = null;
    target.partAgeLl = null;
    target.partGenderLl = null;
    target.partUpdateTimeLl = null;
    target.partStatusLl = null;

    // Detaching the listeners drops the anonymous classes' references to the activity they
    // captured.
    btnResetView.setOnClickListener(null);
    btnResetView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
