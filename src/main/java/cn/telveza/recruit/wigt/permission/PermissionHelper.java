/*
 * Asks for runtime permissions in groups (location, camera, audio, storage, camera plus storage,
 * and phone call) and reports the outcome through PermissionListener. Each public request method
 * first checks whether any permission in its group is denied. If one is, it shows an explanation
 * dialog built from a PermissionTextProvider, and the dialog's OK button either starts the
 * RxPermissions system request or opens the settings page. If nothing is missing, the call goes
 * through the SDK check and a single-permission check, which end in onGrant. One boolean kept in
 * SpUtil links results across calls: once it is set, later OK clicks reach the settings page
 * sooner.
 */
package cn.telveza.recruit.wigt.permission;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.PermissionConst;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.util.PermissionPageUtil;
import cn.telveza.recruit.util.SpUtil;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

public class PermissionHelper {

    /**
     * 相机权限申请提示信息内容
     */
    public static final String cameraRejectTip1 = "相机权限申请";
    public static final String cameraRejectTip2 = "为了向您提供扫一扫、拍摄头像、拍摄招聘者环境、连麦、录制视频、招聘者实名认证、" +
            "招聘者公司认证、扫码登录网页版，需要获取相机权限，请开启该权限，您还可以在设置中手动打开相机权限。";

    /**
     * text3 and text4 are the title and description shown in the explanation dialog. Some request
     * methods show a copy with a caller-specific text4, and the shared providers keep their defaults.
     */
    public static PermissionTextProvider locationTextProvider = new PermissionTextProvider();
    public static PermissionTextProvider cameraTextProvider = new PermissionTextProvider();
    public static PermissionTextProvider audioTextProvider = new PermissionTextProvider();
    public static PermissionTextProvider photoTextProvider = new PermissionTextProvider();
    public static PermissionTextProvider cameraAndPhotoTextProvider = new PermissionTextProvider();
    public static PermissionTextProvider callPhoneTextProvider = new PermissionTextProvider();

    static {
        // These providers are public and mutable, so any change to them alters every later dialog
        // of that kind. The copies made in requestPhoto and requestCameraAndPhoto leave the shared
        // instances untouched.
        locationTextProvider.text1 = "允许“星途”在您使用该应用时访问您的位置吗？";
        locationTextProvider.text2 = "您是否允许，星途使用查看附近职位、职位发布地点、面试签到、当前位置？若拒绝该授权，" +
                "上述功能将无法正常使用，请谅解！";
        locationTextProvider.text3 = "定位权限申请";
        locationTextProvider.text4 = "为了向您提供附近职位、职位发布地点、面试签到、当前位置，需要获取定位权限，" +
                "请开启该权限，您还可以在设置中手动打开定位权限。";

        cameraTextProvider.text1 = "“星途”想访问您的相机";
        cameraTextProvider.text2 = "您是否允许，星途使用扫一扫、拍摄头像、拍摄招聘者环境、连麦、录制视频、招聘者实名认证、招聘者公司认证、扫码登录网页版？" +
                "若拒绝该授权，上述功能将无法正常使用，请谅解！";
        cameraTextProvider.text3 = "相机权限申请";
        cameraTextProvider.text4 = "为了向您提供扫一扫、拍摄头像、拍摄招聘者环境、连麦、录制视频、招聘者实名认证、招聘者公司认证、扫码登录网页版，" +
                "需要获取相机权限，请开启该权限，您还可以在设置中手动打开相机权限。";

        audioTextProvider.text1 = "“星途”想访问您的麦克风";
        audioTextProvider.text2 = "您是否允许，星途使用语音消息、连麦？若拒绝该授权，上述功能将无法正常使用，请谅解！";
        audioTextProvider.text3 = "麦克风权限申请";
        audioTextProvider.text4 = "为了向您提供语音消息、连麦，需要获取麦克风权限，请开启该权限，您还可以在设置中手动打开麦克风权限。";

        photoTextProvider.text1 = "“星途”想访问您设备上的照片及文件";
        photoTextProvider.text2 = "";
        photoTextProvider.text3 = "读写设备上的照片及文件权限申请";
        photoTextProvider.text4 = "为了聊天沟通时能从本地相册发送图片沟通、保存沟通中的图片信息，修改用户头像信息," +
                "反馈信息时反馈图片信息，需要获取读写设备上的照片及文件权限，请开启该权限，" +
                "您还可以在设置中手动打开读写设备上的照片及文件权限。";

        cameraAndPhotoTextProvider.text1 = "“星途”想访问您的相机和设备上的照片及文件";
        cameraAndPhotoTextProvider.text2 = "";
        cameraAndPhotoTextProvider.text3 = "相机权限和读写设备上的照片及文件权限申请";
        cameraAndPhotoTextProvider.text4 = "为了聊天沟通时能拍摄照片后发送图片沟通和从本地相册发送图片沟通，保存沟通中的图片信息，" +
                "需要获取相机权限和读写设备上的照片及文件权限，请开启该权限，您还可以在设置中手动打开相机权限和读写设备上的照片及文件权限。";
        callPhoneTextProvider.text1 = "“星途”想访问您的直接拨打电话";
        callPhoneTextProvider.text2 = "";
        callPhoneTextProvider.text3 = "直接拨打电话权限申请";
        callPhoneTextProvider.text4 = "为了能直接拨打电话或者拨打电话联系客服沟通，请开启该权限，" +
                "您还可以在设置中手动打开直接拨打电话权限。";
    }

