/*
 * Binds the basic-profile screen's views to the activity's fields. It gives each of the five
 * tappable rows and buttons its own click listener object, and keeps a reference to each of those
 * views. unbind nulls every bound field and detaches those listeners. Binding must happen after
 * the activity's layout is set, because every lookup is a required find that fails when the id is
 * absent.
 */
package cn.telveza.recruit.ui.me.userinfo;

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
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditUserNormalInfoActivity_ViewBinding implements Unbinder {
    private EditUserNormalInfoActivity target;

    private View avatarView;
    private View sexView;
    private View workTimeView;
    private View okView;
    private View birthdayView;

    @UiThread
    public EditUserNormalInfoActivity_ViewBinding(EditUserNormalInfoActivity target) {
        // Without an explicit root, lookups search the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditUserNormalInfoActivity_ViewBinding(final EditUserNormalInfoActivity target, View source) {
        this.target = target;

        View view;
        // The avatar image itself has no listener. Taps are taken by the surrounding
        // rl_uploadAvatar frame.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_uploadAvatar, "field 'rlUploadAvatar' and method 'onClick'");
        target.rlUploadAvatar = Utils.castView(view, R.id.rl_uploadAvatar, "field 'rlUploadAvatar'", FrameLayout.class);
        // Each clickable view is stored so unbind can clear its listener later. The text views
        // need no such field.
        avatarView = view;
        view.setOnClickListener(new UserNormalAvatarClickListener(this,target));

        target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
        // The sex and work-time values are plain TextViews filled by code, while the surrounding
        // rows take the taps.
        target.editSex = Utils.findRequiredViewAsType(source, R.id.edit_sex, "field 'editSex'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_sex, "field 'rlSex' and method 'onClick'");
        target.rlSex = Utils.castView(view, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
        sexView = view;
        view.setOnClickListener(new UserNormalSexClickListener(this,target));

        target.tvWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_workTime, "field 'tvWorkTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_workTime, "field 'rlWorkTime' and method 'onClick'");
        target.rlWorkTime = Utils.castView(view, R.id.rl_workTime, "field 'rlWorkTime'", RelativeLayout.class);
        workTimeView = view;
        // The work-time row gets a UserNormalNameClickListener, bound to this binding and the
        // activity like the others.
        view.setOnClickListener(new UserNormalNameClickListener(this,target));

        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
        target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
        okView = view;
        // The OK button has its own listener instance, separate from the row listeners.
        view.setOnClickListener(new UserNormalSaveClickListener(this,target));

        target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_birthday, "field 'rlBirthday' and method 'onClick'");
        target.rlBirthday = Utils.castView(view, R.id.rl_birthday, "field 'rlBirthday'", RelativeLayout.class);
        birthdayView = view;
        view.setOnClickListener(new UserNormalBirthClickListener(this,target));

        // These two views are only toggled invisible by the activity when an avatar is shown, so
        // they get no listener.
        target.ivCamera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        EditUserNormalInfoActivity target = this.target;
        // Calling unbind twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields keeps the activity from holding views after unbinding.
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
        target.tvInfo = null;

        // Listeners are detached in the same order the views were bound, and each view reference
        // is dropped afterwards.
        avatarView.setOnClickListener(null);
        avatarView = null;
        sexView.setOnClickListener(null);
        sexView = null;
        workTimeView.setOnClickListener(null);
        workTimeView = null;
        okView.setOnClickListener(null);
        okView = null;
        birthdayView.setOnClickListener(null);
        birthdayView = null;

    }
}
