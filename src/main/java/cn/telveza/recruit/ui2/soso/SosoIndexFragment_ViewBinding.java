/*
 * Connects SosoIndexFragment's @BindView fields to views in an inflated layout and clears them
 * again. The constructor looks up each id under source, checking that the view exists and has the
 * expected type, and assigns the matching field. unbind sets all nine fields back to null and
 * drops its own target reference, so a second unbind call throws IllegalStateException.
 */
package cn.telveza.recruit.ui2.soso;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.ui2.comm.wigt.SingleSelectionButton;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SosoIndexFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets it to null, which is how a repeated call is
   * detected.
   */
  private SosoIndexFragment target;

  @UiThread
  public SosoIndexFragment_ViewBinding(SosoIndexFragment target, View source) {
    this.target = target;

    target.sosoNavTitle = Utils.findRequiredViewAsType(source, R.id.sosoNavTitle, "field 'sosoNavTitle'", RelativeLayout.class);
    target.residueNumLl = Utils.findRequiredViewAsType(source, R.id.residueNumLl, "field 'residueNumLl'", LinearLayout.class);
    target.sosoResidueNumTv = Utils.findRequiredViewAsType(source, R.id.sosoResidueNumTv, "field 'sosoResidueNumTv'", TextView.class);
    target.contentVp = Utils.findRequiredViewAsType(source, R.id.contentVp, "field 'contentVp'", ViewPager.class);
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.mChooseJobBtn = Utils.findRequiredViewAsType(source, R.id.job_ssb, "field 'mChooseJobBtn'", SingleSelectionButton.class);
    target.sosoSearchFl = Utils.findRequiredViewAsType(source, R.id.sosoSearchFl, "field 'sosoSearchFl'", FrameLayout.class);
    // jobChooseCoverView is declared as a plain View, so it uses the lookup without a type check.
    target.jobChooseCoverView = Utils.findRequiredView(source, R.id.jobChooseCoverView, "field 'jobChooseCoverView'");
    target.chooseJobListViewRV = Utils.findRequiredViewAsType(source, R.id.chooseJobListViewRV, "field 'chooseJobListViewRV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SosoIndexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sosoNavTitle = null;
    target.residueNumLl = null;
    target.sosoResidueNumTv = null;
    target.contentVp = null;
    target.magic_indicator = null;
    target.mChooseJobBtn = null;
    target.sosoSearchFl = null;
    target.jobChooseCoverView = null;
    target.chooseJobListViewRV = null;
  }
}
