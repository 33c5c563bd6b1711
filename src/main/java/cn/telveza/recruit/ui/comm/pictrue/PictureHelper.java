/*
 * Saves remote content for the user after a storage-permission check and a confirmation dialog. It
 * also decodes base64 images, opens images in a gallery app and writes bitmaps to shared Pictures.
 * downloadImage goes through requestImagePermission and handleImagePermission to the "保存图片到本地"
 * dialog; its confirm fetches the image with Glide on an IO thread and stores it through
 * KtImageUtilKt. downloadFile runs the matching chain to the "保存文件到本地" dialog, whose confirm hands
 * the URL to DownloadManager; DownloadCompleteReceiver then opens the finished file. Both dialogs
 * share dialogShowing, and the owner must call onDestroy to release subscriptions and the
 * receiver.
 */
package cn.telveza.recruit.ui.comm.pictrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.URLUtil;

import androidx.appcompat.app.AlertDialog;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.PermissionConst;
import cn.telveza.recruit.ktutils.KtImageUtilKt;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui.comm.dialog.TwoBtnDialogListener;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.SystemUtil;
import cn.telveza.recruit.util.ThreadUtils;
import cn.telveza.recruit.util.ToastUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Locale;

/**
 * Extends ContextWrapper so that getSystemService, registerReceiver and getString use the Context
 * passed to the constructor.
 */
public class PictureHelper extends ContextWrapper {
    /** 是否正在显示保存对话框 */
    private boolean dialogShowing;

    /**
     * Holds only the most recent Glide download subscription, and onDestroy disposes of it.
     */
    private Disposable downloadDisposable;

    public PictureHelper(Context base) {
        super(base);
    }

    /** 获取模板card图片 */
    private void downloadTemplateImage(String downloadUrl, Activity activity, DialogInterface dialog, int which) {
        if (URLUtil.isNetworkUrl(downloadUrl)) {
            downloadDisposable = Observable.create(e -> {
                        File file = Glide.with(activity).load(downloadUrl).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                        e.onNext(file);
                        e.onComplete();
                    })
                    .subscribeOn(Schedulers.io()) // 指定了任务在 IO 线程中进行
                    .observeOn(Schedulers.newThread()) // 指定了结果在新线程中回调
                    .subscribe(data -> saveDownloadedImage(activity, (File) data), err -> onImageDownloadError(err));
        }
    }

    private void onSaveImageCancel(DialogInterface dialog, int which) {
        dialogShowing = false;
    }

    private void onSaveImageDismiss(DialogInterface dialog) {
        dialogShowing = false;
    }

    /**
     * The flag check stops a second dialog from stacking while one is open. The flag is cleared by
     * cancel, by dismiss (which also follows the confirm button) and by the download result
     * handlers.
     */
    private void showSaveImageDialog(final Activity activity, String downloadUrl) {
        if (dialogShowing) {
            return;
        }
        dialogShowing = true;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("提示");
        builder.setMessage("保存图片到本地");
        builder.setPositiveButton("确认", (dialog, which) -> downloadTemplateImage(downloadUrl, activity, dialog, which));
        builder.setNegativeButton("取消", (dialog, which) -> onSaveImageCancel(dialog, which));
        Dialog alertDialog = builder.create();
        alertDialog.setOnDismissListener(dialog -> onSaveImageDismiss(dialog));
        alertDialog.show();
    }

