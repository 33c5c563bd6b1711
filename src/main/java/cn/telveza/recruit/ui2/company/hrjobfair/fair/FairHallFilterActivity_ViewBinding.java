/*
 * Looks up eight views in a FairHallFilterActivity's layout and stores each one in the matching
 * field of that activity, then clears those fields again on unbind. One constructor searches the
 * activity's window decor view; the other takes any root view, and both end in the same lookups.
 */
package cn.telveza.recruit.ui2.company.hrjobfair.fair;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class FairHallFilterActivity_ViewBinding implements Unbinder {
    private FairHallFilterActivity target;

    @UiThread
    public FairHallFilterActivity_ViewBinding(FairHallFilterActivity target) {
        // Uses the whole window's decor view as the search root, so the activity's content view
        // must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FairHallFilterActivity_ViewBinding(FairHallFilterActivity target, View source) {
        this.target = target;
        // Each lookup throws an exception naming the field if the id is missing under source or
        // the view found is not of the given class.
        target.beginTimeTv = Utils.findRequiredViewAsType(source, R.id.beginTimeTv, "field 'beginTimeTv'", TextView.class);
        target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.endTimeTv, "field 'endTimeTv'", TextView.class);
        target.fairOnlineOfflineRv = Utils.findRequiredViewAsType(source, R.id.fairOnlineOfflineRv, "field 'fairOnlineOfflineRv'", RecyclerView.class);
        target.fairStatusRv = Utils.findRequiredViewAsType(source, R.id.fairStatusRv, "field 'fairStatusRv'", RecyclerView.class);
        target.fairDistrictRv = Utils.findRequiredViewAsType(source, R.id.fairDistrictRv, "field 'fairDistrictRv'", RecyclerView.class);
        target.resetFl = Utils.findRequiredViewAsType(source, R.id.resetFl, "field 'resetFl'", FrameLayout.class);
        target.cancel_tv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancel_tv'", TextView.class);
        target.confirm_Tv = Utils.findRequiredViewAsType(source, R.id.confirm_Tv, "field 'confirm_Tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FairHallFilterActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently succeeding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that any later unbind call fails the check above.
        this.target = null;
        target.beginTimeTv = null;
        target.endTimeTv = null;
        target.fairOnlineOfflineRv = null;
        target.fairStatusRv = null;
        target.fairDistrictRv = null;
        target.resetFl = null;
        target.cancel_tv = null;
        target.confirm_Tv = null;
    }
}
