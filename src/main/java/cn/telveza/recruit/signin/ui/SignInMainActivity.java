/*
 * Runs the attendance clock-in screen. It shows a server-synced clock, tracks the device location,
 * lists the user's shifts for the current project and submits a clock-in by face photo or
 * fingerprint. initUi binds the views, starts the time sync and asks for location permission. A
 * location fix that follows an unavailable period (including the very first fix) loads the shifts;
 * rendering them picks a default unsigned shift, and selecting a shift compares the location with
 * that shift's addresses to enable or disable the clock-in button. Tapping the button runs a chain
 * of permission and verification callbacks that ends in a face or fingerprint request built from
 * selectedShift, currentLocation and signInTime, and a successful submit clears the selection and
 * reloads the shifts.
 */
package cn.telveza.recruit.signin.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NZPApplication;
import cn.telveza.recruit.base.PermissionConst;
import cn.telveza.recruit.bean.BaseDataBean;
import cn.telveza.recruit.bean.me.CheckUserJoinProjectBean;
import cn.telveza.recruit.event.SignInRefreshedEvent;
import cn.telveza.recruit.global.location.NoahLocationManager;
import cn.telveza.recruit.live.ui.room.bean.GetUserShiftBean;
import cn.telveza.recruit.live.ui.room.bean.ServerTimeStampBean;
import cn.telveza.recruit.live.ui.room.bean.SignInByFingerBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.signin.SignInHelper;
import cn.telveza.recruit.signin.UploadInfoTaker;
import cn.telveza.recruit.signin.fingerprint.FingerprintHelper;
import cn.telveza.recruit.signin.listener.VerifyResultListener;
import cn.telveza.recruit.signin.util.DeviceIdUtil;
import cn.telveza.recruit.tools.FileUtil;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui.comm.dialog.TwoBtnDialogListener;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.DateUtil;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.PermissionPageUtil;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.wigt.permission.PermissionAdapter;
import cn.telveza.recruit.wigt.permission.PermissionHelper;

import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationUtils;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Clock-in is gated by locationUnavailable, selectedClassLayout and projectBean, and by the
 * clickability of signinCircleIv, which only the show*State methods, showLocationError and
 * startServerTimeSync change; any new path that enables the button must keep these in step.
 */
public class SignInMainActivity extends BaseActivity {
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    @BindView(R.id.backFl)
    FrameLayout backFl;
    @BindView(R.id.signinSettingLl)
    LinearLayout signinSettingLl;
    @BindView(R.id.signLocationIv)
    ImageView signLocationIv; // 定位状态图标
    @BindView(R.id.locationTipTv)
    TextView locationTipTv; // 位置信息提示
    @BindView(R.id.timeTv)
    TextView timeTv; // 考勤时间
    @BindView(R.id.signinAddressTv)
    TextView signinAddressTv; // 打卡地址
    @BindView(R.id.signinCircleIv)
    ImageView signinCircleIv; // 打卡按钮
    @BindView(R.id.classTv)
    TextView classTv; // 打卡班次
    @BindView(R.id.signinNameTv)
    TextView signinNameTv; // 打卡姓名
    @BindView(R.id.titleTv)
    TextView titleTv; // 页面标题
    @BindView(R.id.classSortLl)
    LinearLayout classSortLl;
    @BindView(R.id.signinHomeLl)
    LinearLayout signinHomeLl; // 打卡主页面容器

    /**
     * Placeholder shown before any fix and as the fallback when the current location has an empty
     * name.
     */
    private static final String locatingText = "定位中...";

    /**
     * Color of the location tip in the normal, pending and field-work states; errorColor below is
     * used for the location-error and out-of-range states.
     */
    private static int normalColor = Color.parseColor("#3A83F0"); // 定位正常文字颜色
    private static int errorColor = Color.RED; // 定位异常文字颜色

    /**
     * Created when the user confirms the photo dialog and read back in the photo callback, which
     * is how the device id reaches signInByFace; it is set to null after the upload starts.
     */
    private UploadInfoTaker uploadTaker; // 拍照打卡时持有的设备信息
    /**
     * Root layout (signin_root_ll) of the chosen shift item; null means nothing is chosen, and
     * onSignInClick then refuses to proceed.
     */
    private LinearLayout selectedClassLayout; // 当前所选的班次

    /**
     * Comes from the launching intent or from a SignInRefreshedEvent; it may be null, in which
     * case the name shows a placeholder and onSignInClick stops after the shift check.
     */
    private CheckUserJoinProjectBean.DataBean projectBean; // 当前工程信息

    /**
     * Written once by the timestamp callback, then advanced by the ticker thread every second.
     */
    private long serverTimeMillis; // 服务器时间
    private TencentLocation currentLocation; // 当前定位信息
    /**
     * Set only in checkLocationForShift and only while a location is known; cleared after a
     * successful submit and in onDestroy.
     */
    private GetUserShiftBean.DataBean selectedShift; // 当前选中的班次
    /**
     * First address of the selected shift whose range contains the current location, or null when
     * none does or the shift is a field shift.
     */
    private GetUserShiftBean.AddressBean selectedAddress; // 当前选中的地址
    /**
     * Full formatted server time from the last tick, sent as SignInTime; it stays null if the time
     * sync never succeeds.
     */
    private String signInTime; // 打卡时间
    /**
     * Mirrors isFieldShift of the last shift checked against a location; signInByFinger uses it to
     * accept a null selectedAddress.
     */
    private boolean fieldShift;

