/*
 * Binds the activity's searchEt field to the EditText with id searchView, looked up in the decor
 * view unless another root is given. The view is required and must be an EditText. unbind clears
 * the field.
 */
package cn.telveza.recruit.ui.me.company;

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

    // The id is searchView even though the field is an EditText named searchEt.
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCompanyPersonLibraryDetailActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEt = null;
  }
}
