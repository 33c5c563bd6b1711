/*
 * Wires and clears the view fields of NormalRegisterResumeParsingActivity. The two-argument
 * constructor looks up four views by id in a root view and stores them in the activity's fields,
 * and unbind() sets them back to null. The one-argument form searches the window decor view, so
 * the activity's content view must already be set when it runs.
 */
package cn.telveza.recruit.ui.normal.register;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class NormalRegisterResumeParsingActivity_ViewBinding implements Unbinder {
    private NormalRegisterResumeParsingActivity bindingTarget;

    @UiThread
    public NormalRegisterResumeParsingActivity_ViewBinding(NormalRegisterResumeParsingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        NormalRegisterResumeParsingActivity bindingTarget = this.bindingTarget;
        // The stored target is nulled on the first unbind, so null here means the fields were
        // already cleared, and a repeated call fails fast with IllegalStateException.
        if (bindingTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.bindingTarget = null;
        bindingTarget.swipe_refresh_layout = null;
        bindingTarget.big_tip_tv = null;
        bindingTarget.desc_tv = null;
        bindingTarget.noah_title_bar_layout = null;
    }

    @UiThread
    public NormalRegisterResumeParsingActivity_ViewBinding(NormalRegisterResumeParsingActivity target, View source) {
        bindingTarget = target;
        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // absent from source or the view has another class, so a layout missing any of these four
        // ids fails at bind time rather than later on first use.
        target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'",
                SwipeRefreshLayout.class);
        target.big_tip_tv = Utils.findRequiredViewAsType(source, R.id.big_tip_tv, "field 'big_tip_tv'",
                TextView.class);
        target.desc_tv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'desc_tv'",
                TextView.class);
        target.noah_title_bar_layout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noah_title_bar_layout'",
                NoahTitleBarLayout.class);
    }
}
