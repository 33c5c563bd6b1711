/*
 * ButterKnife view binding for PublicCircleActivity, created when the activity calls
 * ButterKnife.bind. The constructor looks up each bound view by id, failing fast when a required
 * view is missing or of the wrong type. It also attaches click listeners to the publish and
 * reload-name buttons. unbind clears the fields and listeners and may run only once.
 */
package cn.telveza.recruit.ui.circle;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.wigt.FlowLayout;

public class PublicCircleActivity_ViewBinding implements Unbinder {
  private PublicCircleActivity target;

  /**
   * Kept so unbind can remove the listener installed on the publish button.
   */
  private View btnPublicCircleView;

  private View btnReloadView;

  @UiThread
  public PublicCircleActivity_ViewBinding(PublicCircleActivity target) {
    // Searches the whole window through its decor view, so it must run after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicCircleActivity_ViewBinding(final PublicCircleActivity target, View source) {
    this.target = target;

    View view;
    target.tvCircleTitle = Utils.findRequiredViewAsType(source, R.id.tv_circle_title, "field 'tvCircleTitle'", AutoCompleteTextView.class);
    target.editCircleContent = Utils.findRequiredViewAsType(source, R.id.edit_circle_content, "field 'editCircleContent'", EditText.class);
    target.activitySubjectLl = Utils.findRequiredViewAsType(source, R.id.activity_subject_ll, "field 'activitySubjectLl'", LinearLayout.class);
    target.activitySubjectFl = Utils.findRequiredViewAsType(source, R.id.activity_subject_fl, "field 'activitySubjectFl'", FlowLayout.class);
    target.tvBefore = Utils.findRequiredViewAsType(source, R.id.tv_before, "field 'tvBefore'", TextView.class);
    target.tvEditNum = Utils.findRequiredViewAsType(source, R.id.tv_edit_num, "field 'tvEditNum'", TextView.class);
    target.ckReallyNamePublic = Utils.findRequiredViewAsType(source, R.id.ck_really_name_public, "field 'ckReallyNamePublic'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_public_circle, "field 'btnPublicCircle' and method 'onViewClicked'");
    target.btnPublicCircle = Utils.castView(view, R.id.btn_public_circle, "field 'btnPublicCircle'", Button.class);
    btnPublicCircleView = view;
    // Click handling goes through PublicCirclePublishClickListener, built with this binding and
    // the target.
    view.setOnClickListener(new PublicCirclePublishClickListener(this, target));
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvAnonymousName = Utils.findRequiredViewAsType(source, R.id.tv_AnonymousName, "field 'tvAnonymousName'", TextView.class);
    target.llAnonymousName = Utils.findRequiredViewAsType(source, R.id.ll_AnonymousName, "field 'llAnonymousName'", LinearLayout.class);
    target.rcChoosePic = Utils.findRequiredViewAsType(source, R.id.rc_choosePic, "field 'rcChoosePic'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_reloadAnonymousName, "field 'btnReloadAnonymousName' and method 'onViewClicked'");
    target.btnReloadAnonymousName = Utils.castView(view, R.id.btn_reloadAnonymousName, "field 'btnReloadAnonymousName'", ImageButton.class);
    btnReloadView = view;
    // Same pattern for the reload-name button, using its own listener class.
    view.setOnClickListener(new PublicCircleReloadNameClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicCircleActivity target = this.target;
    // A second unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCircleTitle = null;
    target.editCircleContent = null;
    target.activitySubjectLl = null;
    target.activitySubjectFl = null;
    target.tvBefore = null;
    target.tvEditNum = null;
    target.ckReallyNamePublic = null;
    target.btnPublicCircle = null;
    target.ivAvatar = null;
    target.tvAnonymousName = null;
    target.llAnonymousName = null;
    target.rcChoosePic = null;
    target.btnReloadAnonymousName = null;

    // Detaches the listeners that were built with this binding and the target, then drops the view
    // references.
    btnPublicCircleView.setOnClickListener(null);
    btnPublicCircleView = null;
    btnReloadView.setOnClickListener(null);
    btnReloadView = null;
  }
}
