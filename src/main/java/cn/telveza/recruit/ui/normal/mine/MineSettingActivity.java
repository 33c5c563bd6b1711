/*
 * Builds the personal settings screen. After binding its views, it shows the installed version
 * name in the about row and loads setting data from the server. The service phone number from that
 * data fills the customer-service row and is saved through SaveUserData. Taps on the bound rows go
 * through one switch, which opens other screens, logs out, starts the call-permission flow or
 * opens the account-erase bottom sheet. The loaded data stays in a field for a later call, and the
 * permission subscription stays in a field so onDestroy can dispose it.
 */
package cn.telveza.recruit.ui.normal.mine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntRange;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.base.PermissionConst;
import cn.telveza.recruit.bean.BaseDataBean;
import cn.telveza.recruit.bean.NorGetSetData;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui.comm.dialog.TwoBtnDialogListener;
import cn.telveza.recruit.ui.comm.protocol.UserProtocolActivity;
import cn.telveza.recruit.ui.normal.setting.PrivacySettingActivity;
import cn.telveza.recruit.ui.wigt.UserItemLayout;
import cn.telveza.recruit.util.OnDoubleClickListener;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.VersionHelper;
import cn.telveza.recruit.wigt.permission.PermissionHelper;
import cn.telveza.recruit.wigt.permission.PermissionListener;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class MineSettingActivity extends BaseActivity {

    @BindView(R.id.about_me_uil)
    UserItemLayout aboutMeUil;

    @BindView(R.id.me_accountnumber)
    UserItemLayout meAccountNumber;

    @BindView(R.id.me_notice)
    UserItemLayout meNotice;

    @BindView(R.id.me_yinsi)
    UserItemLayout meYinSi;

    @BindView(R.id.title_bar)
    NoahTitleBarLayout noahTitleBarLayout;

    @BindView(R.id.btn_exitApp)
    Button btnExitApp;
    @BindView(R.id.user_protocol_layout)
    UserItemLayout userProtocolLayout;

    @BindView(R.id.me_customer_service)
    UserItemLayout meCustomerService;
    /**
     * Holds the last successful GetSetData response. It stays null until loadSetData succeeds, so
     * callServicePhone checks it and falls back to its default number.
     */
    private NorGetSetData setData;
    /**
     * Subscription from the runtime call-permission request, kept so onDestroy can dispose it and
     * stop callbacks after the activity is gone.
     */
    private Disposable callPermissionDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_setting;
    }

    @Override
    protected void initUi() {
        super.initUi();
        // Binding must come first because initTitleBar and initView dereference the bound fields.
        // initData runs last and fills meCustomerService later, when its request returns.
        ButterKnife.bind(this);
        initTitleBar();
        initView();
        initData();
    }

    private void initData() {
        loadSetData();
    }

    private void checkAppVersion() {
        VersionHelper.checkNewVersion(this);
    }

    /**
     * Reads the installed package's versionName. It returns an empty string if the lookup throws,
     * so the about row shows nothing instead of crashing.
     */
    private String getAppVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        aboutMeUil.setVisibility(View.VISIBLE);
        aboutMeUil.setTvUserItemInfo(getAppVersionName());
        // The about row responds through a touch listener, where a double tap starts the
        // new-version check. It is not in the @OnClick list, so a single click on it reaches no
        // case in onViewClicked.
        View.OnTouchListener onDoubleTouchListener = new OnDoubleClickListener(this::checkAppVersion);
        aboutMeUil.setOnTouchListener(onDoubleTouchListener);

    }

    /**
     * One handler for every bound click, dispatched by view id; an id with no case reaches default
     * and does nothing.
     */
    @OnClick({R.id.btn_exitApp, R.id.me_accountnumber, R.id.me_yinsi, R.id.me_notice, R.id.user_protocol_layout, R.id.me_customer_service,R.id.erase_account_uil})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.me_notice:
                BaseActivity.gotoActivity(this, NotificationSettingActivity.class);
                break;
            case R.id.me_yinsi:
                PrivacySettingActivity.launchActivity(this, -1);
                break;
            case R.id.btn_exitApp:
                // All activities are finished before logout is called with false; logoutAndExit
                // repeats the same two steps.
                finishAllActivity();
                SaveUserData.getInstance().logout(this, false);
                break;
            case R.id.me_accountnumber:
                MineAccountSettingActivity.launchActivity(this, -1);
                break;
            case R.id.user_protocol_layout:
                UserProtocolActivity.launchActivity(this, -1, 0);
                break;
            case R.id.me_customer_service:
                requestCallPhonePermission();
                break;
            case R.id.erase_account_uil:
                showEraseAccountDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Runs in two stages. PermissionHelper.requestCallPhone runs first, and only its onGrant
     * callback starts the runtime request through RxPermissions. requestEachCombined emits one
     * combined Permission for all of PermissionConst.callPhonePermissions: granted only when every
     * one is granted, shouldShowRequestPermissionRationale when a denied one can still be asked
     * again, otherwise a permanent denial.
     */
    private void requestCallPhonePermission() {
        PermissionHelper.requestCallPhone(this, new PermissionListener() {
            @Override
            public void onGrant() {
                callPermissionDisposable = new RxPermissions(MineSettingActivity.this).requestEachCombined(PermissionConst.callPhonePermissions)
                                                                                      .subscribe(new Consumer<Permission>() {
                                                                                          @Override
                                                                                          public void accept(Permission permission) throws Exception {
                                                                                              if (permission.granted) {
                                                                                                  callServicePhone();
                                                                                              } else if (permission.shouldShowRequestPermissionRationale) {
                                                                                                  // When the user can still be asked, a two-button
                                                                                                  // dialog explains the need. Its positive button
                                                                                                  // restarts the whole flow from PermissionHelper, and
                                                                                                  // the negative button triggers nothing here.
                                                                                                  DialogUtil.showTwoBtnDialog(MineSettingActivity.this, "权限请求", "为保证app能够正常运行，需要拨打电话的权限", "授权", "拒绝", new TwoBtnDialogListener.Adapter() {
                                                                                                      @Override
                                                                                                      public void positive() {
                                                                                                          super.positive();
                                                                                                          requestCallPhonePermission();
                                                                                                      }
                                                                                                  });
                                                                                              } else {
                                                                                                  // After a permanent denial the system prompt will
                                                                                                  // not appear again, so only a toast pointing to the
                                                                                                  // app settings is shown.
                                                                                                  ToastUtils.showToastShort("您拒绝了拨打电话权限，请打开应用设置，开启拨打电话权限");
                                                                                              }
                                                                                          }
                                                                                      });
            }

            // The other PermissionListener callbacks take no action, so a total rejection leaves
            // the screen unchanged.
            @Override
            public void onRejectTotally() {

            }

            @Override
            public void onDispose(Disposable d) {

            }

            @Override
            public void onTipDialogClose() {

            }
        });

    }

    /**
     * Uses the server's service number only when setData, its inner data and a non-empty number
     * are all present; otherwise it dials the default number. ACTION_CALL places the call
     * directly, and Android throws SecurityException without the call permission, so this runs
     * only from the granted branch.
     */
    private void callServicePhone() {
        String phone = "000-00000000";
        if (setData != null && setData.getData() != null && !TextUtils.isEmpty(setData.getData().getServicePhoneNumber())) {
            phone = setData.getData().getServicePhoneNumber();
        }

        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }
    /**
     * Shows a bottom sheet inflated from dialog_erase_account. Each of its three controls
     * dismisses the sheet first: close does only that, erase goes on to cancel the account, and
     * hide-resume opens privacy settings.
     */
    private void showEraseAccountDialog() {
        DialogUtil.showBottomDialog(this, R.layout.dialog_erase_account,false,new DialogUtil.BottomDialogProvider() {
            @Override
            public void onDialogShow(View view,Dialog alertDialog) {
                ImageView dialogCloseIv = view.findViewById(R.id.dialogCloseIv);
                TextView eraseAccountTv = view.findViewById(R.id.eraseAccountTv);
                TextView hideResumeTv = view.findViewById(R.id.hideResumeTv);
                dialogCloseIv.setOnClickListener(view1 -> alertDialog.dismiss());
                eraseAccountTv.setOnClickListener(view1 -> onEraseAccountConfirmed(alertDialog, view1));
                hideResumeTv.setOnClickListener(view1 -> onHideResumeClicked(alertDialog, view1));
            }

            // Opens the same privacy screen as the privacy row, after the sheet is dismissed.
            private void onHideResumeClicked(Dialog alertDialog,View view) {
                alertDialog.dismiss();
                openPrivacySettings();
            }

            @Override
            public void onDialogClosed(View view,Dialog alertDialog) {

            }
        });
    }

    /**
     * The tap on erase is the only confirmation; the cancellation request is sent as soon as the
     * sheet closes.
     */
    private void onEraseAccountConfirmed(Dialog alertDialog,View view) {
        alertDialog.dismiss();
        cancelAccount();
    }

    /**
     * Sends the account-cancellation request, adding a millisecond timestamp under ts to the map
     * from RequestMapData.singleMap. Both outcomes hide the loading view; a failure does nothing
     * else and leaves the user logged in.
     */
    private void cancelAccount() {
        HashMap<String, Object> stringObjectHashMap = RequestMapData.singleMap();
        stringObjectHashMap.put("ts", System.currentTimeMillis());
        requestData("NoahAccredit/OpenService/V2/General/CancelMyAccount", stringObjectHashMap, BaseDataBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object data, String message) {
                hideLoadingView();
                ToastUtils.showToastShort("注销成功");
                // Logout is posted 1000 ms later on the decor view, so the success toast can
                // appear before every activity is finished.
                getWindow().getDecorView().postDelayed(() -> {
                    logoutAndExit();
                }, 1000);
            }

            @Override
            public void onFail(int code, String message, boolean isServer) {
                hideLoadingView();
            }
        });

    }


    /**
     * Finishes every activity and then logs out with false, the same steps the exit button takes.
     */
    private void logoutAndExit() {
        finishAllActivity();
        SaveUserData.getInstance().logout(this, false);
    }

    /**
     * Gives the title bar this screen's string title and adds no option menu items.
     */
    private void initTitleBar() {
        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            public void addOptionMenus(ViewGroup optionContainer) {

            }

            @Override
            public String getTitle() {
                return getString(R.string.title_mine_setting);
            }
        });
    }

    /**
     * The base class's generic success hook. This screen's requests use their own callbacks, so it
     * does nothing.
     */
    @Override
    protected void onRequestSuccess(Object object, String tag) {


    }

    /**
     * Requests setting data with TerminalType "2". On success the response is stored even if null;
     * only when it and its inner data both exist is the number shown in its row and the data
     * saved. A failure only hides the loading view, leaving setData and the row as they were.
     */
    private void loadSetData() {
        Map<String, Object> paramsMap = RequestMapData.singleMap();
        paramsMap.put("TerminalType", "2");
        requestData("NoahAccredit/OpenService/v1/PersonalUser/GetSetData", paramsMap, NorGetSetData.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object data, String message) {
                hideLoadingView();
                MineSettingActivity.this.setData = (NorGetSetData) data;
                if (null != setData) {
                    if (null != setData.getData()) {
                        meCustomerService.setTvUserItemInfo(setData.getData().getServicePhoneNumber());
                        SaveUserData.saveSetDataBeanC(MineSettingActivity.this, setData.getData());
                    }
                }

            }

            @Override
            public void onFail(int code, String message, boolean isServer) {
                hideLoadingView();
            }

        });

    }

    /**
     * Starts this screen for a result, with requestCode limited to -1..Short.MAX_VALUE. With -1,
     * Android delivers no result, so it acts like a plain start.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode) {
        activity.startActivityForResult(new Intent(activity, MineSettingActivity.class), requestCode);
    }

    private void openPrivacySettings() {
        PrivacySettingActivity.launchActivity(this, -1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops a pending permission result from calling callServicePhone or showing a
        // dialog on a destroyed activity.
        if (null != callPermissionDisposable) {
            callPermissionDisposable.dispose();
        }
    }

}
