/*
 * Connects the publish button to DynamicRecommendFragment's btnPublicCircle field and attaches a
 * click listener built from this binding and the fragment; unbind clears the field, the listener
 * and the stored view. A binding can be unbound only once.
 */
package cn.telveza.recruit.ui.index.normal;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseListFragment_ViewBinding;

public class DynamicRecommendFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private DynamicRecommendFragment target;

  private View btnPublicCircleView;

  @UiThread
  public DynamicRecommendFragment_ViewBinding(final DynamicRecommendFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_public_circle, "field 'btnPublicCircle' and method 'onClick'");
    target.btnPublicCircle = Utils.castView(view, R.id.btn_public_circle, "field 'btnPublicCircle'", Button.class);
    btnPublicCircleView = view;
    // The listener keeps both this binding and the target.
    view.setOnClickListener(new DynamicRecommendClickListener(this,target));
  }

  @Override
  public void unbind() {
    final DynamicRecommendFragment target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnPublicCircle = null;

    btnPublicCircleView.setOnClickListener(null);
    btnPublicCircleView = null;
    super.unbind();
  }
}
