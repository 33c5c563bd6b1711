/*
 * Binds the filter screen's lists, seek bar and two buttons into the activity's fields, and
 * attaches a click listener to each button. The buttons are also kept in view1 and view2 so unbind
 * can detach their listeners. unbind then nulls every bound field and throws if called a second
 * time.
 */
package cn.telveza.recruit.ui.index.company;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.viewslib.view.DoubleSeekBar2;

public class IndexFilerPersonActivity_ViewBinding implements Unbinder {
    private IndexFilerPersonActivity target;

    private View view1;
    private View view2;

    @UiThread
    public IndexFilerPersonActivity_ViewBinding(IndexFilerPersonActivity target) {
        // Without an explicit root, views are looked up from the window's decor view, so the
        // activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IndexFilerPersonActivity_ViewBinding(final IndexFilerPersonActivity target, View source) {
        this.target = target;

        // A shared local lets each button be found once as a plain View, cast to Button for its
        // field, and reused to set its listener.
        View view;
        target.rcWork = Utils.findRequiredViewAsType(source, R.id.rc_work, "field 'rcWork'", RecyclerView.class);
        target.rcEducation = Utils.findRequiredViewAsType(source, R.id.rc_education, "field 'rcEducation'", RecyclerView.class);
        target.rcAge = Utils.findRequiredViewAsType(source, R.id.rc_age, "field 'rcAge'", RecyclerView.class);
        target.rcSex = Utils.findRequiredViewAsType(source, R.id.rc_sex, "field 'rcSex'", RecyclerView.class);
        target.rcCvUpdateTime = Utils.findRequiredViewAsType(source, R.id.rc_cv_updateTime, "field 'rcCvUpdateTime'", RecyclerView.class);
        target.rcFindJobStatus = Utils.findRequiredViewAsType(source, R.id.rc_findJob_status, "field 'rcFindJobStatus'", RecyclerView.class);
        target.salaryDsb = Utils.findRequiredViewAsType(source, R.id.salary_dsb, "field 'salaryDsb'", DoubleSeekBar2.class);
        // When the id is absent from the layout, findRequiredView fails with this description
        // naming the field and onViewClicked.
        view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'onViewClicked'");
        target.btnReset = Utils.castView(view, R.id.btn_reset, "field 'btnReset'", Button.class);
        view1 = view;
        // Each button gets its own listener object, built from this binding and the activity.
        view.setOnClickListener(new IndexFilerPersonClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
        target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
        view2 = view;
        view.setOnClickListener(new IndexFilerPersonAltClickListener(this,target));
    }

    @Override
    @CallSuper
    public void unbind() {
        IndexFilerPersonActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcWork = null;
        target.rcEducation = null;
        target.rcAge = null;
        target.rcSex = null;
        target.rcCvUpdateTime = null;
        target.rcFindJobStatus = null;
        target.salaryDsb = null;
        target.btnReset = null;
        target.btnOk = null;

        // Listeners are detached before their views are dropped, so the buttons stop calling into
        // an activity whose fields are now null.
        view1.setOnClickListener(null);
        view1 = null;
        view2.setOnClickListener(null);
        view2 = null;
    }
}
