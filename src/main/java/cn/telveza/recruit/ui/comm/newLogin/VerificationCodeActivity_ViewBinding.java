/*
 * Links VerificationCodeActivity's five annotated view fields to views under a given root, each
 * lookup required and type-checked, failing with a message that names the field if the view is
 * missing or of another type. unbind nulls those fields and drops the target, so a second call
 * throws IllegalStateException.
 */
package cn.telveza.recruit.ui.comm.newLogin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.ui.wigt.StatusLayout;

public class VerificationCodeActivity_ViewBinding implements Unbinder {
    private VerificationCodeActivity target;

    @UiThread
    public VerificationCodeActivity_ViewBinding(VerificationCodeActivity target) {
        // The decor view covers the whole window, so any id in the activity's layout is found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VerificationCodeActivity_ViewBinding(VerificationCodeActivity target, View source) {
        this.target = target;

        target.act_status_layout = Utils.findRequiredViewAsType(source, R.id.act_status_layout, "field 'act_status_layout'", StatusLayout.class);
        target.back_icon_iv = Utils.findRequiredViewAsType(source, R.id.back_icon_iv, "field 'back_icon_iv'", ImageView.class);
        target.show_iphone_Tv = Utils.findRequiredViewAsType(source, R.id.show_iphone_Tv, "field 'show_iphone_Tv'", TextView.class);
        target.count_down_time_tv = Utils.findRequiredViewAsType(source, R.id.count_down_time_tv, "field 'count_down_time_tv'", TextView.class);
        target.get_verify_code_tv = Utils.findRequiredViewAsType(source, R.id.get_verify_code_tv, "field 'get_verify_code_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VerificationCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a repeat call fails at the check above.
        this.target = null;

        target.act_status_layout = null;
        target.back_icon_iv = null;
        target.show_iphone_Tv = null;
        target.count_down_time_tv = null;
        target.get_verify_code_tv = null;
    }
}
