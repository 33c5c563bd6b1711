/*
 * Settings screen for one project's sign-in, with switch rows for fingerprint and face sign-in
 * plus rows that open a web management page and a sort screen. A tap on a switch row disables the
 * row, then requestVerify gets device-id permission and the device id and passes them to the
 * fingerprint or face flow. Each flow ends in setFingerprint or setFace, a server request whose
 * success updates projectData and the switch and posts a SignInSortChangeEvent. This activity also
 * receives that event and reloads the project status through SignInViewModel, refreshing the
 * switches and posting SignInRefreshedEvent. The shared projectData field is read by the title,
 * the row listeners and both request callbacks.
 */
package cn.telveza.recruit.signin.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NZPApplication;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.base.RequestUrl;
import cn.telveza.recruit.base.SchemeFilterActivity;
import cn.telveza.recruit.bean.BaseDataBean;
import cn.telveza.recruit.bean.me.CheckUserJoinProjectBean;
import cn.telveza.recruit.event.SignInRefreshedEvent;
import cn.telveza.recruit.event.SignInSortChangeEvent;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.signin.SignInHelper;
import cn.telveza.recruit.signin.SignInViewModel;
import cn.telveza.recruit.signin.UploadInfoTaker;
import cn.telveza.recruit.signin.fingerprint.FingerprintHelper;
import cn.telveza.recruit.signin.listener.PermissionListener;
import cn.telveza.recruit.signin.listener.TipListener;
import cn.telveza.recruit.signin.listener.VerifyResultListener;
import cn.telveza.recruit.signin.util.DeviceIdUtil;
import cn.telveza.recruit.tools.FileUtil;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui.comm.wigt.CommItemLayout5;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.wigt.permission.PermissionAdapter;
import cn.telveza.recruit.wigt.permission.PermissionHelper;

