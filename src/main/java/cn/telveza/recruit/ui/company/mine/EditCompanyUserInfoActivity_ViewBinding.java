/*
 * Binds the activity's annotated fields to views found under a root view and routes clicks on the
 * OK button and the avatar area to the activity's onClick. The constructor must run before the
 * fields are used. unbind nulls every assigned field and removes both listeners, and it may be
 * called only once.
 */
package cn.telveza.recruit.ui.company.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditCompanyUserInfoActivity_ViewBinding implements Unbinder {
  private EditCompanyUserInfoActivity target;

  private View btnOkView;

  private View uploadAvatarView;

  /**
   * Uses the window's decor view as the root, so views are looked up across the whole activity
   * layout.
   */
  @UiThread
  public EditCompanyUserInfoActivity_ViewBinding(EditCompanyUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditCompanyUserInfoActivity_ViewBinding(final EditCompanyUserInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws with a message naming the field if the id is missing or has the
    // wrong type, instead of leaving a null field.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    // The clickable views are kept so unbind can remove their listeners; rl_uploadAvatar has no
    // field on the activity, only a listener.
    btnOkView = view;
    // The debouncing listener ignores a second click arriving in quick succession before
    // forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
    target.ivCamera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.editPost = Utils.findRequiredViewAsType(source, R.id.edit_post, "field 'editPost'", EditText.class);
    target.editEmail = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'editEmail'", EditText.class);
    target.invite_code_et = Utils.findRequiredViewAsType(source, R.id.invite_code_et, "field 'invite_code_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_uploadAvatar, "method 'onClick'");
    uploadAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditCompanyUserInfoActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.editName = null;
    target.btnOk = null;
    target.noahTitleBarLayout = null;
    target.ivCamera = null;
    target.tvInfo = null;
    target.editPost = null;
    target.editEmail = null;
    target.invite_code_et = null;

    // Clearing the listeners drops their references to the activity.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    uploadAvatarView.setOnClickListener(null);
    uploadAvatarView = null;
  }
}
