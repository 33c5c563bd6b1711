/*
 * Connects the activity's view fields to its layout. The constructor looks up each required view
 * by id under a root view and stores it in the matching field, and unbind sets all those fields
 * back to null. It should be created once after the layout is set and unbound at most once.
 */
package cn.telveza.recruit.ui.circle;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class CircleHotTopicListActivity_ViewBinding implements Unbinder {
    private CircleHotTopicListActivity target;

    @UiThread
    public CircleHotTopicListActivity_ViewBinding(CircleHotTopicListActivity target) {
        // Without a given root, the window's decor view is searched, so the layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CircleHotTopicListActivity_ViewBinding(CircleHotTopicListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
        // quoted text names the field in that error.
        target.circleTopContentSv = Utils.findRequiredViewAsType(source, R.id.circle_top_content_sv, "field 'circleTopContentSv'", NestedScrollView.class);
        target.no_data_click_tv = Utils.findRequiredViewAsType(source, R.id.no_data_click_tv, "field 'no_data_click_tv'", TextView.class);
        target.no_data_ll = Utils.findRequiredViewAsType(source, R.id.no_data_ll, "field 'no_data_ll'", LinearLayout.class);
        target.aboutListRv = Utils.findRequiredViewAsType(source, R.id.about_list_rv, "field 'aboutListRv'", RecyclerView.class);
        target.aboutDynamicsLl = Utils.findRequiredViewAsType(source, R.id.about_dynamics_ll, "field 'aboutDynamicsLl'", LinearLayout.class);
        target.hotDynamicsLl = Utils.findRequiredViewAsType(source, R.id.hot_dynamics_ll, "field 'hotDynamicsLl'", LinearLayout.class);
        target.hotListRv = Utils.findRequiredViewAsType(source, R.id.hot_list_rv, "field 'hotListRv'", RecyclerView.class);
        target.circleTopLl = Utils.findRequiredViewAsType(source, R.id.circle_top_ll, "field 'circleTopLl'", LinearLayout.class);
        target.subjectDescTv = Utils.findRequiredViewAsType(source, R.id.subject_desc_tv, "field 'subjectDescTv'", TextView.class);
        target.subjectTv = Utils.findRequiredViewAsType(source, R.id.subject_tv, "field 'subjectTv'", TextView.class);
        target.btn_public_circle = Utils.findRequiredViewAsType(source, R.id.btn_public_circle, "field 'btn_public_circle'", Button.class);
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvTopTitle'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CircleHotTopicListActivity target = this.target;
        // A second unbind throws, because the first one sets target to null before clearing the
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.circleTopContentSv = null;
        target.no_data_click_tv = null;
        target.no_data_ll = null;
        target.aboutListRv = null;
        target.aboutDynamicsLl = null;
        target.hotDynamicsLl = null;
        target.hotListRv = null;
        target.circleTopLl = null;
        target.subjectDescTv = null;
        target.subjectTv = null;
        target.btn_public_circle = null;
        target.tvTopTitle = null;
    }
}
