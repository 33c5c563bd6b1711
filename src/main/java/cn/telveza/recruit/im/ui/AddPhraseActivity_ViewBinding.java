/*
 * Connects `AddPhraseActivity`'s three `@BindView` fields to views looked up by id, and clears
 * them again on `unbind`. Construct it once the layout is inflated. `unbind` may run only once per
 * binding.
 */
package cn.telveza.recruit.im.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class AddPhraseActivity_ViewBinding implements Unbinder {
  private AddPhraseActivity target;

  /**
   * Looks the views up in the whole window through the decor view, so the activity's content must
   * already be set.
   */
  @UiThread
  public AddPhraseActivity_ViewBinding(AddPhraseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPhraseActivity_ViewBinding(AddPhraseActivity target, View source) {
    this.target = target;

    // `findRequiredViewAsType` fails at once if the id is absent or the view has another type; the
    // quoted field name labels that error.
    target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noahTitleBarLayout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
    target.letterCountTv = Utils.findRequiredViewAsType(source, R.id.letterCountTv, "field 'letterCountTv'", TextView.class);
    target.addNewPhraseEt = Utils.findRequiredViewAsType(source, R.id.addNewPhraseEt, "field 'addNewPhraseEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPhraseActivity target = this.target;
    // A second `unbind` throws, because `target` is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be released after unbinding.
    target.noahTitleBarLayout = null;
    target.letterCountTv = null;
    target.addNewPhraseEt = null;
  }
}
