/*
 * Looks up each view that NormalRegisterActivity needs from a root view and stores it in that
 * activity's fields, then sets those same fields back to null on unbind. The one-argument
 * constructor passes the window's decor view as the root to the two-argument constructor. The held
 * activity reference is the shared state: it is set when binding and checked and cleared by
 * unbind. So binding must come first, and unbind may run only once per binding.
 */
package cn.telveza.recruit.ui.normal.register;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.ui.comm.wigt.CommItemLayout0;

/**
 * The activity keeps this object and calls unbind when its views go away, so the activity stops
 * holding view references.
 */
public class NormalRegisterActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and set to null by unbind; a null value marks a binding that is
     * already cleared.
     */
    private NormalRegisterActivity activity;

    @UiThread
    public NormalRegisterActivity_ViewBinding(NormalRegisterActivity target) {
        // Searches the whole window, so the activity's content view must already be set before
        // this runs, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: if an id is absent under source or the view is not of the given
     * class, the library throws, and the quoted string names the field in that error.
     */
    @UiThread
    public NormalRegisterActivity_ViewBinding(NormalRegisterActivity target, View source) {
        activity = target;
        target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
        target.noah_title_bar_layout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noah_title_bar_layout'", NoahTitleBarLayout.class);
        target.gender_cil = Utils.findRequiredViewAsType(source, R.id.gender_cil, "field 'gender_cil'", CommItemLayout0.class);
        target.birthday_cil = Utils.findRequiredViewAsType(source, R.id.birthday_cil, "field 'birthday_cil'", CommItemLayout0.class);
        target.intention_detail_ll = Utils.findRequiredViewAsType(source, R.id.intention_detail_ll, "field 'intention_detail_ll'", LinearLayout.class);
        target.intention_cil = Utils.findRequiredViewAsType(source, R.id.intention_cil, "field 'intention_cil'", CommItemLayout0.class);
        // Stored as a plain View, so no type check is made for this one.
        target.bottom_interval_view = Utils.findRequiredView(source, R.id.bottom_interval_view, "field 'bottom_interval_view'");
        target.bottom_intention_add_line = Utils.findRequiredViewAsType(source, R.id.bottom_intention_add_line, "field 'bottom_intention_add_line'", LinearLayout.class);
        target.next_step_tv = Utils.findRequiredViewAsType(source, R.id.next_step_tv, "field 'next_step_tv'", TextView.class);
        target.import_resume_tv = Utils.findRequiredViewAsType(source, R.id.import_resume_tv, "field 'import_resume_tv'", TextView.class);
        target.status_cil = Utils.findRequiredViewAsType(source, R.id.status_cil, "field 'status_cil'", CommItemLayout0.class);
        target.register_input_name_et = Utils.findRequiredViewAsType(source, R.id.register_input_name_et, "field 'register_input_name_et'", EditText.class);
        target.register_input_invite_et = Utils.findRequiredViewAsType(source, R.id.register_input_invite_et, "field 'register_input_invite_et'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local before the field is cleared, so the rest of the method can still reach
        // the activity.
        NormalRegisterActivity target = activity;
        // A second call throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        activity = null;

        // Nulling each field releases the views even if the activity object lives on.
        target.swipe_refresh_layout = null;
        target.noah_title_bar_layout = null;
        target.gender_cil = null;
        target.birthday_cil = null;
        target.intention_detail_ll = null;
        target.intention_cil = null;
        target.bottom_interval_view = null;
        target.bottom_intention_add_line = null;
        target.next_step_tv = null;
        target.import_resume_tv = null;
        target.status_cil = null;
        target.register_input_name_et = null;
        target.register_input_invite_et = null;
    }
}
