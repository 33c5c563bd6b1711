/*
 * Applies download messages from ApkDownloadTask on the thread of the looper this handler was
 * created on. MSG_PROGRESS reissues the notification with the progress bar and a percentage text.
 * At 100 it queues MSG_FINISHED. That step shows a toast, calls setInstallIntent, replaces the bar
 * with a finished, auto-cancelling notification and calls installApk. MSG_FAILED and any other
 * codes fall through unhandled.
 */
package cn.telveza.recruit.util;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class UpdateHandler extends Handler {

    final UpdateManager manager;

    UpdateHandler(UpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case UpdateManager.MSG_PROGRESS:
                // Reads the shared manager.progress rather than msg.arg1, so it shows the latest
                // value written by the download thread.
                this.manager.notificationBuilder.setProgress(100, this.manager.progress, false);
                this.manager.notificationBuilder.setContentText("下载进度：" + this.manager.progress + "%");
                this.manager.notificationManager.notify(this.manager.notificationId, this.manager.notificationBuilder.build());
                if (this.manager.progress == 100) {
                    // Posts the finish step as a separate message instead of running it inline, so
                    // it runs after this progress update completes.
                    this.manager.handler.obtainMessage(UpdateManager.MSG_FINISHED).sendToTarget();
                }
                break;
            case UpdateManager.MSG_FINISHED:
                Toast.makeText(this.manager.context, "下载完成，准备安装", Toast.LENGTH_SHORT).show();
                this.manager.setInstallIntent();
                // A max and progress of 0 with indeterminate false removes the progress bar from
                // the notification.
                this.manager.notificationBuilder.setProgress(0, 0, false);
                this.manager.notificationBuilder.setContentText("下载完成");
                this.manager.notificationBuilder.setAutoCancel(true);
                this.manager.notificationManager.notify(this.manager.notificationId, this.manager.notificationBuilder.build());
                this.manager.installApk();
                break;
        }
    }
}
