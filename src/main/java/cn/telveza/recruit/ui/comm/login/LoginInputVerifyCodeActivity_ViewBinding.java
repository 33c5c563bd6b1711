/*
 * Looks up the six views that LoginInputVerifyCodeActivity uses in initUi and stores them in the
 * activity's fields, then sets those fields to null in unbind. The one-argument constructor
 * searches the window's decor view, so the layout must already be inflated. unbind may run only
 * once, because it clears the target it later checks.
 */
package cn.telveza.recruit.ui.comm.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.ui.wigt.CodeEditText;
import cn.telveza.recruit.wigt.VerifyCodeLayout;

public class LoginInputVerifyCodeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until the first unbind; unbind throws once it finds this null.
     */
    private LoginInputVerifyCodeActivity target;

    @UiThread
    public LoginInputVerifyCodeActivity_ViewBinding(LoginInputVerifyCodeActivity target) {
        this(target, target.getWindow()
                .getDecorView());
    }

    @UiThread
    public LoginInputVerifyCodeActivity_ViewBinding(LoginInputVerifyCodeActivity target,
                                                    View source) {
        this.target = target;

        // Required lookups throw at once if an id is missing or the view is of another class, so
        // the activity never sees a null binding.
        target.sms_code_et =
                Utils.findRequiredViewAsType(source, R.id.sms_code_et, "field 'sms_code_et'",
                                             CodeEditText.class);
        target.noah_title_bar_layout =
                Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noah_title_bar_layout'", NoahTitleBarLayout.class);
        target.verify_code_count_down_tv =
                Utils.findRequiredViewAsType(source, R.id.verify_code_count_down_tv, "field 'verify_code_count_down_tv'", TextView.class);
        target.get_voice_verify_code_tv =
                Utils.findRequiredViewAsType(source, R.id.get_voice_verify_code_tv, "field 'get_voice_verify_code_tv'", TextView.class);
        target.phone_no_tv =
                Utils.findRequiredViewAsType(source, R.id.phone_no_tv, "field 'phone_no_tv'", TextView.class);
        target.verify_code_layout =
                Utils.findRequiredViewAsType(source, R.id.verify_code_layout, "field 'verify_code_layout'", VerifyCodeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LoginInputVerifyCodeActivity target = this.target;
        if (target == null) {
            throw new java.lang.IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a repeated unbind fails instead of nulling them again.
        this.target = null;

        target.sms_code_et = null;
        target.noah_title_bar_layout = null;
        target.verify_code_count_down_tv = null;
        target.get_voice_verify_code_tv = null;
        target.phone_no_tv = null;
        target.verify_code_layout = null;
    }
}
