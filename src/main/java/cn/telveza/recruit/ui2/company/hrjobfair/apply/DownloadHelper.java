/*
 * Downloads files and images for the fair application flow. addDownloadFile queues a request with
 * the system DownloadManager into the app's external Downloads folder. It then watches the
 * download provider through a ContentObserver and turns each change into progress, completion or
 * failure calls on a DownloadCallback. addDownloadImage instead fetches an image through Glide,
 * decodes the cached file and saves it as a bitmap, reporting through an ImageListener and toasts.
 * The two paths share no state.
 */
package cn.telveza.recruit.ui2.company.hrjobfair.apply;

import android.app.DownloadManager;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import cn.telveza.recruit.ktutils.KtImageUtilKt;
import cn.telveza.recruit.util.ToastUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;

public class DownloadHelper {

    public static void addDownloadFile(Context context, String url, String fileName, DownloadCallback callback) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // The destination is the app's own external Downloads folder, and onChange rebuilds this
        // same path to find the finished file.
        File destinationDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        File destinationFile = new File(destinationDir + File.separator + fileName);
        request.setDestinationUri(Uri.fromFile(destinationFile));
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
        request.setAllowedOverRoaming(true);
        request.setVisibleInDownloadsUi(true);
        long downloadId = downloadManager.enqueue(request);


        // new Handler() binds to the calling thread's Looper, so this method must run on a thread
        // that has one, and onChange is then delivered on that thread.
        ContentObserver contentObserver = new ContentObserver(new Handler()) {

            // One query object is reused for every change and is filtered to this download's id
            // before each use.
            private final DownloadManager.Query query = new DownloadManager.Query();

            @Override
            public void onChange(boolean selfChange, Uri uri) {
                super.onChange(selfChange, uri);

                query.setFilterById(downloadId);

                try (Cursor cursor = downloadManager.query(query)) {
                    // A null or empty cursor does nothing and leaves the observer registered for
                    // the next change.
                    if (cursor != null && cursor.moveToFirst()) {
                        long currentTotal = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                        long totalSize = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                        int currentStatus = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));

                        // On failure the observer unregisters itself before calling back, so later
                        // changes cannot report again.
                        if (currentStatus == DownloadManager.STATUS_FAILED) {
                            context.getContentResolver().unregisterContentObserver(this);
                            if (callback != null) {
                                callback.downloadFailed();
                            }
                            return;
                        }

                        // The total size stays -1 until the length is known, and progress is
                        // reported only after that, for example 512 of 2048 bytes with a running
                        // status.
                        if (totalSize != -1) {
                            if (callback != null) {
                                callback.onProgress(currentTotal, totalSize, currentStatus);
                            }
                            if (currentTotal >= totalSize) {
                                File oldFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + fileName);
                                // Removes every ".tmp" from the path, so report.pdf.tmp becomes
                                // report.pdf; a name without it maps to the same path.
                                File newFile = new File((oldFile.getPath().replace(".tmp", "")));

                                // Completion is reported only when the file exists, is readable
                                // and is renamed. If that fails but the manager already reports
                                // success, the download counts as failed. Any other status with
                                // all bytes received keeps the observer waiting.
                                if (oldFile.exists() && oldFile.canRead() && oldFile.renameTo(newFile)) {
                                    if (callback != null) {
                                        callback.onComplete();
                                        downloadManager.remove(downloadId);
                                    }
                                    context.getContentResolver().unregisterContentObserver(this);
                                } else if (currentStatus == DownloadManager.STATUS_SUCCESSFUL) {
                                    context.getContentResolver().unregisterContentObserver(this);
                                    if (callback != null) {
                                        callback.downloadFailed();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        };
        // With notifyForDescendants true, changes to any entry under this provider path trigger
        // onChange. The id filter in the query then keeps only this download.
        context.getContentResolver().registerContentObserver(Uri.parse("content://downloads/my_downloads"), true, contentObserver);

    }

    /**
     * currentStatus is a DownloadManager STATUS_ value, and calls arrive on the observer's Handler
     * thread.
     */
    interface DownloadCallback {
        void onProgress(long currentTotal, long totalSize, int currentStatus);

        void onComplete();
        void downloadFailed();
    }


    public static void addDownloadImage(Context context, String imgUrl, String fileName, ImageListener imageListener) {

        // downloadOnly makes Glide hand back the cached source file instead of a decoded image,
        // and preload starts the request without a view target.
        Glide.with(context).downloadOnly().load(imgUrl).listener(new RequestListener<File>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                ToastUtils.showToastShort("下载失败");
                if (imageListener != null) {//得检查一下
                    imageListener.downloadFailed();
                }
                // Returning false lets Glide continue its normal failure handling after the toast
                // and the listener call.
                return false;
            }

            @Override
            public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                File file = new File(resource.getAbsolutePath());
                if (file.exists() && file.isFile()) {
                    // The cached file is decoded into a full bitmap and passed to
                    // saveBitmap2PublicDir with a null third argument; fileName is not used on
                    // this path.
                    String path = KtImageUtilKt.saveBitmap2PublicDir(context, BitmapFactory.decodeFile(resource.getAbsolutePath()), null);
                    // An empty path means the save gave no location, and then neither listener
                    // method is called.
                    if (!TextUtils.isEmpty(path)) {
                        ToastUtils.showToastShort("图片已保存进您的相册");
                        if (imageListener != null) {//得检查一下
                            imageListener.downloadSuc(path);
                        }
                    }
                }
                return false;
            }
        }).preload();
    }

    public interface ImageListener {
        void downloadSuc(String path);
        void downloadFailed();
    }

}
