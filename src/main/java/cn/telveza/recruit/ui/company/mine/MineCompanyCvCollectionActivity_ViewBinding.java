/*
 * Binds the title bar and search view of MineCompanyCvCollectionActivity by id, and sets both
 * fields back to null on unbind.
 */
package cn.telveza.recruit.ui.company.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class MineCompanyCvCollectionActivity_ViewBinding implements Unbinder {
  private MineCompanyCvCollectionActivity target;

  @UiThread
  public MineCompanyCvCollectionActivity_ViewBinding(MineCompanyCvCollectionActivity target) {
    // Uses the decor view as the search root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCompanyCvCollectionActivity_ViewBinding(MineCompanyCvCollectionActivity target,
      View source) {
    this.target = target;

    target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
    // Each lookup throws if its id is missing or the view has the wrong type, so both views must
    // exist under source.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCompanyCvCollectionActivity target = this.target;
    // Unbinding twice throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noahTitleBarLayout = null;
    target.searchView = null;
  }
}
