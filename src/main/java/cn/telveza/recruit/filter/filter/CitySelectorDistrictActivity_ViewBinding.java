/*
 * Binds the title bar and two lists of CitySelectorDistrictActivity to views by id, and clears
 * those fields on unbind.
 */
package cn.telveza.recruit.filter.filter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class CitySelectorDistrictActivity_ViewBinding implements Unbinder {
    private CitySelectorDistrictActivity target;

    @UiThread
    public CitySelectorDistrictActivity_ViewBinding(CitySelectorDistrictActivity target) {
        // Uses the window's decor view as the lookup root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CitySelectorDistrictActivity_ViewBinding(CitySelectorDistrictActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the id is absent or its view has
        // another type.
        target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noahTitleBarLayout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
        target.provinceRv = Utils.findRequiredViewAsType(source, R.id.provinceRv, "field 'provinceRv'", RecyclerView.class);
        target.cityRv = Utils.findRequiredViewAsType(source, R.id.cityRv, "field 'cityRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CitySelectorDistrictActivity target = this.target;
        // Unbinding twice throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noahTitleBarLayout = null;
        target.provinceRv = null;
        target.cityRv = null;
    }
}
