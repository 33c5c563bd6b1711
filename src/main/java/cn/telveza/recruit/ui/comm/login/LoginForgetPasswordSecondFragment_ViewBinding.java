/*
 * ButterKnife view binding for the reset-password fragment: the constructor copies the four views
 * from the inflated layout into the fragment's fields, and unbind sets them back to null so the
 * fragment stops holding the views.
 */
package cn.telveza.recruit.ui.comm.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class LoginForgetPasswordSecondFragment_ViewBinding implements Unbinder {
    private LoginForgetPasswordSecondFragment target;

    @UiThread
    public LoginForgetPasswordSecondFragment_ViewBinding(LoginForgetPasswordSecondFragment target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has another type. The quoted field name is used
        // in that error message.
        target.mod_new_password_tv = Utils.findRequiredViewAsType(source, R.id.mod_new_password_tv, "field 'mod_new_password_tv'", TextView.class);
        target.input_new_password_1_et = Utils.findRequiredViewAsType(source, R.id.input_new_password_1_et, "field 'input_new_password_1_et'", EditText.class);
        target.input_new_password_2_et = Utils.findRequiredViewAsType(source, R.id.input_new_password_2_et, "field 'input_new_password_2_et'", EditText.class);
        target.input_eye_1_iv = Utils.findRequiredViewAsType(source, R.id.input_eye_1_iv, "field 'input_eye_1_iv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginForgetPasswordSecondFragment target = this.target;
        // The target is cleared after the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mod_new_password_tv = null;
        target.input_new_password_1_et = null;
        target.input_new_password_2_et = null;
        target.input_eye_1_iv = null;
    }
}
