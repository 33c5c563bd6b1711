/*
 * Binds the activity's view fields: each constructor looks up every bound view by id under a root
 * view, checks its type and assigns it to the matching field of the activity. unbind sets all
 * those fields back to null and can run only once per binding.
 */
package cn.telveza.recruit.ui.company.register;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.ui.comm.wigt.CommItemLayout3;

public class HrRegisterNewCompanyActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind; null marks the binding as cleared.
     */
    private HrRegisterNewCompanyActivity target;

    @UiThread
    public HrRegisterNewCompanyActivity_ViewBinding(HrRegisterNewCompanyActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set or the
        // lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HrRegisterNewCompanyActivity_ViewBinding(HrRegisterNewCompanyActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field name is used in that error message.
        target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
        target.noah_title_bar_layout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noah_title_bar_layout'", NoahTitleBarLayout.class);
        target.company_size_cil3 = Utils.findRequiredViewAsType(source, R.id.company_size_cil3, "field 'company_size_cil3'", CommItemLayout3.class);
        target.industry_cil3 = Utils.findRequiredViewAsType(source, R.id.industry_cil3, "field 'industry_cil3'", CommItemLayout3.class);
        target.company_short_name_cil3 = Utils.findRequiredViewAsType(source, R.id.company_short_name_cil3, "field 'company_short_name_cil3'", CommItemLayout3.class);
        target.code_selection_rg = Utils.findRequiredViewAsType(source, R.id.code_selection_rg, "field 'code_selection_rg'", RadioGroup.class);
        target.unify_social_credit_code_rb = Utils.findRequiredViewAsType(source, R.id.unify_social_credit_code_rb, "field 'unify_social_credit_code_rb'", RadioButton.class);
        target.taxpayer_registration_code_rb = Utils.findRequiredViewAsType(source, R.id.taxpayer_registration_code_rb, "field 'taxpayer_registration_code_rb'", RadioButton.class);
        target.busi_registration_code_rb = Utils.findRequiredViewAsType(source, R.id.busi_registration_code_rb, "field 'busi_registration_code_rb'", RadioButton.class);
        target.bottom_code_tip_tv = Utils.findRequiredViewAsType(source, R.id.bottom_code_tip_tv, "field 'bottom_code_tip_tv'", TextView.class);
        target.bottom_code_et = Utils.findRequiredViewAsType(source, R.id.bottom_code_et, "field 'bottom_code_et'", EditText.class);
        target.company_name_tv = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'company_name_tv'", TextView.class);
        target.done_tv = Utils.findRequiredViewAsType(source, R.id.done_tv, "field 'done_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call throws IllegalStateException because target was cleared on the first one.
        HrRegisterNewCompanyActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling each field stops the activity from holding its views after unbinding; touching a
        // field afterwards gives null.
        target.swipe_refresh_layout = null;
        target.noah_title_bar_layout = null;
        target.company_size_cil3 = null;
        target.industry_cil3 = null;
        target.company_short_name_cil3 = null;
        target.code_selection_rg = null;
        target.unify_social_credit_code_rb = null;
        target.taxpayer_registration_code_rb = null;
        target.busi_registration_code_rb = null;
        target.bottom_code_tip_tv = null;
        target.bottom_code_et = null;
        target.company_name_tv = null;
        target.done_tv = null;
    }
}
