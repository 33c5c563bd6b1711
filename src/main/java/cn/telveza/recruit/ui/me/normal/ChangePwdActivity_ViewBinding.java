/*
 * Wires ChangePwdActivity to its layout. The constructor finds each required view under the given
 * root, assigns it to the activity's fields, and installs click listeners on the get-code,
 * eye-icon and OK views. It keeps those three views for later. unbind nulls every field and
 * detaches the three listeners, and it must be called at most once.
 */
package cn.telveza.recruit.ui.me.normal;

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

public class ChangePwdActivity_ViewBinding implements Unbinder {
    private ChangePwdActivity target;

    private View viewGetCode;
    private View viewToSee;
    private View viewOk;

    @UiThread
    public ChangePwdActivity_ViewBinding(ChangePwdActivity target) {
        // Searches the whole window by rooting the lookup at the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
        this.target = target;

        View view;
        target.topWordTv = Utils.findRequiredViewAsType(source, R.id.top_word_tv, "field 'topWordTv'", TextView.class);
        target.tvPhoneNumberInfo = Utils.findRequiredViewAsType(source, R.id.tv_phoneNumberInfo, "field 'tvPhoneNumberInfo'", TextView.class);
        // The ed_phone_code view fills edPhoneCode, which the activity reads as the verification
        // code.
        target.edPhoneCode = Utils.findRequiredViewAsType(source, R.id.ed_phone_code, "field 'edPhoneCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = Utils.castView(view, R.id.tv_getCode, "field 'tvGetCode'", TextView.class);
        viewGetCode = view;
        // Each clickable view gets its own listener object, constructed with this binding and the
        // activity. Any missing id makes the whole bind fail.
        view.setOnClickListener(new ChangePwdClickListener(this, target));
        target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.to_see_iv, "field 'toSeeIv' and method 'onViewClicked'");
        target.toSeeIv = Utils.castView(view, R.id.to_see_iv, "field 'toSeeIv'", ImageView.class);
        viewToSee = view;
        view.setOnClickListener(new ChangePwdToSeeClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
        target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
        viewOk = view;
        view.setOnClickListener(new ChangePwdOkClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangePwdActivity target = this.target;
        // Guards against a double unbind, since target is nulled right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topWordTv = null;
        target.tvPhoneNumberInfo = null;
        target.edPhoneCode = null;
        target.tvGetCode = null;
        target.edCode = null;
        target.toSeeIv = null;
        target.btnOk = null;

        // Detaching the listeners drops the views' references to the listener objects built with
        // this binding and the activity.
        viewGetCode.setOnClickListener(null);
        viewGetCode = null;
        viewToSee.setOnClickListener(null);
        viewToSee = null;
        viewOk.setOnClickListener(null);
        viewOk = null;
    }
}
