/*
 * Wires the views of the position-choosing screen into the fields of JobFairChosePositionActivity,
 * and later clears them. A constructor looks up each required view by its resource id and stores
 * it on the target. unbind must then be called once, and after that the target holds no view
 * references.
 */
package cn.telveza.recruit.ui2.company.hrjobfair;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.ui.wigt.AutoLoadMoreLayout;

public class JobFairChosePositionActivity_ViewBinding implements Unbinder {
    private JobFairChosePositionActivity target;

    @UiThread
    public JobFairChosePositionActivity_ViewBinding(JobFairChosePositionActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this runs, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JobFairChosePositionActivity_ViewBinding(JobFairChosePositionActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent under source or if the view is not of the given
        // class. The quoted string names the field in that error.
        target.autoLoadMoreLayout= Utils.findRequiredViewAsType(source, R.id.autoLoadMoreLayout, "field 'autoLoadMoreLayout'", AutoLoadMoreLayout.class);
        target.searchEt= Utils.findRequiredViewAsType(source, R.id.searchEt, "field 'searchEt'", EditText.class);
        target.topDescTv= Utils.findRequiredViewAsType(source, R.id.topDescTv, "field 'topDescTv'", TextView.class);


        target.allSelectCb= Utils.findRequiredViewAsType(source, R.id.allSelectCb, "field 'allSelectCb'", CheckBox.class);
        target.allSelectLl= Utils.findRequiredViewAsType(source, R.id.allSelectLl, "field 'allSelectLl'", LinearLayout.class);

        target.selectedCountTv= Utils.findRequiredViewAsType(source, R.id.selectedCountTv, "field 'selectedCountTv'", TextView.class);
        target.saveTv= Utils.findRequiredViewAsType(source, R.id.saveTv, "field 'saveTv'", TextView.class);
        target.closeIv= Utils.findRequiredViewAsType(source, R.id.closeIv, "field 'closeIv'", ImageView.class);

        target.practiceCb= Utils.findRequiredViewAsType(source, R.id.practiceCb, "field 'practiceCb'", CheckBox.class);
        target.practiceLl= Utils.findRequiredViewAsType(source, R.id.practiceLl, "field 'practiceLl'", LinearLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        JobFairChosePositionActivity target = this.target;
        // A second unbind call ends here with an exception, because the first call drops the
        // target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each bound field lets the views be collected while the activity lives on. This
        // list must match the fields set in the constructor.
        target.autoLoadMoreLayout=null;
        target.searchEt=null;
        target.topDescTv = null;

        target.allSelectCb=null;
        target.allSelectLl =null;
        target.selectedCountTv=null;
        target.saveTv = null;
        target.closeIv=null;

        target.practiceCb=null;
        target.practiceLl =null;
    }
}
