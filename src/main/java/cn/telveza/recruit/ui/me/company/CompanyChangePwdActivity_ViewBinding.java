/*
 * Wires the password-reset activity to its layout. It finds each required view by id and assigns
 * it to the activity's fields. It also attaches click actions to the get-code, eye-toggle and
 * confirm views. Those three views are remembered so unbind can detach their listeners and null
 * the activity's fields.
 */
package cn.telveza.recruit.ui.me.company;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class CompanyChangePwdActivity_ViewBinding implements Unbinder {
    private CompanyChangePwdActivity target;

    private View getCodeView;

    private View toggleView;

    private View confirmView;

    @UiThread
    public CompanyChangePwdActivity_ViewBinding(CompanyChangePwdActivity target) {
        // The decor view is the root searched for every id below.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompanyChangePwdActivity_ViewBinding(final CompanyChangePwdActivity target, View source) {
        this.target = target;

        View view;
        target.tvPhoneNumberInfo = Utils.findRequiredViewAsType(source, R.id.tv_phoneNumberInfo, "field 'tvPhoneNumberInfo'", TextView.class);
        target.edPhoneCode = Utils.findRequiredViewAsType(source, R.id.ed_phone_code, "field 'edPhoneCode'", EditText.class);
        // findRequiredView throws when the id is missing from the layout; the string names the
        // field and method for that error.
        view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = Utils.castView(view, R.id.tv_getCode, "field 'tvGetCode'", TextView.class);
        getCodeView = view;
        view.setOnClickListener(new CompanyChangePwdGetCodeClickAction(this, target));
        target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
        // The eye icon gets both a field and a click action, since the activity swaps its drawable
        // when toggling.
        view = Utils.findRequiredView(source, R.id.to_see_iv, "field 'toSeeIv' and method 'onViewClicked'");
        target.toSeeIv = Utils.castView(view, R.id.to_see_iv, "field 'toSeeIv'", ImageView.class);
        toggleView = view;
        view.setOnClickListener(new CompanyChangePwdToggleClickAction(this, target));
        target.topWordTv = Utils.findRequiredViewAsType(source, R.id.top_word_tv, "field 'topWordTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
        target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
        confirmView = view;
        view.setOnClickListener(new CompanyChangePwdConfirmClickAction(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        CompanyChangePwdActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Nulling target before the rest ensures a repeated call reaches the guard.
        this.target = null;

        target.tvPhoneNumberInfo = null;
        target.edPhoneCode = null;
        target.tvGetCode = null;
        target.edCode = null;
        target.toSeeIv = null;
        target.topWordTv = null;
        target.btnOk = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the released activity.
        getCodeView.setOnClickListener(null);
        getCodeView = null;

        toggleView.setOnClickListener(null);
        toggleView = null;

        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