import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SignInSettingActivity extends BaseActivity {

    @BindView(R.id.noahTitleBarLayout)
    NoahTitleBarLayout noahTitleBarLayout;

    @BindView(R.id.id_manage_cil)
    CommItemLayout5 id_manage_cil;

    @BindView(R.id.signin_sort_cil)
    CommItemLayout5 signin_sort_cil;

    @BindView(R.id.fingerprint_verify_cil)
    CommItemLayout5 fingerprint_verify_cil;

    @BindView(R.id.facing_verify_cil)
    CommItemLayout5 facing_verify_cil;
    /**
     * Read from the launch intent in initUi and replaced after each status reload; the row click
     * handlers check it for null before use.
     */
    private CheckUserJoinProjectBean.DataBean projectData;

    /**
     * Kept so onDestroy can dispose pending permission requests; deviceIdDisposable is reassigned
     * by both requestVerify and loadClockInStatus, so only the most recent one is held.
     */
    private Disposable cameraDisposable;
    private Disposable deviceIdDisposable;
    /**
     * Carries the enable status and device id from the take-picture dialog to the photo callback;
     * it is cleared after an upload or a cancel, and while it is null a photo result is dropped.
     */
    private UploadInfoTaker uploadInfoTaker;

    /**
     * The project bean travels as a Serializable extra under "checkUserJoinProjectBean", the key
     * initUi reads back; a requestCode of -1 starts the screen without expecting a result.
     */
    public static void launchActivity(Activity context, @IntRange(from = -1, to = 32767) int requestCode, CheckUserJoinProjectBean.DataBean getUserProjectDataBean) {
        Intent intent = new Intent(context, SignInSettingActivity.class);
        intent.putExtra("checkUserJoinProjectBean", getUserProjectDataBean);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signin_setting;
    }

    @Override
    protected void onRequestSuccess(Object result, String url) {

    }

    @Override
    protected void initUi() {
        super.initUi();
        // Must be read before refreshSwitchStates and the listeners below, which all use
        // projectData.
        this.projectData = (CheckUserJoinProjectBean.DataBean) getIntent().getSerializableExtra("checkUserJoinProjectBean");
        refreshSwitchStates();

        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            protected String getTitle() {
                return projectData.getProjectName();
            }
        });
        id_manage_cil.setListener(new CommItemLayout5.Listener() {
            @Override
            public void onItemClick(View view) {
                if (projectData != null && !TextUtils.isEmpty(projectData.getPK_PID())) {
                    // Builds a web route from the host and the project id, e.g. host H and PK_PID
                    // "P1" give "H#/clockin/manage?PK_PID=P1", opened through
                    // SchemeFilterActivity.
                    String format = String.format(Locale.getDefault(), "%s#/clockin/manage?PK_PID=%s", RequestUrl.getInstance().getWebPageHost(), projectData.getPK_PID());
                    SchemeFilterActivity.launchActivity(SignInSettingActivity.this, -1, Uri.parse(format));
                }
            }

            @Override
            public void onSwitch(boolean isChecked) {

            }
        });

        signin_sort_cil.setListener(new CommItemLayout5.Listener() {
            @Override
            public void onItemClick(View view) {
                if (projectData != null && !TextUtils.isEmpty(projectData.getPK_PID())) {
                    // A negative clockInType means no sign-in method is set (the reload log maps 1
                    // to fingerprint and 0 to face), so the sort screen is blocked and a toast
                    // asks the user to enable fingerprint or face sign-in first.
                    if (projectData.getClockInType() >= 0) {
                        SignInSettingSortActivity.launchActivity(SignInSettingActivity.this, -1, projectData);
                    } else {
                        ToastUtils.showToastShort("请先启用指纹或人脸打卡");
                    }

                }
            }

            @Override
            public void onSwitch(boolean isChecked) {

            }
        });

        fingerprint_verify_cil.setListener(new CommItemLayout5.Listener() {
            @Override
            public void onItemClick(View view) {
                // The row stays disabled while the asynchronous permission, verification and
                // request steps run, so a second tap cannot start a parallel flow; each branch of
                // the flow re-enables it.
                fingerprint_verify_cil.setEnabled(false);
                SwitchCompat switchCompat = view.findViewById(R.id.switch_compat);
                // The wanted state is the opposite of the current switch; the switch itself is
                // only changed in setFingerprint after the server accepts.
                final boolean check = !switchCompat.isChecked();
                requestVerify(check, false);
            }

            @Override
            public void onSwitch(boolean isChecked) {

            }
        });

        // 禁掉item中switch的点击，由条目统一处理
        fingerprint_verify_cil.findViewById(R.id.switch_compat).setClickable(false);
        // Runs after the listener is set so that a device without fingerprint hardware gets a
        // disabled, greyed row from the start.
        refreshFingerprintSupport();


        facing_verify_cil.setListener(new CommItemLayout5.Listener() {
            @Override
            public void onItemClick(View view) {
                facing_verify_cil.setEnabled(false);
                SwitchCompat switchCompat = view.findViewById(R.id.switch_compat);
                final boolean check = !switchCompat.isChecked();
                requestVerify(check, true);
            }

            @Override
            public void onSwitch(boolean isChecked) {

            }
        });

        // 禁掉item中switch的点击，由条目统一处理
        facing_verify_cil.findViewById(R.id.switch_compat).setClickable(false);
    }

    /**
     * Mirrors the server's fingerprint and face flags onto the two switches; does nothing when
     * projectData is null.
     */
    private void refreshSwitchStates() {
        if (projectData != null) {
            fingerprint_verify_cil.setSwitchCheck(projectData.isFingerAuth());
            facing_verify_cil.setSwitchCheck(projectData.isFaceAuth());
        }
    }

    private void refreshFingerprintSupport() {
        boolean s = FingerprintHelper.supportFingerprint(this);
        applyFingerprintSupport(s);
    }

    /**
     * Background 0 is fully transparent, so a supported row looks normal, while the grey
     * background marks fingerprint as unavailable.
     */
    private void applyFingerprintSupport(boolean s) {
        if (s) {
            fingerprint_verify_cil.setEnabled(true);
            fingerprint_verify_cil.setBackgroundColor(0);
        } else {
            fingerprint_verify_cil.setEnabled(false);
            fingerprint_verify_cil.setBackgroundColor(Color.parseColor("#EEEEEE"));
        }
    }

    /**
     * When turnOn is true, face sign-in is turned on: camera permission first, then a photo is taken
     * and uploaded. When it is false, the user confirms and then the unbind request goes out with
     * no image.
     */
    private void doFaceVerify(boolean turnOn, String deviceId) {
        if (turnOn) {
            PermissionHelper.requestCamera(this, new PermissionAdapter() {
                @Override
                public void onDispose(Disposable disposable) {
                    cameraDisposable = disposable;
                }

                @Override
                public void onGrant() {
                    // With a device id the user is asked to take a photo, and the value 1 becomes
                    // the enable status of the upload; an empty id ends the flow and re-enables
                    // the row.
                    if (!TextUtils.isEmpty(deviceId)) {
                        showTakePicDialog(1, deviceId);
                    } else {
                        facing_verify_cil.setEnabled(true);
                    }
                }

                @Override
                public void onRejectTotally() {
                    // After the camera permission is refused for good, the user is sent to the
                    // permission settings with the camera texts as the prompt.
                    PermissionHelper.openPermissionSetting(SignInSettingActivity.this, new String[]{PermissionHelper.cameraTextProvider.text3, PermissionHelper.cameraTextProvider.text4}, null);
                }

                @Override
                public void onTipDialogClose() {
                    facing_verify_cil.setEnabled(true);
                }
            });
        } else {
            // Turning face sign-in off needs no camera: after confirmation bindFace sends status 0
            // with an empty image.
            showCloseConfirmDialog(true, new TipListener() {
                @Override
                public void onConfirm() {
                    bindFace(deviceId);
                }
            });
        }
    }

    /**
     * When turnOn is true, a local fingerprint match is required before the server is told to bind.
     * When it is false, the user confirms and then the fingerprint is unbound.
     */
    private void doFingerprintVerify(boolean turnOn, String deviceId) {
        if (turnOn) {
            // A local fingerprint match must succeed before the server is asked to bind with
            // status 1; a failed match only re-enables the row.
            FingerprintHelper.doFingerprintVerify(SignInSettingActivity.this, new VerifyResultListener() {
                @Override
                public void onFail() {
                    fingerprint_verify_cil.setEnabled(true);
                }

                @Override
                public void onSuc() {
                    setFingerprint(1, deviceId);
                }

                @Override
                public void onNotSupport() {
                    ToastUtils.showToastShort("抱歉！设备不支持指纹");
                    fingerprint_verify_cil.setEnabled(true);
                    // Unsupported hardware found at verify time greys out the row as
                    // refreshFingerprintSupport would.
                    applyFingerprintSupport(false);
                }
            });
        } else {
            showCloseConfirmDialog(false, new TipListener() {
                @Override
                public void onConfirm() {
                    bindFingerprint(deviceId);
                }
            });
        }
    }

    /**
     * type is stored as the enable status of the later upload.
     */
    private void showTakePicDialog(int type, String deviceId) {
        DialogUtil.showCenterDialog(this, R.layout.dialog_signin_take_pic, new DialogUtil.CenterDialogProvider() {

            @Override
            public void onDialogShow(View dialogcontentView, Dialog alertDialog) {
                TextView cancelTv = dialogcontentView.findViewById(R.id.cancelTv);
                cancelTv.setOnClickListener(v -> onCancelClick(alertDialog, v));
                TextView cameraTv = dialogcontentView.findViewById(R.id.cameraTv);
                cameraTv.setOnClickListener(v -> onCameraClick(type, deviceId, alertDialog, v));
            }

            @Override
            public void onDialogClosed(View dialogcontentView, Dialog alertDialog) {
                facing_verify_cil.setEnabled(true);
            }

            private void onCancelClick(Dialog alertDialog, View v) {
                facing_verify_cil.setEnabled(true);
                alertDialog.dismiss();
            }

            private void onCameraClick(int type, String deviceId, Dialog alertDialog, View v) {
                // The pending upload details are stored before the camera opens because the photo
                // result arrives later in a separate callback.
                uploadInfoTaker = new UploadInfoTaker(type, deviceId);
                takeFacePhoto();
                alertDialog.dismiss();
            }
        });
    }

    private void takeFacePhoto() {
        SignInHelper.takePhotos(this, new SignInHelper.TakePhotoCallback<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                // Only the first returned photo is used; an empty result leaves the pending info
                // untouched.
                if (result == null || result.size() < 1) return;
                LocalMedia localMedia = result.get(0);
                File file = new File(localMedia.getCompressPath());
                // The upload needs an existing, non-empty compressed file and pending info from
                // the dialog; otherwise the result is ignored.
                if (!file.exists() || !(file.length() > 0) || uploadInfoTaker == null)
                    return;
                // The compressed image is sent as Base64, and the pending info is cleared right
                // after so the same details cannot be uploaded twice.
                setFace(localMedia, uploadInfoTaker.enableStatus, uploadInfoTaker.deviceId, FileUtil.fileToBase64(file.getPath()));
                uploadInfoTaker = null;
            }

            @Override
            public void onCancel() {
                uploadInfoTaker = null;
                facing_verify_cil.setEnabled(true);
            }
        });
    }

    /**
     * face2fingerprint true selects the face wording and makes closing the dialog re-enable the
     * face row; false does both for the fingerprint row.
     */
    private void showCloseConfirmDialog(boolean face2fingerprint, TipListener listener) {
        String tipStr = face2fingerprint ? "您确认关闭人脸识别打卡吗？关闭后将不能用人脸识别方式打卡" : "您确认关闭指纹识别打卡吗？关闭后将不能用指纹识别方式打卡";
        DialogUtil.showCenterDialog(this, R.layout.dialog_for_sign_setting_tip, new DialogUtil.CenterDialogProvider() {
            @Override
            public void onDialogShow(View view, Dialog alertDialog) {
                TextView titleTv = view.findViewById(R.id.titleTv);
                titleTv.setText(tipStr);
                TextView okTv = view.findViewById(R.id.okTv);
                // The confirm callback runs before the dialog is dismissed, so the unbind request
                // has started by the time onDialogClosed re-enables the row.
                okTv.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onConfirm();
                    }
                    alertDialog.dismiss();
                });
                TextView cancelTv = view.findViewById(R.id.cancelTv);
                cancelTv.setOnClickListener(v -> alertDialog.dismiss());
            }

            @Override
            public void onDialogClosed(View view, Dialog alertDialog) {
                if (face2fingerprint) {
                    facing_verify_cil.setEnabled(true);
                } else {
                    fingerprint_verify_cil.setEnabled(true);
                }
            }
        });
    }

    /**
     * Sends EnableStatus 0, turning fingerprint sign-in off; an empty device id only re-enables
     * the row.
     */
    private void bindFingerprint(String deviceId) {
        if (!TextUtils.isEmpty(deviceId)) {
            setFingerprint(0, deviceId);
        } else {
            fingerprint_verify_cil.setEnabled(true);
        }
    }

    /**
     * Turns face sign-in off with status 0, no media and an empty image; an empty device id only
     * re-enables the row.
     */
    private void bindFace(String deviceId) {
        if (!TextUtils.isEmpty(deviceId)) {
            setFace(null, 0, deviceId, "");
        } else {
            facing_verify_cil.setEnabled(true);
        }
    }

    /**
     * turnOn is the state to switch to, and face picks the face flow over the fingerprint one. Both
     * flows need the device id, which needs its own permission first.
     */
    private void requestVerify(boolean turnOn, boolean face) {
        // Both flows need the device id, so the permission comes first; the disposable is kept for
        // onDestroy.
        deviceIdDisposable = SignInHelper.permissionOfDeviceId(this, new PermissionListener() {
            @Override
            public void onGrant() {
                // The id is read through the application instance after permission is granted.
                String deviceId = DeviceIdUtil.getDeviceId(NZPApplication.getInstance());
                if (!TextUtils.isEmpty(deviceId)) {
                    if (face) {
                        doFaceVerify(turnOn, deviceId);
                    } else {
                        doFingerprintVerify(turnOn, deviceId);
                    }
                } else {
                    // An empty id ends both flows, so both rows are re-enabled rather than only
                    // the tapped one.
                    fingerprint_verify_cil.setEnabled(true);
                    facing_verify_cil.setEnabled(true);
                }

            }

            @Override
            public void onReject() {
                if (face) {
                    facing_verify_cil.setEnabled(true);
                } else {
                    fingerprint_verify_cil.setEnabled(true);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops pending permission requests whose callbacks would otherwise touch this
        // activity's views after it is destroyed.
        if (deviceIdDisposable != null && !deviceIdDisposable.isDisposed()) {
            deviceIdDisposable.dispose();
        }
        if (cameraDisposable != null && !cameraDisposable.isDisposed()) {
            cameraDisposable.dispose();
        }
    }

    /**
     * Delivered on the main thread; setFingerprint and setFace post this event themselves, so each
     * successful bind or unbind also reloads the status here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignInSortChangeEvent(SignInSortChangeEvent event) {
        // 加载打卡相关状态
        loadClockInStatus(event.getDeviceId());
    }

    private void loadClockInStatus(final String deviceId) {
        // Reloading also needs the device-id permission; a refusal re-enables both rows.
        deviceIdDisposable = SignInHelper.permissionOfDeviceId(SignInSettingActivity.this, new PermissionListener() {
            @Override
            public void onGrant() {
                // The ViewModel is scoped to this activity, and the observer is attached only once
                // so repeated events do not stack observers; checkUserJoinProject then triggers
                // the LiveData update.
                SignInViewModel viewModel = new ViewModelProvider(SignInSettingActivity.this).get(SignInViewModel.class);
                LiveData<CheckUserJoinProjectBean> checkUserJoinProjectBeanLiveData = viewModel.getCheckUserJoinProject();
                if (!checkUserJoinProjectBeanLiveData.hasObservers()) {
                    checkUserJoinProjectBeanLiveData.observe(SignInSettingActivity.this, (getUserProjectBean) -> refreshClockInStatus(getUserProjectBean));
                }
                viewModel.checkUserJoinProject(deviceId);
            }

            private void refreshClockInStatus(CheckUserJoinProjectBean getUserProjectBean) {
                if (getUserProjectBean != null && getUserProjectBean.getData() != null) {
                    // The server's project data replaces the local copy, the switches follow it,
                    // and other screens learn of it through SignInRefreshedEvent.
                    projectData = getUserProjectBean.getData();
                    refreshSwitchStates();
                    EventBus.getDefault().post(new SignInRefreshedEvent(getUserProjectBean.getData()));
                    LogUtil.info("SignInLog", "====================打卡页面刷新 start====================");
                    LogUtil.info("SignInLog", getUserProjectBean.toString());
                    int clockInType = getUserProjectBean.getData().getClockInType();
                    // 1 is logged as fingerprint, 0 as face, and any other value as not set.
                    String typeStr = clockInType == 1 ? "指纹" : clockInType == 0 ? "人脸" : "未设置";
                    LogUtil.info("SignInLog", "打卡签到使用的打卡方式是：" + typeStr);
                    LogUtil.info("SignInLog", "====================打卡页面刷新 end====================");
                }
            }

            @Override
            public void onReject() {
                fingerprint_verify_cil.setEnabled(true);
                facing_verify_cil.setEnabled(true);
            }
        });

    }

    /**
     * EnableStatus 1 binds the fingerprint and 0 unbinds it. The loading dialog is dismissed on
     * both outcomes, and a failure shows the wording for the attempted action followed by the
     * server message. On success the local flag and switch are updated and SignInSortChangeEvent
     * with type 1 is posted, which makes onSignInSortChangeEvent reload the status.
     */
    private void setFingerprint(final int enableStatus, final String deviceId) {
        final QMUITipDialog loading = SignInHelper.tipLoadingShow(this, "正在加载，请稍等...");
        Map<String, Object> map = RequestMapData.singleMap();
        map.put("DeviceID", deviceId);
        map.put("EnableStatus", enableStatus);
        requestData("NoahAccredit/OpenService/V2/SignIn/SetFinger", map, BaseDataBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int statusCode, String msg, boolean handle) {
                SignInHelper.tipLoadingDismiss(loading);
                ToastUtils.showToastShort((enableStatus == 1 ? "指纹绑定失败" : "指纹解绑失败") + msg);
                fingerprint_verify_cil.setEnabled(true);
            }

            @Override
            public void onSuccess(Object result, String url) {
                SignInHelper.tipLoadingDismiss(loading);
                boolean checked = enableStatus == 1;
                ToastUtils.showToastShort(checked ? "指纹绑定成功" : "指纹解绑成功");
                // Updated locally so the state is right before the reload triggered by the event
                // arrives.
                projectData.setFingerAuth(checked);
                fingerprint_verify_cil.setSwitchCheck(enableStatus == 1);
                fingerprint_verify_cil.setEnabled(true);
                EventBus.getDefault().post(new SignInSortChangeEvent(1, deviceId));
            }
        });
    }


    /**
     * Works like setFingerprint for face sign-in with an extra Base64 Image field, empty when
     * unbinding. The success event carries type 0, and the taken photo is handed to
     * SignInHelper.clearUpYourAss on both success and failure; localMedia is null when unbinding.
     */
    private void setFace(final LocalMedia localMedia, final int enableStatus, final String deviceId, String base64) {
        final QMUITipDialog loading = SignInHelper.tipLoadingShow(this, "正在加载，请稍等...");
        Map<String, Object> map = RequestMapData.singleMap();
        map.put("DeviceID", deviceId);
        map.put("Image", base64);
        map.put("EnableStatus", enableStatus);
        RequestApi.HttpCallback httpCallback = new RequestApi.HttpCallback() {
            @Override
            public void onFail(int statusCode, String msg, boolean handle) {
                SignInHelper.tipLoadingDismiss(loading);
                ToastUtils.showToastShort((enableStatus == 1 ? "人脸绑定失败" : "人脸解绑失败") + msg);
                facing_verify_cil.setEnabled(true);
                SignInHelper.clearUpYourAss(localMedia);
            }

            @Override
            public void onSuccess(Object result, String url) {
                SignInHelper.tipLoadingDismiss(loading);
                boolean checked = enableStatus == 1;
                ToastUtils.showToastShort(checked ? "人脸绑定成功" : "人脸解绑成功");
                projectData.setFaceAuth(checked);
                facing_verify_cil.setSwitchCheck(enableStatus == 1);
                facing_verify_cil.setEnabled(true);
                EventBus.getDefault().post(new SignInSortChangeEvent(0, deviceId));
                SignInHelper.clearUpYourAss(localMedia);
            }
        };
        requestData("NoahAccredit/OpenService/V2/SignIn/SetFace", map, BaseDataBean.class, false, httpCallback);
    }

    /**
     * Returning true opts in to the base activity's EventBus handling, which
     * onSignInSortChangeEvent relies on to receive events.
     */
    @Override
    protected boolean openEventBus() {
        return true;
    }


}
