/*
 * Binds the two button fields of FairApplyResultActivity to views from its layout, and clears them
 * again on unbind.
 */
package cn.telveza.recruit.ui2.company.hrjobfair.apply;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class FairApplyResultActivity_ViewBinding implements Unbinder {
    private FairApplyResultActivity target;

    @UiThread
    public FairApplyResultActivity_ViewBinding(FairApplyResultActivity target) {
        // With no source view given, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FairApplyResultActivity_ViewBinding(FairApplyResultActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not a TextView.
        target.goto2FairTv = Utils.findRequiredViewAsType(source, R.id.goto2FairTv, "field 'goto2FairTv'", TextView.class);
        target.back2HallTv = Utils.findRequiredViewAsType(source, R.id.back2HallTv, "field 'back2HallTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FairApplyResultActivity target = this.target;
        // A second unbind throws, since the first one clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.goto2FairTv = null;
        target.back2HallTv = null;
    }
}
