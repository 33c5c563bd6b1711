/*
 * ButterKnife binding for EntStoreActivity. The constructor looks up each annotated view by ID
 * under the given root and assigns it to the activity's field, and unbind clears those fields
 * again. findRequiredViewAsType fails when a view is missing or has another type, so the layout
 * IDs and the field types must stay in step.
 */
package cn.telveza.recruit.ui2.normal.store;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.ui2.comm.wigt.SingleSelectionButton;

public class EntStoreActivity_ViewBinding implements Unbinder {
    private EntStoreActivity target;

    @UiThread
    public EntStoreActivity_ViewBinding(cn.telveza.recruit.ui2.normal.store.EntStoreActivity target) {
        // The one-argument form binds against the window's decor view, so the activity's content
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EntStoreActivity_ViewBinding(cn.telveza.recruit.ui2.normal.store.EntStoreActivity target, View source) {
        this.target = target;

        // The quoted text names the field in the error raised for a missing or mistyped view.
        target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noahTitleBarLayout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
        target.openCommSearchRl = Utils.findRequiredViewAsType(source, R.id.openCommSearchRl, "field 'openCommSearchRl'", RelativeLayout.class);
        target.locationSsb = Utils.findRequiredViewAsType(source, R.id.locationSsb, "field 'locationSsb'", SingleSelectionButton.class);
        target.industrySsb = Utils.findRequiredViewAsType(source, R.id.industrySsb, "field 'industrySsb'", SingleSelectionButton.class);
        target.filterSsb = Utils.findRequiredViewAsType(source, R.id.filterSsb, "field 'filterSsb'", SingleSelectionButton.class);
        target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        cn.telveza.recruit.ui2.normal.store.EntStoreActivity target = this.target;
        // Clearing target first makes a second unbind throw rather than run twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noahTitleBarLayout = null;
        target.openCommSearchRl = null;
        target.locationSsb = null;
        target.industrySsb = null;
        target.filterSsb = null;
        target.swipe_refresh_layout = null;
    }
}
