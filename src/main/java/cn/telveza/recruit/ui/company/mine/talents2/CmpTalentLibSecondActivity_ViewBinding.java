/*
 * Binds the activity's four annotated view fields by looking each one up by id under a root view,
 * and clears them again on unbind. The one-argument constructor uses the activity window's decor
 * view as that root.
 */
package cn.telveza.recruit.ui.company.mine.talents2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.ui.wigt.AutoLoadMoreMultiLayout;

public class CmpTalentLibSecondActivity_ViewBinding implements Unbinder {
  private CmpTalentLibSecondActivity target;

  @UiThread
  public CmpTalentLibSecondActivity_ViewBinding(CmpTalentLibSecondActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CmpTalentLibSecondActivity_ViewBinding(CmpTalentLibSecondActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type.
    target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
    target.autoLoadMultiLayout = Utils.findRequiredViewAsType(source, R.id.autoLoadMultiLayout, "field 'autoLoadMultiLayout'", AutoLoadMoreMultiLayout.class);
    target.addNewClassTv = Utils.findRequiredViewAsType(source, R.id.addNewClassTv, "field 'addNewClassTv'", TextView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.searchEt, "field 'searchEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CmpTalentLibSecondActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noahTitleBarLayout = null;
    target.autoLoadMultiLayout = null;
    target.addNewClassTv = null;
    target.searchEt = null;
  }
}
