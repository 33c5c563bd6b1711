/*
 * Binds the map activity's title bar and fragment container fields to views looked up by id, and
 * clears them again on unbind. The two-argument constructor does the lookups, and unbind may run
 * only once per binding.
 */
package cn.telveza.recruit.ui2.map;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

/**
 * find the view.
 * {@link TencentMapActivity}
 */
public class TencentMapActivity_ViewBinding implements Unbinder {
    private TencentMapActivity target;

    @UiThread
    public TencentMapActivity_ViewBinding(TencentMapActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TencentMapActivity_ViewBinding(TencentMapActivity target, View source) {
        this.target = target;

        target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
        target.fragmentContainerFl = Utils.findRequiredViewAsType(source, R.id.fragmentContainerFl, "field 'fragmentContainerFl'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TencentMapActivity target = this.target;
        // Clearing target on the first call is what makes a second unbind throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noahTitleBarLayout = null;
        target.fragmentContainerFl = null;
    }
}
