/*
 * Connects ManagePhraseActivity's title bar, add-phrase button and list container fields to views
 * found by id, and clears all three in unbind. The single-argument constructor searches the
 * activity's window decor view. unbind drops the target reference on its first call, so calling it
 * again throws IllegalStateException.
 */
package cn.telveza.recruit.im.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.ui.wigt.AutoLoadMoreLayout;

public class ManagePhraseActivity_ViewBinding implements Unbinder {
  private ManagePhraseActivity target;

  @UiThread
  public ManagePhraseActivity_ViewBinding(ManagePhraseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagePhraseActivity_ViewBinding(ManagePhraseActivity target, View source) {
    this.target = target;

    target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noahTitleBarLayout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
    target.addPhraseFl = Utils.findRequiredViewAsType(source, R.id.addPhraseFl, "field 'addPhraseFl'", FrameLayout.class);
    // Only the raw AutoLoadMoreLayout class is checked here, so the list's element type is not
    // verified at binding time.
    target.autoLoadMoreLayout = Utils.findRequiredViewAsType(source, R.id.autoLoadMoreLayout, "field 'autoLoadMoreLayout'", AutoLoadMoreLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagePhraseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noahTitleBarLayout = null;
    target.addPhraseFl = null;
    target.autoLoadMoreLayout = null;
  }
}
