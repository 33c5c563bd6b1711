/*
 * Fills ShowPdfActivity's ivShowPdf and btShare fields by looking up their ids in a view tree, and
 * unbind clears those fields again.
 */
package cn.telveza.recruit.cpss;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class ShowPdfActivity_ViewBinding implements Unbinder {
  private ShowPdfActivity target;

  @UiThread
  public ShowPdfActivity_ViewBinding(ShowPdfActivity target) {
    // With no source view given, the window's decor view is the root that is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowPdfActivity_ViewBinding(ShowPdfActivity target, View source) {
    this.target = target;

    // The required lookup fails when the id is absent or the view has another type, instead of
    // leaving the field null.
    target.ivShowPdf = Utils.findRequiredViewAsType(source, R.id.iv_showPdf, "field 'ivShowPdf'", ImageView.class);
    target.btShare = Utils.findRequiredViewAsType(source, R.id.bt_share, "field 'btShare'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowPdfActivity target = this.target;
    // The first unbind sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShowPdf = null;
    target.btShare = null;
  }
}
