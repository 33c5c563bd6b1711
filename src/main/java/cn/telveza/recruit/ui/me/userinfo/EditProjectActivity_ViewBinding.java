/*
 * Binds EditProjectActivity's views to its fields by id and attaches click listeners to the save
 * button, the toolbar delete button and the start-time row. The constructor fills the fields and
 * sets the listeners. unbind reverses each of those steps, so it must run once after binding and
 * not again.
 */
package cn.telveza.recruit.ui.me.userinfo;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class EditProjectActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. A null here marks the binding as already released.
     */
    private EditProjectActivity target;

    /**
     * The three click targets are kept so that unbind can detach their listeners later.
     */
    private View btnOkView;
    private View btnDeleteView;
    private View rlChooseStartTimeView;

    @UiThread
    public EditProjectActivity_ViewBinding(EditProjectActivity target) {
        // Uses the window's decor view as the lookup root, so every id must be found within the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditProjectActivity_ViewBinding(EditProjectActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view is of another type, so a
        // layout that lacks one of these views fails here, at bind time.
        target.projectNameEt = Utils.findRequiredViewAsType(source, R.id.tv_projectName, "field 'projectNameEt'", EditText.class);

        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);

        target.editZhiwu = Utils.findRequiredViewAsType(source, R.id.edit_zhiwu, "field 'editZhiwu'", EditText.class);

        target.editJineng = Utils.findRequiredViewAsType(source, R.id.edit_jineng, "field 'editJineng'", EditText.class);

        target.edProject = Utils.findRequiredViewAsType(source, R.id.ed_project, "field 'edProject'", EditText.class);

        //保存
        View btnOkView = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
        target.btnOk = Utils.castView(btnOkView, R.id.btn_ok, "field 'btnOk'", Button.class);
        this.btnOkView = btnOkView;
        // Each listener receives both this binding and the activity, so a click can reach the
        // activity's fields.
        btnOkView.setOnClickListener(new EditProjectSaveClickListener(this,target));

        //删除
        View btnDeleteView =  Utils.findRequiredView(source, R.id.btn_toolbar_1, "field 'btnDelete' and method 'onViewClicked'");
        target.btnDelete = Utils.castView(btnDeleteView, R.id.btn_toolbar_1, "field 'btnDelete'",Button.class);
        this.btnDeleteView = btnDeleteView;
        btnDeleteView.setOnClickListener(new EditProjectDeleteClickListener(this,target));



        View rlChooseStartTimeView =  Utils.findRequiredView(source, R.id.rl_chooseStartTime, "field 'rlChooseStartTime' and method 'onViewClicked'");
        target.rlChooseStartTime = Utils.castView(rlChooseStartTimeView, R.id.rl_chooseStartTime, "field 'rlChooseStartTime'",RelativeLayout.class);
        this.rlChooseStartTimeView = rlChooseStartTimeView;
        rlChooseStartTimeView.setOnClickListener(new EditProjectCancelClickListener(this,target));

    }



    @CallSuper
    @Override
    public void unbind() {
        EditProjectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields are cleared makes a second unbind call hit the
        // exception above.
        this.target = null;

        target.projectNameEt = null;

        target.tvStartTime = null;

        target.editZhiwu = null;

        target.editJineng = null;

        target.edProject = null;

        target.btnOk = null;
        target.btnDelete = null;

        target.rlChooseStartTime = null;

        // Detaching the listeners drops the views' references to listener objects that hold the
        // activity.
        btnOkView.setOnClickListener(null);
        btnOkView = null;
        btnDeleteView.setOnClickListener(null);
        btnDeleteView = null;
        rlChooseStartTimeView.setOnClickListener(null);
        rlChooseStartTimeView = null;
    }
}
