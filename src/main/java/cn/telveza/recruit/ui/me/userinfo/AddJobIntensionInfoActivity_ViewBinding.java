/*
 * Looks up the add-job-intention screen's views in a given root view and stores them in the
 * activity's fields. It also attaches a click listener to each of the six clickable rows and
 * buttons, and unbind later clears those fields and listeners. All lookups happen once, in the
 * constructor, so every referenced view id must exist in the layout or the lookup throws with the
 * quoted field description. The six views that carry listeners are also kept in fields of this
 * object, so unbind can detach their listeners after it has cleared the activity's fields. unbind
 * works once; a second call throws.
 */
package cn.telveza.recruit.ui.me.userinfo;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class AddJobIntensionInfoActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled here; unbind sets this to null, which is how a repeated
     * unbind is detected.
     */
    private AddJobIntensionInfoActivity target;

    /**
     * Clickable views kept apart from the activity fields so their listeners can still be removed
     * in unbind after the matching activity fields are nulled.
     */
    private View rlPostView;
    private View rlAddressView;
    private View rlIndustryView;
    private View rlChooseSalaryView;
    private View btnOkView;
    private View btnDeleteView;

    @UiThread
    public AddJobIntensionInfoActivity_ViewBinding(AddJobIntensionInfoActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddJobIntensionInfoActivity_ViewBinding(final AddJobIntensionInfoActivity target, View source) {
        this.target = target;

        // Text views are found and type-checked in one step; a missing id or a view of another
        // class throws, naming the field in the message.
        target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
        View view;
        // Clickable rows are first found as plain views and then cast for the field, so the same
        // view object can receive the listener and be remembered for unbind.
        view = Utils.findRequiredView(source, R.id.rl_post, "field 'rlPost' and method 'onViewClicked'");
        target.rlPost = Utils.castView(view, R.id.rl_post, "field 'rlPost'", RelativeLayout.class);
        rlPostView = view;
        // Each listener is built with both this binding and the target activity, one listener
        // class per clickable view.
        view.setOnClickListener(new AddJobIntensionInfoClickListener(this, target));
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
        target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
        rlAddressView = view;
        view.setOnClickListener(new JobIntensionCityClickListener(this, target));
        target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_industry, "field 'rlIndustry' and method 'onViewClicked'");
        target.rlIndustry = Utils.castView(view, R.id.rl_industry, "field 'rlIndustry'", RelativeLayout.class);
        rlIndustryView = view;
        view.setOnClickListener(new AddJobIntensionInfoIndustryClickListener(this, target));
        target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_choose_salary, "field 'rlChooseSalary' and method 'onViewClicked'");
        target.rlChooseSalary = Utils.castView(view, R.id.rl_choose_salary, "field 'rlChooseSalary'", RelativeLayout.class);
        rlChooseSalaryView = view;
        view.setOnClickListener(new JobIntensionSalaryClickListener(this, target));
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
        target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
        btnOkView = view;
        view.setOnClickListener(new JobIntensionSaveClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_toolbar_1, "field 'btnDelete' and method 'onViewClicked'");
        target.btnDelete = Utils.castView(view, R.id.btn_toolbar_1, "field 'btnDelete'", Button.class);
        btnDeleteView = view;
        view.setOnClickListener(new AddJobIntensionInfoDeleteClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        AddJobIntensionInfoActivity target = this.target;
        // Copying the target into a local and nulling the field first makes a second unbind fail
        // at once instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPost = null;
        target.rlPost = null;
        target.tvAddress = null;
        target.rlAddress = null;
        target.tvIndustry = null;
        target.rlIndustry = null;
        target.tvSalary = null;
        target.rlChooseSalary = null;
        target.scrollView = null;
        target.btnOk = null;
        target.btnDelete = null;

        // Listeners are detached so these views stop holding the listener objects, which were
        // built with this binding and the activity.
        rlPostView.setOnClickListener(null);
        rlPostView = null;
        rlAddressView.setOnClickListener(null);
        rlAddressView = null;
        rlIndustryView.setOnClickListener(null);
        rlIndustryView = null;
        rlChooseSalaryView.setOnClickListener(null);
        rlChooseSalaryView = null;
        btnOkView.setOnClickListener(null);
        btnOkView = null;
        btnDeleteView.setOnClickListener(null);
        btnDeleteView = null;
    }
}
