/*
 * Binds the views of IndexJobFilterActivity to its annotated fields and routes clicks on the reset
 * and OK buttons to onViewClicked. The constructor looks up each id under the source view and
 * fails if a view is missing or of the wrong type. It keeps the two button views so unbind can
 * later remove their listeners. unbind nulls every bound field and may run only once; a second
 * call throws IllegalStateException.
 */
package cn.telveza.recruit.ui.normal.index;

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
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class IndexJobFilterActivity_ViewBinding implements Unbinder {
  private IndexJobFilterActivity target;

  private View btnResetView;
  private View btnOkView;

  @UiThread
  public IndexJobFilterActivity_ViewBinding(IndexJobFilterActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndexJobFilterActivity_ViewBinding(final IndexJobFilterActivity target, View source) {
    this.target = target;

    View view;
    target.rcWork = Utils.findRequiredViewAsType(source, R.id.rc_work, "field 'rcWork'", RecyclerView.class);
    target.rcEducation = Utils.findRequiredViewAsType(source, R.id.rc_education, "field 'rcEducation'", RecyclerView.class);
    target.rcPay = Utils.findRequiredViewAsType(source, R.id.rc_pay, "field 'rcPay'", RecyclerView.class);
    target.rcScale = Utils.findRequiredViewAsType(source, R.id.rc_Scale, "field 'rcScale'", RecyclerView.class);
    target.partExpLl = Utils.findRequiredViewAsType(source, R.id.part_exp_ll, "field 'partExpLl'", LinearLayout.class);
    target.partDegreeLl = Utils.findRequiredViewAsType(source, R.id.part_degree_ll, "field 'partDegreeLl'", LinearLayout.class);
    target.partSalaryLl = Utils.findRequiredViewAsType(source, R.id.part_salary_ll, "field 'partSalaryLl'", LinearLayout.class);
    target.partScaleLl = Utils.findRequiredViewAsType(source, R.id.part_scale_ll, "field 'partScaleLl'", LinearLayout.class);
    // Button ids are first found as plain views so the same reference can take a click listener
    // and then be cast for the field. The description string names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btnRest' and method 'onViewClicked'");
    target.btnRest = Utils.castView(view, R.id.btn_reset, "field 'btnRest'", Button.class);
    btnResetView = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession before passing the
    // click on to doClick.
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
    target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noahTitleBarLayout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexJobFilterActivity target = this.target;
    // Clearing target first makes any later call fail here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcWork = null;
    target.rcEducation = null;
    target.rcPay = null;
    target.rcScale = null;
    target.partExpLl = null;
    target.partDegreeLl = null;
    target.partSalaryLl = null;
    target.partScaleLl = null;
    target.btnRest = null;
    target.btnOk = null;
    target.noahTitleBarLayout = null;

    // Removing the listeners drops the anonymous classes that reference the activity.
    btnResetView.setOnClickListener(null);
    btnResetView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
