/*
 * Wires the phone-change activity to its layout. It looks up each required view by id, stores it
 * in the activity's fields and attaches click actions to the get-code and confirm views. The two
 * click views are kept so unbind can detach their listeners and clear the activity's fields.
 */
package cn.telveza.recruit.ui.me.company;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class ChangeCompanyPhoneNumActivity_ViewBinding implements Unbinder {
    private ChangeCompanyPhoneNumActivity target;

    private View getCodeView;

    private View confirmView;

    @UiThread
    public ChangeCompanyPhoneNumActivity_ViewBinding(ChangeCompanyPhoneNumActivity target) {
        // With no explicit root, the window's decor view is searched, which covers the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeCompanyPhoneNumActivity_ViewBinding(final ChangeCompanyPhoneNumActivity target, View source) {
        this.target = target;

        View view;
        target.tvPhoneNumberInfo = Utils.findRequiredViewAsType(source, R.id.tv_phoneNumberInfo, "field 'tvPhoneNumberInfo'", TextView.class);
        // findRequiredView throws if the id is absent; the description string names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = Utils.castView(view, R.id.tv_getCode, "field 'tvGetCode'", TextView.class);
        // Kept only so unbind can remove the listener attached next.
        getCodeView = view;
        view.setOnClickListener(new ChangeCompanyPhoneGetCodeClickAction(this, target));
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
        target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
        confirmView = view;
        view.setOnClickListener(new ChangeCompanyPhoneConfirmClickAction(this, target));
        target.edNewPhone = Utils.findRequiredViewAsType(source, R.id.ed_newPhone, "field 'edNewPhone'", EditText.class);
        target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeCompanyPhoneNumActivity target = this.target;
        // A second unbind call fails here rather than passing silently.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Clearing target first makes any later unbind hit the guard above.
        this.target = null;

        target.tvPhoneNumberInfo = null;
        target.tvGetCode = null;
        target.btnOk = null;
        target.edNewPhone = null;
        target.edCode = null;

        getCodeView.setOnClickListener(null);
        getCodeView = null;

        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
