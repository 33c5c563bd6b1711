/*
 * Binds the three views of CmpTalentLibActivity's layout to its fields by id, and clears them
 * again in unbind. The one-argument constructor looks the views up in the activity window's decor
 * view. findRequiredViewAsType finds each id and casts it to the given type, and the quoted field
 * name is used in its error message.
 */
package cn.telveza.recruit.ui.company.mine.talents2;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.ui.wigt.AutoLoadMoreLayout;

public class CmpTalentLibActivity_ViewBinding implements Unbinder {
    private CmpTalentLibActivity target;

    @UiThread
    public CmpTalentLibActivity_ViewBinding(CmpTalentLibActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CmpTalentLibActivity_ViewBinding(CmpTalentLibActivity target, View source) {
        this.target = target;

        target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noahTitleBarLayout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
        target.autoLoadMoreLayout = Utils.findRequiredViewAsType(source, R.id.autoLoadMoreLayout, "field 'autoLoadMoreLayout'", AutoLoadMoreLayout.class);
        target.createTalentLibBtn = Utils.findRequiredViewAsType(source, R.id.createTalentLibBtn, "field 'createTalentLibBtn'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CmpTalentLibActivity target = this.target;
        // unbind works only once: it clears target before nulling the fields, so a second call
        // throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noahTitleBarLayout = null;
        target.autoLoadMoreLayout = null;
        target.createTalentLibBtn = null;
    }
}
