/*
 * Attaches the title bar of MultiFilterActivity3 and detaches it again. The one-argument
 * constructor searches the window's decor view, so it must run after the content view is set.
 */
package cn.telveza.recruit.filter.filter3;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class MultiFilterActivity3_ViewBinding implements Unbinder {
    private MultiFilterActivity3 target;

    @UiThread
    public MultiFilterActivity3_ViewBinding(MultiFilterActivity3 target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MultiFilterActivity3_ViewBinding(MultiFilterActivity3 target, View source) {
        this.target = target;

        target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noahTitleBarLayout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MultiFilterActivity3 target = this.target;
        // Unbinding is allowed once; the cleared target marks that it has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noahTitleBarLayout = null;
    }
}
