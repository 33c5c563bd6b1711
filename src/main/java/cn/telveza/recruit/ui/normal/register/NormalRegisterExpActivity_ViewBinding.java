/*
 * Binds the views of the experience registration screen to the fields of a
 * NormalRegisterExpActivity and releases them again. The constructor looks up each view by ID in a
 * root view, casts it to the field's type and stores it on the activity. unbind() later clears
 * those same fields. Construction must come first, and unbind() may run only once per binding.
 */
package cn.telveza.recruit.ui.normal.register;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class NormalRegisterExpActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It is set to null by unbind(), and that null is what
   * marks the binding as already released.
   */
  private NormalRegisterExpActivity target;

  @UiThread
  public NormalRegisterExpActivity_ViewBinding(NormalRegisterExpActivity target) {
    // Uses the window's decor view as the search root, so every ID looked up below must exist
    // somewhere in the activity's inflated content.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * 将视图与对应的成员变量进行绑定
   *
   * @param target
   * @param source
   */
  @UiThread
  public NormalRegisterExpActivity_ViewBinding(NormalRegisterExpActivity target, View source) {
    this.target = target;
    // Each lookup throws if the ID is missing from the source tree or the view is not of the
    // expected class. The quoted field name is only used to build that error message. One missing
    // view stops the constructor, and the fields after it stay unassigned.
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
    target.noah_title_bar_layout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noah_title_bar_layout'", NoahTitleBarLayout.class);
    target.student_check_iv = Utils.findRequiredViewAsType(source, R.id.student_check_iv, "field 'student_check_iv'", ImageView.class);
    target.graduate_check_iv = Utils.findRequiredViewAsType(source, R.id.graduate_check_iv, "field 'graduate_check_iv'", ImageView.class);
    target.student_tv = Utils.findRequiredViewAsType(source, R.id.student_tv, "field 'student_tv'", TextView.class);
    target.graduate_tv = Utils.findRequiredViewAsType(source, R.id.graduate_tv, "field 'graduate_tv'", TextView.class);
    target.student_rl = Utils.findRequiredViewAsType(source, R.id.student_rl, "field 'student_rl'", RelativeLayout.class);
    target.graduate_rl = Utils.findRequiredViewAsType(source, R.id.graduate_rl, "field 'graduate_rl'", RelativeLayout.class);
    target.edu_exp_detail_ll = Utils.findRequiredViewAsType(source, R.id.edu_exp_detail_ll, "field 'edu_exp_detail_ll'", LinearLayout.class);
    target.edu_exp_detail_rl = Utils.findRequiredViewAsType(source, R.id.edu_exp_detail_rl, "field 'edu_exp_detail_rl'", RelativeLayout.class);
    target.edu_list_count_tv = Utils.findRequiredViewAsType(source, R.id.edu_list_count_tv, "field 'edu_list_count_tv'", TextView.class);
    target.work_list_count_tv = Utils.findRequiredViewAsType(source, R.id.work_list_count_tv, "field 'work_list_count_tv'", TextView.class);
    target.work_exp_detail_ll = Utils.findRequiredViewAsType(source, R.id.work_exp_detail_ll, "field 'work_exp_detail_ll'", LinearLayout.class);
    target.work_exp_detail_rl = Utils.findRequiredViewAsType(source, R.id.work_exp_detail_rl, "field 'work_exp_detail_rl'", RelativeLayout.class);
    target.work_exp_rl = Utils.findRequiredViewAsType(source, R.id.work_exp_rl, "field 'work_exp_rl'", RelativeLayout.class);
    target.edu_exp_rl = Utils.findRequiredViewAsType(source, R.id.edu_exp_rl, "field 'edu_exp_rl'", RelativeLayout.class);
    target.next_step_tv = Utils.findRequiredViewAsType(source, R.id.next_step_tv, "field 'next_step_tv'", TextView.class);
    target.add_new_work_exp_iv = Utils.findRequiredViewAsType(source, R.id.add_new_work_exp_iv, "field 'add_new_work_exp_iv'", ImageView.class);
    target.add_new_edu_exp_iv = Utils.findRequiredViewAsType(source, R.id.add_new_edu_exp_iv, "field 'add_new_edu_exp_iv'", ImageView.class);
    target.tip_left_tv = Utils.findRequiredViewAsType(source, R.id.tip_left_tv, "field 'tip_left_tv'", TextView.class);
    target.tip_opt_tv = Utils.findRequiredViewAsType(source, R.id.tip_opt_tv, "field 'tip_opt_tv'", TextView.class);
    target.tip_rl = Utils.findRequiredViewAsType(source, R.id.tip_rl, "field 'tip_rl'", RelativeLayout.class);
    target.import_resume_tv = Utils.findRequiredViewAsType(source, R.id.import_resume_tv, "field 'import_resume_tv'", TextView.class);
  }

  /**
   * 解除绑定
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local first, so the fields can still be cleared after the member
    // reference has been dropped.
    NormalRegisterExpActivity target = this.target;
    // A second unbind() on the same binding fails fast here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    //取消成员变量的持有关系
    this.target = null;

    // Nulls the same 23 fields assigned in the constructor. A field added to one list must be
    // added to the other, or its view stays referenced after unbinding.
    target.swipe_refresh_layout = null;
    target.noah_title_bar_layout = null;
    target.student_check_iv = null;
    target.graduate_check_iv = null;
    target.student_tv = null;
    target.graduate_tv = null;
    target.student_rl = null;
    target.graduate_rl = null;
    target.edu_exp_detail_ll = null;
    target.edu_exp_detail_rl = null;
    target.edu_list_count_tv = null;
    target.work_list_count_tv = null;
    target.work_exp_detail_ll = null;
    target.work_exp_detail_rl = null;
    target.work_exp_rl = null;
    target.edu_exp_rl = null;
    target.next_step_tv = null;
    target.add_new_work_exp_iv = null;
    target.add_new_edu_exp_iv = null;
    target.tip_left_tv = null;
    target.tip_opt_tv = null;
    target.tip_rl = null;
    target.import_resume_tv = null;
  }
}
