/*
 * Binds three views of a ShowPdfActivity (title bar, image view and share button) onto the
 * activity's fields, then releases them. The one-argument constructor searches from the window's
 * decor view. The two-argument constructor looks up each view by id and casts it, and fails if a
 * view is missing. unbind nulls the fields and rejects a second call.
 */
package cn.telveza.recruit.ui.comm.cpss;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class ShowPdfActivity_ViewBinding implements Unbinder {
  private ShowPdfActivity target;

  @UiThread
  public ShowPdfActivity_ViewBinding(ShowPdfActivity target) {
    // Delegates to the two-argument constructor with the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowPdfActivity_ViewBinding(ShowPdfActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, when the id is absent or the
    // view is not of the given class.
    target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
    target.ivShowPdf = Utils.findRequiredViewAsType(source, R.id.iv_showPdf, "field 'ivShowPdf'", ImageView.class);
    target.btShare = Utils.findRequiredViewAsType(source, R.id.bt_share, "field 'btShare'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowPdfActivity target = this.target;
    // The target is cleared below, so a second unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noahTitleBarLayout = null;
    target.ivShowPdf = null;
    target.btShare = null;
  }
}
