/*
 * Connects AppGuideActivity's ButterKnife-annotated fields to views found by ID under a root view,
 * and clears them again on unbind. Each lookup uses Utils.findRequiredViewAsType, so a missing
 * view or one of the wrong class fails binding with an error naming the field. The binding holds
 * the activity until unbind; unbind may run only once, and a second call throws.
 */
package cn.telveza.recruit.ui.comm.appguide;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AppGuideActivity_ViewBinding implements Unbinder {

    private AppGuideActivity target;

    @UiThread
    public AppGuideActivity_ViewBinding(AppGuideActivity target) {
        // With no root given, views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppGuideActivity_ViewBinding(AppGuideActivity target, View source) {
        this.target = target;

        // The quoted string only labels the field in the exception thrown when the ID is absent or
        // the view has another type.
        target.guide_image_vp = Utils.findRequiredViewAsType(source, R.id.guide_image_vp, "field 'guide_image_vp'", ViewPager2.class);
        target.company_hr_tv = Utils.findRequiredViewAsType(source, R.id.company_hr_tv, "field 'company_hr_tv'", TextView.class);
        target.normal_user_tv = Utils.findRequiredViewAsType(source, R.id.normal_user_tv, "field 'normal_user_tv'", TextView.class);
        target.page_desc_tv = Utils.findRequiredViewAsType(source, R.id.page_desc_tv, "field 'page_desc_tv'", TextView.class);
        target.page_big_desc_tv = Utils.findRequiredViewAsType(source, R.id.page_big_desc_tv, "field 'page_big_desc_tv'", TextView.class);
        target.page_magic_indicator = Utils.findRequiredViewAsType(source, R.id.page_magic_indicator, "field 'page_magic_indicator'", MagicIndicator.class);
        target.net_grid_tv = Utils.findRequiredViewAsType(source, R.id.net_grid_tv, "field 'net_grid_tv'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AppGuideActivity target = this.target;
        // A second unbind finds target already null and throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first drops this binding's hold on the activity before its fields
        // are nulled.
        this.target = null;

        target.guide_image_vp = null;
        target.company_hr_tv = null;
        target.normal_user_tv = null;
        target.page_desc_tv = null;
        target.page_big_desc_tv = null;
        target.page_magic_indicator = null;
        target.net_grid_tv = null;
    }
}
