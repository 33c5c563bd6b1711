/*
 * Connects the five annotated view fields of SayHelloActivity to views looked up by id, and clears
 * them again on unbind. The one-argument constructor searches the activity's decor view, while the
 * two-argument one searches any given root. Each lookup fails when a view is missing or has
 * another type, and the error names the field.
 */
package cn.telveza.recruit.im.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class SayHelloActivity_ViewBinding implements Unbinder {

    private SayHelloActivity target;

    @UiThread
    public SayHelloActivity_ViewBinding(SayHelloActivity target) {
        // Uses the decor view as the root, so any view in the activity's window can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SayHelloActivity_ViewBinding(SayHelloActivity target, View source) {
        this.target = target;

        target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noahTitleBarLayout, "field 'noahTitleBarLayout'",
                NoahTitleBarLayout.class);
        target.switcher = Utils.findRequiredViewAsType(source, R.id.switch_compat, "field 'switcher'",
                SwitchCompat.class);
        target.selectTv = Utils.findRequiredViewAsType(source, R.id.selectTv, "field 'selectTv'",
                TextView.class);
        target.leftRv = Utils.findRequiredViewAsType(source, R.id.leftRv, "field 'leftRv'",
                RecyclerView.class);
        target.rightRv = Utils.findRequiredViewAsType(source, R.id.rightRv, "field 'rightRv'",
                RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SayHelloActivity target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped first, so this binding no longer holds the activity after
        // unbinding.
        this.target = null;

        target.noahTitleBarLayout = null;
        target.switcher = null;
        target.selectTv = null;
        target.leftRv = null;
        target.rightRv = null;
    }
}
