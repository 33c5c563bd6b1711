/*
 * Finds the title bar of UserMyCertificationActivity, stores it in the activity's field, and nulls
 * it again on unbind.
 */
package cn.telveza.recruit.ui2.userMy;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class UserMyCertificationActivity_ViewBinding implements Unbinder {
    private UserMyCertificationActivity target;

    @UiThread
    public UserMyCertificationActivity_ViewBinding(UserMyCertificationActivity target) {
        // With only the activity given, lookups run against the window's decor view, which
        // contains the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserMyCertificationActivity_ViewBinding(UserMyCertificationActivity target, View source) {
        this.target = target;

        target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserMyCertificationActivity target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noahTitleBarLayout = null;
    }
}
