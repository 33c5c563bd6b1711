/*
 * Binds the three status CheckedTextViews, the refresh layout and the list of
 * UserJobfairChild2Fragment to its fields, and nulls them again in unbind. The constructor must
 * run before unbind, and unbind may run only once per binding.
 */
package cn.telveza.recruit.ui2.userJobfair;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.viewslib.view.VpSwipeRefreshLayout;

public class UserJobfairChild2Fragment_ViewBinding implements Unbinder {
    private UserJobfairChild2Fragment target;

    @UiThread
    public UserJobfairChild2Fragment_ViewBinding(UserJobfairChild2Fragment target, View source) {
        this.target = target;

        // Required lookups throw with the quoted field name if an id is absent from the layout or
        // its view is not of the given class.
        target.beginningCtv = Utils.findRequiredViewAsType(source, R.id.beginningCtv, "field 'beginningCtv'", CheckedTextView.class);
        target.livingCtv = Utils.findRequiredViewAsType(source, R.id.livingCtv, "field 'livingCtv'", CheckedTextView.class);
        target.replayCtv = Utils.findRequiredViewAsType(source, R.id.replayCtv, "field 'replayCtv'", CheckedTextView.class);
        target.outerSwipeLayout = Utils.findRequiredViewAsType(source, R.id.outerSwipeLayout, "field 'outerSwipeLayout'", VpSwipeRefreshLayout.class);
        target.contentRv = Utils.findRequiredViewAsType(source, R.id.contentRv, "field 'contentRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserJobfairChild2Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a repeat call hits the check above.
        this.target = null;

        target.beginningCtv = null;
        target.livingCtv = null;
        target.replayCtv = null;
        target.outerSwipeLayout = null;
        target.contentRv = null;
    }
}
