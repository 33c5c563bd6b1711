/*
 * Connects EditUserNormalInfoActivity's annotated fields to views in its layout and routes clicks
 * back to the activity. The constructor looks up each view by id and casts it to the field's type.
 * For the five clickable views, it also keeps the view and sets a debouncing listener that calls
 * target.onClick. unbind reverses this: it nulls every field, removes the five listeners and may
 * run only once.
 */
package cn.telveza.recruit.ui.normal.usercv;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class EditUserNormalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which uses it to detect a second call.
   */
  private EditUserNormalInfoActivity target;

  private View viewUploadAvatar;

  private View viewSex;

  private View viewWorkTime;

  private View viewBtnOk;

  private View viewBirthday;

  @UiThread
  public EditUserNormalInfoActivity_ViewBinding(EditUserNormalInfoActivity target) {
    // This form binds against the activity's decor view, so the content layout must already be set
    // when it runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditUserNormalInfoActivity_ViewBinding(final EditUserNormalInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", QMUIRadiusImageView.class);
    // Views with a click handler are fetched uncast first, so the same view gets the listener and
    // is kept for unbind. The description names both the field and the method in the error raised
    // for a missing view.
    view = Utils.findRequiredView(source, R.id.rl_uploadAvatar, "field 'rlUploadAvatar' and method 'onClick'");
    target.rlUploadAvatar = Utils.castView(view, R.id.rl_uploadAvatar, "field 'rlUploadAvatar'", FrameLayout.class);
    viewUploadAvatar = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap on btn_ok does not
    // start two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editSex = Utils.findRequiredViewAsType(source, R.id.edit_sex, "field 'editSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sex, "field 'rlSex' and method 'onClick'");
    target.rlSex = Utils.castView(view, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
    viewSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_workTime, "field 'tvWorkTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_workTime, "field 'rlWorkTime' and method 'onClick'");
    target.rlWorkTime = Utils.castView(view, R.id.rl_workTime, "field 'rlWorkTime'", RelativeLayout.class);
    viewWorkTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_birthday, "field 'rlBirthday' and method 'onClick'");
    target.rlBirthday = Utils.castView(view, R.id.rl_birthday, "field 'rlBirthday'", RelativeLayout.class);
    viewBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivCamera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
    // invite_code_et is bound as a TextView, matching the field's declared type rather than its
    // name.
    target.invite_code_et = Utils.findRequiredViewAsType(source, R.id.invite_code_et, "field 'invite_code_et'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditUserNormalInfoActivity target = this.target;
    // The target is cleared before anything else, so a second call throws instead of touching null
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noahTitleBarLayout = null;
    target.ivAvatar = null;
    target.rlUploadAvatar = null;
    target.editName = null;
    target.editSex = null;
    target.rlSex = null;
    target.tvWorkTime = null;
    target.rlWorkTime = null;
    target.btnOk = null;
    target.tvBirthday = null;
    target.rlBirthday = null;
    target.ivCamera = null;
    target.invite_code_et = null;

    // Listeners are removed so the views no longer hold references to the activity through them.
    viewUploadAvatar.setOnClickListener(null);
    viewUploadAvatar = null;
    viewSex.setOnClickListener(null);
    viewSex = null;
    viewWorkTime.setOnClickListener(null);
    viewWorkTime = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
    viewBirthday.setOnClickListener(null);
    viewBirthday = null;
  }
}
