/*
 * Mutable state of one download, shared between the download thread and its observers; the length
 * and status fields are volatile so readers on other threads see the latest writes.
 */
package cn.telveza.recruit.updater.core;

/**
 * State of one download. status: 1 waiting, 2 downloading, 3 paused, 4 failed, 5 done.
 */
public class DownloadInfo {
    public static final int STATUS_WAITING = 1;
    public static final int STATUS_DOWNLOADING = 2;
    public static final int STATUS_PAUSED = 3;
    public static final int STATUS_FAILED = 4;
    public static final int STATUS_DONE = 5;

    /**
     * These stay fixed for the life of the task; path is the file the bytes are written to.
     */
    final String url;
    final String path;
    final String fileName;
    volatile long contentLength;
    volatile long currentLength;
    /**
     * A new task starts paused, which start treats as ready to run.
     */
    volatile int status = STATUS_PAUSED;

    DownloadInfo(String url, String path, String fileName) {
        this.url = url;
        this.path = path;
        this.fileName = fileName;
    }

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

    public String getFileName() {
        return fileName;
    }

    public long getContentLength() {
        return contentLength;
    }

    public long getCurrentLength() {
        return currentLength;
    }

    public int getStatus() {
        return status;
    }
}
