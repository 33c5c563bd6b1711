/*
 * Static helpers for the sign-in screens: taking one compressed camera photo, deleting a photo's
 * compressed copy, requesting the phone-state permission with follow-up dialogs, showing and
 * hiding a loading tip, and a short vibration. takePhotos delivers its LocalMedia list through
 * TakePhotoCallback, and clearUpYourAss later takes one of those items to remove its compressed
 * file. tipLoadingShow returns the dialog that tipLoadingHide and tipLoadingDismiss take
 * afterwards. permissionOfDeviceId calls itself again when the user accepts the rationale dialog.
 */
package cn.telveza.recruit.signin;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;
import android.text.TextUtils;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.PermissionConst;
import cn.telveza.recruit.box.BoxFileUtil;
import cn.telveza.recruit.signin.listener.PermissionListener;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui.comm.dialog.TwoBtnDialogListener;
import cn.telveza.recruit.util.GlideEngine;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.PermissionPageUtil;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;
import java.util.Locale;

public class SignInHelper {

    /**
     * A null argument does nothing. Only the compressed copy is deleted; the real path, the
     * original path and the Android Q path are only logged. The delete runs before the log, so the
     * logged compress path can name a file that is already gone.
     */
    public static void clearUpYourAss(LocalMedia localMedia) {
        if (localMedia == null) {
            return;
        }

        // 压缩后的图片文件存在则删除
        if (!TextUtils.isEmpty(localMedia.getCompressPath())) {
            File file = new File(localMedia.getCompressPath());
            if (file.exists()) {
                file.delete();
            }
        }

        // The size is cast to int before formatting, so a size above Integer.MAX_VALUE bytes,
        // about 2 GB, would wrap to a negative number. The message goes to the devLog tag.
        LogUtil.info("devLog", String.format(Locale.CHINA, "图片压缩后地址：\ngetRealPath:%s\ngetPath:%s\ngetCompressPath:%s\ngetAndroidQToPath:%s\n图片size：%s\nduration：%d"
                , localMedia.getRealPath(), localMedia.getPath(), localMedia.getCompressPath(), localMedia.getAndroidQToPath(), BoxFileUtil.formatFileSize((int) localMedia.getSize()), localMedia.getDuration()));
    }

    /**
     * Requests the phone-state permission group and branches on the combined result. If it is
     * granted, listener.onGrant runs. If the system can still show a rationale, a dialog offers a
     * retry. Otherwise a dialog offers the settings page or exit. listener may be null.
     */
    public static Disposable permissionOfDeviceId(Activity activity, PermissionListener listener) {
        return new RxPermissions(activity)
                .requestEachCombined(PermissionConst.phoneStatePermission)
                .subscribe(permission -> {
                    if (permission.granted) {
                        if (listener != null) {
                            listener.onGrant();
                        }
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        DialogUtil.showTwoBtnDialog(activity, "权限请求", activity.getString(R.string.permission_read_phone_state), "授权", "拒绝", new TwoBtnDialogListener.Adapter() {
                            @Override
                            public void positive() {
                                // Runs the adapter's default positive action first, then restarts
                                // the whole flow with a new RxPermissions request, so the user can
                                // go round as many times as they accept the dialog.
                                super.positive();
                                permissionOfDeviceId(activity, listener);
                            }
                        });
                    } else {
                        // Reached when the permission is denied and no rationale may be shown,
                        // meaning the system prompt will not appear again. The user can only open
                        // settings or leave.
                        DialogUtil.showTwoBtnDialog(activity, "权限申请", "为保证正常识别，请您授予：\nREAD_PHONE_STATE", "设置", "退出", new TwoBtnDialogListener() {
                            @Override
                            public void negative() {
                                // Skips finish when the activity is already finishing, so a second
                                // tap does not finish it twice.
                                if (!activity.isFinishing())
                                    activity.finish();
                            }

                            @Override
                            public void positive() {
                                new PermissionPageUtil(activity).jumpPermissionPage();
                            }
                        });
                    }
                });
    }

    /**
     * Opens the camera for a single image with preview on and cropping off. The photo is written
     * to the app cache directory and compressed at quality 30. The result or a cancellation is
     * forwarded to takePhotoCallback when that callback is not null.
     */
    public static void takePhotos(Activity activity, TakePhotoCallback<LocalMedia> takePhotoCallback) {
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_white_style)
                .maxSelectNum(1)
                .isCamera(true)
                .selectionMode(PictureConfig.SINGLE)
                .isCameraAroundState(true)
                .isPreviewImage(true)
                .isEnableCrop(false)
                .isCompress(true)
                .compressQuality(30)
                .setOutputCameraPath(activity.getCacheDir().getPath())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // maxSelectNum(1) and SINGLE mode limit the list to one photo, and the
                        // list is passed on unchanged.
                        if (takePhotoCallback != null) {
                            takePhotoCallback.onResult(result);
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (takePhotoCallback != null) {
                            takePhotoCallback.onCancel();
                        }
                    }
                });
    }

    /**
     * dismiss removes the dialog for good. A null dialog, or one that is not showing, is left
     * alone.
     */
    public static void tipLoadingDismiss(QMUITipDialog tipDialog) {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    /**
     * hide only makes the dialog invisible, so the same instance can be shown again later. Use
     * tipLoadingDismiss to remove it for good.
     */
    public static void tipLoadingHide(QMUITipDialog tipDialog) {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.hide();
        }
    }

    /**
     * Builds and shows a tip with a loading spinner, then returns it so the caller can hide or
     * dismiss it later.
     */
    public static QMUITipDialog tipLoadingShow(Activity activity, String tipText) {
        QMUITipDialog tipDialog = new QMUITipDialog.Builder(activity)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(tipText)
                .create();
        tipDialog.show();
        return tipDialog;
    }

    /**
     * Does nothing when getSystemService returns no Vibrator.
     */
    public static void vibrate(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            // The pattern waits 0 ms and then vibrates for 300 ms. A repeat index of -1 plays it
            // once.
            long[] pattern = {0, 300};
            vibrator.vibrate(pattern, -1);
        }
    }


    /**
     * Result contract for takePhotos: onResult receives the picture selector's list, and onCancel
     * runs when the user leaves without a photo.
     */
    public interface TakePhotoCallback<T> {
        void onResult(List<T> result);

        void onCancel();
    }
}
