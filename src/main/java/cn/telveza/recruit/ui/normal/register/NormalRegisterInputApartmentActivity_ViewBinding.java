/*
 * Looks up the four views that NormalRegisterInputApartmentActivity uses inside a given root view,
 * stores them in that activity's fields, and clears them again on unbind. Construction must happen
 * after the activity's content is set, because each lookup is required and fails when the id is
 * missing or the view has another type. The target reference is the state that both steps share,
 * and unbind may run only once.
 */
package cn.telveza.recruit.ui.normal.register;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.ui.comm.wigt.CommBigLabelLayout;

public class NormalRegisterInputApartmentActivity_ViewBinding implements Unbinder {
    private NormalRegisterInputApartmentActivity target;

    @UiThread
    public NormalRegisterInputApartmentActivity_ViewBinding(NormalRegisterInputApartmentActivity target) {
        // With no root given, the window's decor view is searched, so a view anywhere in the
        // activity's content can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NormalRegisterInputApartmentActivity_ViewBinding(NormalRegisterInputApartmentActivity target, View source) {
        this.target = target;

        target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
        target.noah_title_bar_layout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noah_title_bar_layout'", NoahTitleBarLayout.class);
        target.comm_big_label_layout = Utils.findRequiredViewAsType(source, R.id.comm_big_label_layout, "field 'comm_big_label_layout'", CommBigLabelLayout.class);
        target.input_apartment_et = Utils.findRequiredViewAsType(source, R.id.input_apartment_et, "field 'input_apartment_et'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NormalRegisterInputApartmentActivity target = this.target;
        // Clearing target before the fields makes a second unbind call throw instead of quietly
        // nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipe_refresh_layout = null;
        target.noah_title_bar_layout = null;
        target.comm_big_label_layout = null;
        target.input_apartment_et = null;
    }
}
