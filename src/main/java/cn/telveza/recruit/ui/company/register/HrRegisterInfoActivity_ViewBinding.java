/*
 * Connects the activity's annotated view fields to the views of its layout, then clears them
 * again. The constructor looks up each of the eight views by id and assigns it to the matching
 * field. unbind drops the target and sets all eight fields back to null.
 */
package cn.telveza.recruit.ui.company.register;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.ui.comm.wigt.CommItemLayout3;

public class HrRegisterInfoActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a null value marks the binding as already cleared.
     */
    private HrRegisterInfoActivity target;

    @UiThread
    public HrRegisterInfoActivity_ViewBinding(HrRegisterInfoActivity target) {
        // Views are searched under the window's decor view, which holds the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HrRegisterInfoActivity_ViewBinding(HrRegisterInfoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails, naming the quoted field, when the id is absent or the view
        // is of another type.
        target.head_portrait_cil3 = Utils.findRequiredViewAsType(source, R.id.head_portrait_cil3, "field 'head_portrait_cil3'", CommItemLayout3.class);
        target.user_name_cil3 = Utils.findRequiredViewAsType(source, R.id.user_name_cil3, "field 'user_name_cil3'", CommItemLayout3.class);
        target.company_cil3 = Utils.findRequiredViewAsType(source, R.id.company_cil3, "field 'company_cil3'", CommItemLayout3.class);
        target.position_cil3 = Utils.findRequiredViewAsType(source, R.id.position_cil3, "field 'position_cil3'", CommItemLayout3.class);
        target.email_cil3 = Utils.findRequiredViewAsType(source, R.id.email_cil3, "field 'email_cil3'", CommItemLayout3.class);
        target.noah_title_bar_layout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noah_title_bar_layout'", NoahTitleBarLayout.class);
        target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
        target.next_step_tv = Utils.findRequiredViewAsType(source, R.id.next_step_tv, "field 'next_step_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HrRegisterInfoActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing each field drops the activity's references to these views.
        target.head_portrait_cil3 = null;
        target.user_name_cil3 = null;
        target.company_cil3 = null;
        target.position_cil3 = null;
        target.email_cil3 = null;
        target.noah_title_bar_layout = null;
        target.swipe_refresh_layout = null;
        target.next_step_tv = null;
    }
}
