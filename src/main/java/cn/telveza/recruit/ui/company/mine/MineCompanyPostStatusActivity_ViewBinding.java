/*
 * Generated Butter Knife binder that looks up this activity's pager and tab-strip views by id,
 * assigns them to its fields, and clears them again on unbind.
 */
package cn.telveza.recruit.ui.company.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MineCompanyPostStatusActivity_ViewBinding implements Unbinder {
  private MineCompanyPostStatusActivity target;

  @UiThread
  public MineCompanyPostStatusActivity_ViewBinding(MineCompanyPostStatusActivity target) {
    // Without an explicit root, views are searched for in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCompanyPostStatusActivity_ViewBinding(MineCompanyPostStatusActivity target,
      View source) {
    this.target = target;

    // Throws if the view is missing or has the wrong type, naming the field in the message.
    target.mRollingVp = Utils.findRequiredViewAsType(source, R.id.rolling_vp, "field 'mRollingVp'", ViewPager.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_company_job_post, "field 'mMagicIndicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCompanyPostStatusActivity target = this.target;
    // A second unbind fails here because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRollingVp = null;
    target.mMagicIndicator = null;
  }
}
