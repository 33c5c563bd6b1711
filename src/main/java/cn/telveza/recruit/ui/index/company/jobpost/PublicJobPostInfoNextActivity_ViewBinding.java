/*
 * Wires PublicJobPostInfoNextActivity to its layout with ButterKnife: the constructor finds each
 * view by id, casts it into the activity's field and, for the six clickable views, attaches a
 * debounced listener that calls onViewClicked. unbind undoes this by nulling the activity's fields
 * and detaching those listeners. The binding can only be built once the activity's content view is
 * in place, since every lookup is required, and unbind works once only.
 */
package cn.telveza.recruit.ui.index.company.jobpost;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class PublicJobPostInfoNextActivity_ViewBinding implements Unbinder {
    private PublicJobPostInfoNextActivity target;

    /**
     * Separate references to the six clickable views; unbind needs them to remove the listeners
     * after the activity's own fields have been nulled.
     */
    private View edJobInfoView;
    private View btnOkView;
    private View rlWorkStatusView;
    private View ivReduceNumView;
    private View ivAddNumView;
    private View rlSexView;

    @UiThread
    public PublicJobPostInfoNextActivity_ViewBinding(PublicJobPostInfoNextActivity target) {
        // Uses the window's decor view as the search root, so any id in the activity's layout can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublicJobPostInfoNextActivity_ViewBinding(final PublicJobPostInfoNextActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and castView throws if the view is not a
        // TextView; the description string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.ed_job_info, "field 'edJobInfo' and method 'onViewClicked'");
        target.edJobInfo = Utils.castView(view, R.id.ed_job_info, "field 'edJobInfo'", TextView.class);
        edJobInfoView = view;
        // Each listener is a DebouncingOnClickListener, so a rapid second tap on any of these
        // views is dropped until the first has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
        target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
        btnOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only views are found and cast in one step with findRequiredViewAsType and get no
        // listener.
        target.tvWorkStatus = Utils.findRequiredViewAsType(source, R.id.tv_work_status, "field 'tvWorkStatus'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_work_status, "field 'rlWorkStatus' and method 'onViewClicked'");
        target.rlWorkStatus = Utils.castView(view, R.id.rl_work_status, "field 'rlWorkStatus'", RelativeLayout.class);
        rlWorkStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_reduce_num, "field 'ivReduceNum' and method 'onViewClicked'");
        target.ivReduceNum = Utils.castView(view, R.id.iv_reduce_num, "field 'ivReduceNum'", ImageView.class);
        ivReduceNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvJobNum = Utils.findRequiredViewAsType(source, R.id.tv_job_num, "field 'tvJobNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_add_num, "field 'ivAddNum' and method 'onViewClicked'");
        target.ivAddNum = Utils.castView(view, R.id.iv_add_num, "field 'ivAddNum'", ImageView.class);
        ivAddNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlJobNum = Utils.findRequiredViewAsType(source, R.id.rl_job_num, "field 'rlJobNum'", LinearLayout.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_sex, "field 'rlSex' and method 'onViewClicked'");
        target.rlSex = Utils.castView(view, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
        rlSexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PublicJobPostInfoNextActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of repeating the
        // cleanup.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first marks the binding as spent for the check above.
        this.target = null;

        target.edJobInfo = null;
        target.btnOk = null;
        target.tvWorkStatus = null;
        target.rlWorkStatus = null;
        target.ivReduceNum = null;
        target.tvJobNum = null;
        target.ivAddNum = null;
        target.rlJobNum = null;
        target.tvSex = null;
        target.rlSex = null;

        // Listeners are removed through the stored views because the activity's fields were just
        // nulled; this drops the listeners' hold on the activity.
        edJobInfoView.setOnClickListener(null);
        edJobInfoView = null;
        btnOkView.setOnClickListener(null);
        btnOkView = null;
        rlWorkStatusView.setOnClickListener(null);
        rlWorkStatusView = null;
        ivReduceNumView.setOnClickListener(null);
        ivReduceNumView = null;
        ivAddNumView.setOnClickListener(null);
        ivAddNumView = null;
        rlSexView.setOnClickListener(null);
        rlSexView = null;
    }
}
