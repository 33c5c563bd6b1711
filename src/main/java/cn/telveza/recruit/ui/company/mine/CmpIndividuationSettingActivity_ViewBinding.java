/*
 * Binds the individuation screen's title bar and switch views into its fields from the source
 * view. It attaches no click listeners, so unbind only has to null the two fields.
 */
package cn.telveza.recruit.ui.company.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.wigt.CustomItemSwitchSetting;

public class CmpIndividuationSettingActivity_ViewBinding implements Unbinder {
  private CmpIndividuationSettingActivity target;

  @UiThread
  public CmpIndividuationSettingActivity_ViewBinding(CmpIndividuationSettingActivity target) {
    // Defaults the lookup root to the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CmpIndividuationSettingActivity_ViewBinding(CmpIndividuationSettingActivity target,
      View source) {
    this.target = target;

    target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
    target.homeRecommendCISS = Utils.findRequiredViewAsType(source, R.id.homeRecommendCISS, "field 'homeRecommendCISS'", CustomItemSwitchSetting.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CmpIndividuationSettingActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noahTitleBarLayout = null;
    target.homeRecommendCISS = null;
  }
}
