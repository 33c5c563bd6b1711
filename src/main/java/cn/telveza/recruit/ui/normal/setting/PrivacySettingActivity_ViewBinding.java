/*
 * Fills each view field of PrivacySettingActivity by looking up its layout id under a root view.
 * unbind sets every field back to null. The one-argument constructor uses the activity's window
 * decor view as the root. Both constructors fill the same six fields.
 */
package cn.telveza.recruit.ui.normal.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.wigt.CustomItemSwitchSetting;

public class PrivacySettingActivity_ViewBinding implements Unbinder {

    private PrivacySettingActivity target;

    @UiThread
    public PrivacySettingActivity_ViewBinding(PrivacySettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PrivacySettingActivity_ViewBinding(PrivacySettingActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
        // quoted field name is used in that error message.
        target.openBlockListRl = Utils.findRequiredViewAsType(source, R.id.open_block_list_rl, "field 'openBlockListRl'", RelativeLayout.class);
        target.swHideCv = Utils.findRequiredViewAsType(source, R.id.sw_hide_cv, "field 'swHideCv'", CustomItemSwitchSetting.class);
        target.swHideComply = Utils.findRequiredViewAsType(source, R.id.sw_hide_comply, "field 'swHideComply'", CustomItemSwitchSetting.class);
        target.sw_individuation_comply = Utils.findRequiredViewAsType(source, R.id.sw_individuation_comply, "field 'sw_individuation_comply'", CustomItemSwitchSetting.class);
        target.blockListTv = Utils.findRequiredViewAsType(source, R.id.block_list_tv, "field 'blockListTv'", TextView.class);
        target.noahTitleBarLayout =Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PrivacySettingActivity target = this.target;
        // A second unbind call throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The stored target is cleared before the view fields, so any later call hits the guard
        // above.
        this.target = null;

        target.openBlockListRl = null;
        target.swHideCv = null;
        target.swHideComply = null;
        target.sw_individuation_comply = null;
        target.blockListTv = null;
        target.noahTitleBarLayout =null;
    }
}
