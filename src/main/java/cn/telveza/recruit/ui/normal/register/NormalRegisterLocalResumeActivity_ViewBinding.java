/*
 * Each lookup finds a required view by id under the source view and casts it to the field's type,
 * throwing with the quoted field name if the view is missing or of the wrong type. The
 * one-argument constructor searches the activity's decor view, so it must run after the content
 * view is set. unbind may run once per binding: it drops the target reference first, then nulls
 * each field.
 */
package cn.telveza.recruit.ui.normal.register;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

/**
 * Binds the attachment screen's view fields by id and clears them in unbind().
 */
public class NormalRegisterLocalResumeActivity_ViewBinding implements Unbinder {
    private NormalRegisterLocalResumeActivity target;

    @UiThread
    public NormalRegisterLocalResumeActivity_ViewBinding(NormalRegisterLocalResumeActivity target) {
        // The decor view is the root of the whole window, so every id in the activity's layout can
        // be found under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NormalRegisterLocalResumeActivity_ViewBinding(NormalRegisterLocalResumeActivity target, View source) {
        this.target = target;

        // The lookups are independent of each other; the first id that is missing stops binding
        // with an exception naming that field.
        target.resume_job_intention_fl = Utils.findRequiredViewAsType(source, R.id.resume_job_intention_fl, "field 'resume_job_intention_fl'", FrameLayout.class);
        target.art_job_intention_fl = Utils.findRequiredViewAsType(source, R.id.art_job_intention_fl, "field 'art_job_intention_fl'", FrameLayout.class);
        target.resume_showing_ll = Utils.findRequiredViewAsType(source, R.id.resume_showing_ll, "field 'resume_showing_ll'", LinearLayout.class);
        target.art_showing_ll = Utils.findRequiredViewAsType(source, R.id.art_showing_ll, "field 'art_showing_ll'", LinearLayout.class);
        target.resume_top_right_label_tv = Utils.findRequiredViewAsType(source, R.id.resume_top_right_label_tv, "field 'resume_top_right_label_tv'", TextView.class);
        target.art_top_right_label_tv = Utils.findRequiredViewAsType(source, R.id.art_top_right_label_tv, "field 'art_top_right_label_tv'", TextView.class);
        target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
        target.noah_title_bar_layout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noah_title_bar_layout'", NoahTitleBarLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NormalRegisterLocalResumeActivity target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its own reference before clearing the fields, so it no longer holds
        // the activity.
        this.target = null;

        target.resume_job_intention_fl = null;
        target.art_job_intention_fl = null;
        target.resume_showing_ll = null;
        target.art_showing_ll = null;
        target.resume_top_right_label_tv = null;
        target.art_top_right_label_tv = null;
        target.swipe_refresh_layout = null;
        target.noah_title_bar_layout = null;
    }
}
