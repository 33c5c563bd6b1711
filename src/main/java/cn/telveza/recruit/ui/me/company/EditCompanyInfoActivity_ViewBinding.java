/*
 * Connects EditCompanyInfoActivity to its layout in ButterKnife's binder pattern. The constructor
 * looks up each required view under the source view and stores it in the activity's fields. It
 * also gives each of the eight clickable views its own listener object. The one-argument
 * constructor searches the window's decor view, so the content view must already be set. unbind
 * clears the activity fields, detaches and drops the listeners, and throws if it is called a
 * second time.
 */
package cn.telveza.recruit.ui.me.company;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class EditCompanyInfoActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is what makes a second unbind throw.
     */
    private EditCompanyInfoActivity target;

    /**
     * Each clickable view is kept here so unbind can detach its listener after the activity's own
     * fields are cleared.
     */
    private View viewRlZhizhao;
    private View viewIvCompanyLogo;
    private View viewRlHangye;
    private View viewRlXingzhi;
    private View viewRlGuimo;
    private View viewRlFuli;
    private View viewRlAddress;
    private View viewBtnNext;

    @UiThread
    public EditCompanyInfoActivity_ViewBinding(EditCompanyInfoActivity target) {
        // Uses the window's decor view as the search root, which contains the content view the
        // activity set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditCompanyInfoActivity_ViewBinding(final EditCompanyInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
        // quoted description goes into that error message.
        target.editCompanyName = Utils.findRequiredViewAsType(source, R.id.edit_company_name, "field 'editCompanyName'", TextView.class);
        target.editUploadZhizhao = Utils.findRequiredViewAsType(source, R.id.edit_upload_zhizhao, "field 'editUploadZhizhao'", TextView.class);
        // For clickable views, the raw view is found first and then cast, so the same view becomes
        // both the activity field and the click source.
        view = Utils.findRequiredView(source, R.id.rl_zhizhao, "field 'rlZhizhao' and method 'onViewClicked'");
        target.rlZhizhao = Utils.castView(view, R.id.rl_zhizhao, "field 'rlZhizhao'", RelativeLayout.class);
        viewRlZhizhao = view;
        // A separate listener object per view receives both this binding and the target activity.
        view.setOnClickListener(new  EditCompanyInfoLicenseClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_company_logo, "field 'ivCompanyLogo' and method 'onViewClicked'");
        target.ivCompanyLogo = Utils.castView(view, R.id.iv_company_logo, "field 'ivCompanyLogo'", ImageView.class);
        viewIvCompanyLogo = view;
        view.setOnClickListener(new  EditCompanyInfoLogoClickListener(this, target));
        target.editCompanyHangye = Utils.findRequiredViewAsType(source, R.id.edit_company_hangye, "field 'editCompanyHangye'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_hangye, "field 'rlHangye' and method 'onViewClicked'");
        target.rlHangye = Utils.castView(view, R.id.rl_hangye, "field 'rlHangye'", RelativeLayout.class);
        viewRlHangye = view;
        view.setOnClickListener(new  EditCompanyInfoIndustryClickListener(this, target));
        target.tvCompanyXingzhi = Utils.findRequiredViewAsType(source, R.id.tv_company_xingzhi, "field 'tvCompanyXingzhi'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_xingzhi, "field 'rlXingzhi' and method 'onViewClicked'");
        target.rlXingzhi = Utils.castView(view, R.id.rl_xingzhi, "field 'rlXingzhi'", RelativeLayout.class);
        viewRlXingzhi = view;
        view.setOnClickListener(new  EditCompanyInfoNatureClickListener(this, target));
        target.tvCompanyGuimo = Utils.findRequiredViewAsType(source, R.id.tv_company_guimo, "field 'tvCompanyGuimo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_guimo, "field 'rlGuimo' and method 'onViewClicked'");
        target.rlGuimo = Utils.castView(view, R.id.rl_guimo, "field 'rlGuimo'", RelativeLayout.class);
        viewRlGuimo = view;
        view.setOnClickListener(new  EditCompanyInfoScaleClickListener(this, target));
        target.tvCompanyFuli = Utils.findRequiredViewAsType(source, R.id.tv_company_fuli, "field 'tvCompanyFuli'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_fuli, "field 'rlFuli' and method 'onViewClicked'");
        target.rlFuli = Utils.castView(view, R.id.rl_fuli, "field 'rlFuli'", RelativeLayout.class);
        viewRlFuli = view;
        view.setOnClickListener(new  EditCompanyInfoWelfareClickListener(this, target));
        target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tvCompanyAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
        target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
        viewRlAddress = view;
        view.setOnClickListener(new  EditCompanyInfoAddressClickListener(this, target));
        target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
        target.ivCompanyLicenseIv = Utils.findRequiredViewAsType(source, R.id.iv_company_license_iv, "field 'ivCompanyLicenseIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        viewBtnNext = view;
        view.setOnClickListener(new  EditCompanyInfoNextButtonClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        EditCompanyInfoActivity target = this.target;
        // Guards against unbinding twice, or after the target has been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are nulled, so the binding no longer holds the
        // activity.
        this.target = null;

        target.editCompanyName = null;
        target.editUploadZhizhao = null;
        target.rlZhizhao = null;
        target.ivCompanyLogo = null;
        target.editCompanyHangye = null;
        target.rlHangye = null;
        target.tvCompanyXingzhi = null;
        target.rlXingzhi = null;
        target.tvCompanyGuimo = null;
        target.rlGuimo = null;
        target.tvCompanyFuli = null;
        target.rlFuli = null;
        target.tvCompanyAddress = null;
        target.rlAddress = null;
        target.tvToolbarRight = null;
        target.ivCompanyLicenseIv = null;
        target.btnNext = null;

        // Removing the listeners means the views stop referencing listener objects that hold the
        // activity, and dropping the view references ends the binding's hold on the views.
        viewRlZhizhao.setOnClickListener(null);
        viewRlZhizhao = null;
        viewIvCompanyLogo.setOnClickListener(null);
        viewIvCompanyLogo = null;
        viewRlHangye.setOnClickListener(null);
        viewRlHangye = null;
        viewRlXingzhi.setOnClickListener(null);
        viewRlXingzhi = null;
        viewRlGuimo.setOnClickListener(null);
        viewRlGuimo = null;
        viewRlFuli.setOnClickListener(null);
        viewRlFuli = null;
        viewRlAddress.setOnClickListener(null);
        viewRlAddress = null;
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
    }
}
