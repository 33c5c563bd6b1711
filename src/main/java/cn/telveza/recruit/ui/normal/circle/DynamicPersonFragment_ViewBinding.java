/*
 * Binds DynamicPersonFragment's publish button on top of the base list fragment's bindings and
 * sends its clicks through a debouncing listener to onClick. unbind clears the field, the listener
 * and the stored view before the base bindings are released, and a second call throws.
 */
package cn.telveza.recruit.ui.normal.circle;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseListFragment_ViewBinding;

public class DynamicPersonFragment_ViewBinding extends BaseListFragment_ViewBinding {
    private DynamicPersonFragment target;

    @UiThread
    public DynamicPersonFragment_ViewBinding(final DynamicPersonFragment target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks btn_public_circle, and castView fails if the
        // view is not a Button.
        target.btnPublicCircle = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_public_circle, "field 'btnPublicCircle' and method 'onClick'"), R.id.btn_public_circle, "field 'btnPublicCircle'", Button.class);

        // Kept so unbind can detach the click listener from the exact view it was set on.
        btnPublicCircleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    private View btnPublicCircleView;
    @Override
    public void unbind() {
        // target is null after the first unbind, so a repeated call throws instead of clearing
        // twice.
        DynamicPersonFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.btnPublicCircle = null;
            btnPublicCircleView.setOnClickListener(null);
            btnPublicCircleView = null;
        }
        super.unbind();
    }
}
