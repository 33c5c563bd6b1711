/*
 * Binds the home fragment's pager and tab indicator to views in the fragment's inflated layout,
 * and sets both fields back to null on unbind.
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

public class CommSearchHomeFragment_ViewBinding implements Unbinder {
    private CommSearchHomeFragment target;

    @UiThread
    public CommSearchHomeFragment_ViewBinding(CommSearchHomeFragment target, View source) {
        this.target = target;

        target.commSearchHomeVp = Utils.findRequiredViewAsType(source, R.id.commSearchHomeVp, "field 'commSearchHomeVp'", ViewPager.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommSearchHomeFragment target = this.target;
        // A second unbind throws an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commSearchHomeVp = null;
        target.magicIndicator = null;
    }
}
