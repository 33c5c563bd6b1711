/*
 * Binds the activity's annotated fields to views found by id in the given root. Clicks on the OK
 * button and the start-time row are routed to onViewClicked through debouncing listeners. unbind
 * nulls every bound field and detaches both listeners, and it can run only once.
 */
package cn.telveza.recruit.ui.normal.usercv;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class EditProjectActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private EditProjectActivity target;

    /**
     * Kept only so unbind can remove the click listener.
     */
    private View btnOkView;
    private View startTimeView;

    @UiThread
    public EditProjectActivity_ViewBinding(EditProjectActivity target) {
        // Binds against the window's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditProjectActivity_ViewBinding(final EditProjectActivity target, View source) {
        this.target = target;

        // A missing view or one of the wrong type throws, with the quoted field name in the
        // message.
        target.projectNameEt = Utils.findRequiredViewAsType(source, R.id.tv_projectName, "field 'projectNameEt'", EditText.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
        target.editZhiwu = Utils.findRequiredViewAsType(source, R.id.edit_zhiwu, "field 'editZhiwu'", EditText.class);
        target.editJineng = Utils.findRequiredViewAsType(source, R.id.edit_jineng, "field 'editJineng'", EditText.class);
        target.projectDescTv = Utils.findRequiredViewAsType(source, R.id.ed_project, "field 'projectDescTv'", TextView.class);
        // One lookup serves both the field and the click handler, so the error text names both.
        View view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
        target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
        btnOkView = view;
        // DebouncingOnClickListener drops clicks that follow too quickly after an accepted one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_chooseStartTime, "field 'rlChooseStartTime' and method 'onViewClicked'");
        target.rlChooseStartTime = Utils.castView(view, R.id.rl_chooseStartTime, "field 'rlChooseStartTime'", RelativeLayout.class);
        startTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EditProjectActivity target = this.target;
        // A second unbind throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.projectNameEt = null;
        target.tvStartTime = null;
        target.editZhiwu = null;
        target.editJineng = null;
        target.projectDescTv = null;
        target.btnOk = null;
        target.noahTitleBarLayout = null;
        target.rlChooseStartTime = null;

        // Removing the listeners stops the views from holding the activity through the click
        // callbacks.
        btnOkView.setOnClickListener(null);
        btnOkView = null;
        startTimeView.setOnClickListener(null);
        startTimeView = null;
    }
}
