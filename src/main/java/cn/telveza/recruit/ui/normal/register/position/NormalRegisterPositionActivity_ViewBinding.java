/*
 * Binds the activity's view fields: the constructor looks up each view by ID in the given root,
 * which is the window's decor view by default, and assigns it to the matching package-visible
 * field. unbind clears those fields and may run only once per binding.
 */
package cn.telveza.recruit.ui.normal.register.position;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class NormalRegisterPositionActivity_ViewBinding implements Unbinder {
  private NormalRegisterPositionActivity target;

  @UiThread
  public NormalRegisterPositionActivity_ViewBinding(NormalRegisterPositionActivity target) {
    // Searches the whole window, so every bound ID must be in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NormalRegisterPositionActivity_ViewBinding(NormalRegisterPositionActivity target,
      View source) {
    this.target = target;

    // Throws when the ID is missing or the view has another type; the quoted field name goes into
    // that error message.
    target.noah_title_bar_layout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noah_title_bar_layout'", NoahTitleBarLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.rcSearchContent = Utils.findRequiredViewAsType(source, R.id.rc_searchContent, "field 'rcSearchContent'", RecyclerView.class);
    target.rcMenuOne = Utils.findRequiredViewAsType(source, R.id.rc_menuOne, "field 'rcMenuOne'", RecyclerView.class);
    target.rcMenuTwo = Utils.findRequiredViewAsType(source, R.id.rc_menu_two, "field 'rcMenuTwo'", RecyclerView.class);
    target.rcMenuThree = Utils.findRequiredViewAsType(source, R.id.rc_menu_three, "field 'rcMenuThree'", RecyclerView.class);
    target.llTwoMenu = Utils.findRequiredViewAsType(source, R.id.ll_twoMenu, "field 'llTwoMenu'", LinearLayout.class);
    target.selected_item_ll = Utils.findRequiredViewAsType(source, R.id.selected_item_ll, "field 'selected_item_ll'", LinearLayout.class);
    target.flMenu = Utils.findRequiredViewAsType(source, R.id.fl_menu, "field 'flMenu'", FrameLayout.class);
    target.title_tip_tv = Utils.findRequiredViewAsType(source, R.id.title_tip_tv, "field 'title_tip_tv'", TextView.class);
    target.selected_item_hsv = Utils.findRequiredViewAsType(source, R.id.selected_item_hsv, "field 'selected_item_hsv'", HorizontalScrollView.class);
    target.big_title_tv = Utils.findRequiredViewAsType(source, R.id.big_title_tv, "field 'big_title_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NormalRegisterPositionActivity target = this.target;
    // A second call throws because the first sets target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to its views.
    target.noah_title_bar_layout = null;
    target.searchView = null;
    target.rcSearchContent = null;
    target.rcMenuOne = null;
    target.rcMenuTwo = null;
    target.rcMenuThree = null;
    target.llTwoMenu = null;
    target.selected_item_ll = null;
    target.flMenu = null;
    target.title_tip_tv = null;
    target.selected_item_hsv = null;
    target.big_title_tv = null;
  }
}
