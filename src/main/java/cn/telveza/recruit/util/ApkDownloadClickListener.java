/*
 * Dialog button handler that, when pressed, builds an UpdateManager from the stored context, APK
 * URL and version and asks it to show the APK download.
 */
package cn.telveza.recruit.util;

import android.content.Context;
import android.content.DialogInterface;

class ApkDownloadClickListener implements DialogInterface.OnClickListener {
    final UpdateTask updateTask;
    final String apkUrl;
    final String apkVersion;
    final Context context;

    ApkDownloadClickListener(UpdateTask updateTask, Context context, String apkUrl, String apkVersion) {
        this.updateTask = updateTask;
        this.context = context;
        this.apkUrl = apkUrl;
        this.apkVersion = apkVersion;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        // A new manager is built on every click, whichever button index arrives.
        new UpdateManager(context, apkUrl, apkVersion).showDownloadApk();
    }
}
