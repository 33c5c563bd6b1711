/*
 * Binds indexVp and btnPublicNews by id, looked up in the decor view unless another root is given.
 * Both views are required and must match their field types. unbind sets them back to null.
 */
package cn.telveza.recruit.ui.me.company;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class MineCompanyJobPostManagerActivity_ViewBinding implements Unbinder {
  private MineCompanyJobPostManagerActivity target;

  @UiThread
  public MineCompanyJobPostManagerActivity_ViewBinding(MineCompanyJobPostManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCompanyJobPostManagerActivity_ViewBinding(MineCompanyJobPostManagerActivity target,
      View source) {
    this.target = target;

    target.indexVp = Utils.findRequiredViewAsType(source, R.id.index_vp, "field 'indexVp'", ViewPager.class);
    target.btnPublicNews = Utils.findRequiredViewAsType(source, R.id.btn_public_news, "field 'btnPublicNews'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCompanyJobPostManagerActivity target = this.target;
    // target is nulled on the first unbind, so a repeated unbind throws rather than clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indexVp = null;
    target.btnPublicNews = null;
  }
}
