/*
 * Binds btnCreateLibrary and routes its clicks to the activity's onViewClicked. The button is
 * looked up in the decor view unless another root is given. The button is kept in
 * createLibraryView so unbind can remove the listener.
 */
package cn.telveza.recruit.ui.me.company;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class MineCompanyPersonLibraryActivity_ViewBinding implements Unbinder {
  private MineCompanyPersonLibraryActivity target;

  /**
   * Held only so unbind can detach the click listener from the same view.
   */
  private View createLibraryView;

  @UiThread
  public MineCompanyPersonLibraryActivity_ViewBinding(MineCompanyPersonLibraryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCompanyPersonLibraryActivity_ViewBinding(final MineCompanyPersonLibraryActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_create_library, "field 'btnCreateLibrary' and method 'onViewClicked'");
    target.btnCreateLibrary = Utils.castView(view, R.id.btn_create_library, "field 'btnCreateLibrary'", Button.class);
    createLibraryView = view;
    // DebouncingOnClickListener ignores taps that follow too quickly, so a double tap opens one
    // dialog, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCompanyPersonLibraryActivity target = this.target;
    // The first unbind nulls target, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCreateLibrary = null;

    // The listener is detached before the reference is dropped, so later taps no longer call into
    // the unbound activity.
    createLibraryView.setOnClickListener(null);
    createLibraryView = null;
  }
}
