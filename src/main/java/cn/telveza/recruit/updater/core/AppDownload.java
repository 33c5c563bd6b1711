/*
 * Keeps one Task per URL in a static map, so repeated request calls share one DownloadInfo and one
 * LiveData. start marks the task waiting under the info's lock and runs download on a new thread.
 * The download asks the server for the bytes after those already on disk, then appends them if the
 * server answers with a partial reply and rewrites the file otherwise. Progress and the final
 * state reach observers through postValue, at most about once per 200 ms while data flows. Tasks
 * are never removed from the map, and nothing here sets a task to paused.
 */
package cn.telveza.recruit.updater.core;

import android.os.Environment;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import cn.telveza.recruit.base.NZPApplication;
import cn.telveza.recruit.tools.FileUtil;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads files into the app's download folder, one task per url, resuming a partial file.
 */
public class AppDownload {

    /**
     * Keyed by the exact URL string and guarded by the class lock through request.
     */
    private static final Map<String, Task> TASKS = new HashMap<>();
    private static OkHttpClient client;

    /**
     * The task of this url (the same one on every call), or null without a url.
     */
    @Nullable
    public static synchronized Task request(@Nullable String url, @Nullable Object data) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        Task task = TASKS.get(url);
        if (task == null) {
            // getExternalFilesDir returns null when external storage is unavailable, so internal
            // app files are the fallback.
            File dir = NZPApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (dir == null) {
                dir = NZPApplication.getInstance().getFilesDir();
            }
            // A name built from the URL's hash and suffix maps the same URL to the same file
            // across runs, so an earlier partial file is found again; e.g. suffix "apk" or ".apk"
            // both give download_<hex>.apk. Without a suffix, a time-based name is used, which a
            // later run will not find.
            String fileName = FileUtil.getFileSuffix(url);
            if (fileName.isEmpty()) {
                fileName = "download_" + System.currentTimeMillis();
            } else {
                fileName = "download_" + Integer.toHexString(url.hashCode())
                        + (fileName.startsWith(".") ? "" : ".") + fileName;
            }
            // fileName is both the name of the stored file and the name reported to callers.
            task = new Task(new DownloadInfo(url, new File(dir, fileName).getAbsolutePath(), fileName));
            TASKS.put(url, task);
        }
        return task;
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    public static class Task {
        private final DownloadInfo info;
        private final MutableLiveData<DownloadInfo> liveData = new MutableLiveData<>();

        Task(DownloadInfo info) {
            this.info = info;
            File file = new File(info.path);
            // An existing partial file shows as progress before any download starts; a missing
            // file gives length 0.
            info.currentLength = file.length();
        }

        /**
         * Tells the observer every state change while the owner is active.
         */
        public void observer(LifecycleOwner owner, Observer<DownloadInfo> observer) {
            liveData.observe(owner, observer);
        }

        public DownloadInfo downloadInfo() {
            return info;
        }

        /**
         * Starts or resumes the download; a running task is left alone and a finished one only
         * reports done again.
         */
        public void start() {
            synchronized (info) {
                // Waiting and downloading both count as running, so a second start while one is
                // active does nothing.
                if (info.status == DownloadInfo.STATUS_WAITING || info.status == DownloadInfo.STATUS_DOWNLOADING) {
                    return;
                }
                if (info.status == DownloadInfo.STATUS_DONE) {
                    // Posts the current state again so a newly attached observer also sees it
                    // done.
                    liveData.postValue(info);
                    return;
                }
                // The status is set inside the lock, so two racing starts cannot both spawn a
                // thread.
                info.status = DownloadInfo.STATUS_WAITING;
            }
            liveData.postValue(info);
            new Thread(this::download, "AppDownload").start();
        }

        private void download() {
            File file = new File(info.path);
            // The resume point: e.g. 4096 bytes already on disk sends "bytes=4096-".
            long start = file.exists() ? file.length() : 0;
            Request request = new Request.Builder().url(info.url).header("RANGE", "bytes=" + start + "-").build();
            try (Response response = client().newCall(request).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    // A 416 with nothing on disk (start 0) is treated as a plain failure.
                    if (response.code() == 416 && start > 0) {
                        // The file is already complete.
                        finish();
                    } else {
                        fail();
                    }
                    return;
                }
                // Only 206 means the server honoured the range; a 200 carries the whole file, so
                // start is reset and the file is overwritten from the beginning.
                boolean append = response.code() == 206;
                if (!append) {
                    start = 0;
                }
                info.currentLength = start;
                long length = body.contentLength();
                // The expected total: e.g. 4096 bytes on disk plus 10000 remaining gives 14096; an
                // unknown length (-1) stores 0.
                info.contentLength = length < 0 ? 0 : start + length;
                info.status = DownloadInfo.STATUS_DOWNLOADING;
                liveData.postValue(info);
                long lastPosted = System.currentTimeMillis();
                try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file, append)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                        info.currentLength += n;
                        long now = System.currentTimeMillis();
                        // Limits updates to one per 200 ms; postValue keeps only the latest
                        // pending value in any case.
                        if (now - lastPosted >= 200) {
                            lastPosted = now;
                            liveData.postValue(info);
                        }
                    }
                }
                // Reached only once the stream has ended without an exception.
                finish();
            } catch (Exception e) {
                // Any exception, whether from the network or the file, marks the task failed; the
                // partial file is kept for the next start to resume.
                fail();
            }
        }

        private void finish() {
            // Both lengths are read from the file on disk, so progress shows full even when the
            // server gave no length.
            info.currentLength = info.contentLength = new File(info.path).length();
            info.status = DownloadInfo.STATUS_DONE;
            liveData.postValue(info);
        }

        private void fail() {
            info.status = DownloadInfo.STATUS_FAILED;
            liveData.postValue(info);
        }
    }
}
