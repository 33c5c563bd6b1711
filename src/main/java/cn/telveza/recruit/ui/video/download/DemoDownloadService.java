/*
 * Runs ExoPlayer downloads through the shared manager from DemoUtil, with no foreground
 * notification and no scheduler.
 */
package cn.telveza.recruit.ui.video.download;

import android.app.Notification;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.scheduler.Scheduler;

import java.util.List;

/**
 * 视频后台下载服务：不在前台运行，不显示通知，也不在应用退出后调度下载
 */
public class DemoDownloadService extends DownloadService {

    public DemoDownloadService() {
        // FOREGROUND_NOTIFICATION_ID_NONE keeps the service out of the foreground.
        super(FOREGROUND_NOTIFICATION_ID_NONE);
    }

    @Override
    protected DownloadManager getDownloadManager() {
        return DemoUtil.getDownloadManager(this);
    }

    @Override
    protected Scheduler getScheduler() {
        // With no scheduler, pending downloads are not restarted by the system after the service
        // has stopped.
        return null;
    }

    /**
     * Never asked for: the service has no foreground notification id.
     */
    @Override
    protected Notification getForegroundNotification(List<Download> downloads) {
        return null;
    }
}
