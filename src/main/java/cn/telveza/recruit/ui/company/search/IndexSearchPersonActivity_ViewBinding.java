/*
 * Connects IndexSearchPersonActivity's five view fields to its layout and sends clicks on the
 * cancel and city views to onViewClicked. The two clickable views are kept in their own fields so
 * that unbind can remove their listeners. The one-argument constructor searches the window's decor
 * view.
 */
package cn.telveza.recruit.ui.company.search;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.ui.comm.complexmenu.findperson.SelectPersonMenuView;

public class IndexSearchPersonActivity_ViewBinding implements Unbinder {
  private IndexSearchPersonActivity target;

  private View cancelView;

  private View chooseAddressView;

  @UiThread
  public IndexSearchPersonActivity_ViewBinding(IndexSearchPersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndexSearchPersonActivity_ViewBinding(final IndexSearchPersonActivity target,
      View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar3, "field 'mToolbar'", Toolbar.class);
    target.searchViewPerson = Utils.findRequiredViewAsType(source, R.id.searchView_person, "field 'searchViewPerson'", EditText.class);
    // findRequiredView throws with a message naming both the field and the method when the id is
    // missing, and castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onViewClicked'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    cancelView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chooseAddress, "field 'tvChooseAddress' and method 'onViewClicked'");
    target.tvChooseAddress = Utils.castView(view, R.id.tv_chooseAddress, "field 'tvChooseAddress'", TextView.class);
    chooseAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selectMenu = Utils.findRequiredViewAsType(source, R.id.select_menu, "field 'selectMenu'", SelectPersonMenuView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexSearchPersonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw rather than run twice.
    this.target = null;

    target.mToolbar = null;
    target.searchViewPerson = null;
    target.tv_cancel = null;
    target.tvChooseAddress = null;
    target.selectMenu = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    cancelView.setOnClickListener(null);
    cancelView = null;
    chooseAddressView.setOnClickListener(null);
    chooseAddressView = null;
  }
}
