/*
 * Connects CircleStreamFragment's @BindView fields to views in its inflated layout. The
 * constructor looks up each view by id and type and assigns it to the fragment, and unbind sets
 * those same fields back to null.
 */
package cn.telveza.recruit.ui.normal.circle;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.ui.wigt.AutoLoadMoreMultiLayout;

public class CircleStreamFragment_ViewBinding implements Unbinder {
    private CircleStreamFragment target;

    @UiThread
    public CircleStreamFragment_ViewBinding(CircleStreamFragment target, View source) {
        this.target = target;

        // Each lookup must find a view of the given type under that id; the quoted field name is
        // used in the error raised when it does not.
        target.indexCircleRootSrl = Utils.findRequiredViewAsType(source, R.id.index_circle_root_srl, "field 'indexCircleRootSrl'", SwipeRefreshLayout.class);
        target.contentListLayout = Utils.findRequiredViewAsType(source, R.id.content_list_layout, "field 'contentListLayout'", AutoLoadMoreMultiLayout.class);
        target.hotCircleTopicPartLl = Utils.findRequiredViewAsType(source, R.id.hot_circle_topic_part_ll, "field 'hotCircleTopicPartLl'", LinearLayout.class);
        target.hotCircleTopicHsv = Utils.findRequiredViewAsType(source, R.id.hot_circle_topic_hsv, "field 'hotCircleTopicHsv'", CircleTopicHorizontalScrollView.class);
        target.hotCircleTopicLl = Utils.findRequiredViewAsType(source, R.id.hot_circle_topic_ll, "field 'hotCircleTopicLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CircleStreamFragment target = this.target;
        // target is cleared on the first unbind, so a second call throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.indexCircleRootSrl = null;
        target.contentListLayout = null;
        target.hotCircleTopicPartLl = null;
        target.hotCircleTopicHsv = null;
        target.hotCircleTopicLl = null;
    }
}
