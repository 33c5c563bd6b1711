/*
 * Wires ImSettingRemarkActivity's title bar and remark input fields to their views by id and
 * clears them again in unbind. The one-argument constructor searches the activity's window decor
 * view. unbind drops the target on its first call, so a second call throws IllegalStateException.
 */
package cn.telveza.recruit.im.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class ImSettingRemarkActivity_ViewBinding implements Unbinder {
  private ImSettingRemarkActivity target;

  @UiThread
  public ImSettingRemarkActivity_ViewBinding(ImSettingRemarkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImSettingRemarkActivity_ViewBinding(ImSettingRemarkActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another class, fails at once with a message naming the field
    // instead of leaving the field null.
    target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noahTitleBarLayout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
    target.modRemarkEt = Utils.findRequiredViewAsType(source, R.id.modRemarkEt, "field 'modRemarkEt'", AppCompatEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImSettingRemarkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noahTitleBarLayout = null;
    target.modRemarkEt = null;
  }
}
