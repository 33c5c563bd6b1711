/*
 * Binds the title bar and the two recommendation switch views from a view tree into the matching
 * fields of NorIndividuationSettingActivity, and sets those fields back to null on unbind.
 */
package cn.telveza.recruit.ui.normal.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.wigt.CustomItemSwitchSetting;

public class NorIndividuationSettingActivity_ViewBinding implements Unbinder {
    private NorIndividuationSettingActivity target;

    @UiThread
    public NorIndividuationSettingActivity_ViewBinding(NorIndividuationSettingActivity target) {
        // With no root view passed in, the bindings are looked up in the activity window's decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NorIndividuationSettingActivity_ViewBinding(NorIndividuationSettingActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the tree or the view has another type,
        // naming the field in its message.
        target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
        target.homeRecommendCISS = Utils.findRequiredViewAsType(source, R.id.homeRecommendCISS, "field 'homeRecommendCISS'", CustomItemSwitchSetting.class);
        target.findRecommendCISS = Utils.findRequiredViewAsType(source, R.id.findRecommendCISS, "field 'findRecommendCISS'", CustomItemSwitchSetting.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NorIndividuationSettingActivity target = this.target;
        // The target is kept only until the first unbind, so calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to its views after unbinding.
        target.noahTitleBarLayout = null;
        target.homeRecommendCISS = null;
        target.findRecommendCISS = null;
    }
}
