/*
 * Assigns IndexCompanyTabNewFragment's three view fields from the inflated layout under
 * ButterKnife's Unbinder contract: the constructor looks each view up by id, and unbind sets the
 * fields back to null.
 */
package cn.telveza.recruit.fragment.company;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class IndexCompanyTabNewFragment_ViewBinding implements Unbinder {
    private IndexCompanyTabNewFragment target;

    @UiThread
    public IndexCompanyTabNewFragment_ViewBinding(IndexCompanyTabNewFragment target, View source) {
        this.target = target;

        // The required lookups throw if the id is absent from the layout, or if the typed lookups
        // find another class, so a mismatched layout fails at bind time.
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.rollVp = Utils.findRequiredViewAsType(source, R.id.index_vp, "field 'rollVp'", ViewPager.class);
        target.magicIndicatorView = Utils.findRequiredView(source, R.id.magic_indicator_view, "field 'magicIndicatorView'");
    }

    @CallSuper
    @Override
    public void unbind() {
        IndexCompanyTabNewFragment target = this.target;
        // A second unbind throws here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.magicIndicator = null;
        target.rollVp = null;
        target.magicIndicatorView = null;
    }
}
