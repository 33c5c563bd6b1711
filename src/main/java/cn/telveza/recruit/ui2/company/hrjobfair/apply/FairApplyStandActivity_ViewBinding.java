/*
 * Binds the activity's four view fields: the two-argument constructor looks up each required view
 * by id in source and casts it to the expected type, and the one-argument form uses the activity
 * window's decor view as source. unbind nulls the fields and drops the target, so a second unbind
 * throws IllegalStateException.
 */
package cn.telveza.recruit.ui2.company.hrjobfair.apply;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class FairApplyStandActivity_ViewBinding implements Unbinder {
    private FairApplyStandActivity target;

    @UiThread
    public FairApplyStandActivity_ViewBinding(FairApplyStandActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FairApplyStandActivity_ViewBinding(FairApplyStandActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType fails at bind time when an id is missing or has another type,
        // naming the field in the message.
        target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noahTitleBarLayout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
        target.standsLayoutLl = Utils.findRequiredViewAsType(source, R.id.standsLayoutLl, "field 'standsLayoutLl'", LinearLayout.class);
        target.bottomSelectedLl = Utils.findRequiredViewAsType(source, R.id.bottomSelectedLl, "field 'bottomSelectedLl'", LinearLayout.class);
        target.bottomSelectedItemLl = Utils.findRequiredViewAsType(source, R.id.bottomSelectedItemLl, "field 'bottomSelectedItemLl'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        FairApplyStandActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.noahTitleBarLayout = null;
        target.standsLayoutLl = null;
        target.bottomSelectedLl = null;
        target.bottomSelectedItemLl = null;
    }
}
