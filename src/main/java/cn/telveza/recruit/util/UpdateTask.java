/*
 * Checks a server-reported version code against the running app's VERSION_CODE. When it is newer,
 * a dialog that cannot be dismissed with Back asks whether to download, and a positive answer
 * passes the URL to UpdateManager.
 */
package cn.telveza.recruit.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import cn.telveza.recruit.base.NZPApplication;
import cn.telveza.recruit.bean.AppupdateVersionBean;

public class UpdateTask {

    /**
     * A string that cannot be parsed is compared as 0. Otherwise the result is true only when the
     * local code is strictly lower; for example, "12" against a local 10 gives true, and "10"
     * gives false.
     */
    public boolean isUpdateCheckVerCode(String mCodeStr){
        int mCode = 0;
        try {
            mCode = Integer.parseInt(mCodeStr);
        } catch (NumberFormatException ignored) { }
        if (NZPApplication.VERSION_CODE<mCode){
            return true;
        } else {
            return false;
        }
    }

    public void showDialog(final Context context,AppupdateVersionBean mAppupdateVersionBean) {
        String versionNum=mAppupdateVersionBean.getVersionNum();
        final String downloadUrl=mAppupdateVersionBean.getDownloadUrl();
        final String versionDesc=mAppupdateVersionBean.getVersionDesc();
        // Unlike isUpdateCheckVerCode, a non-numeric or null versionNum throws
        // NumberFormatException out of this method.
        int update=Integer.valueOf(versionNum);
        // An equal or older server version shows no dialog at all.
        if(NZPApplication.VERSION_CODE>=update){
            return;
        }
        new AlertDialog
                .Builder(context,3)
                .setCancelable(false)
                .setTitle("软件版本更新")
                .setMessage(versionDesc)
                .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The click runs on the UI thread, so the new manager's handler binds to
                        // the main Looper.
                        new UpdateManager(context, downloadUrl, versionDesc).showDownloadApk();
                    }
                })
                .setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    } })
                .show();
    }
}
