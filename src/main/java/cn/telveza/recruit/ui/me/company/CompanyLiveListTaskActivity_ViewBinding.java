/*
 * Finds the task list, the total-vitality text and the rank text in CompanyLiveListTaskActivity's
 * window and stores them in its fields; unbind clears them again. No click handlers are attached
 * here.
 */
package cn.telveza.recruit.ui.me.company;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class CompanyLiveListTaskActivity_ViewBinding implements Unbinder {

    private CompanyLiveListTaskActivity target;


    @UiThread
    public CompanyLiveListTaskActivity_ViewBinding(CompanyLiveListTaskActivity target) {
        // Uses the decor view so the whole window is searched, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }


    @UiThread
    public CompanyLiveListTaskActivity_ViewBinding(CompanyLiveListTaskActivity target, View source) {
        this.target = target;

        View view;

        // Each lookup fails with its description string if the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.rc_coin, "field 'rcCoin'");
        target.rcCoin = Utils.castView(view, R.id.rc_coin, "field 'rcCoin'", RecyclerView.class);

        view = Utils.findRequiredView(source, R.id.tv_totalLive, "field 'tvTotalLive'");
        target.tvTotalLive = Utils.castView(view, R.id.tv_totalLive, "field 'tvTotalLive'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_rankNo, "field 'tvRankNo'");
        target.tvRankNo = Utils.castView(view, R.id.tv_rankNo, "field 'tvRankNo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompanyLiveListTaskActivity target = this.target;
        // Calling unbind a second time throws because target is already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rcCoin = null;
        target.tvTotalLive = null;
        target.tvRankNo = null;


    }
}
