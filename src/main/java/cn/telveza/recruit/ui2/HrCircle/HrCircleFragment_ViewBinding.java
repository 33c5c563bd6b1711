/*
 * Binds the fragment's web view from an inflated layout and releases it later. The constructor
 * requires R.id.webView to exist in the source view as a ProgressWebView and assigns it to the
 * fragment. unbind() clears both references, and a second call throws.
 */
package cn.telveza.recruit.ui2.HrCircle;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.wigt.ProgressWebView;

public class HrCircleFragment_ViewBinding implements Unbinder {
    private HrCircleFragment fragment;

    @UiThread
    public HrCircleFragment_ViewBinding(HrCircleFragment target, View source) {
        this.fragment = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HrCircleFragment fragment = this.fragment;
        // A null fragment means unbind already ran, so calling it twice fails instead of silently
        // doing nothing.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.fragment = null;
            fragment.webView = null;

        }
    }
}
