/*
 * Binds LiveHomeFragment's indicator, pager and popup layout from the fragment's root view, and
 * nulls them on unbind. Each lookup is required, so a layout without one of these ids fails at
 * bind time. There is no one-argument constructor; the caller must pass the source view.
 */
package cn.telveza.recruit.live.ui.create;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.ui2.circle2.SpacePopupsLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LiveHomeFragment_ViewBinding implements Unbinder {
  private LiveHomeFragment target;

  @UiThread
  public LiveHomeFragment_ViewBinding(LiveHomeFragment target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.contentVp = Utils.findRequiredViewAsType(source, R.id.contentVp, "field 'contentVp'", ViewPager.class);
    target.spacePopupsLayout = Utils.findRequiredViewAsType(source, R.id.spacePopupsLayout, "field 'spacePopupsLayout'", SpacePopupsLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveHomeFragment target = this.target;
    // A second unbind throws, because the target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.contentVp = null;
    target.spacePopupsLayout = null;
  }
}
