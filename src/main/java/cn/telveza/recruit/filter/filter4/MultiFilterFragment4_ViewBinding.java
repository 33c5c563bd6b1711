/*
 * Connects the annotated view fields of MultiFilterFragment4 to the views in its layout, and
 * clears them again. The constructor looks up all twelve ids inside the given root view and stores
 * each one, typed as RecyclerView, TextView or Button, into the matching field. unbind sets every
 * one of those fields back to null and drops its reference to the fragment.
 */
package cn.telveza.recruit.filter.filter4;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class MultiFilterFragment4_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks that the bindings are
     * already released.
     */
    private MultiFilterFragment4 target;

    @UiThread
    public MultiFilterFragment4_ViewBinding(MultiFilterFragment4 target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is missing from the
        // layout or has another view type, so the layout must define all twelve ids.
        target.entNatureRv = Utils.findRequiredViewAsType(source, R.id.entNatureRv, "field 'entNatureRv'", RecyclerView.class);
        target.financingRv = Utils.findRequiredViewAsType(source, R.id.financingRv, "field 'financingRv'", RecyclerView.class);
        target.scaleRv = Utils.findRequiredViewAsType(source, R.id.scaleRv, "field 'scaleRv'", RecyclerView.class);
        target.foundTimeRv = Utils.findRequiredViewAsType(source, R.id.foundTimeRv, "field 'foundTimeRv'", RecyclerView.class);
        target.registerCapitalRv = Utils.findRequiredViewAsType(source, R.id.registerCapitalRv, "field 'registerCapitalRv'", RecyclerView.class);
        target.entNatureTv = Utils.findRequiredViewAsType(source, R.id.entNatureTv, "field 'entNatureTv'", TextView.class);
        target.financingTv = Utils.findRequiredViewAsType(source, R.id.financingTv, "field 'financingTv'", TextView.class);
        target.scaleTv = Utils.findRequiredViewAsType(source, R.id.scaleTv, "field 'scaleTv'", TextView.class);
        target.foundTimeTv = Utils.findRequiredViewAsType(source, R.id.foundTimeTv, "field 'foundTimeTv'", TextView.class);
        target.registerCapitalTv = Utils.findRequiredViewAsType(source, R.id.registerCapitalTv, "field 'registerCapitalTv'", TextView.class);
        target.btn_ok = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btn_ok'", Button.class);
        target.btn_rest = Utils.findRequiredViewAsType(source, R.id.btn_rest, "field 'btn_rest'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MultiFilterFragment4 target = this.target;
        // A second call to unbind throws here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding views after they are gone; any later
        // access to them throws a NullPointerException.
        target.entNatureRv = null;
        target.financingRv = null;
        target.scaleRv = null;
        target.foundTimeRv = null;
        target.registerCapitalRv = null;
        target.entNatureTv = null;
        target.financingTv = null;
        target.scaleTv = null;
        target.foundTimeTv = null;
        target.registerCapitalTv = null;
        target.btn_ok = null;
        target.btn_rest = null;
    }
}
