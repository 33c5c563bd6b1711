/*
 * Binds the job publishing form's views to PublishJobActivity. It finds each required view by id
 * under the source view, casts it to the field's declared type and stores it on the activity.
 * Eight views forward clicks to the activity's single onViewClicked, which has to tell them apart
 * by view id: six rows, the job name field and the next button. The work experience row is bound
 * for clicks only and has no field on the activity. unbind nulls the fields and removes all eight
 * listeners, and it may run only once.
 */
package cn.telveza.recruit.ui.company.jobpost;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class PublishJobActivity_ViewBinding implements Unbinder {
  private PublishJobActivity target;

  /**
   * Each clickable view is held here, apart from the activity's fields, so unbind can clear its
   * listener; rlWorkExprenView is the only reference to that row.
   */
  private View rlPostView;

  private View rlAddressView;

  private View rlChooseSalaryView;

  private View btnNextView;

  private View edJobNameView;

  private View rlChooseDegreeView;

  private View rlEndDateView;

  private View rlWorkExprenView;

  @UiThread
  public PublishJobActivity_ViewBinding(PublishJobActivity target) {
    // The decor view is the search root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishJobActivity_ViewBinding(final PublishJobActivity target, View source) {
    this.target = target;

    // Reused for each clickable view; each value is saved to its holder field before the next
    // lookup overwrites it.
    View view;
    target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
    // findRequiredView fails if the id is absent; castView then checks the type as a separate
    // step, so a wrong type gives an error naming the field.
    view = Utils.findRequiredView(source, R.id.rl_post, "field 'rlPost' and method 'onViewClicked'");
    target.rlPost = Utils.castView(view, R.id.rl_post, "field 'rlPost'", RelativeLayout.class);
    rlPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    // The address row is cast to LinearLayout, so the layout must use that type, or a subclass of
    // it, for this id.
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", LinearLayout.class);
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_choose_salary, "field 'rlChooseSalary' and method 'onViewClicked'");
    target.rlChooseSalary = Utils.castView(view, R.id.rl_choose_salary, "field 'rlChooseSalary'", RelativeLayout.class);
    rlChooseSalaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The job name field is bound both as a field and as a click source.
    view = Utils.findRequiredView(source, R.id.ed_jobName, "field 'edJobName' and method 'onViewClicked'");
    target.edJobName = Utils.castView(view, R.id.ed_jobName, "field 'edJobName'", EditText.class);
    edJobNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlJobName = Utils.findRequiredViewAsType(source, R.id.rl_jobName, "field 'rlJobName'", LinearLayout.class);
    target.tvWorkExpren = Utils.findRequiredViewAsType(source, R.id.tv_workExpren, "field 'tvWorkExpren'", TextView.class);
    target.tvDegree = Utils.findRequiredViewAsType(source, R.id.tv_degree, "field 'tvDegree'", TextView.class);
    target.ckSalaryType = Utils.findRequiredViewAsType(source, R.id.ck_salaryType, "field 'ckSalaryType'", CheckBox.class);
    target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_choose_degree, "field 'rlChooseDegree' and method 'onViewClicked'");
    target.rlChooseDegree = Utils.castView(view, R.id.rl_choose_degree, "field 'rlChooseDegree'", RelativeLayout.class);
    rlChooseDegreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_endDate, "field 'rlEndDate' and method 'onViewClicked'");
    target.rlEndDate = Utils.castView(view, R.id.rl_endDate, "field 'rlEndDate'", LinearLayout.class);
    rlEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_endDate, "field 'tvEndDate'", TextView.class);
    // No cast and no field: this row is used only as a click source, and its description names
    // only the method.
    view = Utils.findRequiredView(source, R.id.rl_workExpren, "method 'onViewClicked'");
    rlWorkExprenView = view;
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
    PublishJobActivity target = this.target;
    // A second unbind throws here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPost = null;
    target.rlPost = null;
    target.tvAddress = null;
    target.rlAddress = null;
    target.tvSalary = null;
    target.rlChooseSalary = null;
    target.scrollView = null;
    target.btnNext = null;
    target.edJobName = null;
    target.rlJobName = null;
    target.tvWorkExpren = null;
    target.tvDegree = null;
    target.ckSalaryType = null;
    target.noahTitleBarLayout = null;
    target.rlChooseDegree = null;
    target.rlEndDate = null;
    target.tvEndDate = null;

    // The listeners are detached through the saved views, not through the target fields that were
    // just nulled.
    rlPostView.setOnClickListener(null);
    rlPostView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    rlChooseSalaryView.setOnClickListener(null);
    rlChooseSalaryView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    edJobNameView.setOnClickListener(null);
    edJobNameView = null;
    rlChooseDegreeView.setOnClickListener(null);
    rlChooseDegreeView = null;
    rlEndDateView.setOnClickListener(null);
    rlEndDateView = null;
    // The work experience row is cleared only here, since it has no field on the activity.
    rlWorkExprenView.setOnClickListener(null);
    rlWorkExprenView = null;
  }
}
