/*
 * Fills MineCompanyJobPostManagerActivity's title bar, ViewPager and publish button fields from
 * the activity's views, and clears them again on unbind. Each lookup is required, so a missing id
 * or a different widget class throws during binding.
 */
package cn.telveza.recruit.ui.company.mine;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class MineCompanyJobPostManagerActivity_ViewBinding implements Unbinder {
  private MineCompanyJobPostManagerActivity target;

  @UiThread
  public MineCompanyJobPostManagerActivity_ViewBinding(MineCompanyJobPostManagerActivity target) {
    // Uses the window's decor view as the search root, so the ids are found anywhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCompanyJobPostManagerActivity_ViewBinding(MineCompanyJobPostManagerActivity target,
      View source) {
    this.target = target;

    target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
    target.indexVp = Utils.findRequiredViewAsType(source, R.id.index_vp, "field 'indexVp'", ViewPager.class);
    target.btnPublicNews = Utils.findRequiredViewAsType(source, R.id.btn_public_news, "field 'btnPublicNews'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCompanyJobPostManagerActivity target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noahTitleBarLayout = null;
    target.indexVp = null;
    target.btnPublicNews = null;
  }
}
