/*
 * Connects CommInfoEditActivity's six annotated fields to views found by id in a view tree, and
 * clears them again on unbind. The one-argument constructor uses the activity window's decor view
 * as that tree. The two-argument constructor does the lookups and casts. unbind works once per
 * binding, because it nulls its target reference first.
 */
package cn.telveza.recruit.ui.comm;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class CommInfoEditActivity_ViewBinding implements Unbinder {
  private CommInfoEditActivity target;

  @UiThread
  public CommInfoEditActivity_ViewBinding(CommInfoEditActivity target) {
    // Uses the whole window's decor view, so the activity's content must already be set for the
    // lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommInfoEditActivity_ViewBinding(CommInfoEditActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type; the quoted field name
    // identifies the field in the error raised when a view is not found.
    target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
    target.commInfoEditTitleTv = Utils.findRequiredViewAsType(source, R.id.comm_info_edit_title_tv, "field 'commInfoEditTitleTv'", TextView.class);
    target.commInfoEditDescTv = Utils.findRequiredViewAsType(source, R.id.comm_info_edit_desc_tv, "field 'commInfoEditDescTv'", TextView.class);
    target.commInfoEditContentEt = Utils.findRequiredViewAsType(source, R.id.comm_info_edit_content_et, "field 'commInfoEditContentEt'", EditText.class);
    target.commInfoEditLettersStatisticsTv = Utils.findRequiredViewAsType(source, R.id.comm_info_edit_letters_statistics_tv, "field 'commInfoEditLettersStatisticsTv'", TextView.class);
    target.commInfoEditSubmitBtn = Utils.findRequiredViewAsType(source, R.id.comm_info_edit_submit_btn, "field 'commInfoEditSubmitBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommInfoEditActivity target = this.target;
    // A second unbind finds target null and throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views after unbind.
    target.noahTitleBarLayout = null;
    target.commInfoEditTitleTv = null;
    target.commInfoEditDescTv = null;
    target.commInfoEditContentEt = null;
    target.commInfoEditLettersStatisticsTv = null;
    target.commInfoEditSubmitBtn = null;
  }
}
