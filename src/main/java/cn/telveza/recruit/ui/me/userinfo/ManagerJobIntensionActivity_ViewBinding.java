/*
 * Wires ManagerJobIntensionActivity to its layout the way ButterKnife does: the constructor finds
 * four required views by id, assigns them to the activity's fields, and attaches click listeners
 * to two of them, keeping those two views so unbind can detach the listeners. unbind nulls the
 * activity's view fields and listeners and works once only, because it clears the target before
 * anything else.
 */
package cn.telveza.recruit.ui.me.userinfo;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class ManagerJobIntensionActivity_ViewBinding implements Unbinder {
    private ManagerJobIntensionActivity target;

    private View rlChooseWorkStatusView;
    private View btnAddJobIntentView;

    @UiThread
    public ManagerJobIntensionActivity_ViewBinding(ManagerJobIntensionActivity target) {
        // The one-argument form searches the activity's whole window by using its decor view as
        // the root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ManagerJobIntensionActivity_ViewBinding(final ManagerJobIntensionActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description when the id is absent from the layout,
        // so a renamed or removed view breaks binding as soon as the constructor runs.
        view = Utils.findRequiredView(source, R.id.rl_choose_work_status, "field 'rlChooseWorkStatus' and method 'onViewClicked'");
        target.rlChooseWorkStatus = Utils.castView(view, R.id.rl_choose_work_status, "field 'rlChooseWorkStatus'", RelativeLayout.class);
        rlChooseWorkStatusView = view;
        view.setOnClickListener(new JobIntensionClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.btn_add_job_intent, "field 'btnAddJobIntent' and method 'onViewClicked'");
        target.btnAddJobIntent = Utils.castView(view, R.id.btn_add_job_intent, "field 'btnAddJobIntent'", Button.class);

        btnAddJobIntentView = view;
        view.setOnClickListener(new ManagerJobIntensionClickListener(this,target));
        target.tvWorkStatus = Utils.findRequiredViewAsType(source, R.id.tv_work_status, "field 'tvWorkStatus'", TextView.class);

        target.rvJobManager = Utils.findRequiredViewAsType(source, R.id.rc_jobManager, "field 'rvJobManager'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ManagerJobIntensionActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rlChooseWorkStatus = null;
        target.btnAddJobIntent = null;
        target.tvWorkStatus = null;
        target.rvJobManager = null;

        // Listeners are removed from the saved views so those views stop referring back to the
        // activity after unbinding.
        rlChooseWorkStatusView.setOnClickListener(null);
        rlChooseWorkStatusView = null;

        btnAddJobIntentView.setOnClickListener(null);
        btnAddJobIntentView = null;
    }
}
