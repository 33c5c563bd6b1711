/*
 * Binds and releases the title bar view of MineCompanyCoinHistoryActivity through ButterKnife's
 * Unbinder contract.
 */
package cn.telveza.recruit.ui.company.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class MineCompanyCoinHistoryActivity_ViewBinding implements Unbinder {
  private MineCompanyCoinHistoryActivity target;

  @UiThread
  public MineCompanyCoinHistoryActivity_ViewBinding(MineCompanyCoinHistoryActivity target) {
    // Looks the view up under the window's decor view, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCompanyCoinHistoryActivity_ViewBinding(MineCompanyCoinHistoryActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if noah_title_bar_layout is absent from the layout or has
    // another type.
    target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCompanyCoinHistoryActivity target = this.target;
    // A second unbind is rejected with an exception rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noahTitleBarLayout = null;
  }
}
