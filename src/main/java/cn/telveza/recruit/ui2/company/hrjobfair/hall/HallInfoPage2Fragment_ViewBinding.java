/*
 * Adds the fragment's footer frame to the base list binding. super binds the inherited views
 * first, then bottom_footer_fl is looked up from the same root view.
 */
package cn.telveza.recruit.ui2.company.hrjobfair.hall;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseListFragment_ViewBinding;

public class HallInfoPage2Fragment_ViewBinding extends BaseListFragment_ViewBinding {
    private HallInfoPage2Fragment targetFragment;

    @UiThread
    public HallInfoPage2Fragment_ViewBinding(HallInfoPage2Fragment target, View source) {
        super(target, source);

        this.targetFragment = target;

        target.bottom_footer_fl = Utils.findRequiredViewAsType(source, R.id.bottom_footer_fl, "field 'bottom_footer_fl'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        HallInfoPage2Fragment targetFragment = this.targetFragment;
        if (targetFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The fragment's own field is cleared before super.unbind runs. A repeat call throws
            // here before it reaches the base class.
            this.targetFragment = null;
            targetFragment.bottom_footer_fl = null;
            super.unbind();
        }
    }
}
