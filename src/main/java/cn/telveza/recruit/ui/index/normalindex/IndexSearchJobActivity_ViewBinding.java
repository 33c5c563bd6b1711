/*
 * ButterKnife view binding for IndexSearchJobActivity: the constructor looks up the search field,
 * the search icon, the drop menu and the toolbar under the window's decor view and writes them
 * into the activity's fields, and unbind sets them to null again.
 */
package cn.telveza.recruit.ui.index.normalindex;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.complexmenu.choosejob.SelectJobMenuView;

public class IndexSearchJobActivity_ViewBinding implements Unbinder {
  private IndexSearchJobActivity target;

  @UiThread
  public IndexSearchJobActivity_ViewBinding(IndexSearchJobActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndexSearchJobActivity_ViewBinding(IndexSearchJobActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or has another type, naming the quoted
    // field, so a layout mismatch fails at bind time.
    target.edSearchJob = Utils.findRequiredViewAsType(source, R.id.ed_searchjob, "field 'edSearchJob'", EditText.class);
    target.ivSearchJob = Utils.findRequiredViewAsType(source, R.id.iv_search_job, "field 'ivSearchJob'", ImageView.class);
    target.selectMenu = Utils.findRequiredViewAsType(source, R.id.select_menu, "field 'selectMenu'", SelectJobMenuView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar3, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexSearchJobActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edSearchJob = null;
    target.ivSearchJob = null;
    target.selectMenu = null;
    target.mToolbar = null;
  }
}
