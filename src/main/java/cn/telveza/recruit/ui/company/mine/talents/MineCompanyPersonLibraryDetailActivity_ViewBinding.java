/*
 * Assigns the detail activity's search EditText from the view with id searchView. When the binding
 * is built from the activity alone, it looks the view up in the window's decor view. unbind nulls
 * the field, and it throws if the bindings were already cleared.
 */
package cn.telveza.recruit.ui.company.mine.talents;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class MineCompanyPersonLibraryDetailActivity_ViewBinding implements Unbinder {
  private MineCompanyPersonLibraryDetailActivity target;

  @UiThread
  public MineCompanyPersonLibraryDetailActivity_ViewBinding(
      MineCompanyPersonLibraryDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCompanyPersonLibraryDetailActivity_ViewBinding(
      MineCompanyPersonLibraryDetailActivity target, View source) {
    this.target = target;

    // Throws when the layout has no searchView view or that view is not an EditText.
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCompanyPersonLibraryDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEt = null;
  }
}
