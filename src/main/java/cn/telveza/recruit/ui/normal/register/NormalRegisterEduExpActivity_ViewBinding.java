/*
 * Binds the ten views of NormalRegisterEduExpActivity's layout to its package-visible fields and
 * clears them again. The two-argument constructor looks up each view by resource id under a root
 * view and assigns it straight into the activity, while the one-argument form uses the window's
 * decor view as that root. unbind() works once per binding: it drops the stored target first, then
 * nulls every field it set, so the activity keeps no view references afterward.
 */
package cn.telveza.recruit.ui.normal.register;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.ui.comm.wigt.CommItemLayout0;
import cn.telveza.recruit.wigt.FlowLayout;

public class NormalRegisterEduExpActivity_ViewBinding implements Unbinder {
    /**
     * Held only so unbind() can reach the activity; a null value after unbind() marks the binding
     * as spent.
     */
    private NormalRegisterEduExpActivity target;

    @UiThread
    public NormalRegisterEduExpActivity_ViewBinding(NormalRegisterEduExpActivity target) {
        // Searches the whole window, so every id below must exist somewhere in the content the
        // activity has already set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NormalRegisterEduExpActivity_ViewBinding(NormalRegisterEduExpActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the quoted field if the id is absent or the view
        // is not of the given class, so a layout change that drops or retypes one of these views
        // fails at bind time rather than later.
        target.noah_title_bar_layout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noah_title_bar_layout'", NoahTitleBarLayout.class);
        target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
        target.degree_cil = Utils.findRequiredViewAsType(source, R.id.degree_cil, "field 'degree_cil'", CommItemLayout0.class);
        target.school_cil = Utils.findRequiredViewAsType(source, R.id.school_cil, "field 'school_cil'", CommItemLayout0.class);
        target.profession_cil = Utils.findRequiredViewAsType(source, R.id.profession_cil, "field 'profession_cil'", CommItemLayout0.class);
        target.school_period_cil = Utils.findRequiredViewAsType(source, R.id.school_period_cil, "field 'school_period_cil'", CommItemLayout0.class);
        target.exp_desc_cil = Utils.findRequiredViewAsType(source, R.id.exp_desc_cil, "field 'exp_desc_cil'", CommItemLayout0.class);
        target.save_tv = Utils.findRequiredViewAsType(source, R.id.save_tv, "field 'save_tv'", TextView.class);
        target.delete_tv = Utils.findRequiredViewAsType(source, R.id.delete_tv, "field 'delete_tv'", TextView.class);
        target.label_fl = Utils.findRequiredViewAsType(source, R.id.label_fl, "field 'label_fl'", FlowLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NormalRegisterEduExpActivity target = this.target;
        // A second call is rejected instead of silently repeating, which exposes a double unbind
        // in the owner's lifecycle code.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noah_title_bar_layout = null;
        target.swipe_refresh_layout = null;
        target.degree_cil = null;
        target.school_cil = null;
        target.profession_cil = null;
        target.school_period_cil = null;
        target.exp_desc_cil = null;
        target.save_tv = null;
        target.delete_tv = null;
        target.label_fl = null;
    }
}
