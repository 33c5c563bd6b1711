/*
 * Binds NormalRegisterEmailActivity's refresh container, title bar, email input and send button to
 * its fields and clears them on unbind(). This class sets no listeners; the activity attaches its
 * own click handling after binding.
 */
package cn.telveza.recruit.ui.normal.register;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class NormalRegisterEmailActivity_ViewBinding implements Unbinder {
    private NormalRegisterEmailActivity target;

    @UiThread
    public NormalRegisterEmailActivity_ViewBinding(NormalRegisterEmailActivity target) {
        // Uses the window's decor view as the search root, so the ids are resolved across the
        // activity's whole content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NormalRegisterEmailActivity_ViewBinding(NormalRegisterEmailActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the quoted field when the id is missing or the
        // view's class differs.
        target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
        target.noah_title_bar_layout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noah_title_bar_layout'", NoahTitleBarLayout.class);
        target.input_email_et = Utils.findRequiredViewAsType(source, R.id.input_email_et, "field 'input_email_et'", EditText.class);
        target.send_to_email_tv = Utils.findRequiredViewAsType(source, R.id.send_to_email_tv, "field 'send_to_email_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NormalRegisterEmailActivity target = this.target;
        // target is cleared before the fields, so a second call fails fast instead of repeating
        // the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipe_refresh_layout = null;
        target.noah_title_bar_layout = null;
        target.input_email_et = null;
        target.send_to_email_tv = null;
    }
}
