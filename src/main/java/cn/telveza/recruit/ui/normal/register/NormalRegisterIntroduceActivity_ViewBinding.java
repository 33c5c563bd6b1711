/*
 * Binds the introduce activity's eight view fields by id from a root view and clears them again on
 * unbind. The one-argument constructor uses the window's decor view as that root. Each lookup goes
 * through Utils.findRequiredViewAsType with a message naming the field. unbind works once per
 * binding: it nulls target first, so a second call throws IllegalStateException.
 */
package cn.telveza.recruit.ui.normal.register;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.ui.comm.wigt.CommBigLabelLayout;

public class NormalRegisterIntroduceActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private NormalRegisterIntroduceActivity target;

  @UiThread
  public NormalRegisterIntroduceActivity_ViewBinding(NormalRegisterIntroduceActivity target) {
    // The activity's whole window tree is searched, so every bound id must exist in the content
    // the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NormalRegisterIntroduceActivity_ViewBinding(NormalRegisterIntroduceActivity target,
      View source) {
    this.target = target;

    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
    target.noah_title_bar_layout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noah_title_bar_layout'", NoahTitleBarLayout.class);
    target.input_introduce_et = Utils.findRequiredViewAsType(source, R.id.input_introduce_et, "field 'input_introduce_et'", EditText.class);
    target.bottom_bar_rl = Utils.findRequiredViewAsType(source, R.id.bottom_bar_rl, "field 'bottom_bar_rl'", RelativeLayout.class);
    target.bottom_fragment_container_fl = Utils.findRequiredViewAsType(source, R.id.bottom_fragment_container_fl, "field 'bottom_fragment_container_fl'", FrameLayout.class);
    target.comm_big_label_layout = Utils.findRequiredViewAsType(source, R.id.comm_big_label_layout, "field 'comm_big_label_layout'", CommBigLabelLayout.class);
    target.three_line_iv = Utils.findRequiredViewAsType(source, R.id.three_line_iv, "field 'three_line_iv'", ImageView.class);
    target.upload_resume_tv = Utils.findRequiredViewAsType(source, R.id.upload_resume_tv, "field 'upload_resume_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NormalRegisterIntroduceActivity target = this.target;
    // Guards against double unbinding; the field stays null afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views so that this binding keeps no reference to the activity.
    this.target = null;

    // Nulling the fields drops the activity's view references; any access to them after unbind
    // sees null.
    target.swipe_refresh_layout = null;
    target.noah_title_bar_layout = null;
    target.input_introduce_et = null;
    target.bottom_bar_rl = null;
    target.bottom_fragment_container_fl = null;
    target.comm_big_label_layout = null;
    target.three_line_iv = null;
    target.upload_resume_tv = null;
  }
}
