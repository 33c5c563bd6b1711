/*
 * Binds LiveHomeSquareFragment's one text button from a given root view and nulls it on unbind. A
 * second unbind throws IllegalStateException.
 */
package cn.telveza.recruit.live.ui.create;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class LiveHomeSquareFragment_ViewBinding implements Unbinder {
  private LiveHomeSquareFragment target;

  @UiThread
  public LiveHomeSquareFragment_ViewBinding(LiveHomeSquareFragment target, View source) {
    this.target = target;

    target.LiveHomeTopLearnBtn = Utils.findRequiredViewAsType(source, R.id.LiveHomeTopLearnBtn, "field 'LiveHomeTopLearnBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveHomeSquareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.LiveHomeTopLearnBtn = null;
  }
}
