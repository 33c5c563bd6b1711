/*
 * Binds the title bar and the load-more list views from a view tree into the matching fields of
 * BlockedEnterprisesActivity, and clears those fields again on unbind.
 */
package cn.telveza.recruit.ui.normal.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.ui.wigt.AutoLoadMoreLayout;

public class BlockedEnterprisesActivity_ViewBinding implements Unbinder {
    private BlockedEnterprisesActivity target;

    @UiThread
    public BlockedEnterprisesActivity_ViewBinding(BlockedEnterprisesActivity target) {
        // With no root given, the activity window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BlockedEnterprisesActivity_ViewBinding(BlockedEnterprisesActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the view is missing or not of the given type, naming
        // the field in its message.
        target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
        target.autoLoadMoreLayout = Utils.findRequiredViewAsType(source, R.id.auto_load_more_layout, "field 'autoLoadMoreLayout'", AutoLoadMoreLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BlockedEnterprisesActivity target = this.target;
        // A second unbind throws, because the target is cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noahTitleBarLayout = null;
        target.autoLoadMoreLayout = null;
    }
}