    /**
     * 判断权限集合
     *
     * @param permissions
     * @return
     */
    public static boolean lacksPermissions(Context mContexts, String[] permissions) {
        // Returns true as soon as one permission is denied, and an empty array returns false. For
        // example, with {camera, storage} and only storage denied, the loop returns true on its
        // second pass.
        for (String permission : permissions) {
            if (isPermissionDenied(mContexts, permission)) {
                return true;
            }
        }
        return false;
    }


    /**
     * 判断是否缺少权限
     *
     * @param permission
     * @return
     */
    private static boolean isPermissionDenied(Context mContexts, String permission) {
        // Only an exact PERMISSION_DENIED result counts as missing.
        return ContextCompat.checkSelfPermission(mContexts, permission) == PackageManager.PERMISSION_DENIED;
    }

    /**
     * 获取位置权限
     *
     * @param activity
     * @param permissionListener
     */
    public static void requestLocation(Activity activity, PermissionListener permissionListener) {
        // When a permission is missing, the explanation dialog is shown only from API 23 (M) on;
        // below that nothing is shown and the listener gets no callback. The else branch means
        // every permission already passed the check, so requestAfterSdkCheck ends in onGrant
        // without a prompt.
        if (lacksPermissions(activity, PermissionConst.locationPermissionsForQ)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                showRationaleDialog(activity, permissionListener, PermissionConst.locationPermissionsForQ,
                        locationTextProvider);
            }
        } else {
            requestAfterSdkCheck(activity, PermissionConst.locationPermissionsForQ, locationTextProvider,
                    permissionListener);
        }
    }

    /**
     * 获取相机权限
     *
     * @param activity
     * @param permissionListener
     */
    public static void requestCamera(Activity activity, PermissionListener permissionListener) {
        // Follows the same pattern as requestLocation, using the camera group and its text.
        if (lacksPermissions(activity, PermissionConst.cameraPermissions)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                showRationaleDialog(activity, permissionListener, PermissionConst.cameraPermissions,
                        cameraTextProvider);
            }
        } else {
            requestAfterSdkCheck(activity, PermissionConst.cameraPermissions, cameraTextProvider,
                    permissionListener);
        }
    }

    /**
     * 申请相机权限和读写存储卡
     *
     * @param activity
     * @param permissionListener
     */
    public static void requestCameraAndPhoto(String permissIntro, Activity activity, PermissionListener permissionListener) {
        if (lacksPermissions(activity, PermissionConst.cameraAndStoragePermissions)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                // permissIntro must be non-null, because isEmpty() is called on it directly. A
                // non-empty intro replaces text4 in a copy of the shared provider, for this call only.
                PermissionTextProvider provider = cameraAndPhotoTextProvider;
                if (!permissIntro.isEmpty()) {
                    // Example: for the intro "To send photos, " the description becomes that text
                    // followed by this fixed sentence, while the title stays the shared text3.
                    String result =
                            permissIntro + "需要获取相机权限和读写设备上的照片及文件权限，请开启该权限，您还可以在设置中手动打开相机权限和读写设备上的照片及文件权限。";
                    provider = new PermissionTextProvider(cameraAndPhotoTextProvider.text1,
                            cameraAndPhotoTextProvider.text2, cameraAndPhotoTextProvider.text3, result);
                }
                showRationaleDialog(activity, permissionListener, PermissionConst.cameraAndStoragePermissions,
                        provider);
            }
        } else {
            // This branch passes the shared provider, not a customized copy; nothing on this path
            // displays provider text.
            requestAfterSdkCheck(activity, PermissionConst.cameraAndStoragePermissions, cameraAndPhotoTextProvider,
                    permissionListener);
        }
    }

    /**
     * 获取SD卡读写权限
     *
     * @param activity
     * @param permissionListener
     */
    public static void requestPhoto(String permissIntro, Activity activity, PermissionListener permissionListener) {
        // Follows the same pattern as requestCameraAndPhoto, using the storage group alone; an
        // empty intro shows photoTextProvider.text4 unchanged.
        if (lacksPermissions(activity, PermissionConst.storagePermissions)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                // Same rule as requestCameraAndPhoto: permissIntro must be non-null, and a
                // non-empty intro replaces text4 in a copy of photoTextProvider, for this call only.
                PermissionTextProvider provider = photoTextProvider;
                if (!permissIntro.isEmpty()) {
                    String result = permissIntro + "需要获取读写设备上的照片及文件权限，请开启该权限，您还可以在设置中手动打开读写设备上的照片及文件权限。";
                    provider = new PermissionTextProvider(photoTextProvider.text1,
                            photoTextProvider.text2, photoTextProvider.text3, result);
                }
                showRationaleDialog(activity, permissionListener, PermissionConst.storagePermissions,
                        provider);
            }
        } else {
            requestAfterSdkCheck(activity, PermissionConst.storagePermissions, photoTextProvider,
                    permissionListener);
        }
    }

    /**
     * 直接拨打电话
     *
     * @param activity
     * @param permissionListener
     */
    public static void requestCallPhone(Activity activity, PermissionListener permissionListener) {
        // Follows the same pattern as requestLocation, using the phone-call group and its text.
        if (lacksPermissions(activity, PermissionConst.callPhonePermissions)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                showRationaleDialog(activity, permissionListener, PermissionConst.callPhonePermissions
                        , callPhoneTextProvider);
            }
        } else {
            requestAfterSdkCheck(activity, PermissionConst.callPhonePermissions, callPhoneTextProvider
                    , permissionListener);
        }
    }

    /**
     * 请求麦克风权限
     *
     * @param activity
     * @param permissionListener
     */
    public static void requestAudio(Activity activity, PermissionListener permissionListener) {
        // Follows the same pattern as requestLocation, using the microphone group and its text.
        if (lacksPermissions(activity, PermissionConst.audioPermissions)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                showRationaleDialog(activity, permissionListener, PermissionConst.audioPermissions, audioTextProvider);
            }
        } else {
            requestAfterSdkCheck(activity, PermissionConst.audioPermissions, audioTextProvider,
                    permissionListener);
        }
    }

    /**
     * sdk版本匹配检查之后调用常规权限请求
     */
    private static void requestAfterSdkCheck(Activity activity, String[] permissions,
                                             PermissionTextProvider provider, PermissionListener listener) {
        // Below API 23, permissions are granted at install time, so onGrant fires at once with no
        // prompt.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
            if (listener != null) {
                listener.onGrant();
            }
        } else {
            requestIfNotGranted(activity, permissions, provider, listener);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private static void requestIfNotGranted(Activity activity, String[] permissions, PermissionTextProvider provider,
                                            PermissionListener listener) {
        // Only the first permission of the group is checked here. Callers in this class reach this
        // point only after lacksPermissions found none missing, so this branch ends in onGrant.
        if (ContextCompat.checkSelfPermission(activity, permissions[0]) == PackageManager.PERMISSION_GRANTED) {
            if (listener != null) {
                listener.onGrant();
            }
        } else {
            requestAndTrackDisposable(activity, permissions, provider, listener);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private static void requestAndTrackDisposable(Activity activity, String[] permissions,
                                                  PermissionTextProvider provider, PermissionListener listener) {
        // settingsOnRefusal is false here, so a total refusal reports onRejectTotally without
        // opening settings. The live Disposable is handed to the listener right after subscribing,
        // so the caller can cancel the pending request.
        Disposable disposable = subscribeToPermissionRequest(activity, permissions, provider, listener, false);
        if (listener != null) {
            listener.onDispose(disposable);
        }
    }

    /**
     * Starts the system request for the whole group and maps the combined result to listener
     * calls; settingsOnRefusal decides whether a don't-ask-again result also opens the settings
     * page.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private static Disposable subscribeToPermissionRequest(Activity activity, String[] permissions,
                                                           PermissionTextProvider provider, PermissionListener listener,
                                                           boolean settingsOnRefusal) {
        // requestEachCombined merges the group's results into one Permission. It is granted only
        // when all are granted, and it carries shouldShowRequestPermissionRationale when a denied
        // one may still be asked for again; otherwise at least one was refused with
        // don't-ask-again.
        return new RxPermissions(activity).requestEachCombined(permissions)//监听权限请求回调
                .subscribe(permission -> {
                    if (permission.granted) {//同意
                        if (listener != null) {
                            listener.onGrant();
                            // Both onGrant and this flag write happen only when a listener is
                            // present. The flag is written only while it is still false, and only
                            // for the location group.
                            if (!SpUtil.getInstance(activity).getBoolean("app_first_locationGrantPermission", false)) {
                                // This is a reference comparison, so only the exact array object
                                // PermissionConst.locationPermissionsForQ sets the flag; an equal
                                // copy does not.
                                if (permissions == PermissionConst.locationPermissionsForQ) {
                                    SpUtil.getInstance(activity).saveBoolean("app_first_locationGrantPermission", true);
                                }
                            }
                        }

                    } else if (permission.shouldShowRequestPermissionRationale) {//拒绝之后还会申请
                        // 拒绝
                        if (listener != null) {
                            // The only signal of a plain refusal is onDispose with an empty
                            // Disposable; no other callback fires.
                            listener.onDispose(Disposables.empty());
                        }
                    } else {//拒绝不再提示，需要进入设置界面修改权限
                        if (listener != null) {
                            listener.onRejectTotally();
                            // This sets the same flag for a total rejection of any permission
                            // kind. After that, the OK button in the location explanation dialog goes
                            // straight to the settings page instead of the system prompt; in the
                            // others it goes there once the system refuses again.
                            SpUtil.getInstance(activity).saveBoolean("app_first_locationGrantPermission", true);
                        }
                        // A permission refused for good can only be granted in the settings page.
                        if (settingsOnRefusal) {
                            jumpPermissionPage(activity);
                        }
                    }
                });
    }

    /**
     * Uses provider.text3 as the title and text4 as the description. OK dismisses the dialog, then
     * uses the shared flag to choose between the system prompt and the settings page; Cancel
     * dismisses and reports onDispose with an empty Disposable. The listener must be non-null
     * whenever Cancel is pressed or OK takes the settings route, because those calls skip the null
     * check that onDialogClosed performs.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static void showRationaleDialog(Activity activity, PermissionListener listener, String[] permissions,
                                           PermissionTextProvider provider) {
        DialogUtil.showCenterDialog(activity,
                R.layout.dialog_permission_reject_totally,
                new DialogUtil.CenterDialogProvider() {
                    @Override
                    public void onDialogShow(View dialogView,  Dialog alertDialog) {
                        TextView titleTv = dialogView.findViewById(R.id.titleTv);
                        TextView descTv = dialogView.findViewById(R.id.descTv);
                        TextView okTv = dialogView.findViewById(R.id.okTv);
                        TextView cancelTv = dialogView.findViewById(R.id.cancelTv);
                        titleTv.setText(provider.text3);
                        descTv.setText(provider.text4);
                        okTv.setOnClickListener(v -> {
                            alertDialog.dismiss();
                            // The flag is shared by all permission kinds. It is set by a location
                            // grant or by any total rejection. Other kinds ask the system first and
                            // open the settings page only when it refuses for good.
                            boolean refusedBefore = SpUtil.getInstance(activity).getBoolean("app_first_locationGrantPermission", false);
                            // Trace: a location request after an earlier location grant or any
                            // total refusal finds the flag true and goes straight to settings. A
                            // camera request with the flag true shows the system prompt with
                            // settingsOnRefusal true, so a don't-ask-again result opens settings
                            // after onRejectTotally.
                            if (permissions == PermissionConst.locationPermissionsForQ && refusedBefore) {
                                //如果已经申请过定位权限，则直接跳转设置页面授权
                                listener.onDispose(Disposables.empty());
                                jumpPermissionPage(activity);
                            } else {
                                // Passing refusedBefore as settingsOnRefusal means a first total
                                // refusal only reports onRejectTotally and sets the flag, while a
                                // later one also opens settings.
                                subscribeToPermissionRequest(activity, permissions, provider, listener, refusedBefore);
                            }
                        });
                        cancelTv.setOnClickListener(v -> {
                            alertDialog.dismiss();
                            listener.onDispose(Disposables.empty());
                        });
                    }

                    @Override
                    public void onDialogClosed(View dialogView,  Dialog alertDialog) {
                        if (listener != null) {
                            listener.onTipDialogClose();
                        }
                    }
                });
    }

    /**
     * 启动权限设置页面
     *
     * @param activity
     */
    public static void jumpPermissionPage(Activity activity) {
        // Each call builds a new PermissionPageUtil for the given activity and delegates to it.
        new PermissionPageUtil(activity).jumpPermissionPage();
    }

    /**
     * The permissions array is used as display text: index 0 is the title and index 1 is the
     * description, so the array needs at least two entries. OK dismisses the dialog and opens
     * settings, Cancel only dismisses it, and the listener hears onDialogDismiss through the close
     * hook after a null check.
     */
    public static void openPermissionSetting(Activity activity, final String[] permissions, PermissionDialogListener listener) {
        DialogUtil.showCenterDialog(activity,
                R.layout.dialog_permission_reject_totally,
                new DialogUtil.CenterDialogProvider() {
                    @Override
                    public void onDialogShow(View dialogView,  Dialog alertDialog) {
                        TextView titleTv = dialogView.findViewById(R.id.titleTv);
                        TextView descTv = dialogView.findViewById(R.id.descTv);
                        TextView okTv = dialogView.findViewById(R.id.okTv);
                        TextView cancelTv = dialogView.findViewById(R.id.cancelTv);
                        titleTv.setText(permissions[0]);
                        descTv.setText(permissions[1]);
                        okTv.setOnClickListener(v -> {
                            alertDialog.dismiss();
                            jumpPermissionPage(activity);
                        });
                        cancelTv.setOnClickListener(v -> alertDialog.dismiss());
                    }

                    @Override
                    public void onDialogClosed(View dialogView,  Dialog alertDialog) {
                        if (listener != null) {
                            listener.onDialogDismiss();
                        }
                    }
                });
    }

    /**
     * 使用自己的文案
     */
    public static class PermissionTextProvider {
        public String text1;//权限申请说明
        public String text2;//权限申请提示
        public String text3;//对话框标题文字
        public String text4;//对话框描述文字

        /**
         * Used for per-call copies that replace only text4 and keep the other three fields from a
         * shared provider.
         */
        public PermissionTextProvider(String text1, String text2, String text3, String text4) {
            this.text1 = text1;
            this.text2 = text2;
            this.text3 = text3;
            this.text4 = text4;
        }

        /**
         * The shared providers use this constructor, and the static block fills their fields one
         * by one.
         */
        public PermissionTextProvider() {
        }
    }
}
