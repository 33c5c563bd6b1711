/*
 * Looks up the title bar and the save text view of NormalRegisterIntentionActivity by id in a root
 * view, stores them in its fields, and releases them on unbind. Each lookup is required, so a
 * layout missing either id fails at construction.
 */
package cn.telveza.recruit.ui.normal.register;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class NormalRegisterIntentionActivity_ViewBinding implements Unbinder {
    private NormalRegisterIntentionActivity target;

    @UiThread
    public NormalRegisterIntentionActivity_ViewBinding(NormalRegisterIntentionActivity target) {
        // With no root given, the window's decor view is searched for both ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NormalRegisterIntentionActivity_ViewBinding(NormalRegisterIntentionActivity target, View source) {
        this.target = target;

        target.noah_title_bar_layout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noah_title_bar_layout'", NoahTitleBarLayout.class);
        target.save_tv = Utils.findRequiredViewAsType(source, R.id.save_tv, "field 'save_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NormalRegisterIntentionActivity target = this.target;
        // A null target means unbind already ran, so calling it again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noah_title_bar_layout = null;
        target.save_tv = null;
    }
}
