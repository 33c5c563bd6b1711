/*
 * Binds the activity's searchView field to the view with id searchView. That view is looked up in
 * the window's decor view unless another root is passed. findRequiredViewAsType fails if the view
 * is absent or of another type. unbind nulls the field again.
 */
package cn.telveza.recruit.ui.me.company;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class MineCompanyCvCollectionActivity_ViewBinding implements Unbinder {
  private MineCompanyCvCollectionActivity target;

  @UiThread
  public MineCompanyCvCollectionActivity_ViewBinding(MineCompanyCvCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCompanyCvCollectionActivity_ViewBinding(MineCompanyCvCollectionActivity target,
      View source) {
    this.target = target;

    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCompanyCvCollectionActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
  }
}
