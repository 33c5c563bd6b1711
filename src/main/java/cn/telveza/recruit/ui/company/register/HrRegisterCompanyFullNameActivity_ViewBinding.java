/*
 * Fills the activity's annotated view fields by looking up each view by id, and clears them again
 * on unbind. The one-argument constructor searches the window's decor view, while the two-argument
 * one searches a given root. unbind nulls every field and works only once; a second call throws
 * IllegalStateException.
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

public class HrRegisterCompanyFullNameActivity_ViewBinding implements Unbinder {

    private HrRegisterCompanyFullNameActivity target;

    @UiThread
    public HrRegisterCompanyFullNameActivity_ViewBinding(HrRegisterCompanyFullNameActivity target) {
        // Uses getWindow(), so the activity's content view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HrRegisterCompanyFullNameActivity_ViewBinding(HrRegisterCompanyFullNameActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws, naming the field, when the id is missing from source or
        // the view has a different type.
        target.noah_title_bar_layout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noah_title_bar_layout'", NoahTitleBarLayout.class);
        target.confirm_tv = Utils.findRequiredViewAsType(source, R.id.confirm_tv, "field 'confirm_tv'", TextView.class);
        target.company_full_name_tv = Utils.findRequiredViewAsType(source, R.id.company_full_name_tv, "field 'company_full_name_tv'", TextView.class);
        target.name_letter_count_tv = Utils.findRequiredViewAsType(source, R.id.name_letter_count_tv, "field 'name_letter_count_tv'", TextView.class);
        target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HrRegisterCompanyFullNameActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a repeated unbind is caught by the check above.
        this.target = null;
        target.noah_title_bar_layout = null;
        target.confirm_tv = null;
        target.company_full_name_tv = null;
        target.name_letter_count_tv = null;
        target.swipe_refresh_layout = null;
    }
}
