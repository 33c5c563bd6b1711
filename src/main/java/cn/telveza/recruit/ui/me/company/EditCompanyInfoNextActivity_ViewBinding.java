/*
 * ButterKnife view binding for EditCompanyInfoNextActivity. The constructor finds each required
 * view by id in the given root and stores it in the activity's fields. It installs click listeners
 * on the OK button and the video view, and keeps those two views so unbind can later detach the
 * listeners. unbind clears every bound field and can succeed only once.
 */
package cn.telveza.recruit.ui.me.company;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

public class EditCompanyInfoNextActivity_ViewBinding implements Unbinder {
    private EditCompanyInfoNextActivity target;

    private View okButtonView;
    private View videoViewClick;

    @UiThread
    public EditCompanyInfoNextActivity_ViewBinding(EditCompanyInfoNextActivity target) {
        // Uses the activity window's decor view as the root to search, so this must run after the
        // content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditCompanyInfoNextActivity_ViewBinding(final EditCompanyInfoNextActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from the layout or the view has
        // another type, so layout and fields must stay in step.
        target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
        target.editCompanyInfo = Utils.findRequiredViewAsType(source, R.id.edit_company_info, "field 'editCompanyInfo'", EditText.class);
        target.tvLimitText = Utils.findRequiredViewAsType(source, R.id.tv_limitText, "field 'tvLimitText'", TextView.class);
        View view;
        // OK button and video view are kept as fields, because unbind needs them after the
        // target's fields have been cleared.
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
        target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
        okButtonView = view;
        // Each click listener gets both this binding and the target activity.
        view.setOnClickListener(new EditCompanyInfoNextClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.iv_video, "field 'ivVideo' and method 'onViewClicked'");
        target.ivVideo = Utils.castView(view, R.id.iv_video, "field 'ivVideo'", ImageView.class);
       videoViewClick = view;
        view.setOnClickListener(new EditCompanyInfoNextVideoClickListener(this,target));
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.btnToolbar1 = Utils.findRequiredViewAsType(source, R.id.btn_toolbar_1, "field 'btnToolbar1'", Button.class);
        target.toolbar3 = Utils.findRequiredViewAsType(source, R.id.toolbar3, "field 'toolbar3'", Toolbar.class);
        target.rcChoosePic = Utils.findRequiredViewAsType(source, R.id.rc_choosePic, "field 'rcChoosePic'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditCompanyInfoNextActivity target = this.target;
        // A second unbind throws, because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvToolbarRight = null;
        target.editCompanyInfo = null;
        target.tvLimitText = null;
        target.btnOk = null;
        target.ivVideo = null;
        target.tvToolbarTitle = null;
        target.btnToolbar1 = null;
        target.toolbar3 = null;
        target.rcChoosePic = null;

        // Detaching the listeners and dropping the view references ends this binding's hold on the
        // views.
        okButtonView.setOnClickListener(null);
        okButtonView = null;
        videoViewClick.setOnClickListener(null);
        videoViewClick = null;
    }
}
