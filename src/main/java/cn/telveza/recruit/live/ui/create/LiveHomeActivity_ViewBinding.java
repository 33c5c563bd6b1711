/*
 * Binds LiveHomeActivity's single backIv field to the view with that id and clears it on unbind.
 * The one-argument constructor searches the window's decor view. A missing or wrongly typed view
 * makes the lookup fail.
 */
package cn.telveza.recruit.live.ui.create;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class LiveHomeActivity_ViewBinding implements Unbinder {
  private LiveHomeActivity target;

  @UiThread
  public LiveHomeActivity_ViewBinding(LiveHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveHomeActivity_ViewBinding(LiveHomeActivity target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.backIv, "field 'backIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveHomeActivity target = this.target;
    // A second unbind throws, because the target reference is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
  }
}
