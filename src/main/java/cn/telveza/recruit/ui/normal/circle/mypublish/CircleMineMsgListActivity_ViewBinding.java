/*
 * Binds the activity's annotated title bar field to the view with id noah_title_bar_layout, and
 * clears it again on unbind. The one-argument constructor uses the window's decor view as the root
 * to search.
 */
package cn.telveza.recruit.ui.normal.circle.mypublish;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class CircleMineMsgListActivity_ViewBinding implements Unbinder {
    private CircleMineMsgListActivity activity;

    @UiThread
    public CircleMineMsgListActivity_ViewBinding(CircleMineMsgListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CircleMineMsgListActivity_ViewBinding(CircleMineMsgListActivity target, View source) {
        this.activity = target;

        // Throws if the view is missing or is not a NoahTitleBarLayout.
        target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CircleMineMsgListActivity target = this.activity;
        // A second unbind throws, because the first one set activity to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        target.noahTitleBarLayout = null;
    }
}
