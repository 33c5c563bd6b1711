/*
 * Butter Knife binding that fills MtAirTalkActivity's four view fields from its layout and sets
 * them back to null on unbind.
 */
package cn.telveza.recruit.ui2.normal.meeting.airtalk;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MtAirTalkActivity_ViewBinding implements Unbinder {
  private MtAirTalkActivity target;

  @UiThread
  public MtAirTalkActivity_ViewBinding(MtAirTalkActivity target) {
    // Looks the views up under the window's decor view, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MtAirTalkActivity_ViewBinding(MtAirTalkActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type, so a
    // layout change shows up at bind time.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.contentVp = Utils.findRequiredViewAsType(source, R.id.contentVp, "field 'contentVp'", ViewPager.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.backIv, "field 'backIv'", ImageView.class);
    target.searchRl = Utils.findRequiredViewAsType(source, R.id.searchRl, "field 'searchRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MtAirTalkActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.contentVp = null;
    target.backIv = null;
    target.searchRl = null;
  }
}
