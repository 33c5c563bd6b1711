/*
 * Attaches the layout's web view to the activity's wb field, looking it up in the window's decor
 * view unless a root view is passed in.
 */
package cn.telveza.recruit.ui.index.company;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

import wendu.dsbridge.DWebView;

public class FinishCompanyInfoWebViewActivity_ViewBinding implements Unbinder {
    private FinishCompanyInfoWebViewActivity target;

    @UiThread
    public FinishCompanyInfoWebViewActivity_ViewBinding(FinishCompanyInfoWebViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FinishCompanyInfoWebViewActivity_ViewBinding(FinishCompanyInfoWebViewActivity target, View source) {
        this.target = target;

        target.wb = Utils.findRequiredViewAsType(source, R.id.webview_content, "field 'wb'", DWebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FinishCompanyInfoWebViewActivity target = this.target;
        // A second unbind fails loudly. Clearing target first marks this binding as spent before
        // the field is released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wb = null;
    }
}
