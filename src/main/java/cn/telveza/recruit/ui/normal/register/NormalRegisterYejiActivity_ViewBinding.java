/*
 * Binds the free-text editing screen's title bar, counter layout, three heading labels and editor
 * into its activity's fields, and clears them again. The two-argument constructor finds each id
 * under the given root and stores the cast view in the activity's package-visible field. The
 * one-argument constructor uses the window's decor view as that root. unbind may run only once,
 * because it drops the target before nulling the fields.
 */
package cn.telveza.recruit.ui.normal.register;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.ui.comm.wigt.CommBigLabelLayout;

public class NormalRegisterYejiActivity_ViewBinding implements Unbinder {
  /**
   * null after unbind; the check at the start of unbind relies on this.
   */
  private NormalRegisterYejiActivity target;

  @UiThread
  public NormalRegisterYejiActivity_ViewBinding(NormalRegisterYejiActivity target) {
    // The decor view covers the whole window, so the content layout must already be set, or the
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @CallSuper
  @Override
  public void unbind() {
    NormalRegisterYejiActivity target = this.target;
    // A second unbind throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noah_title_bar_layout = null;
    target.comm_big_label_layout = null;
    target.input_yeji_content_tv = null;
    target.input_yeji_yewu_tv = null;
    target.input_yeji_result_tv = null;
    target.input_yeji_et = null;
  }

  @UiThread
  public NormalRegisterYejiActivity_ViewBinding(NormalRegisterYejiActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the named type. The quoted text
    // identifies the field in that error.
    target.noah_title_bar_layout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noah_title_bar_layout'", NoahTitleBarLayout.class);
    target.comm_big_label_layout = Utils.findRequiredViewAsType(source, R.id.comm_big_label_layout, "field 'comm_big_label_layout'", CommBigLabelLayout.class);
    target.input_yeji_content_tv = Utils.findRequiredViewAsType(source, R.id.input_yeji_content_tv, "field 'input_yeji_content_tv'", TextView.class);
    target.input_yeji_yewu_tv = Utils.findRequiredViewAsType(source, R.id.input_yeji_yewu_tv, "field 'input_yeji_yewu_tv'", TextView.class);
    target.input_yeji_result_tv = Utils.findRequiredViewAsType(source, R.id.input_yeji_result_tv, "field 'input_yeji_result_tv'", TextView.class);
    target.input_yeji_et = Utils.findRequiredViewAsType(source, R.id.input_yeji_et, "field 'input_yeji_et'", EditText.class);
  }
}
