/*
 * Binds the views of CompanyChangePwdActivity into its fields and routes clicks on three of them
 * to the activity's onViewClicked handler. The constructor looks up each required view by id under
 * a root view, then stores it in the target's field. The one-argument form uses the activity's
 * decor view as that root. unbind clears every field and detaches the three listeners, and it may
 * run only once per binding.
 */
package cn.telveza.recruit.ui.company.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;

public class CompanyChangePwdActivity_ViewBinding implements Unbinder {
    /**
     * Target activity; set to null by unbind so that a later unbind can detect that the bindings
     * are already gone.
     */
    private CompanyChangePwdActivity activity;
    /**
     * The clickable views are kept here as well as in the target's fields, so unbind can still
     * remove their listeners after it has nulled those fields.
     */
    private View getCodeView;
    private View toSeeIconView;
    private View okView;

    @UiThread
    public CompanyChangePwdActivity_ViewBinding(CompanyChangePwdActivity target) {
        // The decor view is the root of the whole window, so every id in the activity's layout is
        // found beneath it.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        CompanyChangePwdActivity target = activity;
        if (target == null) {
            // A second call finds activity already null and throws rather than clearing the fields
            // twice.
            throw new IllegalStateException("Bindings already cleared.");
        }
        activity = null;
        target.tvPhoneNumberInfo = null;
        target.edPhoneCode = null;
        target.tvGetCode = null;
        target.edCode = null;
        target.toSeeIv = null;
        target.topWordTv = null;
        target.btnOk = null;
        target.noahTitleBarLayout = null;

        // The anonymous listeners capture target; detaching them means the views no longer hold a
        // path to the activity once the bindings are cleared.
        getCodeView.setOnClickListener(null);
        getCodeView = null;
        toSeeIconView.setOnClickListener(null);
        toSeeIconView = null;
        okView.setOnClickListener(null);
        okView = null;
    }

    @UiThread
    public CompanyChangePwdActivity_ViewBinding(final CompanyChangePwdActivity target, View source) {
        activity = target;
        // findRequiredViewAsType throws, naming the field, if the id is missing from the tree or
        // the view is not the requested type.
        target.tvPhoneNumberInfo = Utils.findRequiredViewAsType(source, R.id.tv_phoneNumberInfo, "field 'tvPhoneNumberInfo'", TextView.class);
        target.edPhoneCode = Utils.findRequiredViewAsType(source, R.id.ed_phone_code, "field 'edPhoneCode'", EditText.class);
        // The lookup and the cast are separate steps because the same untyped View is needed for
        // the field, for the stored listener reference and for setOnClickListener.
        View getCodeTarget = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = Utils.castView(getCodeTarget, R.id.tv_getCode, "field 'tvGetCode'", TextView.class);
        getCodeView = getCodeTarget;
        // The debouncing listener drops rapid repeat clicks, so a double tap on the get-code view
        // reaches onViewClicked only once.
        getCodeTarget.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Each of the three listeners forwards the clicked view itself, so the one shared
                // handler receives whichever view was tapped.
                target.onViewClicked(p0);
            }
        });
        target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
        View toSeeIconTarget = Utils.findRequiredView(source, R.id.to_see_iv, "field 'toSeeIv' and method 'onViewClicked'");
        target.toSeeIv = Utils.castView(toSeeIconTarget, R.id.to_see_iv, "field 'toSeeIv'", ImageView.class);
        toSeeIconView = toSeeIconTarget;
        toSeeIconTarget.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.topWordTv = Utils.findRequiredViewAsType(source, R.id.top_word_tv, "field 'topWordTv'", TextView.class);
        View okTarget = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
        target.btnOk = Utils.castView(okTarget, R.id.btn_ok, "field 'btnOk'", Button.class);
        okView = okTarget;
        okTarget.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
    }
}
