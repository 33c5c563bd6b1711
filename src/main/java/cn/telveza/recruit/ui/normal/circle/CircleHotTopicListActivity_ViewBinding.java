/*
 * Links the thirteen view fields of CircleHotTopicListActivity to views found by id in its layout,
 * and unbind sets the same fields back to null. Each lookup must succeed with the stated type, or
 * construction fails.
 */
package cn.telveza.recruit.ui.normal.circle;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class CircleHotTopicListActivity_ViewBinding implements Unbinder {
    private CircleHotTopicListActivity target;

    @UiThread
    public CircleHotTopicListActivity_ViewBinding(CircleHotTopicListActivity target) {
        // Uses the window's decor view as the search root, so any view anywhere in the activity's
        // layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CircleHotTopicListActivity_ViewBinding(CircleHotTopicListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type. The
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
        // The publish button is looked up as a FrameLayout, so the layout must declare
        // btn_public_circle with that type.
        target.publishCircleBtn = Utils.findRequiredViewAsType(source, R.id.btn_public_circle, "field 'publishCircleBtn'", FrameLayout.class);
        // The view with id tv_toolbar_title is stored in the field tvTopTitle, and top_tb in
        // toolbar; the ids and field names differ.
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvTopTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.top_tb, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CircleHotTopicListActivity target = this.target;
        // Clearing target first makes any later unbind throw, which shows that the views were
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting each field to null lets the views be garbage-collected while the activity object
        // is still referenced.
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
        target.publishCircleBtn = null;
        target.tvTopTitle = null;
        target.toolbar = null;
    }
}
