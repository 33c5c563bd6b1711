/*
 * Downloads an APK from a URL into the app's cache directory on a background thread and shows
 * progress, completion or failure in a single notification. Call showDownloadApk to start: it
 * builds the notification before it starts the thread, because the handler writes to
 * notificationBuilder and notificationManager. The worker thread never touches the UI. It posts
 * messages to the handler, which runs on the thread that created the manager. After a finished
 * download, the APK is offered for install only if its package name and signatures match the
 * running app.
 */
package cn.telveza.recruit.util;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import cn.telveza.recruit.R;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;

public class UpdateManager {

    /**
     * Message codes for the handler. MSG_PROGRESS carries the percentage in arg1; the other two
     * carry no data.
     */
    final static int MSG_PROGRESS = 1;
    final static int MSG_FINISHED = 2;
    final static int MSG_FAILED = 3;
    /**
     * The same id is used for every notify call, so each update replaces the one notification
     * instead of adding a new one.
     */
    final int notificationId = 6;
    NotificationCompat.Builder notificationBuilder;
    NotificationManager notificationManager;
    Context context;
    String downloadUrl;
    private String description;
    /**
     * This is created while the object is constructed and is given no Looper, so it binds to the
     * Looper of the constructing thread. All toasts and notification updates run there, driven by
     * messages from the download thread.
     */
    Handler handler =new Handler(){

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case MSG_PROGRESS:
                    notificationBuilder.setProgress(100, msg.arg1, false);
                    notificationBuilder.setContentText("下载进度：" + msg.arg1 + "%");
                    notificationManager.notify(notificationId, notificationBuilder.build());
                    // Completion is triggered here rather than by the worker. Both reporting
                    // paths, the ten-percent steps and the unknown-length fallback, end in one 100
                    // message, and that message leads to a single MSG_FINISHED.
                    if (msg.arg1 == 100) {
                        handler.obtainMessage(MSG_FINISHED).sendToTarget();
                    }
                    break;
                case MSG_FINISHED:
                    Toast.makeText(context, "下载完成，准备安装", Toast.LENGTH_SHORT).show();
                    // The tap intent is attached before notify, so the final notification already
                    // carries it.
                    setInstallIntent();
                    notificationBuilder.setProgress(0, 0, false);
                    notificationBuilder.setContentText("下载完成");
                    notificationBuilder.setAutoCancel(true);
                    notificationManager.notify(notificationId, notificationBuilder.build());
                    // This also launches the installer right away. Both this step and
                    // setInstallIntent re-check the file and its signature independently.
                    installApk();
                    break;
                case MSG_FAILED:
                    Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                    notificationBuilder.setProgress(0, 0, false);
                    notificationBuilder.setContentText("下载失败");
                    notificationBuilder.setAutoCancel(true);
                    notificationManager.notify(notificationId, notificationBuilder.build());
                    break;
            }
        }
    };
    String saveDir;
    private static final String APK_FILE_NAME = "pdcs.apk";
    private Thread downloadThread;
    int progress;
    private Runnable downloadRunnable = new Runnable() {
        @Override
        public void run() {
            HttpURLConnection conn = null;
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                URL url = new URL(downloadUrl);
                conn = (HttpURLConnection) url.openConnection();
                conn.connect();
                // This is -1 when the server sends no length. Progress is then still computed on
                // each read, but it is not posted until the transfer ends.
                int length = conn.getContentLength();
                is = conn.getInputStream();
                File file = new File(saveDir);
                if (!file.exists()) {
                    file.mkdir();
                }
                // saveDir already ends with "/", so this gives <cache>/pdcs/pdcs.apk, which
                // overwrites any earlier download.
                String apkFile = saveDir + APK_FILE_NAME;
                File ApkFile = new File(apkFile);
                if (!file.exists()) {
                    file.mkdirs();
                }
                fos = new FileOutputStream(ApkFile);
                int count = 0;
                byte[] buf = new byte[1024];
                int index = 0;
                int lastPro = 0;
                while ((index = is.read(buf)) != -1) {
                    count += index;
                    fos.write(buf, 0, index);
                    // The float division avoids integer truncation to 0. For example, with length
                    // 2048, the first 1024-byte read gives 50 and the last read gives exactly 100.
                    progress = (int) (((float) count / length) * 100);
                    // only report every 10 percent
                    if (length > 0 && lastPro != progress && progress % 10 == 0) {
                        lastPro = progress;
                        handler.obtainMessage(MSG_PROGRESS, progress, 0).sendToTarget();
                    }
                }
                fos.flush();
                fos.close();
                is.close();
                // With an unknown length nothing was posted during the loop, so one 100 is sent
                // here, and that drives completion through the handler.
                if (length <= 0) {
                    progress = 100;
                    handler.obtainMessage(MSG_PROGRESS, progress, 0).sendToTarget();
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                handler.sendEmptyMessage(MSG_FAILED);
            } catch (IOException e) {
                e.printStackTrace();
                handler.sendEmptyMessage(MSG_FAILED);
            } finally {
                closeQuietly(fos);
                closeQuietly(is);
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }
    };

    /**
     * Logs and swallows close errors, so cleanup in finally cannot throw over the original
     * outcome.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only stores state and resolves the save directory. No notification is shown and no thread
     * starts until showDownloadApk is called.
     */
    public UpdateManager(Context context, String downloadUrl, String description) {
        this.context = context;
        this.downloadUrl = downloadUrl;
        this.description = description;
        saveDir = getSDPath() + "/pdcs/";

    }

    /**
     * Must run before startDownload. The handler dereferences the builder and the manager created
     * here.
     */
    private void showNotification() {
        Toast.makeText(context, "开始下载最新版本", Toast.LENGTH_SHORT).show();
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationBuilder = new NotificationCompat.Builder(context);
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher_def)
                           .setContentTitle("更新下载")
                           .setContentText("下载进度：0%");
        notificationManager.notify(notificationId, notificationBuilder.build());
    }

    private void startDownload() {
        downloadThread = new Thread(downloadRunnable);
        downloadThread.start();
    }

    /**
     * Returns silently when the file is missing or fails hasAppSignature. The user then sees only
     * the toast from setInstallIntent.
     */
    void installApk() {
        File file = new File(saveDir + APK_FILE_NAME);
        if (!file.exists() || !hasAppSignature(file)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse("file://" + file.toString()), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * On a failed check it shows only a failure toast, and the notification gets no content
     * intent, so tapping it does nothing.
     */
    void setInstallIntent() {
        File file = new File(saveDir + APK_FILE_NAME);
        if (!file.exists() || !hasAppSignature(file)) {
            Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse("file://" + file.toString()), "application/vnd.android.package-archive");
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            notificationBuilder.setContentIntent(pendingIntent);
        }
    }

    /**
     * Returns true only when the archive parses, has at least one signature, declares this app's
     * package name, and has signatures equal to the installed app's, element by element and in
     * order.
     */
    private boolean hasAppSignature(File apk) {
        PackageManager pm = context.getPackageManager();
        // This returns null when the file cannot be parsed as a package.
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return context.getPackageName().equals(archive.packageName)
                    && Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Uses the external cache directory when external storage is mounted, otherwise the internal
     * cache directory. The result has no trailing slash, so the constructor appends "/pdcs/".
     */
    public String getSDPath() {
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            sdDir = context.getExternalCacheDir();
        } else {
            sdDir = context.getCacheDir();
        }
        return sdDir.toString();
    }

    /**
     * The order matters: the notification objects must exist before the worker can post any
     * message.
     */
    public void showDownloadApk() {
        showNotification();
        startDownload();
    }
}