    private void enqueueDownload(String downloadUrl, String contentDisposition, String mimeType) {
        // The download is limited to Wi-Fi and never uses metered networks; roaming is allowed
        // only within that Wi-Fi limit. It is hidden from the system downloads list but shows a
        // notification when it completes.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setAllowedOverMetered(false);//是否允许在计费流量上下载
        request.setVisibleInDownloadsUi(false);//设置是否在系统下载界面显示
        request.setAllowedOverRoaming(true);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);//设置下载时允许的网络类型
        String fileName = URLUtil.guessFileName(downloadUrl, contentDisposition, mimeType);
        LogUtil.info(String.format(Locale.getDefault(), "fileName:{%s}", fileName));
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        long downloadId = dm.enqueue(request);
        LogUtil.info(String.format(Locale.getDefault(), "downloadId:{%s}", downloadId));
        // One receiver is registered for the first enqueued download and serves every later
        // completion. onDestroy unregisters it.
        if (downloadReceiver == null) {
            downloadReceiver = new DownloadCompleteReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
            registerReceiver(downloadReceiver, filter);
        }
    }

    /**
     * Runs on the UI thread because the permission callback may arrive elsewhere; it opens the
     * file-save dialog, which the file permission chain reaches through this method.
     */
    private void showSaveImageDialogOnUi(final String downloadUrl, final Activity activity) {
        ThreadUtils.runOnUiThread(() -> showSaveFileDialog(activity, downloadUrl));
    }

    /**
     * Opens the image-save dialog on the UI thread; the image permission chain reaches it through
     * this method.
     */
    private void showSaveFileDialogOnUi(final String downloadUrl, final Activity activity) {
        ThreadUtils.runOnUiThread(() -> showSaveImageDialog(activity, downloadUrl));
    }


     /**
      * Shared by both permission chains, so a new request replaces the stored subscription and
      * only the latest is disposed in onDestroy.
      */
     private Disposable permissionDisposable;
    /**
     * requestEachCombined emits a single Permission for the whole storage set. It is granted only
     * if every permission is granted, and it asks for a rationale if any denied permission still
     * may be asked again.
     */
    private void handleFilePermission(String downloadUrl, Activity activity, Permission permission) throws Exception {
        // 用户已经同意该权限
        if (permission.granted) {
            showSaveImageDialogOnUi(downloadUrl, activity);
            // 用户拒绝了该权限，没有选择『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
        } else if (permission.shouldShowRequestPermissionRationale) {
            // The user denied without choosing "never ask again", so this explains the need first.
            // Confirming asks the system for the permission again.
            DialogUtil.showTwoBtnDialog(activity,"权限请求",getString(R.string.permission_read_write_external_storage),
                    "授权","拒绝",new TwoBtnDialogListener.Adapter(){
                        // Tapping "授权" starts the request again, which feeds the new result back
                        // into this method.
                        @Override
                        public void positive() {
                            super.positive();
                            requestFilePermission(activity, downloadUrl);
                        }
                    });

        } else {
            // 用户拒绝了该权限，并且选中『不再询问』
            ToastUtils.showToastShort(getString(R.string.open_system_setting_of_read_write_external_storage));
        }
    }



    private void requestFilePermission(final Activity activity , final String downloadUrl ) {

           permissionDisposable = new RxPermissions(activity)
                .requestEachCombined(PermissionConst.storagePermissions)
                .subscribe(permission -> handleFilePermission(downloadUrl, activity, permission));

    }

    /**
     * Only network URLs reach DownloadManager; for any other URL nothing happens and the dismiss
     * listener clears the flag.
     */
    private void onSaveFileConfirm(String downloadUrl, DialogInterface dialog, int which) {
        if (URLUtil.isNetworkUrl(downloadUrl)) {
            //交给系统下载
            enqueueDownload(downloadUrl, "宣讲会文件", "*/*");
        }
    }

    private void onSaveFileCancel(DialogInterface dialog, int which) {
        dialogShowing = false;
    }

    private void onSaveFileDismiss(DialogInterface dialog) {
        dialogShowing = false;
    }

    private void showSaveFileDialog(final Activity activity, final String downloadUrl) {
        if (dialogShowing) {
            return;
        }
        dialogShowing = true;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("提示");
        builder.setMessage("保存文件到本地");
        builder.setPositiveButton("确认", (dialog, which) -> onSaveFileConfirm(downloadUrl, dialog, which));
        builder.setNegativeButton("取消", (dialog, which) -> onSaveFileCancel(dialog, which));
        Dialog alertDialog = builder.create();
        alertDialog.setOnDismissListener(dialog -> onSaveFileDismiss(dialog));
        alertDialog.show();
    }

    /**
     * Mirrors handleFilePermission, but a grant leads to the image-save dialog and the rationale
     * dialog retries requestImagePermission.
     */
    private void handleImagePermission(String downloadUrl, Activity activity, Permission permission) throws Exception {
        // 用户已经同意该权限
        if (permission.granted) {
            showSaveFileDialogOnUi(downloadUrl, activity);
            // 用户拒绝了该权限，没有选择『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
        } else if (permission.shouldShowRequestPermissionRationale) {
            DialogUtil.showTwoBtnDialog(activity,"权限请求",getString(R.string.permission_read_write_external_storage),
                    "授权","拒绝",new TwoBtnDialogListener.Adapter(){
                        @Override
                        public void positive() {
                            super.positive();
                            requestImagePermission(activity, downloadUrl);
                        }
                    });
        } else {
            // 用户拒绝了该权限，并且选中『不再询问』
            ToastUtils.showToastShort(getString(R.string.open_system_setting_of_read_write_external_storage));
        }
    }

    private void requestImagePermission(final Activity activity, final String downloadUrl) {
        permissionDisposable = new RxPermissions(activity)
                .requestEachCombined(PermissionConst.storagePermissions)
                .subscribe(permission -> handleImagePermission(downloadUrl, activity, permission));
    }

    /**
     * Runs on the new-thread scheduler. The flag is cleared first so that a later save can show a
     * dialog even if decoding or saving throws. An empty returned uri means nothing was saved, and
     * then no toast is shown.
     */
    private void saveDownloadedImage(final Activity activity, File file) throws Exception {
        dialogShowing = false;
        String uri = KtImageUtilKt.saveBitmap2PublicDir(activity, BitmapFactory.decodeFile(file.getAbsolutePath()), null);

        if (!TextUtils.isEmpty(uri)) {
            //Toast必须在主线程显示
            ThreadUtils.runOnUiThread(() -> ToastUtils.showToastShort("模板图片已保存进您的相册"));
        }
    }

    private void onImageDownloadError(Throwable err) throws Exception {
        dialogShowing = false;
        //Toast必须在主线程显示
        ThreadUtils.runOnUiThread(() -> ToastUtils.showToastShort("模板图片下载异常，请重试"));
    }

    /**
     * Expects a data URI of the form "header,payload" and decodes only the part after the first
     * comma. Input without a comma throws ArrayIndexOutOfBoundsException, and bytes that do not
     * form an image give null from decodeByteArray.
     */
    public Bitmap base64ToBitmap(String path) {
        String base64Data = path.split(",")[1];
        byte[] bitmapArray = Base64.decode(base64Data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
    }

    /**
     * Posts to the UI thread because RxPermissions needs the Activity on the main thread to
     * request permissions.
     */
    public void downloadFile(final String downloadUrl, final Activity activity) {
        ThreadUtils.runOnUiThread(() -> requestFilePermission(activity, downloadUrl));
    }

    public void downloadImage(final String downloadUrl, final Activity activity) {
        ThreadUtils.runOnUiThread(() -> requestImagePermission(activity, downloadUrl));
    }

    /**
     * Call it from the owner's teardown; otherwise the receiver stays registered and the
     * subscriptions can call back into a finished Activity.
     */
    public void onDestroy() {
        if (downloadDisposable != null && !downloadDisposable.isDisposed()){
            downloadDisposable.dispose();
        }
        if (permissionDisposable != null && !permissionDisposable.isDisposed()){
            permissionDisposable.dispose();
        }
        if (downloadReceiver != null){
            unregisterReceiver(downloadReceiver);
        }
    }

    /**
     * 调用系统api 打开图片
     */
    public void openImageWithGallery(Context context, Uri uris) {
        Intent picture = new Intent(Intent.ACTION_VIEW);
        picture.setDataAndType(uris, "image/*");
        picture.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(picture);
    }


    /**
     * 解决： android10 以上  从本地导出 图片
     *
     * @param context  上下文
     * @param bmp      要保存的 图片
     * @param fileName 文件名
     * @return uri
     */
    public Uri saveBitmapToGallery(Context context, Bitmap bmp, String fileName) {
        // On version 10 and above the image goes through MediaStore into Pictures. Below that it
        // is written as a file under the public Pictures directory. Either way ".png" is appended
        // to the name, so "card" is saved as "card.png".
        if (Integer.parseInt(SystemUtil.getSystemVersion()) >= 10) {
            //类型为图片
            String mimeType = "image/png";
            fileName = fileName + ".png";
            ContentResolver contentResolver = context.getContentResolver();
            ContentValues cv = new ContentValues();
            //设置文件名
            cv.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            //设置文件类型
            cv.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
            //***高版本添加如下操作才能在公共目录显示此文件
            cv.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            // IS_PENDING set to 1 keeps the new entry hidden from other apps until the update
            // below sets it to 0 after writing.
            cv.put(MediaStore.MediaColumns.IS_PENDING, 1);
            //外部存储位置的 URI 添加文件名
            Uri uri = contentResolver.insert(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), cv);
            //插入MediaStore
            OutputStream outputStream = null;
            if (uri != null) {
                try {
                    outputStream = contentResolver.openOutputStream(uri);
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                    cv.put(MediaStore.MediaColumns.IS_PENDING, 0);
                    contentResolver.update(uri, cv, null, null);
                    return uri;
                } catch (IOException e) {
                    e.printStackTrace();
                    // On a write failure the half-made MediaStore row is removed and the method
                    // falls through to return null.
                    contentResolver.delete(uri, null, null);
                } finally {
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } else {
            //低于 Q 的版本
            FileOutputStream fos = null;
            fileName = fileName + ".png";
            try {
                // 保存图片
                // 先获取系统相册路径，如果没有则创建
                File imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                if (!imagesDir.exists()) {
                    imagesDir.mkdirs();
                }
                File file = new File(imagesDir, fileName);
                //file 为从外部存储 获取到的图片，
                //file.getAbsolutePath() 则为图片在外部存储的绝对路径
                fos = new FileOutputStream(file);
                //进行图片文件的输出流操作
                //format 设置图片类型 quality 质量 stream 输出流
                bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
                // A file URI is returned for the pre-10 path. The method returns null when the
                // MediaStore insert returns null or when writing fails in either branch.
                return Uri.fromFile(file);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return null;
    }

    private static class DownloadCompleteReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The toast fires for any non-null intent before the action is checked; the lookup
            // below runs only for download-complete broadcasts.
            if (intent == null) return;
            ToastUtils.showToastShort("下载完成");
            LogUtil.info(String.format(Locale.getDefault(), "onReceive. intent:{%s}", intent.toUri(0)));
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                LogUtil.info(String.format(Locale.getDefault(), "downloadId:{%d}", downloadId));
                DownloadManager downloadManager = (DownloadManager) context.getSystemService(DOWNLOAD_SERVICE);
                String mimeType = downloadManager.getMimeTypeForDownloadedFile(downloadId);
                LogUtil.info(String.format(Locale.getDefault(), "getMimeTypeForDownloadedFile:{%s}", mimeType));
                if (TextUtils.isEmpty(mimeType)){
                    mimeType = "*/*";
                }
                Uri sourceUri = downloadManager.getUriForDownloadedFile(downloadId);
                LogUtil.info(String.format(Locale.getDefault(), "UriForDownloadedFile:{%s}", sourceUri));
                if (sourceUri != null){
                    Intent installIntent = new Intent(Intent.ACTION_VIEW);
                    installIntent.setDataAndType(sourceUri, mimeType);
                    installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    context.startActivity(installIntent);
                }

            }
        }
    }

    /**
     * Created lazily by the first enqueueDownload and reused for every later completion.
     */
    private  DownloadCompleteReceiver downloadReceiver;
}
