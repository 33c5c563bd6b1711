/*
 * Binds the view fields of CitySelectorActivity to views found by id, and clears those fields
 * again on unbind. Each lookup requires its id to resolve to a view of the declared type.
 */
package cn.telveza.recruit.filter.filter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class CitySelectorActivity_ViewBinding implements Unbinder {
    private CitySelectorActivity target;

    @UiThread
    public CitySelectorActivity_ViewBinding(CitySelectorActivity target) {
        // Without an explicit root, views are looked up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CitySelectorActivity_ViewBinding(CitySelectorActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when a view is missing or has the wrong type, and it names
        // the quoted field in that error.
        target.noah_title_bar_layout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noah_title_bar_layout'", NoahTitleBarLayout.class);
        target.indicator_rv = Utils.findRequiredViewAsType(source, R.id.indicator_rv, "field 'indicator_rv'", RecyclerView.class);
        target.location_city_tv = Utils.findRequiredViewAsType(source, R.id.location_city_tv, "field 'location_city_tv'", TextView.class);
        target.province_name_tv = Utils.findRequiredViewAsType(source, R.id.province_name_tv, "field 'province_name_tv'", TextView.class);
        target.city_rv = Utils.findRequiredViewAsType(source, R.id.city_rv, "field 'city_rv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CitySelectorActivity target = this.target;
        // A second unbind throws instead of doing nothing, because target is cleared on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noah_title_bar_layout = null;
        target.indicator_rv = null;
        target.location_city_tv = null;
        target.province_name_tv = null;
        target.city_rv = null;
    }
}
