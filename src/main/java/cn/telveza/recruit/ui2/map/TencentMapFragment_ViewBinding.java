/*
 * Assigns the map fragment's ten annotated view fields by looking up each id under the given root
 * view, and nulls them all on unbind. Every lookup is required, so a layout missing any of these
 * ids fails at construction time instead of leaving a null field behind.
 */
package cn.telveza.recruit.ui2.map;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

/**
 * Find the view.
 * {@link TencentMapFragment}
 */
public class TencentMapFragment_ViewBinding implements Unbinder {
    private TencentMapFragment target;

    @UiThread
    public TencentMapFragment_ViewBinding(TencentMapFragment target, View source) {
        // The target is kept only so that unbind can reach it, and its non-null value marks the
        // binding as live.
        this.target = target;

        target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
        target.distanceTv = Utils.findRequiredViewAsType(source, R.id.distanceTv, "field 'distanceTv'", TextView.class);
        target.walkingTimeTv = Utils.findRequiredViewAsType(source, R.id.walkingTimeTv, "field 'walkingTimeTv'", TextView.class);
        target.busTimeTv = Utils.findRequiredViewAsType(source, R.id.busTimeTv, "field 'busTimeTv'", TextView.class);
        target.drivingTimeTv = Utils.findRequiredViewAsType(source, R.id.drivingTimeTv, "field 'drivingTimeTv'", TextView.class);
        target.homeSettingTv = Utils.findRequiredViewAsType(source, R.id.homeSettingTv, "field 'homeSettingTv'", TextView.class);
        target.drivingLl = Utils.findRequiredViewAsType(source, R.id.drivingLl, "field 'drivingLl'", LinearLayout.class);
        target.busLl = Utils.findRequiredViewAsType(source, R.id.busLl, "field 'busLl'", LinearLayout.class);
        target.walkingLl = Utils.findRequiredViewAsType(source, R.id.walkingLl, "field 'walkingLl'", LinearLayout.class);
        target.navigationTv = Utils.findRequiredViewAsType(source, R.id.navigationTv, "field 'navigationTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TencentMapFragment target = this.target;
        // Clearing target before the fields are nulled makes any later unbind call throw, so the
        // fields are released exactly once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the fragment's view fields are null, so code that touches the
        // labels must not run once the binding is cleared.
        target.addressTv = null;
        target.distanceTv = null;
        target.walkingTimeTv = null;
        target.busTimeTv = null;
        target.drivingTimeTv = null;
        target.homeSettingTv = null;
        target.drivingLl = null;
        target.busLl = null;
        target.walkingLl = null;
        target.navigationTv = null;
    }
}
