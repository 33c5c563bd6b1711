/*
 * Binds the web view and loading frame of HallInfoPage1Fragment from the given root view and
 * clears them again on unbind; the constructor fails if either id is missing from the layout.
 */
package cn.telveza.recruit.ui2.company.hrjobfair.hall;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

import wendu.dsbridge.DWebView;

public class HallInfoPage1Fragment_ViewBinding implements Unbinder {
    private HallInfoPage1Fragment targetFragment;

    @UiThread
    public HallInfoPage1Fragment_ViewBinding(HallInfoPage1Fragment target, View source) {
        this.targetFragment = target;
        target.dWebView = Utils.findRequiredViewAsType(source, R.id.dWebView, "field 'dWebView'", DWebView.class);
        target.loadingFl = Utils.findRequiredViewAsType(source, R.id.loadingFl, "field 'loadingFl'", FrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HallInfoPage1Fragment targetFragment = this.targetFragment;
        // The held target doubles as a guard: it is nulled on the first unbind, so a second call
        // throws instead of clearing the fragment's fields twice.
        if (targetFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.targetFragment = null;
        targetFragment.dWebView = null;
        targetFragment.loadingFl = null;
    }
}
