/*
 * Looks up nine views in a view tree by resource id and stores each one in a field of a
 * LoginHrActivity, then sets those fields back to null in unbind. The one-argument constructor
 * uses the activity window's decor view as the tree, so the activity's content view must already
 * be set when it runs. unbind works once: it clears the stored target first, and a second call
 * finds it null and throws.
 */
package cn.telveza.recruit.ui.comm.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.ui.wigt.StatusLayout;
import cn.telveza.recruit.viewslib.viewgroup.recycler.AutoPollRecyclerView;

public class LoginHrActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind; null is how unbind knows the
     * bindings were already cleared.
     */
    private LoginHrActivity target;

    @UiThread
    public LoginHrActivity_ViewBinding(LoginHrActivity target) {
        this(target, target.getWindow()
                .getDecorView());
    }

    @UiThread
    public LoginHrActivity_ViewBinding(LoginHrActivity target, View source) {
        this.target = target;

        // Each lookup is a required one, so a missing id or a view of another class throws at
        // once; the quoted text only names the field in that error message.
        target.change_login_ll = Utils.findRequiredViewAsType(source,
                R.id.change_login_ll,
                "field 'change_login_ll'",
                LinearLayout.class);
        target.weixin_login_ll = Utils.findRequiredViewAsType(source,
                R.id.weixin_login_ll,
                "field 'weixin_login_ll'",
                LinearLayout.class);
        target.act_status_layout = Utils.findRequiredViewAsType(source,
                R.id.act_status_layout,
                "field 'act_status_layout'",
                StatusLayout.class);
        target.accountLoginLl =
                Utils.findRequiredViewAsType(source, R.id.account_login_ll, "field 'accountLoginLl'",
                                             LinearLayout.class);
        target.phoneLoginBtn =
                Utils.findRequiredViewAsType(source, R.id.phone_login_btn, "field 'phoneLoginBtn'",
                                             TextView.class);
        target.loginCheckCb =
                Utils.findRequiredViewAsType(source, R.id.login_check_cb, "field 'loginCheckCb'",
                                             CheckBox.class);
        target.loginBottomTipTv =
                Utils.findRequiredViewAsType(source, R.id.login_bottom_tip_tv,
                                             "field 'loginBottomTipTv'", TextView.class);

        // Both auto-polling lists are bound the same way as the plain views, so the layout must
        // contain both ids or construction fails.
        target.testRv =
                Utils.findRequiredViewAsType(source, R.id.testRv, "field 'testRv'",
                                             AutoPollRecyclerView.class);
        target.test2Rv =
                Utils.findRequiredViewAsType(source, R.id.test2Rv, "field 'test2Rv'",
                                             AutoPollRecyclerView.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        LoginHrActivity target = this.target;
        if (target == null) {
            throw new java.lang.IllegalStateException("Bindings already cleared.");
        }
        // The reference is dropped before the fields are nulled, so if any later step throws, a
        // retry still reports the bindings as cleared instead of running again.
        this.target = null;

        target.change_login_ll = null;
        target.weixin_login_ll = null;
        target.act_status_layout = null;
        target.accountLoginLl = null;
        target.phoneLoginBtn = null;
        target.loginCheckCb = null;
        target.loginBottomTipTv = null;
        target.testRv = null;
        target.test2Rv = null;
    }
}
