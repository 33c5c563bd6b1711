package cn.telveza.recruit.ui.video.download;

import com.google.android.exoplayer2.offline.DownloadManager;

/**
 * DownloadManager.Listener whose callbacks all do nothing; override the ones needed.
 */
public class SimpleDownloadAdapter implements DownloadManager.Listener {
}
