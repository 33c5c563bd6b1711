/*
 * Binds an EntrySchoolActivity's views by id under a root view and wires the submit button to
 * submitSchoolInfo through a debouncing click listener. unbind reverses every binding and may be
 * called only once.
 */
package cn.telveza.recruit.ui.normal.usercv;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class EntrySchoolActivity_ViewBinding implements Unbinder {
  private EntrySchoolActivity target;

  private View submitBtnView;

  @UiThread
  public EntrySchoolActivity_ViewBinding(EntrySchoolActivity target) {
    // The decor view is used as the root, so the activity's content must already be set. Otherwise
    // findRequiredView throws for the missing ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EntrySchoolActivity_ViewBinding(final EntrySchoolActivity target, View source) {
    this.target = target;

    View view;
    // The submit button is both a field and a click target, so it is found once as a plain View
    // and then cast with its own error message.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'submitSchoolInfo'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    // The reference is kept only so unbind can detach the listener after the target field has been
    // nulled.
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitSchoolInfo();
      }
    });
    target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
    target.entrySchoolEt = Utils.findRequiredViewAsType(source, R.id.entry_school_et, "field 'entrySchoolEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EntrySchoolActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submitBtn = null;
    target.noahTitleBarLayout = null;
    target.entrySchoolEt = null;

    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
