/*
 * Backs the company account settings screen. It fills a row of settings entries, opens the
 * matching screen for each tapped entry, and handles logout and account erasure. initUi reads the
 * company status extra and calls loadCompanySetData, which fetches the company settings from the
 * server. The response is cached in companySetData and saved through SaveUserData. The information
 * and mobile entries act only once companySetData holds data, and the data is fetched again when
 * EditCompanyUserInfoActivity returns RESULT_OK or an IndividuationEvent with step 20 arrives.
 * Erasing the account runs through a bottom dialog, then a cancel request, then a delayed
 * logoutToExit.
 */
package cn.telveza.recruit.ui.company.mine;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.base.RequestUrl;
import cn.telveza.recruit.bean.BaseDataBean;
import cn.telveza.recruit.bean.company.CmpGetSetData;
import cn.telveza.recruit.event.IndividuationEvent;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.WebViewDetailActivity;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui.comm.protocol.UserProtocolActivity;
import cn.telveza.recruit.ui.wigt.UserItemLayout;
import cn.telveza.recruit.util.OnDoubleClickListener;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.VersionHelper;

import java.util.HashMap;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineCompanySettingActivity extends BaseActivity {
    /**
     * Intent extra key shared by launchActivity, which writes it, and initUi, which reads it into
     * companyStatus.
     */
    private static final String COMPANY_STATUS_KEY = "company_status";
    @BindView(R.id.me_me_setup_information)
    UserItemLayout meMeSetupInformation;
    @BindView(R.id.me_setup_team)
    UserItemLayout meMeSetupTeam;
    @BindView(R.id.me_setup_mobile)
    UserItemLayout meMeSetupMobile;
    @BindView(R.id.me_setup_password)
    UserItemLayout meSetupPassword;
    @BindView(R.id.about_me_uil)
    UserItemLayout about_me_uil;
    @BindView(R.id.me_invitation)
    UserItemLayout meInvitation;
    /**
     * Last settings response from the server; it stays null until the first request succeeds, and
     * the click cases check it for null.
     */
    CmpGetSetData companySetData;
    /**
     * Company status from the launch intent; -1 stands for no extra given, and no case in
     * showStatusTipsDialog matches it.
     */
    int companyStatus = -1;
    @BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout noahTitleBarLayout;

    @BindView(R.id.btn_company_exitApp)
    Button btnCompanyExitApp;

    @OnClick({R.id.btn_company_exitApp, R.id.me_setup_mobile, R.id.me_me_setup_information, R.id.me_setup_team, R.id.me_setup_password
            , R.id.me_invitation, R.id.privacy_setting_team, R.id.user_protocol_layout, R.id.erase_account_uil})
    public void onViewClicked(View view) {
        // Each id in this switch must also be listed in @OnClick above, or its click never arrives
        // here.
        switch (view.getId()) {
            case R.id.me_me_setup_information:
                if (companySetData != null && companySetData.getData() != null) {
                    // Request code 511 is matched again in onActivityResult, so a RESULT_OK from
                    // the edit screen reloads the settings.
                    EditCompanyUserInfoActivity.launchActivity(this, 511, companySetData.getData());
                }
                break;
            case R.id.me_setup_team:
                gotoActivity(this, MineCompanyAccountManagerActivity.class);
                break;
            case R.id.me_setup_password:
                gotoActivity(this, CompanyChangePwdActivity.class);
                break;
            case R.id.me_setup_mobile:
                if (companySetData != null && companySetData.getData() != null) {
                    Intent intent = new Intent(this, ChangeCompanyPhoneNumActivity.class);
                    // Sends the login name as the "phone" extra, so the phone-change screen starts
                    // from the account's current login.
                    intent.putExtra("phone", companySetData.getData().getLoginName());
                    startActivity(intent);
                }
                break;
            case R.id.me_invitation:
                // Appends the formatted fragment "#/Myrecord?appType=B" to the web page host from
                // RequestUrl; -1 as request code means no result is awaited.
                WebViewDetailActivity.launchActivity(this, -1, RequestUrl.getInstance().getWebPageHost() + String.format(Locale.getDefault(), "#/Myrecord?appType=%s", "B"), false);
                break;
            case R.id.privacy_setting_team:
                CmpIndividuationSettingActivity.launchActivity(this, -1);
                break;
            case R.id.user_protocol_layout:
                UserProtocolActivity.launchActivity(this, -1, 0);
                break;
            case R.id.btn_company_exitApp:
                //退出登录
                finishAllActivity();
                SaveUserData.getInstance().logout(this, true);
                break;
            case R.id.erase_account_uil:
                showEraseAccountDialog();
                break;
        }
    }


    /**
     * Shows one tip by companyStatus: 0, 1 and 2 open DialogUtil tips with codes 4, 6 and 5, and 3
     * opens the account manager. Any other value, including the default -1, shows nothing.
     */
    private void showStatusTipsDialog() {
        switch (companyStatus) {
            case 0:
                DialogUtil.openDialogTipsInfo(4, this, "", new DialogUtil.DialogListener() {
                    @Override
                    public void delete(int position) {

                    }

                    @Override
                    public void rename(String newName) {

                    }
                });

                break;
            case 1:
                DialogUtil.openDialogTipsInfo(6, this, "", new DialogUtil.DialogListener() {
                    @Override
                    public void delete(int position) {

                    }

                    @Override
                    public void rename(String newName) {

                    }
                });
                break;
            case 2:

                DialogUtil.openDialogTipsInfo(5, this, "", new DialogUtil.DialogListener() {
                    @Override
                    public void delete(int position) {

                    }

                    @Override
                    public void rename(String newName) {

                    }
                });
                break;
            case 3:
                gotoActivity(this, MineCompanyAccountManagerActivity.class);
                break;

        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_setting;
    }

    @Override
    protected boolean openEventBus() {
        return true;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initUi() {
        super.initUi();
        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            public String getTitle() {
                return getString(R.string.title_company_setting);
            }
        });
        about_me_uil.setVisibility(View.VISIBLE);
        // Shows the installed version name, or an empty text if the package lookup fails.
        about_me_uil.setTvUserItemInfo(getAppVersionName());
        about_me_uil.setOnTouchListener(new OnDoubleClickListener(MineCompanySettingActivity.this::checkNewVersion2));
        companyStatus = getIntent().getIntExtra(COMPANY_STATUS_KEY, -1);

        // Step -1 matches no case in the success switch, so this first load posts no follow-up
        // event.
        loadCompanySetData(-1);
    }

    /**
     * requestCode runs from -1 up to Short.MAX_VALUE; with -1, startActivityForResult delivers no
     * result to the fragment.
     */
    public static void launchActivity(Fragment mFragment, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, int companyStatus) {
        Intent intent = new Intent(mFragment.getActivity(), MineCompanySettingActivity.class);
        intent.putExtra(COMPANY_STATUS_KEY, companyStatus);
        mFragment.startActivityForResult(intent, requestCode);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIndividuationEvent(IndividuationEvent event) {
        // Only step 20 reloads the data; every other step is ignored here, including the step 21
        // this class posts itself.
        switch (event.getStep()) {
            case 20:
                loadCompanySetData(event.getStep());
                break;
        }
    }

    /**
     * step is carried into the callback so that a reload caused by event step 20 can answer with
     * step 21 once the new data has been saved. For example, loadCompanySetData(20) succeeds,
     * updates the invite code, saves the data and then posts IndividuationEvent(21). A call with
     * -1 stops after the save.
     */
    private void loadCompanySetData(final int step) {
        requestData("NoahAccredit/OpenService/v1/PersonalEnterprise/GetSetData", null, CmpGetSetData.class,
                new RequestApi.HttpCallback() {
                    @Override
                    public void onSuccess(Object responseObj, String reqTag) {
                        companySetData = (CmpGetSetData) responseObj;
                        if (companySetData != null && companySetData.getData() != null) {
                            meInvitation.setTvUserItemInfo(companySetData.getData().getInviteCode());
                            // The data is saved before the step-21 event is posted, so subscribers
                            // of that event can read the new values.
                            SaveUserData.saveSetDataBeanB(MineCompanySettingActivity.this, companySetData.getData());

                            switch (step) {
                                case 20:
                                    EventBus.getDefault().post(new IndividuationEvent(21));
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg, boolean isLogicFail) {

                    }
                });
    }

    /**
     * Reads versionName for this app's own package; NameNotFoundException is turned into an empty
     * string.
     */
    private String getAppVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    private void checkNewVersion2() {
        VersionHelper.checkNewVersion(this);
    }

    @Override
    protected void onRequestSuccess(Object responseObj, String reqTag) {

    }

    @Override
    protected void onRequestFail(int errorCode, String errorMsg, String reqTag) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are looked at; a cancelled edit does not trigger a reload.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 511:
                    loadCompanySetData(-1);
                    break;
            }
        }
    }

    /**
     * 注销账户
     */
    private void cancelAccount() {
        HashMap<String, Object> map = RequestMapData.singleMap();
        // The only request parameter is a "ts" timestamp in milliseconds.
        map.put("ts", System.currentTimeMillis());
        requestData("NoahAccredit/OpenService/V2/General/CancelMyAccount", map, BaseDataBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object responseObj, String reqTag) {
                hideLoadingView();
                ToastUtils.showToastShort("注销成功");
                // Logout is posted on the decor view 1000 ms after the toast appears, so the toast
                // is shown before logoutToExit closes the activities.
                getWindow().getDecorView().postDelayed(() -> logoutToExit(), 1000);
            }

            @Override
            public void onFail(int errorCode, String errorMsg, boolean isLogicFail) {
                hideLoadingView();
            }
        });
    }

    /**
     * 提示注销账号dialog
     */
    private void showEraseAccountDialog() {
        DialogUtil.showBottomDialog(this, R.layout.dialog_erase_account_hr, new DialogUtil.BottomDialogProvider() {
            @Override
            public void onDialogShow(View contentView, Dialog dialog) {
                ImageView dialogCloseIv = contentView.findViewById(R.id.dialogCloseIv);
                TextView eraseAccountTv = contentView.findViewById(R.id.eraseAccountTv);

                dialogCloseIv.setOnClickListener(v -> dialog.dismiss());
                // The dialog is dismissed before cancelAccount sends the request, so the dialog is
                // not left open while the request runs.
                eraseAccountTv.setOnClickListener(v -> {
                    dialog.dismiss();
                    cancelAccount();
                });
            }

            @Override
            public void onDialogClosed(View contentView, Dialog dialog) {
            }
        });
    }

    /**
     * Ends the session after account erasure by closing all activities and then calling logout
     * with its flag set to false.
     */
    private void logoutToExit() {
        finishAllActivity();
        SaveUserData.getInstance().logout(MineCompanySettingActivity.this, false);
    }
}
