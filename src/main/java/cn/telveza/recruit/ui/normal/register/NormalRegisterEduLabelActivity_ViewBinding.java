/*
 * Binds NormalRegisterEduLabelActivity's title bar and refresh container to its fields and clears
 * both in unbind().
 */
package cn.telveza.recruit.ui.normal.register;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class NormalRegisterEduLabelActivity_ViewBinding implements Unbinder {
    private NormalRegisterEduLabelActivity target;

    @UiThread
    public NormalRegisterEduLabelActivity_ViewBinding(NormalRegisterEduLabelActivity target) {
        // Searches from the window's decor view, so both ids must be in the activity's inflated
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NormalRegisterEduLabelActivity_ViewBinding(NormalRegisterEduLabelActivity target, View source) {
        this.target = target;

        // Throws an exception naming the quoted field if the id is missing or the view is not of
        // the requested class.
        target.noah_title_bar_layout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noah_title_bar_layout'", NoahTitleBarLayout.class);
        target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NormalRegisterEduLabelActivity target = this.target;
        // A second unbind() throws, since the target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noah_title_bar_layout = null;
        target.swipe_refresh_layout = null;
    }
}
