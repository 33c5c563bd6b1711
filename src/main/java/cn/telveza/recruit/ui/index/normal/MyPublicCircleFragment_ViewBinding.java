/*
 * Wires MyPublicCircleFragment's publish button on top of the base list bindings and undoes it on
 * unbind. The constructor looks up the button as a required view, stores it on the fragment and
 * attaches a FragmentClickListener. unbind clears the field and listener before the base unbind
 * runs.
 */
package cn.telveza.recruit.ui.index.normal;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseListFragment_ViewBinding;

public class MyPublicCircleFragment_ViewBinding extends BaseListFragment_ViewBinding {
    private MyPublicCircleFragment target5;
    private View publicCircleClickView;

    @UiThread
    public MyPublicCircleFragment_ViewBinding(MyPublicCircleFragment target5, View source) {
        super(target5, source);
        this.target5 = target5;

        // findRequiredView throws if the layout has no such button, naming the field and method in
        // its message.
        View view = Utils.findRequiredView(source, R.id.btn_public_circle, "field 'btnPublicCircle' and method 'onClick'");
        target5.btnPublicCircle = Utils.castView(view, R.id.btn_public_circle, "field 'btnPublicCircle'", Button.class);
        publicCircleClickView = view;
        view.setOnClickListener(new FragmentClickListener(this, target5));
    }

    @Override
    public void unbind() {
        MyPublicCircleFragment target5 = this.target5;
        // A second unbind throws, since the first one nulls the fragment reference.
        if (target5 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target5 = null;

        target5.btnPublicCircle = null;

        publicCircleClickView.setOnClickListener(null);
        publicCircleClickView = null;

        super.unbind();
    }
}
