/*
 * Connects the publish button of the fragment's layout to its field and to its onClick handler
 * when the view is bound, and undoes both in unbind. The constructor throws through Utils if the
 * button id is missing from the source view. unbind nulls the target first, so a second call
 * throws IllegalStateException instead of clearing twice.
 */
package cn.telveza.recruit.ui.index.normal;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseListFragment_ViewBinding;

public class DynamicPersonFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private DynamicPersonFragment target;

  private View btnPublicCircleView;

  @UiThread
  public DynamicPersonFragment_ViewBinding(final DynamicPersonFragment target, View source) {
    super(target, source);
    this.target = target;

    View view;
    // The description string names both the field and the method so a missing view reports what
    // needed it.
    view = Utils.findRequiredView(source, R.id.btn_public_circle, "field 'btnPublicCircle' and method 'onClick'");
    target.btnPublicCircle = Utils.castView(view, R.id.btn_public_circle, "field 'btnPublicCircle'", Button.class);
    btnPublicCircleView = view;
    view.setOnClickListener(new DynamicPersonClickListener(this, target));
  }

  @Override
  public void unbind() {
    DynamicPersonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The field, the listener and the kept view are cleared before the parent binding releases its
    // own views.
    target.btnPublicCircle = null;

    btnPublicCircleView.setOnClickListener(null);
    btnPublicCircleView = null;

    super.unbind();
  }
}
