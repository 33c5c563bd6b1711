/*
 * Binds and unbinds the activity's wb field by looking the view up by id under a root view, which
 * defaults to the window's decor view.
 */
package cn.telveza.recruit.ui.login;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.wigt.ProgressWebView;

public class LoginWebViewActivity_ViewBinding implements Unbinder {
    private LoginWebViewActivity activity;

    @UiThread
    public LoginWebViewActivity_ViewBinding(LoginWebViewActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public LoginWebViewActivity_ViewBinding(LoginWebViewActivity target, View source) {
        this.activity = target;
        // findRequiredViewAsType throws if the id is missing or the view has another type, so a
        // bound activity always has wb set.
        target.wb = Utils.findRequiredViewAsType(source, R.id.webview_content, "field 'wb'", ProgressWebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginWebViewActivity target = this.activity;
        // unbind works only once; a second call throws because the target has already been
        // cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            target.wb = null;
        }
    }
}
