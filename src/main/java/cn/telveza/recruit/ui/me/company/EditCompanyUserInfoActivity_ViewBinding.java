/*
 * Wires EditCompanyUserInfoActivity to its layout. It looks up the avatar, name, post, email,
 * camera and info views and stores them in the activity's fields, then attaches debounced click
 * listeners to the OK button and the avatar-upload area. The two clickable views are also kept
 * here so that unbind can detach their listeners, and unbind clears every injected field and may
 * run only once.
 */
package cn.telveza.recruit.ui.me.company;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditCompanyUserInfoActivity_ViewBinding implements Unbinder {
  private EditCompanyUserInfoActivity target;

  private View viewBtnOk;

  private View viewUploadAvatar;

  @UiThread
  public EditCompanyUserInfoActivity_ViewBinding(EditCompanyUserInfoActivity target) {
    // Binds against the window's decor view, so the content view must already be set when this
    // runs, otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditCompanyUserInfoActivity_ViewBinding(final EditCompanyUserInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    // The OK button is fetched once as a plain View, so the same object serves as the typed field
    // and as the listener target; a missing id throws with the given description.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    viewBtnOk = view;
    view.setOnClickListener(new EditCompanyUserInfoClickListener(this, target));
    target.ivCamera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.editPost = Utils.findRequiredViewAsType(source, R.id.edit_post, "field 'editPost'", EditText.class);
    target.editEmail = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'editEmail'", EditText.class);
    // The upload area has no field in the activity, only a click listener, so its view is kept
    // here just so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.rl_uploadAvatar, "method 'onClick'");
    viewUploadAvatar = view;
    view.setOnClickListener(new EditCompanyUserInfoAvatarClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    EditCompanyUserInfoActivity target = this.target;
    // A second unbind throws instead of doing nothing, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.editName = null;
    target.btnOk = null;
    target.ivCamera = null;
    target.tvInfo = null;
    target.editPost = null;
    target.editEmail = null;

    // Removing the listeners drops the views' references to listener objects that hold the
    // activity.
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
    viewUploadAvatar.setOnClickListener(null);
    viewUploadAvatar = null;
  }
}
