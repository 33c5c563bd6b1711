/*
 * Connects MineCompanySettingActivity to its layout. It looks up each needed view by id, stores
 * typed views in the activity's fields, and gives the clickable views a DebouncingOnClickListener
 * that forwards to onViewClicked. The click views are also kept in fields of this class so that
 * unbind can remove their listeners. After unbind the activity's view fields are null, and a
 * second unbind throws.
 */
package cn.telveza.recruit.ui.company.mine;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.ui.wigt.UserItemLayout;

public class MineCompanySettingActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; it is set to null by unbind, which is how a repeated
     * unbind is detected.
     */
    private MineCompanySettingActivity target;

    /**
     * Views that got a click listener, kept so unbind can detach each one, including the three
     * that have no field in the activity.
     */
    private View viewSetupInformation;
    private View viewSetupTeam;
    private View viewSetupMobile;
    private View viewSetupPassword;
    private View viewInvitation;
    private View viewExitApp;
    private View viewPrivacySetting;
    private View viewUserProtocol;
    private View viewEraseAccount;

    @UiThread
    public MineCompanySettingActivity_ViewBinding(MineCompanySettingActivity target) {
        // Uses the window's decor view as the root, so any id anywhere in the activity's window
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineCompanySettingActivity_ViewBinding(final MineCompanySettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, naming the field and method given here.
        // castView then checks the view is a UserItemLayout.
        view = Utils.findRequiredView(source, R.id.me_me_setup_information, "field 'meMeSetupInformation' and method 'onViewClicked'");
        target.meMeSetupInformation = Utils.castView(view, R.id.me_me_setup_information, "field 'meMeSetupInformation'", UserItemLayout.class);
        viewSetupInformation = view;
        // The debouncing listener ignores a repeat click until it has re-armed, so a double tap
        // does not open a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.me_setup_team, "field 'meMeSetupTeam' and method 'onViewClicked'");
        target.meMeSetupTeam = Utils.castView(view, R.id.me_setup_team, "field 'meMeSetupTeam'", UserItemLayout.class);
        viewSetupTeam = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.me_setup_mobile, "field 'meMeSetupMobile' and method 'onViewClicked'");
        target.meMeSetupMobile = Utils.castView(view, R.id.me_setup_mobile, "field 'meMeSetupMobile'", UserItemLayout.class);
        viewSetupMobile = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.me_setup_password, "field 'meSetupPassword' and method 'onViewClicked'");
        target.meSetupPassword = Utils.castView(view, R.id.me_setup_password, "field 'meSetupPassword'", UserItemLayout.class);
        viewSetupPassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.me_invitation, "field 'meInvitation' and method 'onViewClicked'");
        target.meInvitation = Utils.castView(view, R.id.me_invitation, "field 'meInvitation'", UserItemLayout.class);
        viewInvitation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The about row and title bar are stored as fields but given no click listener here; the
        // about row gets its touch listener in initUi.
        target.about_me_uil = Utils.findRequiredViewAsType(source, R.id.about_me_uil, "field 'about_me_uil'", UserItemLayout.class);
        target.noahTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.noah_title_bar_layout, "field 'noahTitleBarLayout'", NoahTitleBarLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_company_exitApp, "field 'btnCompanyExitApp' and method 'onViewClicked'");
        target.btnCompanyExitApp = Utils.castView(view, R.id.btn_company_exitApp, "field 'btnCompanyExitApp'", Button.class);
        viewExitApp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Privacy, protocol and erase rows have no activity field; only their click is bound, and
        // the view is kept for unbind.
        view = Utils.findRequiredView(source, R.id.privacy_setting_team, "method 'onViewClicked'");
        viewPrivacySetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_protocol_layout, "method 'onViewClicked'");
        viewUserProtocol = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.erase_account_uil, "method 'onViewClicked'");
        viewEraseAccount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MineCompanySettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so a failure later in this method still blocks a
        // second unbind.
        this.target = null;

        target.meMeSetupInformation = null;
        target.meMeSetupTeam = null;
        target.meMeSetupMobile = null;
        target.meSetupPassword = null;
        target.meInvitation = null;
        target.about_me_uil = null;
        target.noahTitleBarLayout = null;
        target.btnCompanyExitApp = null;

        // Listeners are removed from the kept views so they no longer call the activity after
        // unbind.
        viewSetupInformation.setOnClickListener(null);
        viewSetupInformation = null;
        viewSetupTeam.setOnClickListener(null);
        viewSetupTeam = null;
        viewSetupMobile.setOnClickListener(null);
        viewSetupMobile = null;
        viewSetupPassword.setOnClickListener(null);
        viewSetupPassword = null;
        viewInvitation.setOnClickListener(null);
        viewInvitation = null;
        viewExitApp.setOnClickListener(null);
        viewExitApp = null;

        viewPrivacySetting.setOnClickListener(null);
        viewPrivacySetting = null;
        viewUserProtocol.setOnClickListener(null);
        viewUserProtocol = null;
        viewEraseAccount.setOnClickListener(null);
        viewEraseAccount = null;
    }
}
