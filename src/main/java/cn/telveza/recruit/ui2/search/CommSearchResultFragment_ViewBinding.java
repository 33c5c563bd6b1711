/*
 * Butter Knife binder that fills the fragment's two @BindView fields from the inflated view when
 * constructed, and clears them again in unbind.
 */
package cn.telveza.recruit.ui2.search;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CommSearchResultFragment_ViewBinding implements Unbinder {
    private CommSearchResultFragment target;

    @UiThread
    public CommSearchResultFragment_ViewBinding(CommSearchResultFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.commSearchListVp = Utils.findRequiredViewAsType(source, R.id.commSearchListVp, "field 'commSearchListVp'", ViewPager.class);
        target.listMagicIndicator = Utils.findRequiredViewAsType(source, R.id.listMagicIndicator, "field 'listMagicIndicator'", MagicIndicator.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // unbind works only once: target is nulled here, so a second call throws.
        CommSearchResultFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.commSearchListVp = null;
        target.listMagicIndicator = null;
    }
}
