/*
 * Binds IndexNormalTabRecommendFragment's pager, indicator strip and job-intention row from its
 * inflated layout into the fragment's @BindView fields, and nulls them on unbind. Each lookup is
 * required, so a missing id or a view of the wrong class fails at bind time with a message naming
 * the field, rather than later with a null pointer.
 */
package cn.telveza.recruit.ui.normal.index;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class IndexNormalTabRecommendFragment_ViewBinding implements Unbinder {
  private IndexNormalTabRecommendFragment target;

  @UiThread
  public IndexNormalTabRecommendFragment_ViewBinding(IndexNormalTabRecommendFragment target,
      View source) {
    this.target = target;

    target.rollVp = Utils.findRequiredViewAsType(source, R.id.index_vp, "field 'rollVp'", ViewPager.class);
    target.magicIndicatorView = Utils.findRequiredView(source, R.id.magic_indicator_view, "field 'magicIndicatorView'");
    target.open_intent_rl = Utils.findRequiredViewAsType(source, R.id.open_intent_rl, "field 'open_intent_rl'", RelativeLayout.class);
    target.magicIndicatorLl = Utils.findRequiredViewAsType(source, R.id.magic_indicator_ll, "field 'magicIndicatorLl'", LinearLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexNormalTabRecommendFragment target = this.target;
    // Unbinding twice throws; target is cleared first so the fragment is no longer held after this
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rollVp = null;
    target.magicIndicatorView = null;
    target.open_intent_rl = null;
    target.magicIndicatorLl = null;
    target.magicIndicator = null;
  }
}
