/*
 * Binds and releases the seven views of NormalRegisterStatusActivity: the title bar, five status
 * rows and the swipe-refresh container. The two-argument constructor looks each id up in the given
 * root and writes the typed view into the activity's field. The one-argument form uses the window
 * decor view, so the content view must already be set. unbind() nulls all seven fields and the
 * stored target, and may run only once.
 */
package cn.telveza.recruit.ui.normal.register;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class NormalRegisterStatusActivity_ViewBinding implements Unbinder {
    private NormalRegisterStatusActivity bindingTarget;

    @UiThread
    public NormalRegisterStatusActivity_ViewBinding(NormalRegisterStatusActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local and nulled before the views are cleared, so a second
        // unbind sees null and throws IllegalStateException instead of running again.
        NormalRegisterStatusActivity bindingTarget = this.bindingTarget;
        if (bindingTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.bindingTarget = null;
        bindingTarget.noah_title_bar_layout = null;
        bindingTarget.status_01_ll = null;
        bindingTarget.status_02_ll = null;
        bindingTarget.status_03_ll = null;
        bindingTarget.status_04_ll = null;
        bindingTarget.status_05_ll = null;
        bindingTarget.swipe_refresh_layout = null;
    }

    @UiThread
    public NormalRegisterStatusActivity_ViewBinding(NormalRegisterStatusActivity target, View source) {
        // The target is stored first so that unbind() can later reach the same activity.
        bindingTarget = target;
        // Each lookup throws IllegalStateException naming the field if the id is missing from
        // source or the view has another class, so this constructor never leaves a null or wrongly
        // typed row in the activity.
        target.noah_title_bar_layout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noah_title_bar_layout'",
                NoahTitleBarLayout.class);
        target.status_01_ll = Utils.findRequiredViewAsType(source, R.id.status_01_ll, "field 'status_01_ll'",
                LinearLayout.class);
        target.status_02_ll = Utils.findRequiredViewAsType(source, R.id.status_02_ll, "field 'status_02_ll'",
                LinearLayout.class);
        target.status_03_ll = Utils.findRequiredViewAsType(source, R.id.status_03_ll, "field 'status_03_ll'",
                LinearLayout.class);
        target.status_04_ll = Utils.findRequiredViewAsType(source, R.id.status_04_ll, "field 'status_04_ll'",
                LinearLayout.class);
        target.status_05_ll = Utils.findRequiredViewAsType(source, R.id.status_05_ll, "field 'status_05_ll'",
                LinearLayout.class);
        target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'",
                SwipeRefreshLayout.class);
    }
}
