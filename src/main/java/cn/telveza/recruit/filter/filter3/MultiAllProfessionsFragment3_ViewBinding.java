/*
 * Attaches the fragment's list and its two buttons from the inflated layout and detaches them
 * again. The constructor looks each required view up by id and expected type. unbind nulls the
 * fields and clears the target, so a second unbind throws.
 */
package cn.telveza.recruit.filter.filter3;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class MultiAllProfessionsFragment3_ViewBinding implements Unbinder {
    private MultiAllProfessionsFragment3 target;

    @UiThread
    public MultiAllProfessionsFragment3_ViewBinding(MultiAllProfessionsFragment3 target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has another type; the
        // quoted field name is used in that error message.
        target.industryRv = Utils.findRequiredViewAsType(source, R.id.industryRv, "field 'industryRv'", RecyclerView.class);
        target.btn_ok = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btn_ok'", Button.class);
        target.btn_rest = Utils.findRequiredViewAsType(source, R.id.btn_rest, "field 'btn_rest'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MultiAllProfessionsFragment3 target = this.target;
        // Unbinding is allowed once; the cleared target marks that it has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.industryRv = null;
        target.btn_ok = null;
        target.btn_rest = null;
    }
}
