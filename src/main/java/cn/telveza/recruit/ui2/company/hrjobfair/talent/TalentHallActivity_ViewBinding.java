/*
 * Binds five views of TalentHallActivity from the window's decor view or from a given source view,
 * and clears them again. A missing view or a wrong type fails with an exception in the
 * constructor. A second unbind throws.
 */
package cn.telveza.recruit.ui2.company.hrjobfair.talent;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TalentHallActivity_ViewBinding implements Unbinder {
  private TalentHallActivity target;

  @UiThread
  public TalentHallActivity_ViewBinding(TalentHallActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TalentHallActivity_ViewBinding(TalentHallActivity target, View source) {
    this.target = target;

    // Uses findRequiredView without a cast, because the field is declared as a plain View.
    target.statusBarOffset = Utils.findRequiredView(source, R.id.statusBarOffset, "field 'statusBarOffset'");
    target.contentVp2 = Utils.findRequiredViewAsType(source, R.id.contentVp2, "field 'contentVp2'", ViewPager2.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.searchEt, "field 'searchEt'", EditText.class);
    target.backFl = Utils.findRequiredViewAsType(source, R.id.backFl, "field 'backFl'", FrameLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TalentHallActivity target = this.target;
    // Copying the target and nulling the field makes a repeated unbind fail here rather than clear
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases each bound view so the activity no longer holds references to them.
    target.statusBarOffset = null;
    target.contentVp2 = null;
    target.searchEt = null;
    target.backFl = null;
    target.magicIndicator = null;
  }
}
