/*
 * Personal settings screen: rows open the account, notification and yinsi settings, the exit
 * button closes all activities and logs out, and the service row places a phone call. initUi
 * fetches the settings data, and onRequestSuccess shows the service phone number on its row and
 * keeps it for dialing. Calling needs CALL_PHONE. A click either dials at once, or asks for the
 * permission with request code 1, gets the answer through onRequestPermissionsResult into
 * EasyPermissions, and dials in onPermissionsGranted. If the user has permanently denied the
 * permission, a dialog points to system settings instead.
 */
package cn.telveza.recruit.ui.me.normal;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.bean.UserSetDataBean;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.wigt.SaveUserData;
import cn.telveza.recruit.wigt.UserItemLayout;

import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 个人设置
 */
public class MineSettingActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {
    @BindView(R.id.btn_exitApp)
    Button btnExitApp;
    @BindView(R.id.me_accountnumber)
    UserItemLayout meAccountnumber;
    @BindView(R.id.me_notice)
    UserItemLayout meNotice;
    @BindView(R.id.me_yinsi)
    UserItemLayout meYinsi;
    @BindView(R.id.me_customer_service)
    UserItemLayout meCustomerService;

    /**
     * The permission list checked and requested for the service row; ACTION_CALL dials without
     * user confirmation, so it needs CALL_PHONE.
     */
    String[] requiredPermissions = new String[]{Manifest.permission.CALL_PHONE};

    /**
     * Null until the settings fetch succeeds, and stays null if it fails.
     */
    private UserSetDataBean userSetData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_setting;
    }

    @Override
    protected void initUi() {
        ButterKnife.bind(this);
        setToolBarTitleAndBack(R.string.title_mine_setting, false);
        loadSetData();
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Code 1 matches the code passed to requestPermissions in onViewClicked, and only then is
        // the call placed.
        if (requestCode == 1) {
            if (perms.contains(Manifest.permission.CALL_PHONE)) {
                callServicePhone();
            }
        }
    }

    private void callServicePhone() {
        // Fallback number, used when no settings were loaded or the server's number is empty.
        String phone = "400-000-0000";
        if (userSetData != null && userSetData.getData() != null) {
            if (!TextUtils.isEmpty(userSetData.getData().getServicePhoneNumber())) {
                phone = userSetData.getData().getServicePhoneNumber();
            }
        }
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

        // Shows the settings dialog only for a permanent denial; a normal denial does nothing, and
        // the user can tap the row again to be asked again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setRationale("请在系统设置中打开相应权限")
                    .build()
                    .show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwarding the result is what makes EasyPermissions invoke onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onRationaleAccepted(int requestCode) {

    }

    @Override
    public void onRationaleDenied(int requestCode) {
    }

    /**
     * Failure is silent: userSetData stays as it was, so dialing uses the fallback number if
     * nothing was ever loaded.
     */
    @Override
    protected void onRequestFail(String url, String e) {

    }

    @Override
    protected void onRequestSuccess(Object t, String url) {
        hideLoadingView();
        if (isFinishing()) {
            return;
        }
        switch (url) {
            case "https://openapi.recruit.example/Accredit/OpenService/v1/PersonalUser/GetSetData":
                // Same URL as MineAccountSettingActivity's fetch, but this screen parses it as
                // UserSetDataBean.
                userSetData = (UserSetDataBean) t;
                if (userSetData != null && userSetData.getData() != null) {
                    meCustomerService.setTvUserItemInfo(userSetData.getData().getServicePhoneNumber());
                }
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.me_accountnumber, R.id.me_notice, R.id.me_yinsi, R.id.btn_exitApp,
            R.id.me_customer_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.me_accountnumber:
                MineAccountSettingActivity.launchActivity(MineSettingActivity.this, 0);
                break;
            case R.id.me_notice:
                gotoActivity(MineSettingActivity.this, NotificationSettingActivity.class);
                break;
            case R.id.me_yinsi:
                gotoActivity(MineSettingActivity.this, YinsiSettingActivity.class);
                break;
            case R.id.btn_exitApp:
                // Closes every activity, then logs out with this activity as the context.
                finishAllActivity();
                SaveUserData.getInstance().logout(this, false);
                break;
            case R.id.me_customer_service:
                // With the permission already held the call is placed directly; otherwise the
                // request uses code 1 and the rationale text shown to the user.
                if (EasyPermissions.hasPermissions(this, requiredPermissions)) {
                    // Already have permission, do the thing
                    callServicePhone();
                } else {
                    // Do not have permissions, request them now
                    EasyPermissions.requestPermissions(this, "为保证app能够正常运行，需要以下权限", 1,
                            requiredPermissions);
                }
                break;
            default:
                break;
        }
    }

    /**
     * No loading view is shown here, unlike the fetch in MineAccountSettingActivity.
     */
    private void loadSetData() {
        Map<String, Object> mapData = RequestMapData.singleMap();
        requestData("https://openapi.recruit.example/Accredit/OpenService/v1/PersonalUser/GetSetData",
                mapData,
                UserSetDataBean.class,
                "");
    }

}
