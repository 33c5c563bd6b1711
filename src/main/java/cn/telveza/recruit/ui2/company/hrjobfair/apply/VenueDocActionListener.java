/*
 * Handles the four actions of one venue drawing row, using the row's file data and the parent
 * layout's path and download helpers. Clear and redownload ask first and are finished by
 * ClearFileListener and ReDownloadListener.
 */
package cn.telveza.recruit.ui2.company.hrjobfair.apply;

import android.app.Activity;
import android.content.Context;

import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.util.DocUtil;
import cn.telveza.recruit.util.LogUtil;

class VenueDocActionListener implements FairApplyFilesLayout.FileActionListener {
    /**
     * Fields are package-visible so the two dialog listeners can read them.
     */
    final FairApplyOnlineOfflineFilesLayout parent;
    final Context context;
    final boolean isImage;
    final String fileName;
    final FairApplyFilesLayout filesLayout;
    final String fileUrl;

    VenueDocActionListener(FairApplyOnlineOfflineFilesLayout parent, Context context, boolean isImage, String fileName, FairApplyFilesLayout filesLayout, String fileUrl) {
        this.parent = parent;
        this.context = context;
        this.isImage = isImage;
        this.fileName = fileName;
        this.filesLayout = filesLayout;
        this.fileUrl = fileUrl;
    }

    @Override
    public void onToggle(boolean isDowning) {
        LogUtil.info("jasonX", "----------clearDownload----------");
        // One dialog serves both cases; only the question changes between aborting a running
        // download and clearing a finished one.
        DialogUtil.showTwoBtnDialog2(context, isDowning ? "是否要中止下载？" : "是否要清理下载？", "确定", "取消", new ClearFileListener(this));
    }

    @Override
    public void onRetry() {
        LogUtil.info("jasonX", "----------reDownload----------");
        DialogUtil.showTwoBtnDialog2(context, "是否要重新下载？", "确定", "取消", new ReDownloadListener(this));
    }

    @Override
    public void onOpen() {
        LogUtil.info("jasonX", "----------openFile----------");
        // The context is cast to Activity, so the row must be built with an activity context; the
        // file opened is the same local path that marks the row DONE.
        DocUtil.previewDocSystemTool((Activity) context, parent.getFilePath(context, isImage, fileName));
    }

    @Override
    public void onStartDownload() {
        LogUtil.info("jasonX", "----------beginDownload----------");
        if (isImage) {
            // Starts at once, with no confirmation dialog.
            parent.downloadFile(fileUrl, fileName, filesLayout);
        } else {
            parent.downloadFile(fileUrl, fileName, filesLayout);
        }
    }
}
