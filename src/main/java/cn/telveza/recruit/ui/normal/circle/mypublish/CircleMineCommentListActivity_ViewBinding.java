/*
 * Links CircleMineCommentListActivity to its title bar. The constructor finds
 * noah_title_bar_layout in the source view, which by default is the window's decor view, and
 * stores it in noahTitleBarLayout. unbind clears that field and the stored target.
 * findRequiredViewAsType throws when the view is missing or has another type.
 */
package cn.telveza.recruit.ui.normal.circle.mypublish;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class CircleMineCommentListActivity_ViewBinding implements Unbinder {
  private CircleMineCommentListActivity target;

  @UiThread
  public CircleMineCommentListActivity_ViewBinding(CircleMineCommentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleMineCommentListActivity_ViewBinding(CircleMineCommentListActivity target,
      View source) {
    this.target = target;

    target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleMineCommentListActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws rather than clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noahTitleBarLayout = null;
  }
}
