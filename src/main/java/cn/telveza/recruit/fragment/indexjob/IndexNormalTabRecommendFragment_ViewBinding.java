/*
 * Binds the pager and the two indicator views of IndexNormalTabRecommendFragment by id from an
 * inflated root and sets all three to null on unbind.
 */
package cn.telveza.recruit.fragment.indexjob;

import android.view.View;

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

    // findRequiredViewAsType throws when the id is missing or the view is not a ViewPager; the
    // message names rollVp.
    target.rollVp = Utils.findRequiredViewAsType(source, R.id.index_vp, "field 'rollVp'", ViewPager.class);
    target.magicIndicatorView = Utils.findRequiredView(source, R.id.magic_indicator_view, "field 'magicIndicatorView'");
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexNormalTabRecommendFragment target = this.target;
    // target is set to null just after this check, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each bound view so the fragment holds no views after unbind.
    target.rollVp = null;
    target.magicIndicatorView = null;
    target.magicIndicator = null;
  }
}
