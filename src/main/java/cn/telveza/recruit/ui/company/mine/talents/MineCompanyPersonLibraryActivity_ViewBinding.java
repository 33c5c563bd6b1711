/*
 * Connects the create-pool activity's title bar and create button fields to views in its layout,
 * and sends clicks on the button to onViewClicked. The one-argument constructor looks the views up
 * in the window's decor view. unbind clears the fields and removes the listener, and a second call
 * throws.
 */
package cn.telveza.recruit.ui.company.mine.talents;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class MineCompanyPersonLibraryActivity_ViewBinding implements Unbinder {
  private MineCompanyPersonLibraryActivity target;

  /**
   * Kept so unbind can still detach the click listener after the target's fields are cleared.
   */
  private View createLibraryButton;

  @UiThread
  public MineCompanyPersonLibraryActivity_ViewBinding(MineCompanyPersonLibraryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCompanyPersonLibraryActivity_ViewBinding(final MineCompanyPersonLibraryActivity target,
      View source) {
    this.target = target;

    View view;
    target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
    // The description string names the field and method in the error thrown when the layout has no
    // view with this id.
    view = Utils.findRequiredView(source, R.id.btn_create_library, "field 'btnCreateLibrary' and method 'onViewClicked'");
    target.btnCreateLibrary = Utils.castView(view, R.id.btn_create_library, "field 'btnCreateLibrary'", Button.class);
    createLibraryButton = view;
    // A debouncing listener drops taps that come right after an accepted one, so a quick double
    // tap opens the dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCompanyPersonLibraryActivity target = this.target;
    // A non-null target marks the binding as live, and nulling it first makes any later unbind
    // call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noahTitleBarLayout = null;
    target.btnCreateLibrary = null;

    createLibraryButton.setOnClickListener(null);
    createLibraryButton = null;
  }
}
