/*
 * Binds the views of UserJobfairChild1Fragment's layout to the fragment's fields and clears them
 * again. The constructor looks up each id under the given root view and assigns the result to the
 * matching target field. unbind nulls those same fields and the stored target, so the constructor
 * must run first and unbind at most once. The field list in the constructor and the one in unbind
 * must be kept in step whenever a bound view is added or removed.
 */
package cn.telveza.recruit.ui2.userJobfair;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.ui2.comm.wigt.FreeBanner;
import cn.telveza.recruit.viewslib.view.VpSwipeRefreshLayout;

public class UserJobfairChild1Fragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; its null state is what marks the bindings as
     * already cleared.
     */
    private UserJobfairChild1Fragment target;

    @UiThread
    public UserJobfairChild1Fragment_ViewBinding(UserJobfairChild1Fragment target, View source) {
        this.target = target;

        // Each lookup is required: a view missing from the layout, or one not of the class passed,
        // throws at bind time with the quoted field name in the message rather than leaving the
        // field null.
        target.willBeginningTv = Utils.findRequiredViewAsType(source, R.id.willBeginningTv, "field 'willBeginningTv'", CheckedTextView.class);
        target.endingTv = Utils.findRequiredViewAsType(source, R.id.endingTv, "field 'endingTv'", CheckedTextView.class);
        target.workStationTv = Utils.findRequiredViewAsType(source, R.id.workStationTv, "field 'workStationTv'", CheckedTextView.class);
        target.industryTv = Utils.findRequiredViewAsType(source, R.id.industryTv, "field 'industryTv'", TextView.class);
        target.outerSwipeLayout = Utils.findRequiredViewAsType(source, R.id.outerSwipeLayout, "field 'outerSwipeLayout'", VpSwipeRefreshLayout.class);
        target.contentRv = Utils.findRequiredViewAsType(source, R.id.contentRv, "field 'contentRv'", RecyclerView.class);
        target.banner_card_view = Utils.findRequiredViewAsType(source, R.id.banner_card_view, "field 'banner_card_view'", CardView.class);
        target.free_banner = Utils.findRequiredViewAsType(source, R.id.free_banner, "field 'free_banner'", FreeBanner.class);
        target.filerBottomArrow = Utils.findRequiredViewAsType(source, R.id.filerBottomArrow, "field 'filerBottomArrow'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserJobfairChild1Fragment target = this.target;
        // A second unbind finds target already null and throws instead of silently running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.willBeginningTv = null;
        target.endingTv = null;
        target.workStationTv = null;
        target.industryTv = null;
        target.outerSwipeLayout = null;
        target.contentRv = null;
        target.banner_card_view = null;
        target.free_banner = null;
        target.filerBottomArrow = null;
    }
}
