/*
 * Binds CompanyInfoWelfareActivity's OK button and welfare list to its fields and attaches click
 * handlers to OK and reset; unbind clears the fields and detaches both handlers. The reset button
 * has no field, so its view is held only here.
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

public class CompanyInfoWelfareActivity_ViewBinding implements Unbinder {

    private CompanyInfoWelfareActivity target;
    private View okView;
    private View restView;

    @UiThread
    public CompanyInfoWelfareActivity_ViewBinding(CompanyInfoWelfareActivity target) {
        // Searches the whole window through the decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }


    @UiThread
    public CompanyInfoWelfareActivity_ViewBinding(CompanyInfoWelfareActivity target, View source) {
        this.target = target;

        View view;

        // Each lookup fails with its description string if the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
        target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
        okView = view;
        okView.setOnClickListener(new CompanyInfoWelfareOkClickAction(this, target));


        view = Utils.findRequiredView(source, R.id.rc_welfare, "field 'rcWelfare'");
        target.rcWelfare = Utils.castView(view, R.id.rc_welfare, "field 'rcWelfare'", RecyclerView.class);

        // Reset is looked up only to receive a click handler. restView keeps it so unbind can
        // remove that handler.
        view = Utils.findRequiredView(source, R.id.btn_rest, "method 'onViewClicked'");
        restView = view;
        restView.setOnClickListener(new CompanyInfoWelfareResetClickAction(this, target));

    }

    @Override
    @CallSuper
    public void unbind() {
        CompanyInfoWelfareActivity target = this.target;
        // A second unbind throws because target has already been cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.btnOk = null;

        target.rcWelfare = null;

        okView.setOnClickListener(null);
        okView = null;

        restView.setOnClickListener(null);
        restView = null;

    }
}
