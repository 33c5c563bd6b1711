/*
 * Assigns the three view fields of EntSubscribeActivity by id from a root view and clears them on
 * unbind. The single-argument constructor uses the window's decor view as that root.
 * findRequiredViewAsType throws if a view is missing or has the wrong type.
 */
package cn.telveza.recruit.ui2.normal.subscribe;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class EntSubscribeActivity_ViewBinding implements Unbinder {
    private EntSubscribeActivity boundActivity;

    @UiThread
    public EntSubscribeActivity_ViewBinding(EntSubscribeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EntSubscribeActivity_ViewBinding(EntSubscribeActivity source, View view) {
        boundActivity = source;
        source.magicIndicator = Utils.findRequiredViewAsType(view, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
        source.contentVp = Utils.findRequiredViewAsType(view, R.id.contentVp, "field 'contentVp'", ViewPager.class);
        source.noahTitleBarLayout = Utils.findRequiredViewAsType(view, R.id.noahTitleBarLayout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EntSubscribeActivity target = boundActivity;
        // boundActivity is cleared after the first call, so a second unbind throws instead of
        // nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        boundActivity = null;

        target.magicIndicator = null;
        target.contentVp = null;
        target.noahTitleBarLayout = null;
    }
}
