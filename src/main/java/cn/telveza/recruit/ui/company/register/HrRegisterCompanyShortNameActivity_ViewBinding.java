/*
 * Looks up the title bar, refresh layout and edit layout by id and stores them in the activity's
 * fields, then nulls them on unbind. Without an explicit root it searches the activity's decor
 * view. target is cleared first, so a second unbind throws IllegalStateException instead of
 * running again.
 */
package cn.telveza.recruit.ui.company.register;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.ui.comm.wigt.CommEditTextLayout;

public class HrRegisterCompanyShortNameActivity_ViewBinding implements Unbinder {

    private HrRegisterCompanyShortNameActivity target;

    @UiThread
    public HrRegisterCompanyShortNameActivity_ViewBinding(HrRegisterCompanyShortNameActivity target) {
        // Calls getWindow(), so it must run after the activity's content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HrRegisterCompanyShortNameActivity_ViewBinding(HrRegisterCompanyShortNameActivity target, View source) {
        this.target = target;
        // Each lookup throws, naming the field, if the id is absent from source or the view is not
        // of the requested type.
        target.noah_title_bar_layout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noah_title_bar_layout'", NoahTitleBarLayout.class);
        target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
        target.comm_edit_text_layout = Utils.findRequiredViewAsType(source, R.id.comm_edit_text_layout, "field 'comm_edit_text_layout'", CommEditTextLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HrRegisterCompanyShortNameActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields so that a second unbind fails at the check above.
        this.target = null;
        target.noah_title_bar_layout = null;
        target.swipe_refresh_layout = null;
        target.comm_edit_text_layout = null;
    }
}
