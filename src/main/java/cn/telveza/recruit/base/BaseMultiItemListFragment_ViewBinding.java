/*
 * Fills and clears the six view fields of BaseMultiItemListFragment for ButterKnife. The
 * constructor looks up each view by id in the source view and assigns it to the target, and unbind
 * sets them back to null. Each binding is cleared once, so calling unbind on an already-cleared
 * binding throws.
 */
package cn.telveza.recruit.base;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.ui.wigt.StatusLayout;

public class BaseMultiItemListFragment_ViewBinding implements Unbinder {
  private BaseMultiItemListFragment target;

  @UiThread
  public BaseMultiItemListFragment_ViewBinding(BaseMultiItemListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException when the id is missing or the view
    // has another type, naming the field in the message.
    target.listContentFl = Utils.findRequiredViewAsType(source, R.id.listContentFl, "field 'listContentFl'", FrameLayout.class);
    target.top_header_fl = Utils.findRequiredViewAsType(source, R.id.top_header_fl, "field 'top_header_fl'", FrameLayout.class);
    target.bottom_footer_fl = Utils.findRequiredViewAsType(source, R.id.bottom_footer_fl, "field 'bottom_footer_fl'", FrameLayout.class);
    target.refreshTipLl = Utils.findRequiredViewAsType(source, R.id.refreshTipLl, "field 'refreshTipLl'", LinearLayout.class);
    target.scrollToTopIb = Utils.findRequiredViewAsType(source, R.id.scrollToTopIb, "field 'scrollToTopIb'", ImageButton.class);
    target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'mStatusLayout'", StatusLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseMultiItemListFragment target = this.target;
    // A second unbind fails here; the target reference is dropped before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listContentFl = null;
    target.top_header_fl = null;
    target.bottom_footer_fl = null;
    target.refreshTipLl = null;
    target.scrollToTopIb = null;
    target.mStatusLayout = null;
  }
}
