/*
 * Binds the views of ManagerEducationIntensionActivity by id and gives each clickable row and
 * button its own click-listener object, built with this binding and the activity. The constructor
 * must run after the layout is set, because findRequiredView throws when an id is missing. unbind
 * reverses every step and may be called only once.
 */
package cn.telveza.recruit.ui.me.userinfo;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class ManagerEducationIntensionActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value marks the bindings as already released.
     */
    private ManagerEducationIntensionActivity target;

    /**
     * Clickable views kept apart from the activity fields so unbind can still detach their
     * listeners after those fields are nulled.
     */
    private View rlSchoolView;
    private View rlSpecialtyView;
    private View rlEducationView;
    private View rlDurationTimeView;
    private View btnOkView;
    private View btnDeleteView;

    @UiThread
    public ManagerEducationIntensionActivity_ViewBinding(ManagerEducationIntensionActivity target) {
        // Searches the window's decor view for the ids, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ManagerEducationIntensionActivity_ViewBinding(final ManagerEducationIntensionActivity target, View source) {
        this.target = target;

        // The quoted strings only name the field and method in the exception thrown when a view is
        // missing or has the wrong type.
        target.tvGraduate = Utils.findRequiredViewAsType(source, R.id.tv_graduate, "field 'tvGraduate'", TextView.class);
        // Each clickable view is looked up once, cast into the activity field, remembered for
        // unbind and given a listener, in that order.
        View view = Utils.findRequiredView(source, R.id.rl_school, "field 'rlSchool' and method 'onViewClicked'");
        target.rlSchool = Utils.castView(view, R.id.rl_school, "field 'rlSchool'", RelativeLayout.class);
        rlSchoolView = view;
        view.setOnClickListener(new EducationIntensionSchoolClickListener(this, target));
        target.tvSpecialty = Utils.findRequiredViewAsType(source, R.id.tv_specialty, "field 'tvSpecialty'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_specialty, "field 'rlSpecialty' and method 'onViewClicked'");
        target.rlSpecialty = Utils.castView(view, R.id.rl_specialty, "field 'rlSpecialty'", RelativeLayout.class);
        rlSpecialtyView = view;
        view.setOnClickListener(new EducationIntensionSpecialtyClickListener(this, target));
        target.tvEducationa = Utils.findRequiredViewAsType(source, R.id.tv_educationa, "field 'tvEducationa'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_education, "field 'rlEducation' and method 'onViewClicked'");
        target.rlEducation = Utils.castView(view, R.id.rl_education, "field 'rlEducation'", RelativeLayout.class);
        rlEducationView = view;
        view.setOnClickListener(new EducationIntensionEducationClickListener(this, target));
        target.tvDurationTime = Utils.findRequiredViewAsType(source, R.id.tv_duration_time, "field 'tvDurationTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_duration_time, "field 'rlDurationTime' and method 'onViewClicked'");
        target.rlDurationTime = Utils.castView(view, R.id.rl_duration_time, "field 'rlDurationTime'", RelativeLayout.class);
        rlDurationTimeView = view;
        view.setOnClickListener(new EducationIntensionDurationClickListener(this, target));
        // The two buttons have no paired text field, so their binding starts straight with the
        // view lookup.
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
        target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
        btnOkView = view;
        view.setOnClickListener(new EducationIntensionOkClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_toolbar_1, "field 'btnDelete' and method 'onViewClicked'");
        target.btnDelete = Utils.castView(view, R.id.btn_toolbar_1, "field 'btnDelete'", Button.class);
        btnDeleteView = view;
        view.setOnClickListener(new EducationIntensionDeleteClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        ManagerEducationIntensionActivity target = this.target;
        // A second call throws here instead of touching fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGraduate = null;
        target.rlSchool = null;
        target.tvSpecialty = null;
        target.rlSpecialty = null;
        target.tvEducationa = null;
        target.rlEducation = null;
        target.tvDurationTime = null;
        target.rlDurationTime = null;
        target.btnOk = null;
        target.btnDelete = null;

        // Removing the listeners drops the references they hold to the binding and the activity.
        rlSchoolView.setOnClickListener(null);
        rlSchoolView = null;
        rlSpecialtyView.setOnClickListener(null);
        rlSpecialtyView = null;
        rlEducationView.setOnClickListener(null);
        rlEducationView = null;
        rlDurationTimeView.setOnClickListener(null);
        rlDurationTimeView = null;
        btnOkView.setOnClickListener(null);
        btnOkView = null;
        btnDeleteView.setOnClickListener(null);
        btnDeleteView = null;
    }
}
