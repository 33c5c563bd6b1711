/*
 * Binds six view fields on a BaseListFragment: the constructor looks up each id in the source view
 * and assigns it, and a missing view or wrong type raises an error there. unbind clears those
 * fields and the stored target. BaseListFragment creates the binding through ButterKnife in
 * onCreateView and unbinds it in onDestroyView.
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

public class BaseListFragment_ViewBinding implements Unbinder {
  private BaseListFragment target;

  @UiThread
  public BaseListFragment_ViewBinding(BaseListFragment target, View source) {
    this.target = target;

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
    BaseListFragment target = this.target;
    // A second unbind throws because the target is cleared on the first call.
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
