/*
 * Connects EducationExpManagementActivity's annotated fields and click handler to views found
 * under a root view, and later undoes that. The constructor looks up each required view by id and
 * casts it to the field's type. For the four row layouts and the OK button, it also installs a
 * debouncing click listener that forwards to onViewClicked. Those five views are kept here so that
 * unbind can detach their listeners. unbind nulls the activity's fields and listeners, and it can
 * run only once.
 */
package cn.telveza.recruit.ui.normal.usercv;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class EducationExpManagementActivity_ViewBinding implements Unbinder {
  private EducationExpManagementActivity target;

  private View schoolView;

  private View specialtyView;

  private View educationView;

  private View durationTimeView;

  private View okView;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set.
   */
  @UiThread
  public EducationExpManagementActivity_ViewBinding(EducationExpManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EducationExpManagementActivity_ViewBinding(final EducationExpManagementActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has another type, naming the quoted
    // field in the message.
    target.tvGraduate = Utils.findRequiredViewAsType(source, R.id.tv_graduate, "field 'tvGraduate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_school, "field 'rlSchool' and method 'onViewClicked'");
    target.rlSchool = Utils.castView(view, R.id.rl_school, "field 'rlSchool'", RelativeLayout.class);
    schoolView = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after an earlier one, so rapid
    // taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSpecialty = Utils.findRequiredViewAsType(source, R.id.tv_specialty, "field 'tvSpecialty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_specialty, "field 'rlSpecialty' and method 'onViewClicked'");
    target.rlSpecialty = Utils.castView(view, R.id.rl_specialty, "field 'rlSpecialty'", RelativeLayout.class);
    specialtyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_education, "field 'rlEducation' and method 'onViewClicked'");
    target.rlEducation = Utils.castView(view, R.id.rl_education, "field 'rlEducation'", RelativeLayout.class);
    educationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDurationTime = Utils.findRequiredViewAsType(source, R.id.tv_duration_time, "field 'tvDurationTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_duration_time, "field 'rlDurationTime' and method 'onViewClicked'");
    target.rlDurationTime = Utils.castView(view, R.id.rl_duration_time, "field 'rlDurationTime'", RelativeLayout.class);
    durationTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title bar gets no listener here; its actions are set up in the activity's initTitleBar.
    target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EducationExpManagementActivity target = this.target;
    // A second call throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGraduate = null;
    target.rlSchool = null;
    target.tvSpecialty = null;
    target.rlSpecialty = null;
    target.tvEducation = null;
    target.rlEducation = null;
    target.tvDurationTime = null;
    target.rlDurationTime = null;
    target.btnOk = null;
    target.noahTitleBarLayout = null;

    // Listeners are removed through the views kept here, not through the activity fields, which
    // were just nulled.
    schoolView.setOnClickListener(null);
    schoolView = null;
    specialtyView.setOnClickListener(null);
    specialtyView = null;
    educationView.setOnClickListener(null);
    educationView = null;
    durationTimeView.setOnClickListener(null);
    durationTimeView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
