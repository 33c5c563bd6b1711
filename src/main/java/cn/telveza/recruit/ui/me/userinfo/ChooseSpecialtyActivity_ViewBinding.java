/*
 * Binds ChooseSpecialtyActivity's searchView and rcSearchContent by resource id and nulls them in
 * unbind. The one-argument constructor looks them up from the window decor view. unbind may run
 * only once per instance.
 */
package cn.telveza.recruit.ui.me.userinfo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class ChooseSpecialtyActivity_ViewBinding implements Unbinder {
  private ChooseSpecialtyActivity target;

  @UiThread
  public ChooseSpecialtyActivity_ViewBinding(ChooseSpecialtyActivity target) {
    // The decor view is the window root, so it contains the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseSpecialtyActivity_ViewBinding(ChooseSpecialtyActivity target, View source) {
    this.target = target;

    // Throws an exception that names the field when the id is missing or the view has the wrong
    // type.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.rcSearchContent = Utils.findRequiredViewAsType(source, R.id.rc_searchContent, "field 'rcSearchContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseSpecialtyActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is dropped before the fields are cleared.
    this.target = null;

    target.searchView = null;
    target.rcSearchContent = null;
  }
}
