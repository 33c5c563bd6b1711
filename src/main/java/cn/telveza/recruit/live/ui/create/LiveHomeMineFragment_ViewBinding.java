/*
 * Binds LiveHomeMineFragment's list container, header and footer frames, scroll-to-top button and
 * status layout from a given root view. unbind clears the target reference first and then every
 * field. Each lookup fails if the id is absent or the view has the wrong type.
 */
package cn.telveza.recruit.live.ui.create;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.ui.wigt.StatusLayout;

public class LiveHomeMineFragment_ViewBinding implements Unbinder {
  private LiveHomeMineFragment target;

  @UiThread
  public LiveHomeMineFragment_ViewBinding(LiveHomeMineFragment target, View source) {
    this.target = target;

    target.listContentFl = Utils.findRequiredViewAsType(source, R.id.listContentFl, "field 'listContentFl'", FrameLayout.class);
    target.top_header_fl = Utils.findRequiredViewAsType(source, R.id.top_header_fl, "field 'top_header_fl'", FrameLayout.class);
    target.bottom_footer_fl = Utils.findRequiredViewAsType(source, R.id.bottom_footer_fl, "field 'bottom_footer_fl'", FrameLayout.class);
    target.scrollToTopIb = Utils.findRequiredViewAsType(source, R.id.scrollToTopIb, "field 'scrollToTopIb'", ImageButton.class);
    // The field name differs from the layout id: mStatusLayout is found under status_layout.
    target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'mStatusLayout'", StatusLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveHomeMineFragment target = this.target;
    // A repeat call throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listContentFl = null;
    target.top_header_fl = null;
    target.bottom_footer_fl = null;
    target.scrollToTopIb = null;
    target.mStatusLayout = null;
  }
}
