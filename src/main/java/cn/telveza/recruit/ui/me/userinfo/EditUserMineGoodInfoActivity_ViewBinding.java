/*
 * Binds the strengths screen's text field and OK button to the activity's fields, and attaches a
 * click listener to the button. unbind reverses this.
 */
package cn.telveza.recruit.ui.me.userinfo;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class EditUserMineGoodInfoActivity_ViewBinding implements Unbinder {
    private EditUserMineGoodInfoActivity target;

    private View btnOkView;

    @UiThread
    public EditUserMineGoodInfoActivity_ViewBinding(EditUserMineGoodInfoActivity target) {
        // With no root view given, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditUserMineGoodInfoActivity_ViewBinding(final EditUserMineGoodInfoActivity target, View source) {
        this.target = target;

        View view;
        target.edGood = Utils.findRequiredViewAsType(source, R.id.ed_good, "field 'edGood'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
        target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
        // The button is kept separately so unbind can detach its listener.
        btnOkView = view;
        view.setOnClickListener(new MineGoodInfoClickListener(this,target));

    }

    @Override
    @CallSuper
    public void unbind() {
        EditUserMineGoodInfoActivity target = this.target;
        // A second unbind call throws, because target is cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edGood = null;
        target.btnOk = null;

        btnOkView.setOnClickListener(null);
        btnOkView = null;

    }
}
