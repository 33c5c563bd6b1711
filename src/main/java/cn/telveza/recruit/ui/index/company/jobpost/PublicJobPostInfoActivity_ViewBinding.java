/*
 * Connects the first job-posting screen's views to the activity: the job name, post type, address,
 * salary, degree, work experience, toolbar and next button. The constructor finds each view by id
 * under a root view and stores most of them on the activity. Each clickable row or button gets its
 * own listener object, and its view is kept in a private field. unbind nulls every activity field
 * it set and detaches each listener through those private fields. A second unbind throws.
 */
package cn.telveza.recruit.ui.index.company.jobpost;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

/**
 *发布职位页面
 */
public class PublicJobPostInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; unbind uses it as its guard.
   */
  private PublicJobPostInfoActivity target;

  /**
   * One field per clickable view, kept so that unbind can detach listeners without relying on the
   * activity fields, which unbind nulls first.
   */
  private View viewPost;
  private View viewAddress;
  private View viewChooseSalary;
  private View viewNext;
  private View viewToolbar1;
  private View viewJobName;

  @UiThread
  public PublicJobPostInfoActivity_ViewBinding(PublicJobPostInfoActivity target) {
    // The decor view is the root, so every id must be present in the activity's content view, or
    // the required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicJobPostInfoActivity_ViewBinding(final PublicJobPostInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
    // The row is used both as a field on the activity and as a click target; the same view object
    // ends up in rlPost and viewPost.
    view = Utils.findRequiredView(source, R.id.rl_post, "field 'rlPost' and method 'onViewClicked'");
    target.rlPost = Utils.castView(view, R.id.rl_post, "field 'rlPost'", RelativeLayout.class);
    viewPost = view;
    view.setOnClickListener(new InfoPostClickListener(this,target));
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    viewAddress = view;
    view.setOnClickListener(new InfoAddressClickListener(this,target));
    target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_choose_salary, "field 'rlChooseSalary' and method 'onViewClicked'");
    target.rlChooseSalary = Utils.castView(view, R.id.rl_choose_salary, "field 'rlChooseSalary'", RelativeLayout.class);
    viewChooseSalary = view;
    view.setOnClickListener(new InfoSalaryClickListener(this,target));
    // The scroll view is bound as a field only and gets no listener.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewNext = view;
    view.setOnClickListener(new InfoNextClickListener(this,target));
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    // The toolbar button is the only toolbar view given a listener; the title and the toolbar
    // itself are plain fields.
    view = Utils.findRequiredView(source, R.id.btn_toolbar_1, "field 'btnToolbar1' and method 'onViewClicked'");
    target.btnToolbar1 = Utils.castView(view, R.id.btn_toolbar_1, "field 'btnToolbar1'", Button.class);
    viewToolbar1 = view;
    view.setOnClickListener(new InfoDeleteClickListener(this,target));
    target.toolbar3 = Utils.findRequiredViewAsType(source, R.id.toolbar3, "field 'toolbar3'", Toolbar.class);
    // Unlike the text field on the address screen, the job-name input also receives a click
    // listener, so it appears both among the fields and among the click targets.
    view = Utils.findRequiredView(source, R.id.ed_jobName, "field 'edJobName' and method 'onViewClicked'");
    target.edJobName = Utils.castView(view, R.id.ed_jobName, "field 'edJobName'", EditText.class);
    viewJobName = view;
    view.setOnClickListener(new InfoJobNameClickListener(this,target));
    // These four views are bound as fields only and get no listener.
    target.rlJobName = Utils.findRequiredViewAsType(source, R.id.rl_jobName, "field 'rlJobName'", RelativeLayout.class);
    target.tvWorkExpren = Utils.findRequiredViewAsType(source, R.id.tv_workExpren, "field 'tvWorkExpren'", TextView.class);
    target.tvDegree = Utils.findRequiredViewAsType(source, R.id.tv_degree, "field 'tvDegree'", TextView.class);
    target.ckSalaryType = Utils.findRequiredViewAsType(source, R.id.ck_salaryType, "field 'ckSalaryType'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rl_choose_degree, "field 'rlChooseDegree' and method 'onViewClicked'");
    target.rlChooseDegree = Utils.castView(view, R.id.rl_choose_degree, "field 'rlChooseDegree'", RelativeLayout.class);
    viewChooseDegree = view;
    view.setOnClickListener(new InfoDegreeClickListener(this,target));
    // rl_workExpren is looked up only for its click; no activity field receives it, so unbind only
    // has to detach its listener.
    view = Utils.findRequiredView(source, R.id.rl_workExpren, "method 'onViewClicked'");
    viewWorkExpren = view;
    view.setOnClickListener(new InfoWorkExperienceClickListener(this,target));
  }

  /**
   * Although declared after the constructor, these are ordinary instance fields, already null when
   * the constructor body runs; they hold the last two click targets for unbind.
   */
  private View viewChooseDegree;
  private View viewWorkExpren;

  @Override
  @CallSuper
  public void unbind() {
    PublicJobPostInfoActivity target = this.target;
    // A null target means this binding was already cleared.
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
    target.tvToolbarTitle = null;
    target.btnToolbar1 = null;
    target.toolbar3 = null;
    target.edJobName = null;
    target.rlJobName = null;
    target.tvWorkExpren = null;
    target.tvDegree = null;
    target.ckSalaryType = null;
    target.rlChooseDegree = null;

    // Listeners are removed from the stored views, because the activity fields were nulled above;
    // all eight views that got a listener in the constructor are detached here.
    viewPost.setOnClickListener(null);
    viewPost = null;
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewChooseSalary.setOnClickListener(null);
    viewChooseSalary = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewToolbar1.setOnClickListener(null);
    viewToolbar1 = null;
    viewJobName.setOnClickListener(null);
    viewJobName = null;
    viewChooseDegree.setOnClickListener(null);
    viewChooseDegree = null;
    viewWorkExpren.setOnClickListener(null);
    viewWorkExpren = null;
  }
}