    private ScheduledExecutorService timeExecutor; // 时间刷新线程
    private ScheduledFuture<?> timeTask; // 时间刷新任务
    private TencentLocationListener locationListener; // 定位监听
    /**
     * Starts true so nothing can be submitted before a fix; each switch from true to false
     * triggers loadUserShifts.
     */
    private boolean locationUnavailable = true; // 定位不可用，false可用，true不可用
    /**
     * This and the two Disposables below are kept only so onDestroy can dispose the permission
     * subscriptions that are still active.
     */
    private Disposable cameraDisposable; // 请求相机回返Disposable
    private Disposable phoneStateDisposable; // 获取手机信息回返Disposable
    private Disposable locationPermissionDisposable;  //定位权限的Disposable

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signin_main;
    }

    @Override
    protected void initUi() {
        curOnCreatedTimeStamp = System.currentTimeMillis();

        QMUIStatusBarHelper.translucent(this);
        ButterKnife.bind(this);

        // Key must match the one written by launchActivity.
        projectBean = (CheckUserJoinProjectBean.DataBean) getIntent().getSerializableExtra("checkUserJoinProjectBean");

        swipe_refresh_layout.setEnabled(false); // 禁用刷新
        signinSettingLl.setOnClickListener(this::onSettingClick);

        // updateTitle measures against titleTv.getWidth(), which is only meaningful after layout,
        // so the first fill of the name and title waits for the first global layout; the listener
        // removes itself so it runs once.
        titleTv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                updateUserInfo();
                titleTv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        signinCircleIv.setOnClickListener(this::onSignInButtonClick);

        // The button is made unclickable inside startServerTimeSync, so it can be enabled only
        // later by a location-versus-shift check.
        startServerTimeSync();
        initLocation();
    }

    @Override
    protected void onRequestSuccess(Object result, String tag) {

    }

    /**
     * 更新用户的信息到页面
     */
    private void updateUserInfo() {
        // 个人信息，身份证件显示名字
        if (projectBean != null) {
            // The greeting uses the ID-card name from the project bean.
            signinNameTv.setText(String.format(Locale.CHINA, "HI, %s", projectBean.getUserIDCardName()));
            updateTitle(projectBean.getProjectName());
        } else {
            // Two full-width spaces keep the greeting's width when no project data is present.
            signinNameTv.setText(String.format(Locale.CHINA, "HI, %s", "　　"));
            updateTitle(null);
        }
        // 返回
        backFl.setOnClickListener(v -> onBackClick(v));
    }

    /**
     * 返回
     * @param v 返回按钮
     */
    private void onBackClick(View v) {
        finish();
    }

    /**
     * 打开打卡设置页面
     * @param v 设置按钮
     */
    private void onSettingClick(View v) {
        SignInSettingActivity.launchActivity(this, -1, projectBean);
    }

    /**
     * 打卡按钮点击
     * @param v 打卡按钮
     */
    private void onSignInButtonClick(View v) {
        onSignInClick();
    }

    /**
     * 打卡点击处理
     */
    private void onSignInClick() {
        // Checks run in a fixed order: a missing location fix stops first, then a missing shift
        // selection (which also resets the shift area), then missing project data, and only then
        // the clock-in type.
        if (locationUnavailable) {
            // 定位信息不可用
            ToastUtils.showToastShort("定位信息暂不可用");
            return;
        }
        if (selectedClassLayout == null) {
            ToastUtils.showToastShort("请选择打卡班次");
            showNoShiftState();
            return;
        }
        if (projectBean == null) {
            return;
        }
        // Type 0 is face and 1 is fingerprint, both of which need the device id; any other value
        // only shows the prompt to configure the mode.
        int type = projectBean.getClockInType();
        if (type == 0 || type == 1) {
            requestPhoneStatePermission(type);
        } else {
            showSetClockModeToast();
        }
    }

    /**
     * 请求手机deviceId以及人脸还是指纹进行打卡
     *
     * @param type 0为人脸；1为指纹
     */
    @SuppressWarnings("ResultOfMethodCallIgnored")
    private void requestPhoneStatePermission(@IntRange(from = 0, to = 1) final int type) {
        // requestEachCombined emits a single Permission that sums up the whole phone-state group,
        // so onPhoneStatePermissionResult runs once per request.
        phoneStateDisposable = new RxPermissions(this)
                .requestEachCombined(PermissionConst.phoneStatePermission)
                .subscribe(permission -> onPhoneStatePermissionResult(type, permission));
    }

    /**
     * 手机状态权限请求结果
     * @param type 打卡类型：人脸或者指纹
     * @param permission 权限结果
     * @throws Exception 异常
     */
    private void onPhoneStatePermissionResult(@IntRange(from = 0, to = 1) int type, Permission permission) throws Exception {
        // 请求权限是否成功
        if (permission.granted) {
            // The device id is read only after the phone-state grant. If the permission is denied
            // and no rationale should be shown (the user chose not to be asked again), none of the
            // branches runs and the tap has no visible effect.
            final String deviceId = DeviceIdUtil.getDeviceId(NZPApplication.getInstance());
            LogUtil.info("SignInLog", "deviceId : " + deviceId);
            // 0人脸，1指纹
            if (type == 0) {
                requestCameraPermission(deviceId);
            } else if (type == 1) {
                verifyFingerprint(deviceId);
            } else {
                // Reached only if type is outside 0..1, which the caller already filters.
                showSetClockModeToast();
            }
        } else if (permission.shouldShowRequestPermissionRationale) {
            // 请求失败了
            DialogUtil.showTwoBtnDialog(this, "权限请求", getString(R.string.permission_read_phone_state), "授权", "拒绝", new TwoBtnDialogListener.Adapter() {
                @Override
                public void positive() {
                    super.positive();
                    // Accepting the dialog runs the whole request again, so the user can loop
                    // through the rationale several times.
                    requestPhoneStatePermission(type);
                }
            });
        }
    }

    /**
     * 请求相机权限
     * @param deviceId 当前设备的deviceId
     */
    private void requestCameraPermission(final String deviceId) {
        // The Disposable handed to onDispose is stored so onDestroy can cancel the request.
        PermissionHelper.requestCamera(this, new PermissionAdapter() {
            @Override
            public void onDispose(Disposable d) {
                cameraDisposable = d;
            }

            @Override
            public void onGrant() {
                // An empty device id means the dialog never opens even though the camera
                // permission was granted.
                if (!TextUtils.isEmpty(deviceId)) {
                    showCameraDialog(deviceId, true);
                }
            }

            // Called when the camera permission was rejected for good; the user is sent to the
            // permission settings with the camera explanation texts and no photo dialog appears.
            @Override
            public void onRejectTotally() {
                // 用户勾选了不再提示
                PermissionHelper.openPermissionSetting(
                        SignInMainActivity.this,
                        new String[]{PermissionHelper.cameraTextProvider.text3,
                                PermissionHelper.cameraTextProvider.text4},
                        null
                );
            }
        });
    }

    /**
     * 弹出照相弹窗
     */
    private void showCameraDialog(String deviceId, boolean isGranted) {
        DialogUtil.showCenterDialog(this, R.layout.dialog_signin_only_photo, new DialogUtil.CenterDialogProvider() {
            @Override
            public void onDialogShow(View view, final Dialog dialog) {
                final TextView titleTv = view.findViewById(R.id.titleTv);
                TextView cameraTv = view.findViewById(R.id.cameraTv);
                // Tapping capture stores the device id, launches the camera and closes the dialog.
                cameraTv.setOnClickListener(v -> confirmCapture(deviceId, dialog, v));
                // With isGranted false the dialog still opens, but it turns into a hint to change
                // the camera permission and the capture button is greyed out and made unclickable.
                if (!isGranted) {
                    titleTv.setText("请打开设置页面修改相机权限");
                    titleTv.setTextColor(Color.RED);
                    cameraTv.setClickable(false);
                    cameraTv.setTextColor(Color.parseColor("#DDDDDD"));
                }
                view.findViewById(R.id.cancelTv).setOnClickListener(v -> dialog.dismiss());
            }

            @Override
            public void onDialogClosed(View view, Dialog dialog) {
            }

            private void confirmCapture(String deviceId, Dialog dialog, View v) {
                // The photo result arrives in a later callback, so the device id is parked in
                // uploadTaker instead of being captured by this lambda.
                uploadTaker = new UploadInfoTaker(deviceId);
                takeSignInPhoto();
                dialog.dismiss();
            }
        });
    }

    /**
     * 调取摄像头拍照
     */
    private void takeSignInPhoto() {
        SignInHelper.takePhotos(this, new SignInHelper.TakePhotoCallback<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                // A cancelled or empty pick returns silently; only the first media item is ever
                // used.
                if (result == null || result.size() < 1) {
                    return;
                }
                LocalMedia originMedia = result.get(0);
                // 判断图片是否存在
                File file = new File(originMedia.getCompressPath());
                // The compressed file is uploaded, not the original; a missing or zero-length file
                // aborts without any message.
                if (!file.exists() || file.length() <= 0) {
                    return;
                }
                // 用于校验的UploadInfoTaker是否存在
                if (uploadTaker == null) {
                    return;
                }
                // uploadTaker is cleared right after the submit, so a second result without a new
                // confirmation is dropped by the check above.
                String deviceId = uploadTaker.deviceId;
                // The compressed image is sent inline as a Base64 string in the Image field.
                String imageBase64 = FileUtil.fileToBase64(file.getPath());
                signInByFace(originMedia, deviceId, imageBase64);
                uploadTaker = null;
            }

            @Override
            public void onCancel() {
                // 取消回调
            }
        });
    }

    /**
     * 通过指纹打卡
     *
     */
    private void verifyFingerprint(final String deviceId) {
        // onFail does nothing, so the user has to tap the clock-in button again to retry.
        FingerprintHelper.doFingerprintVerify(this, new VerifyResultListener() {
            @Override
            public void onNotSupport() {
                //无指纹功能
                ToastUtils.showToastShort("抱歉！设备不支持指纹");
            }

            @Override
            public void onSuc() {
                //验证成功
                signInByFinger(deviceId);
            }

            @Override
            public void onFail() {
                //验证失败
            }
        });
    }

    //--------------------------------------   服务器请求   ----------------------------------------

    private void startServerTimeSync() {
        // Until the sync succeeds the clock shows dashes and the button stays unclickable.
        timeTv.setText("--:--:--");
        signinCircleIv.setClickable(false);
        // elapsedRealtime is monotonic, so later changes to the wall clock on the device cannot
        // skew the measured round trip.
        final long systemTimeMillis = SystemClock.elapsedRealtime();
        // 请求服务器时间
        requestData("NoahMetadata/OpenService/V1/DateTime/Timestamp", null,
                ServerTimeStampBean.class, new RequestApi.HttpCallback() {
                    @Override
                    public void onSuccess(Object o, String url) {
                        ServerTimeStampBean bean = (ServerTimeStampBean) o;
                        if (bean != null && bean.getData() != null && !TextUtils.isEmpty(bean.getData().getT())) {
                            long currentTimeMillis = SystemClock.elapsedRealtime();
                            // Half the round trip is added to the server timestamp. For example, a
                            // request sent at elapsed 10000 ms and answered at 10400 ms with t =
                            // 1700000000000 gives 1700000000200.
                            serverTimeMillis = (currentTimeMillis - systemTimeMillis) / 2 + Long.parseLong(bean.getData().getT());
                            refreshClockTime(serverTimeMillis);
                            // 每秒刷新一次时间
                            timeExecutor = Executors.newSingleThreadScheduledExecutor();
                            // Ticks run at a fixed rate on the executor thread, the first one a
                            // second after sync; refreshClockTime moves the view update onto the
                            // UI thread.
                            timeTask = timeExecutor
                                    .scheduleAtFixedRate(() -> tickSecond(), 1, 1, TimeUnit.SECONDS);
                        }
                    }

                    private void tickSecond() {
                        // Time advances by adding 1000 per tick rather than re-reading any clock,
                        // so it tracks the server time only as closely as the scheduler keeps its
                        // rate.
                        serverTimeMillis += 1000;
                        refreshClockTime(serverTimeMillis);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg, boolean isServerException) {
                    }
                });
    }

    /**
     * 通过人脸打卡
     * <p>
     * 1.拍摄照片
     * 2.传送照片给服务器
     * 3.服务器校验成功后打卡
     *
     * @param image    拍摄的照片
     * @param deviceId 用于图片校验的deviceId
     * @param imageBase64 图片的base64字符串
     */
    private void signInByFace(final LocalMedia image, final String deviceId,
                              final String imageBase64) {
        // Field names are those the SignInByFace endpoint receives; the shift, location and time
        // all come from the current shared state.
        HashMap<String, Object> hashMap = RequestMapData.singleMap();
        hashMap.put("DeviceID", deviceId);
        hashMap.put("Image", imageBase64);
        hashMap.put("IsToday", selectedShift.getIsToday());
        hashMap.put("PK_SID", selectedShift.getPK_SID());
        hashMap.put("Lng", currentLocation.getLongitude());
        hashMap.put("Lat", currentLocation.getLatitude());
        hashMap.put("Address", currentLocation.getName());
        hashMap.put("signType", selectedShift.getType());
        // SignInTime is the server-synced display string, not the device time.
        hashMap.put("SignInTime", signInTime);
        requestData("NoahAccredit/OpenService/v2/SignIn/SignInByFace", hashMap, BaseDataBean.class, false, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int errCode, String errMsg, boolean isServerException) {
                ToastUtils.showToastShort("打卡失败：" + errMsg);
                // The captured media is passed to SignInHelper.clearUpYourAss whether the upload
                // fails or succeeds.
                SignInHelper.clearUpYourAss(image);
            }

            @Override
            public void onSuccess(Object o, String url) {
                ToastUtils.showToastShort("打卡成功");
                SignInHelper.vibrate(SignInMainActivity.this);
                // The shifts are reloaded so the signed shift shows its new status, and the
                // selection is cleared so the next clock-in needs a fresh choice.
                loadUserShifts();
                selectedClassLayout = null;
                selectedAddress = null;
                selectedShift = null;
                SignInHelper.clearUpYourAss(image);
            }
        });
    }

    /**
     * 通过指纹打卡
     * <p>
     * 1.传送指纹校验结果给服务器
     * 2.服务器校验成功后打卡
     *
     * @param deviceId 当前设备的deviceId
     */
    private void signInByFinger(String deviceId) {
        // A fingerprint submit needs a selected shift and, unless that shift is a field shift, an
        // in-range address; otherwise it returns silently after a successful verification.
        if (selectedShift == null || (!fieldShift && selectedAddress == null)) {
            return;
        }
        HashMap<String, Object> hashMap = RequestMapData.singleMap();
        hashMap.put("DeviceID", deviceId);
        hashMap.put("IsToday", selectedShift.getIsToday());
        hashMap.put("PK_SID", selectedShift.getPK_SID());
        hashMap.put("Lng", currentLocation.getLongitude());
        hashMap.put("Lat", currentLocation.getLatitude());
        hashMap.put("Address", currentLocation.getName());
        hashMap.put("signType", selectedShift.getType());
        hashMap.put("SignInTime", signInTime);
        requestData("NoahAccredit/OpenService/v2/SignIn/SignInByFinger", hashMap, SignInByFingerBean.class, false, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int errCode, String errMsg, boolean isServerException) {
                // No photo is involved, so there is nothing to clean up on failure.
                ToastUtils.showToastShort("打卡失败：" + errMsg);
            }

            @Override
            public void onSuccess(Object o, String url) {
                ToastUtils.showToastShort("打卡成功");
                SignInHelper.vibrate(SignInMainActivity.this);
                loadUserShifts();
                selectedClassLayout = null;
                selectedAddress = null;
                selectedShift = null;
            }
        });
    }

    //--------------------------------------   班次处理   ----------------------------------------

    /**
     * 获取用户的班次等信息
     */
    private void loadUserShifts() {
        // No parameters are sent; the server works out the user's shifts itself.
        requestData("NoahAccredit/OpenService/v2/SignIn/GetUserShift", null, GetUserShiftBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object o, String url) {
                GetUserShiftBean bean = (GetUserShiftBean) o;
                // A null or empty list leaves the rows already shown untouched.
                if (bean != null && bean.getData() != null && !bean.getData().isEmpty()) {
                    renderShiftList(bean.getData());
                    // 若没选中班次
                    if (selectedClassLayout == null && currentLocation != null) {
                        // When rendering chose no default shift, the tip shows the location name,
                        // or the unknown text when the name is empty.
                        locationTipTv.setText(StringUtil.emptyOther(currentLocation.getName(), "未知"));
                    }
                }
            }

            @Override
            public void onFail(int errCode, String errMsg, boolean isServerException) {
            }
        });
    }

    /**
     * 渲染班次列表，有两列，全天班次独占一行
     * 每个班次根据状态处理
     */
    private void renderShiftList(List<GetUserShiftBean.DataBean> data) {
        // Rows are rebuilt from scratch on each load, and a new holder collects the default
        // selection for this render only.
        classSortLl.removeAllViews();
        ShiftSelection indexHolder = new ShiftSelection();
        int totalCount = data.size();
        // Items are laid out in pairs, with full-day items alone. For types [1,2,3,1]: items 0 and
        // 1 share a row (the loop index jumps to 2), item 2 takes its own row, and item 3 is alone
        // because nothing follows it.
        for (int i = 0; i < totalCount; i++) {
            GetUserShiftBean.DataBean bean = data.get(i);
            LinearLayout horizontalLl = new LinearLayout(this);
            // 全天班次独占一行
            if (bean != null) {
                // Type 3 marks a full-day shift.
                boolean fullDay = bean.getType() == 3;
                View view = createShiftItemView(bean, indexHolder);
                LinearLayout.LayoutParams layoutParams;
                if (fullDay) {
                    // Half-day items get weight 1 so two in a row share the width equally.
                    layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                } else {
                    // Half-day items get weight 1.
                    layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                }
                // Every row after the first gets a 5dp top gap; the paired item reuses the same
                // condition so both halves line up.
                layoutParams.setMargins(0, i > 0 ? ConvertUtils.dp2px(5f) : 0, 0, 0);
                horizontalLl.addView(view, layoutParams);
                // The full-day row is closed here and the loop moves on by one index only.
                if (fullDay) {
                    classSortLl.addView(horizontalLl);
                    continue;
                }
            }
            // 拼接另一个班次
            int next = i + 1;
            // A trailing half-day item with no partner gets a row of its own.
            if (next >= totalCount) {
                classSortLl.addView(horizontalLl);
                break;
            }
            GetUserShiftBean.DataBean bean1 = data.get(next);
            if (bean1 != null) {
                boolean fullDay = bean1.getType() == 3;
                // A full-day item in the partner slot is not consumed; the row is closed and the
                // next iteration renders that item on its own.
                if (fullDay) {
                    // 下一个全天班次留到下一轮单独成行
                    classSortLl.addView(horizontalLl);
                    continue;
                } else {
                    View spacing = new View(this);
                    int dp = ConvertUtils.dp2px(5f);
                    // A 5dp square spacer separates the two halves of a row.
                    horizontalLl.addView(spacing, new LinearLayout.LayoutParams(dp, dp));
                }
                View view1 = createShiftItemView(bean1, indexHolder);
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                layoutParams1.setMargins(0, i > 0 ? ConvertUtils.dp2px(5f) : 0, 0, 0);
                horizontalLl.addView(view1, layoutParams1);
            }
            classSortLl.addView(horizontalLl);
            // This extra increment, together with the loop's own, skips the partner that was just
            // added.
            i++;
        }
        // 选中的班次
        if (indexHolder.selectedLayout != null) {
            // Choosing the default runs the location check for it; with no unsigned default the
            // button is disabled.
            selectShiftItem(indexHolder.selectedShift, indexHolder.selectedLayout);
        } else {
            showNoShiftState();
        }
    }

    /**
     * 创建班次View
     * @param class1Bean 当前班次
     * @param holder 班次选中holder
     * @return Item View
     */
    @NonNull
    private View createShiftItemView(GetUserShiftBean.DataBean class1Bean, ShiftSelection holder) {
        // Each item is inflated detached, and its root signin_root_ll is what the selection code
        // tracks.
        View view = View.inflate(this, R.layout.signin_class_item, null);
        LinearLayout rootLl = view.findViewById(R.id.signin_root_ll);
        TextView timeTv = view.findViewById(R.id.signin_class_time_tv);
        ImageView tip = view.findViewById(R.id.signin_tip_iv);
        ImageView state = view.findViewById(R.id.signin_state_iv);
        TextView message = view.findViewById(R.id.signin_result_tv);
        TextView signin_day_tv = view.findViewById(R.id.signin_day_tv);
        // Full-day items show only the name and time; other items add the type text between them,
        // for example "A" + "B" + " " + "09:00".
        if (class1Bean.getType() == 3) {
            timeTv.setText(StringUtil.emptyOther(class1Bean.getShiftName(), "")
                    .concat(" ").concat(class1Bean.getShiftTime()));
        } else {
            timeTv.setText(StringUtil.emptyOther(class1Bean.getShiftName(), "")
                    .concat(StringUtil.emptyOther(class1Bean.getTypeText(), "")).concat(" ").concat(class1Bean.getShiftTime()));
        }
        // IsToday 0 gives the first label, 1 the second, and any other value leaves the label
        // empty.
        signin_day_tv.setText(class1Bean.getIsToday() == 0 ? "昨" : class1Bean.getIsToday() == 1 ? "今" : "");

        // 未打卡，用于绑定其他点击事件
        if (TextUtils.equals("未打卡", class1Bean.getStatusText())) {
            // The holder keeps the first unsigned item but is reset by every signed one, so the
            // default is the first unsigned item after the last signed item. [signed, A, B] picks
            // A, [A, signed, B] picks B, and [A, signed] picks nothing.
            if (holder.selectedLayout == null) {
                holder.selectedLayout = rootLl;
                holder.selectedShift = class1Bean;
            }
            setShiftItemStyle(message, timeTv, tip, signin_day_tv, rootLl, false, false);
            // Only unsigned items get a click handler; signed ones are made unclickable below.
            rootLl.setOnClickListener(v -> onShiftItemClick(class1Bean, rootLl, v));
            state.setVisibility(View.GONE);
            message.setText(class1Bean.getStatusText());
        } else {
            holder.selectedLayout = null;
            holder.selectedShift = null;
            setShiftItemStyle(message, timeTv, tip, signin_day_tv, rootLl, true, true);
            rootLl.setClickable(false);
            state.setVisibility(View.VISIBLE);
            // Signed items show the sign-in time converted to hours and minutes, followed by the
            // status text.
            message.setText(StringUtil.emptyOther(DateUtil.yMdHms2Hm(class1Bean.getSignInTime()), "").concat(class1Bean.getStatusText()));
        }
        return view;
    }

    /**
     * 点击班次的处理
     * @param item 当前点击的班次
     * @param itemLayout 当前点击的班次View
     * @param v 当前点击的view
     */
    private void onShiftItemClick(GetUserShiftBean.DataBean item, LinearLayout itemLayout, View v) {
        // The status is checked again on click, so an item whose bean has changed status cannot be
        // selected.
        if (TextUtils.equals("未打卡", item.getStatusText())) {
            selectShiftItem(item, itemLayout);
        } else {
            ToastUtils.showToastShortOnlyDebug("不可点击");
        }
    }

    /**
     * 选中班次
     * @param item 当前选中班次
     * @param newSelectedLayout 当前选中Layout
     */
    private void selectShiftItem(GetUserShiftBean.DataBean item, LinearLayout newSelectedLayout) {
        // The previous choice goes back to the unselected unsigned style before the new one is
        // highlighted.
        if (selectedClassLayout != null) {
            setShiftItemStyle(selectedClassLayout.findViewById(R.id.signin_result_tv),
                    selectedClassLayout.findViewById(R.id.signin_class_time_tv),
                    selectedClassLayout.findViewById(R.id.signin_tip_iv),
                    selectedClassLayout.findViewById(R.id.signin_day_tv),
                    selectedClassLayout.findViewById(R.id.signin_root_ll),
                    false, false);
        }
        selectedClassLayout = newSelectedLayout;
        // The new item is looked up through selectedClassLayout right after assignment, so both
        // lookups reach the same views.
        setShiftItemStyle(newSelectedLayout.findViewById(R.id.signin_result_tv),
                selectedClassLayout.findViewById(R.id.signin_class_time_tv),
                selectedClassLayout.findViewById(R.id.signin_tip_iv),
                selectedClassLayout.findViewById(R.id.signin_day_tv),
                selectedClassLayout.findViewById(R.id.signin_root_ll),
                false, true);
        // The location check runs on every selection, so it also updates the button state and the
        // address text.
        checkLocationForShift(item);
    }

    /**
     * 设置班次item的样式
     * @param resultTv 打卡结果
     * @param timeTv 班次时间
     * @param tipIv 选中图标
     * @param signin_day_tv 班次昨、今字样
     * @param rootLl 一整块班次panel
     * @param isSignIn 班次是否已完成打卡
     * @param selected 是否选中当前班次
     */
    private void setShiftItemStyle(TextView resultTv, TextView timeTv, ImageView tipIv, TextView signin_day_tv, LinearLayout rootLl, boolean isSignIn, boolean selected) {
        // A selected item gets white text and a background chosen by isSignIn; an unselected item
        // is always grey whatever isSignIn is. Signed items are built with both flags true.
        if (selected) {
            resultTv.setTextColor(Color.parseColor("#FFFFFF"));
            timeTv.setTextColor(Color.parseColor("#FFFFFF"));
            signin_day_tv.setTextColor(Color.parseColor("#FF9999"));
            if (isSignIn) {
                rootLl.setBackgroundResource(R.drawable.sign_spec_bg);
            } else {
                rootLl.setBackgroundResource(R.drawable.common_rounded_blue_10);
            }
        } else {
            resultTv.setTextColor(Color.parseColor("#999999"));
            timeTv.setTextColor(Color.parseColor("#999999"));
            signin_day_tv.setTextColor(Color.parseColor("#FF0000"));
            rootLl.setBackgroundResource(R.drawable.common_rounded_gray_10);
        }
        // The tip icon depends only on isSignIn, not on selection.
        tipIv.setImageResource(isSignIn ? R.mipmap.signin_select_icon : R.mipmap.signin_unselect_icon);
    }


    private void updateTitle(String projectName) {
        // Width 600px and text size 40px give limitWidth (int)(1200/40) - 2 = 28. If the measured
        // title plus 80px reaches 1200px, the project name is cut to 25 characters and shown as
        // name + "..." + suffix.
        titleTv.setMaxLines(2);
        if(projectName == null) {
            titleTv.setText("考勤打卡");
        }else {
            String title = projectName + "考勤打卡";
            int width = titleTv.getWidth();
            TextPaint textPaint = new TextPaint();
            float textSize = titleTv.getTextSize();//textView当前字号
            int limitWidth = (int)(2 * width / textSize) - 2;//两行可容纳的字数再减两个字
            //标题超过两行时截断项目名
            textPaint.setTextSize(textSize);//根据当前字号重新测量时，要把字号重新赋值给textPaint
            float length = textPaint.measureText(title);//测量当前的title有多长
            float fontSize = textPaint.getTextSize();//当前字号（像素）
            int totalWidth = (int) (length + fontSize * 2);//标题宽度再留出两个字的宽度
            if(totalWidth >= 2 * width) {
                int realLimitTitleLength = limitWidth - 3;//要给...也留出空间
                title = projectName.substring(0, realLimitTitleLength);
                titleTv.setText(String.format(Locale.CHINA, "%s...%s", title, "考勤打卡"));
            } else {
                titleTv.setText(title);
            }
        }
    }
    //--------------------------------------   定位处理   ----------------------------------------

    /**
     * 初始化定位
     */
    private void initLocation() {
        // The placeholder stays until the first callback arrives.
        locationTipTv.setText(locatingText);
        locationListener = new TencentLocationListener() {
            @Override
            public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
                // Callbacks that arrive while the activity is finishing are ignored, so no views
                // or requests are touched.
                if (SignInMainActivity.this.isFinishing()) {
                    return; // 界面退出，不处理
                }
                // An error marks location unavailable but keeps the last currentLocation, so the
                // next successful fix reloads the shifts.
                if (error != TencentLocation.ERROR_OK) {
                    locationUnavailable = true;
                    showLocationError(error, reason);
                } else {
                    LogUtil.info("SignInLog", "打卡签到连续定位：" + tencentLocation.toString());

                    currentLocation = tencentLocation;
                    // Shifts are reloaded only on the switch from unavailable to available, not on
                    // every periodic fix.
                    if (locationUnavailable) {
                        // 重新请求班次
                        locationUnavailable = false;
                        loadUserShifts();
                    }
                }
            }

            @Override
            public void onStatusUpdate(String name, int status, String desc) {
                LogUtil.showDebug("onStatusUpdate::" + "    name" + name + "    status=" + status + "    desc=" + desc);
            }
        };
        requestLocationPermission();
    }

    /**
     * 请求定位权限
     */
    private void requestLocationPermission() {
        PermissionHelper.requestLocation(this, new PermissionAdapter() {
            @Override
            public void onDispose(Disposable d) {
                // Stored for disposal in onDestroy.
                locationPermissionDisposable = d;
            }

            // Location updates start only after the grant; the listener is removed in onDestroy.
            @Override
            public void onGrant() {
                // 请求位置信息
                NoahLocationManager.getInstance().requestLocationUpdates(locationListener, 10000);
            }

            @Override
            public void onRejectTotally() {
                // A permanent rejection leaves the screen unusable, so the dialog offers only
                // opening settings or leaving the page.
                DialogUtil.showCenterDialog(SignInMainActivity.this, R.layout.dialog_permission_reject_totally, new DialogUtil.CenterDialogProvider() {
                    private void openSettings(Dialog dialog, View v) {
                        dialog.dismiss();
                        new PermissionPageUtil(SignInMainActivity.this).jumpPermissionPage();
                    }

                    private void closePage(Dialog dialog, View v) {
                        dialog.dismiss();
                        SignInMainActivity.this.finish();
                    }

                    @Override
                    public void onDialogShow(View view, Dialog dialog) {
                        // Touching outside does not close the dialog, so the user has to choose
                        // one of the two buttons.
                        dialog.setCanceledOnTouchOutside(false);
                        ((TextView) view.findViewById(R.id.titleTv)).setText("定位权限未授权");
                        ((TextView) view.findViewById(R.id.descTv)).setText("您将无法使用打卡功能，请到设置页面开启定位");
                        ((TextView) view.findViewById(R.id.okTv)).setOnClickListener(v -> openSettings(dialog, v));
                        ((TextView) view.findViewById(R.id.cancelTv)).setOnClickListener(v -> closePage(dialog, v));
                    }

                    @Override
                    public void onDialogClosed(View view, Dialog dialog) {
                    }
                });
            }
        });
    }

    /**
     * 定位异常处理
     * @param code 错误码
     * @param desc 错误信息
     */
    private void showLocationError(int code, String desc) {
        // The raw error code and reason are shown in the tip, and the button is disabled.
        locationTipTv.setText(String.format(Locale.CHINA, "定位异常: %d,%s", code, desc));
        locationTipTv.setTextColor(errorColor);
        signinCircleIv.setImageResource(R.mipmap.signin_disable_img);
        signLocationIv.setVisibility(View.VISIBLE);
        signLocationIv.setImageResource(R.mipmap.signin_wrong_icon);
        signinCircleIv.setClickable(false);
    }

    /**
     * 没有可用班次
     */
    private void showNoShiftState() {
        // The shared pattern of these state methods is tip text and color, button image, check or
        // wrong icon, and button clickability; only showInRangeState and showFieldWorkState make
        // the button clickable.
        classTv.setText("请选择打卡班次");
        if (currentLocation != null) {
            locationTipTv.setText(StringUtil.emptyOther(currentLocation.getName(), locatingText));
        } else {
            locationTipTv.setText(locatingText);
        }
        locationTipTv.setTextColor(normalColor);
        signinCircleIv.setImageResource(R.mipmap.signin_disable_img);
        signLocationIv.setVisibility(View.GONE);
        signinCircleIv.setClickable(false);
    }

    /**
     * 在地址范围内
     * @param tencentLocation 当前定位信息
     * @param curShift 当前班次信息
     * @param signinAddress 当前打卡地址信息
     */
    private void showInRangeState(@NonNull TencentLocation tencentLocation, @NonNull GetUserShiftBean.DataBean curShift, GetUserShiftBean.AddressBean signinAddress) {
        // The label falls back through location name, location address, the shift address and
        // finally the unknown text.
        locationTipTv.setText(StringUtil.emptyOther(tencentLocation.getName(), StringUtil.emptyOther(tencentLocation.getAddress(), StringUtil.emptyOther(signinAddress.getAddress(), "未知"))));
        locationTipTv.setTextColor(normalColor);
        signinCircleIv.setImageResource(R.mipmap.signin_enable_img);
        signLocationIv.setVisibility(View.VISIBLE);
        signLocationIv.setImageResource(R.mipmap.signin_check_icon);
        signinCircleIv.setClickable(true);
    }

    /**
     * 超出考勤范围
     * @param tencentLocation 当前定位信息
     * @param curShift 当前班次信息
     */
    private void showOutOfRangeState(TencentLocation tencentLocation, GetUserShiftBean.DataBean curShift) {
        // The label falls back from the location name to its address and then to the unknown text.
        locationTipTv.setText(String.format(Locale.CHINA, "超出考勤范围：%s", StringUtil.emptyOther(tencentLocation.getName(), StringUtil.emptyOther(tencentLocation.getAddress(), "未知"))));
        locationTipTv.setTextColor(errorColor);
        signinCircleIv.setImageResource(R.mipmap.signin_disable_img);
        signLocationIv.setVisibility(View.VISIBLE);
        signLocationIv.setImageResource(R.mipmap.signin_wrong_icon);
        signinCircleIv.setClickable(false);
    }

    /**
     * 定位结果显示
     */
    private void showLocationPendingState() {
        // Used when the shift has no address list: the check icon is shown but the button stays
        // disabled.
        if (currentLocation != null) {
            locationTipTv.setText(StringUtil.emptyOther(currentLocation.getName(), locatingText));
        } else {
            locationTipTv.setText(locatingText);
        }
        locationTipTv.setTextColor(normalColor);
        signinCircleIv.setImageResource(R.mipmap.signin_disable_img);
        signLocationIv.setVisibility(View.VISIBLE);
        signLocationIv.setImageResource(R.mipmap.signin_check_icon);
        signinCircleIv.setClickable(false);
    }

    /**
     * 外勤打卡, 使用当前定位信息
     */
    private void showFieldWorkState() {
        // A field shift may be clocked anywhere, so the button is enabled with the field-work
        // image.
        if (currentLocation != null) {
            locationTipTv.setText(StringUtil.emptyOther(currentLocation.getName(), StringUtil.emptyOther(currentLocation.getAddress(), "未知")));
        } else {
            locationTipTv.setText(locatingText);
        }
        locationTipTv.setTextColor(normalColor);
        signinCircleIv.setImageResource(R.mipmap.signin_legwork_img);
        signLocationIv.setVisibility(View.VISIBLE);
        signLocationIv.setImageResource(R.mipmap.signin_check_icon);
        signinCircleIv.setClickable(true);
    }

    /**
     * 判断当前定位和班次的关系
     * @param dataBean 当前班次
     */
    private void checkLocationForShift(GetUserShiftBean.DataBean dataBean) {
        // A null shift changes nothing.
        if (dataBean == null) {
            return;
        }
        // Without a location nothing happens, and selectedShift keeps its earlier value.
        if (currentLocation != null) {
            // 记录选中的班次
            selectedShift = dataBean;
            // 外勤打卡，使用当前地址做打卡的地址
            if (fieldShift = selectedShift.isFieldShift()) {
                // The condition both stores isFieldShift into fieldShift for signInByFinger and
                // branches on it; field shifts skip the distance check and clear selectedAddress.
                signinAddressTv.setText("打卡地点：外勤打卡");
                selectedAddress = null;
                showFieldWorkState();
            } else if (selectedShift.getAddress() == null || selectedShift.getAddress().isEmpty()) {
                // 不存在打卡地址，没有考勤范围
                signinAddressTv.setText("");
                // With no addresses no range can be checked, so the button stays disabled.
                showLocationPendingState();
            } else {
                // The first in-range address wins and ends the loop. If none is in range, the
                // state from the last address (out of range) remains and selectedAddress is null.
                for (int i = 0; i < selectedShift.getAddress().size(); i++) {
                    // 当前参与打卡的地址
                    GetUserShiftBean.AddressBean attendanceAddress = selectedShift.getAddress().get(i);
                    // A null address entry returns early, which also skips the shift label update
                    // below.
                    if (attendanceAddress == null) {
                        // 数据异常
                        return;
                    }
                    // 显示打卡地址
                    StringBuilder addressStr = new StringBuilder();
                    // The same text is rebuilt on each pass, listing every address; full-width
                    // spaces indent the continuation lines under the label.
                    addressStr.append("打卡地点：");
                    if (dataBean.getAddress() != null && !dataBean.getAddress().isEmpty()) {
                        for (int j = 0; j < dataBean.getAddress().size(); j++) {
                            addressStr.append(dataBean.getAddress().get(j).getAddress());
                            if (j != dataBean.getAddress().size() - 1) {
                                addressStr.append("\n　　　　　");
                            }
                        }
                    }
                    signinAddressTv.setText(addressStr.toString());
                    // 计算两点间距离，不超过考勤范围可以签到
                    double distanceBetween = TencentLocationUtils.distanceBetween(
                            attendanceAddress.getLat(), attendanceAddress.getLng(),
                            currentLocation.getLatitude(), currentLocation.getLongitude());
                    LogUtil.info("SignInLog",String.format(Locale.CHINA, "当前选中的班次：%s\n当前判断的位置：%s\n当前两点的间距：%f 两点需要满足的距离：%d", dataBean.getShiftName(), attendanceAddress.getAddress(), distanceBetween, attendanceAddress.getRange()));
                    // The distance is compared with getRange(); for example a distance of 250
                    // against a range of 300 counts as in range.
                    if (distanceBetween <= attendanceAddress.getRange()) {
                        showInRangeState(currentLocation, dataBean, attendanceAddress);
                        selectedAddress = attendanceAddress;
                        break;
                    } else {
                        showOutOfRangeState(currentLocation, dataBean);
                        selectedAddress = null;
                    }
                }
            }
            // 设置打卡班次
            TextView timeTv = selectedClassLayout.findViewById(R.id.signin_class_time_tv);
            // The shift label is the item's display text up to its first space. For a time text of
            // "AB 09:00", classTv shows "AB".
            String timeStr = timeTv.getText().toString().trim();
            if (!TextUtils.isEmpty(timeStr)) {
                String[] split = timeStr.split(" ");
                classTv.setText(split[0]);
            }
        }
    }

    //--------------------------------------   页面生命周期   ----------------------------------------

    /**
     * 界面设置回调，请求位置权限
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with request code 5555 triggers a new location permission request.
        if (requestCode == 5555) {
            requestLocationPermission();
        }
    }

    /**
     * 销毁
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending permission subscriptions are disposed so their callbacks cannot reach the
        // destroyed activity.
        if (cameraDisposable != null && !cameraDisposable.isDisposed()) {
            cameraDisposable.dispose();
        }
        if (phoneStateDisposable != null && !phoneStateDisposable.isDisposed()) {
            phoneStateDisposable.dispose();
        }
        if (locationPermissionDisposable != null && !locationPermissionDisposable.isDisposed()) {
            locationPermissionDisposable.dispose();
        }

        // The task is cancelled and then the executor is stopped, so no further ticks post to the
        // UI.
        if (timeTask != null && !timeTask.isCancelled()) {
            timeTask.cancel(true);
        }
        if (timeExecutor != null) {
            timeExecutor.shutdownNow();
        }
        // The shared location manager drops this listener; otherwise it would keep calling the
        // finished activity.
        NoahLocationManager.getInstance().removeLocationListener(locationListener);
        currentLocation = null;
        selectedShift = null;
    }

    /**
     * 界面返回显示，检查是否已设置打卡方式
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (projectBean != null) {
            int clockInType = projectBean.getClockInType();
            // Every return to the screen repeats the prompt while the clock-in type is neither 0
            // nor 1.
            if (clockInType != 0 && clockInType != 1) {
                showSetClockModeToast();
            }
        }
    }

    /**
     * 事件回调，更改工程相关信息
     * @param messageEvent 事件
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignInRefreshedEvent(SignInRefreshedEvent messageEvent) {
        // 刷新更新本地数据
        projectBean = messageEvent.getDataBean();
        // The event carries the new project bean, and the name and title are redrawn from it.
        updateUserInfo();
    }

    /**
     * 绑定事件总线
     * @return true
     */
    @Override
    protected boolean openEventBus() {
        // Returning true lets onSignInRefreshedEvent receive SignInRefreshedEvent.
        return true;
    }

    //--------------------------------------   辅助方法、类   ----------------------------------------

    /**
     * 提示先设置打卡方式
     */
    private void showSetClockModeToast() {
        ToastUtils.showToastLong("请先设置打卡方式！");
    }

    /**
     * 跳转打卡主页面
     * @param activity 跳转的activity
     * @param requestCode 页面请求code
     * @param checkUserJoinProjectBean 当前工程信息
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode,CheckUserJoinProjectBean.DataBean checkUserJoinProjectBean) {
        // A requestCode of -1 makes startActivityForResult behave like startActivity, so no result
        // comes back.
        Intent intent = new Intent(activity, SignInMainActivity.class);
        intent.putExtra("checkUserJoinProjectBean", checkUserJoinProjectBean);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 刷新时间
     * @param serverTimeMillis 服务器时间
     */
    private void refreshClockTime(long serverTimeMillis) {
        // The formatted time must split on a space into exactly two parts (date and time);
        // otherwise the tick is skipped.
        String date = DateUtil.date2YmdHms(new Date(serverTimeMillis));
        if (!TextUtils.isEmpty(date)) {
            String[] serverTime = date.split(" ");
            if (serverTime.length != 2) {
                return;
            }
            // Called from the executor thread, so the view update is posted to the UI thread.
            runOnUiThread(() -> applyTimeDisplay(serverTime, date));
        }
    }

    /**
     * 设置时间显示
     * @param serverTime 服务器时间
     * @param date 当前时间
     */
    private void applyTimeDisplay(String[] serverTime, String date) {
        timeTv.setText(serverTime[1]);
        // signInTime is updated together with the display, so a submit sends the time the user
        // last saw.
        signInTime = date;

    }

    /**
     * Mutable holder passed through the createShiftItemView calls of one render, so they can
     * record the default unsigned item and its layout.
     */
    static class ShiftSelection {
        public LinearLayout selectedLayout;
        public GetUserShiftBean.DataBean selectedShift;
    }
}
