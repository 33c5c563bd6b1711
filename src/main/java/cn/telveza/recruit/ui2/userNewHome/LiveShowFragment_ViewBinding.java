/*
 * Links LiveShowFragment's annotated view fields to an inflated layout: the constructor looks up
 * each id in source, checks its type and assigns it to the target's field, and unbind later sets
 * every field to null. unbind may only be called once per binding. A second call throws, because
 * the target reference is cleared on the first call.
 */
package cn.telveza.recruit.ui2.userNewHome;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LiveShowFragment_ViewBinding implements Unbinder {
    private LiveShowFragment target;

    @UiThread
    public LiveShowFragment_ViewBinding(LiveShowFragment target, View source) {
        this.target = target;

        // Throws if the id is missing from source or the view has a different type; the quoted
        // field description appears in that error message.
        target.baseLl = Utils.findRequiredViewAsType(source, R.id.baseLl, "field 'baseLl'", LinearLayout.class);
        target.backIv = Utils.findRequiredViewAsType(source, R.id.backIv, "field 'backIv'", ImageView.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
        target.contentVp = Utils.findRequiredViewAsType(source, R.id.contentVp, "field 'contentVp'", ViewPager.class);
        target.indexSearchRl = Utils.findRequiredViewAsType(source, R.id.indexSearchRl, "field 'indexSearchRl'", RelativeLayout.class);
        target.topNavViewLl = Utils.findRequiredViewAsType(source, R.id.topNavViewLl, "field 'topNavViewLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveShowFragment target = this.target;
        // A second unbind call fails here rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so even a partly finished unbind counts as done.
        this.target = null;

        // Nulling each field stops the fragment from holding views after its view is destroyed;
        // using these fields after this point throws NullPointerException.
        target.baseLl = null;
        target.backIv = null;
        target.magicIndicator = null;
        target.contentVp = null;
        target.indexSearchRl = null;
        target.topNavViewLl = null;
    }
}
