/*
 * Binds ChooseJobIntentPostActivity's view fields by looking up each resource id in a source view,
 * and clears them again in unbind. The one-argument constructor uses the activity's window decor
 * view as the source. unbind may run only once per binding. selectedJobPosition and the list
 * helper fields are never touched here.
 */
package cn.telveza.recruit.ui.me.userinfo;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class ChooseJobIntentPostActivity_ViewBinding implements Unbinder {
  private ChooseJobIntentPostActivity target;

  @UiThread
  public ChooseJobIntentPostActivity_ViewBinding(ChooseJobIntentPostActivity target) {
    // The decor view is the window's root, so every id in the content layout can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseJobIntentPostActivity_ViewBinding(ChooseJobIntentPostActivity target, View source) {
    this.target = target;

    // Fails with an exception that names the field if the id is missing from the layout or the
    // view has a different type, so layout and field types must stay in step.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.rcSearchContent = Utils.findRequiredViewAsType(source, R.id.rc_searchContent, "field 'rcSearchContent'", RecyclerView.class);
    target.rcMenuOne = Utils.findRequiredViewAsType(source, R.id.rc_menuOne, "field 'rcMenuOne'", RecyclerView.class);
    target.rcMenuTwo = Utils.findRequiredViewAsType(source, R.id.rc_menu_two, "field 'rcMenuTwo'", RecyclerView.class);
    target.rcMenuThree = Utils.findRequiredViewAsType(source, R.id.rc_menu_three, "field 'rcMenuThree'", RecyclerView.class);
    target.llTwoMenu = Utils.findRequiredViewAsType(source, R.id.ll_twoMenu, "field 'llTwoMenu'", LinearLayout.class);
    target.flMenu = Utils.findRequiredViewAsType(source, R.id.fl_menu, "field 'flMenu'", FrameLayout.class);
    // btnChoose is bound here but gets no click handler in this code.
    target.btnChoose = Utils.findRequiredViewAsType(source, R.id.btn_choose, "field 'btnChoose'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseJobIntentPostActivity target = this.target;
    // A second unbind throws instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so the activity is no longer held by this binding even if a
    // later line throws.
    this.target = null;

    // Every view bound in the constructor is nulled here; any new binding needs a matching line.
    target.searchView = null;
    target.rcSearchContent = null;
    target.rcMenuOne = null;
    target.rcMenuTwo = null;
    target.rcMenuThree = null;
    target.llTwoMenu = null;
    target.flMenu = null;
    target.btnChoose = null;
  }
}
