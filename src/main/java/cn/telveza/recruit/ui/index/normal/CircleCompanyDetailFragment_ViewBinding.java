/*
 * Extends the base list bindings by binding the fragment's publish button. unbind clears that
 * field before delegating to the base, and a second unbind throws because target2 is already null.
 */
package cn.telveza.recruit.ui.index.normal;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseListFragment_ViewBinding;

public class CircleCompanyDetailFragment_ViewBinding extends BaseListFragment_ViewBinding {
    private CircleCompanyDetailFragment target2;

    @UiThread
    public CircleCompanyDetailFragment_ViewBinding(CircleCompanyDetailFragment target, View view) {
        super(target, view);
        this.target2 = target;
        // findRequiredViewAsType throws if the view is missing or is of another type.
        target.btnPublicCircle = Utils.findRequiredViewAsType(view, R.id.btn_public_circle, "field 'btnPublicCircle'", Button.class);
    }

    @Override
    public void unbind() {
        CircleCompanyDetailFragment fragmentCCDFav = this.target2;
        if (fragmentCCDFav == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target2 = null;

        fragmentCCDFav.btnPublicCircle = null;
        super.unbind();
    }
}
