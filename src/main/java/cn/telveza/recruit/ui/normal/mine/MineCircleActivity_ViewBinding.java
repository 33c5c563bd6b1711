/*
 * Binds the four UserItemLayout rows of MineCircleActivity to its fields and sends taps on each
 * row to the activity's onViewClicked. The constructor finds each row under a root view, casts it,
 * and stores it on the activity. It also keeps its own reference to the row so it can attach a
 * debounced click listener. unbind may run only once. Afterwards the activity's row fields are
 * null and the rows no longer hold listeners that point back at the activity.
 */
package cn.telveza.recruit.ui.normal.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.ui.wigt.UserItemLayout;

public class MineCircleActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind, which uses a null value here to detect a second
     * call.
     */
    private MineCircleActivity activity;
    /**
     * Raw row views kept only so unbind can detach their click listeners after the activity's own
     * fields are cleared.
     */
    private View meReleasesView;

    private View meMyFabulousView;

    private View meMycommentsView;

    private View meHistoryView;

    /**
     * Searches the whole window from the decor view, so the activity's content view must already
     * be set or the first lookup throws.
     */
    @UiThread
    public MineCircleActivity_ViewBinding(MineCircleActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public MineCircleActivity_ViewBinding(final MineCircleActivity activity, View source) {
        this.activity = activity;
        View view;
        // findRequiredView throws IllegalStateException quoting this description if the id is not
        // under source, and castView throws if the view is not a UserItemLayout.
        view = Utils.findRequiredView(source, R.id.me_releases, "field 'meReleases' and method 'onViewClicked'");
        activity.meReleases = Utils.castView(view, R.id.me_releases, "field 'meReleases'", UserItemLayout.class);
        meReleasesView = view;
        // ButterKnife's debouncing listener drops further taps on any debounced view until a
        // posted runnable re-enables it, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the tapped view on, so the one handler receives which of the four rows
                // was pressed.
                activity.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.me_myFabulous, "field 'meMyFabulous' and method 'onViewClicked'");
        activity.meMyFabulous = Utils.castView(view, R.id.me_myFabulous, "field 'meMyFabulous'", UserItemLayout.class);
        meMyFabulousView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.me_mycomments, "field 'meMycomments' and method 'onViewClicked'");
        activity.meMycomments = Utils.castView(view, R.id.me_mycomments, "field 'meMycomments'", UserItemLayout.class);
        meMycommentsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.me_history, "field 'meHistory' and method 'onViewClicked'");
        activity.meHistory = Utils.castView(view, R.id.me_history, "field 'meHistory'", UserItemLayout.class);
        meHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MineCircleActivity target = activity;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;
        target.meReleases = null;
        target.meMyFabulous = null;
        target.meMycomments = null;
        target.meHistory = null;
        // Removing the listener drops the anonymous class that captures the activity, so the row
        // no longer keeps the activity reachable.
        meReleasesView.setOnClickListener(null);
        meReleasesView = null;
        meMyFabulousView.setOnClickListener(null);
        meMyFabulousView = null;
        meMycommentsView.setOnClickListener(null);
        meMycommentsView = null;
        meHistoryView.setOnClickListener(null);
        meHistoryView = null;
    }
}
