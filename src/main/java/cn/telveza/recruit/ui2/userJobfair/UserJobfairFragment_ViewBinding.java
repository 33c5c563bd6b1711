/*
 * Binds the five container views of UserJobfairFragment, including the pager and indicator it
 * configures in onViewCreated, and clears them on unbind.
 */
package cn.telveza.recruit.ui2.userJobfair;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class UserJobfairFragment_ViewBinding implements Unbinder {
    private UserJobfairFragment target;

    @UiThread
    public UserJobfairFragment_ViewBinding(UserJobfairFragment target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, when the id is missing or its view is not
        // of the expected class, so the fragment's fields are never left null after binding
        // succeeds.
        target.baseLl = Utils.findRequiredViewAsType(source, R.id.baseLl, "field 'baseLl'", LinearLayout.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
        target.contentVp = Utils.findRequiredViewAsType(source, R.id.contentVp, "field 'contentVp'", ViewPager.class);
        target.searchRl = Utils.findRequiredViewAsType(source, R.id.searchRl, "field 'searchRl'", RelativeLayout.class);
        target.topNavViewLl = Utils.findRequiredViewAsType(source, R.id.topNavViewLl, "field 'topNavViewLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserJobfairFragment target = this.target;
        // Nulling target first makes a repeat unbind throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baseLl = null;
        target.magicIndicator = null;
        target.contentVp = null;
        target.searchRl = null;
        target.topNavViewLl = null;
    }
}
