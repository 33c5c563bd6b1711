/*
 * Opens a document named by the intent extras "fileUrl" and "fileName" by handing a local path to
 * DocUtil.previewLocalDocBySystem, first downloading it into the app's external cache directory
 * when needed. start2Cache passes a permission check and then either downloads an http URL into
 * the cache with a hidden notification, or shows a cached or "/storage" file at once.
 * start2CopyOrDownload instead puts the file in the public Downloads folder, either by copying the
 * cached copy or by a visible DownloadManager download. Progress reaches TbsListener.onDownloading
 * from ContentObservers that onDestroy unregisters, together with the two permission Disposables.
 * initUi must run first, since every other path reads fileUrl and fileName.
 */
package cn.telveza.recruit.base;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import cn.telveza.recruit.tools.FileUtil;
import cn.telveza.recruit.ui.comm.cpss.PDFUtil;
import cn.telveza.recruit.util.DocUtil;

import com.tencent.smtt.sdk.TbsReaderView;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseTbsActivity extends BaseActivity {
    protected static final String TAG = "TbsReader";

    protected String fileUrl;
    protected String fileName;

    protected TbsReaderView mTbsReaderView;

    protected Disposable cacheDisposable;
    protected Disposable downloadDisposable;

    protected List<ContentObserver> mDownloadObserverList = new ArrayList<>();

    private void openOrDownload(TbsListener listener) {
        if (!isCachedFileExist() &&
                (!fileUrl.startsWith("storage") && !fileUrl.startsWith("/storage"))) {
            if (fileUrl.startsWith("http")) {
                //下载
                downloadWithProgress(listener);
            } else {
                String errTip = "文件的url地址不合法哟，无法进行下载";
                AlertDialog alertDialog = new AlertDialog.Builder(this)
                    .setTitle("温馨提示:")
                    .setMessage(errTip)
                    .setCancelable(false)
                    .setPositiveButton("确定", (dialoginterface, i) -> {
                    })
                    .create();
                alertDialog.show();
                return;
            }
        } else {
            displayFile(listener);
        }
    }

    /**
     * Fills the two fields every other method depends on; when the "fileName" extra is empty, the
     * cache file is named by FileUtil.getFileSuffix(fileUrl).
     */
    @Override
    protected void initUi() {
        super.initUi();
        Intent intent = getIntent();
        if (intent != null) {
            fileUrl = intent.getStringExtra("fileUrl");
            fileName = intent.getStringExtra("fileName");
            if (TextUtils.isEmpty(fileName)) {
                fileName = FileUtil.getFileSuffix(fileUrl);
            }
        }
    }

    private void handleBundle(Bundle bundle) {
    }

    /**
     * Checks only that the file exists, not its size or whether a download into it has finished.
     */
    protected boolean isCachedFileExist() {
        return getCachedFile().exists();
    }

    /**
     * Same directory and name as the destination set in downloadWithProgress, so a finished cache
     * download is found here.
     */
    private File getCachedFile() {
        return new File(getExternalCacheDir(), fileName);
    }

    private void downloadWithProgress(TbsListener listener) {
        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        // fileUrl goes through PDFUtil.encodeChineseCharacter before Uri.parse, in both download
        // methods.
        String correctUrl = PDFUtil.encodeChineseCharacter(fileUrl);
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(correctUrl));
            // Writing to the getCachedFile location is what lets a later isCachedFileExist or
            // start2Copy see this download.
            request.setDestinationUri(Uri.parse("file://" + getExternalCacheDir() + File.separator + fileName));
            // 下载时不显示通知栏
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
            // 下载的文件不在系统下载列表中显示
            request.setVisibleInDownloadsUi(false);

            // 将下载请求加入下载队列
            long downloadId = downloadManager.enqueue(request);

            // A no-argument Handler binds to the calling thread's Looper, so onChange and the
            // listener callback run on that thread.
            ContentObserver observer = new ContentObserver(new Handler()) {
                DownloadManager.Query query = new DownloadManager.Query();

                @Override
                public void onChange(boolean selfChange, Uri uri) {
                    super.onChange(selfChange, uri);
                    // The observer is registered on all of the app's downloads, and the last path
                    // segment of a change URI is the download ID, so changes to other downloads
                    // are ignored here.
                    if (!TextUtils.equals(uri.getLastPathSegment(), String.valueOf(downloadId))) {
                        return;
                    }

                    query.setFilterById(downloadId);
                    try (Cursor cursor = downloadManager.query(query)) {
                        if (cursor != null) {
                            if (cursor.moveToFirst()) {
                                // DownloadManager reports -1 for the total size until it is known,
                                // so listeners may receive a negative totalBytes early on; status
                                // is one of the DownloadManager STATUS_* values.
                                long currentBytes = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                                long totalBytes = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                                int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                                if (listener != null) {
                                    listener.onDownloading(currentBytes, totalBytes, status);
                                }
                            }
                        }
                    }
                }
            };
            // Kept so onDestroy can unregister it; observers stay registered until then, one for
            // each download started.
            mDownloadObserverList.add(observer);
            //注册内容观察者，检测下载进度
            getContentResolver().registerContentObserver(Uri.parse("content://downloads/my_downloads"), true, observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Display goes through openFileBySystem, which makes its own choice between the cached copy
     * and a storage path; the listener is not called.
     */
    protected void displayFile(TbsListener listener) {
        Bundle bundle = new Bundle();
        if (isCachedFileExist()) {
            bundle.putString("filePath", getCachedFile().getPath());
        } else if (fileUrl.startsWith("storage") || fileUrl.startsWith("/storage")) {
            bundle.putString("filePath", fileUrl);
        }
        bundle.putString("tempPath", getExternalCacheDir() != null ? getExternalCacheDir().getPath() : "");

        //交给系统的类似 wechat 打开
        openFileBySystem();
    }

    /**
     * Unregistering stops observers from calling listeners of a destroyed activity. Disposing the
     * permission checks stops a later grant from starting a download or display.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!mDownloadObserverList.isEmpty()) {
            for (int i = 0; i < mDownloadObserverList.size(); i++) {
                getContentResolver().unregisterContentObserver(mDownloadObserverList.get(i));
            }
        }
        if (cacheDisposable != null && !cacheDisposable.isDisposed()) {
            cacheDisposable.dispose();
        }
        if (downloadDisposable != null && !downloadDisposable.isDisposed()) {
            downloadDisposable.dispose();
        }
    }

    /**
     * Passes the cache path built from fileName, or fileUrl when it is a local storage path and
     * no cached copy exists.
     */
    protected void openFileBySystem() {
        // For any fileUrl that is not a storage path, the cache path is used even if no cached
        // copy exists yet.
        String path = getCachedFile().getPath();
        if (!isCachedFileExist() && fileUrl != null
                && (fileUrl.startsWith("storage") || fileUrl.startsWith("/storage"))) {
            path = fileUrl;
        }
        DocUtil.previewLocalDocBySystem(this, path);
    }

    /**
     * 缓存到存储空间Android/data/...目录下
     */
    protected void start2Cache(TbsListener listener) {
        // openOrDownload runs only from onGrant; the stored Disposable lets onDestroy cancel a
        // pending check.
        cacheDisposable =
            permCheck(this, 1, new PermCheckAdapter() {
                @Override
                public void onGrant() {
                    openOrDownload(listener);
                }
            });
    }

    /**
     * 将文件从应用减存拷贝到SD卡的download目录
     */
    protected void start2Copy(TbsListener listener) {
        // Copies only when the cached copy exists and the public file does not. Otherwise nothing
        // happens and the listener gets no callback.
        File downloadedFile = getCachedFile();
        File downFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
        if (downloadedFile.exists() && !downFile.exists()) {
            try {
                // A failed create is only logged; FileOutputStream below still tries to open the
                // file.
                downFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }

            try (
                FileChannel inChannel = new FileInputStream(downloadedFile).getChannel();
                FileChannel outChannel = new FileOutputStream(downFile).getChannel();
            ) {
                long totalSize = inChannel.size();
                long count = totalSize;
                while (count > 0) {
                    // transferTo may move fewer bytes than asked, so each pass starts at the next
                    // unsent position. For example, with 10,000 bytes and a first transfer of
                    // 8,192, count becomes 1,808 and the listener gets 8,192/10,000 RUNNING; the
                    // next pass sends 1,808 and reports 10,000/10,000 SUCCESSFUL. An empty file
                    // skips the loop and gets no callback.
                    long trans = inChannel.transferTo(totalSize - count, count, outChannel);
                    count -= trans;
                    if (listener != null) {
                        // Reusing the DownloadManager status constants lets one listener handle
                        // copy progress and real download progress alike.
                        listener.onDownloading(totalSize - count, totalSize, count > 0 ? DownloadManager.STATUS_RUNNING : DownloadManager.STATUS_SUCCESSFUL);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // The partial copy is removed so the exists check above does not block a later
                // retry.
                downFile.delete();
                if (listener != null) {
                    listener.onDownloading(0, downloadedFile.length(), DownloadManager.STATUS_FAILED);
                }
            }
        }
    }

    /**
     * The copy runs at once on the calling thread without a permission check; only the download
     * path goes through permCheck.
     */
    protected void start2CopyOrDownload(TbsListener listener) {
        /**
         * 1、文件已缓存应用缓存区则直接拷贝去下载目录
         */
        if (isCachedFileExist()) {
            start2Copy(listener);
        } else {
            start2DownloadPerm(listener);
        }
    }

    /**
     * The file goes to the public Downloads folder with a visible notification. It does not fill
     * the cache, so isCachedFileExist stays false afterwards.
     */
    protected void start2Download(TbsListener listener) {
        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        String correctUrl = PDFUtil.encodeChineseCharacter(fileUrl);
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(correctUrl));
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED); // 下载过程和下载完成后通知栏有通知消息。
            long downloadId = downloadManager.enqueue(request);

            ContentObserver observer = new ContentObserver(new Handler()) {
                DownloadManager.Query query = new DownloadManager.Query();

                @Override
                public void onChange(boolean selfChange, Uri uri) {
                    super.onChange(selfChange, uri);
                    if (!TextUtils.equals(uri.getLastPathSegment(), String.valueOf(downloadId))) {
                        return;
                    }

                    query.setFilterById(downloadId);
                    try (Cursor cursor = downloadManager.query(query)) {
                        if (cursor != null) {
                            if (cursor.moveToFirst()) {
                                long currentBytes = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                                long totalBytes = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                                int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                                if (listener != null) {
                                    listener.onDownloading(currentBytes, totalBytes, status);
                                }
                            }
                        }
                    }
                }
            };
            mDownloadObserverList.add(observer);
            //注册内容观察者，检测下载进度
            getContentResolver().registerContentObserver(Uri.parse("content://downloads/my_downloads"), true, observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same permCheck request code as start2Cache but keeps its own Disposable, so
     * onDestroy cancels each check separately.
     */
    protected void start2DownloadPerm(TbsListener listener) {
        downloadDisposable =
            permCheck(this, 1, new PermCheckAdapter() {
                @Override
                public void onGrant() {
                    start2Download(listener);
                }
            });
    }

    public interface TbsListener {
        void onDisplayFile(boolean success);

        /**
         * status carries DownloadManager STATUS_* values, both from real downloads and from
         * start2Copy.
         */
        void onDownloading(long currentBytes, long totalBytes, int status);
    }

    /**
     * Empty defaults, so a subclass overrides only the callback it needs.
     */
    public abstract static class AbsTbsListener implements TbsListener {
        protected AbsTbsListener() {
        }

        @Override
        public void onDisplayFile(boolean success) {

        }

        @Override
        public void onDownloading(long currentBytes, long totalBytes, int status) {

        }
    }

}
