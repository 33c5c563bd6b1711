/*
 * Binds ListZygoteActivity's title bar and load-more list fields to their views, and clears them
 * on unbind. The one-argument constructor searches from the window's decor view.
 * findRequiredViewAsType throws if a view is missing or has another type.
 */
package cn.telveza.recruit.dummy;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.ui.wigt.AutoLoadMoreLayout;

public class ListZygoteActivity_ViewBinding implements Unbinder {
    private ListZygoteActivity target;

    @UiThread
    public ListZygoteActivity_ViewBinding(ListZygoteActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ListZygoteActivity_ViewBinding(ListZygoteActivity target, View source) {
        this.target = target;

        target.noah_title_bar_layout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noah_title_bar_layout'", NoahTitleBarLayout.class);
        target.autoLoadMoreLayout = Utils.findRequiredViewAsType(source, R.id.autoLoadMoreLayout, "field 'autoLoadMoreLayout'", AutoLoadMoreLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ListZygoteActivity target = this.target;
        // target is nulled before the fields are cleared, so a second unbind finds null and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noah_title_bar_layout = null;
        target.autoLoadMoreLayout = null;
    }
}
