/*
 * Downloads a file from the manager's downloadUrl into saveDir under the name "pdcs.apk". It
 * streams 1 KB chunks and records the percentage in manager.progress. Progress and failure are
 * reported only by posting messages to manager.handler, so the UI work happens on that handler's
 * thread, whatever thread runs this task. A malformed URL or any I/O error posts MSG_FAILED. The
 * finally block always releases the streams and the connection.
 */
package cn.telveza.recruit.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class ApkDownloadTask implements Runnable {

    final UpdateManager manager;

    ApkDownloadTask(UpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        HttpURLConnection conn = null;
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            URL url = new URL(this.manager.downloadUrl);
            conn = (HttpURLConnection) url.openConnection();
            conn.connect();
            // Used as the denominator for the percentage, so progress is measured against the size
            // the server reports.
            int length = conn.getContentLength();
            is = conn.getInputStream();
            File file = new File(this.manager.saveDir);
            if (!file.exists()) {
                file.mkdir();
            }
            // saveDir is joined to the name without a separator, so it must end with one. For
            // example, "/x/dl/" gives "/x/dl/pdcs.apk".
            String apkFile = this.manager.saveDir + "pdcs.apk";
            File ApkFile = new File(apkFile);
            if (!file.exists()) {
                file.mkdirs();
            }
            fos = new FileOutputStream(ApkFile);
            byte buf[] = new byte[1024];
            int count = 0;
            int p = 0;
            do {
                int numread = is.read(buf);
                if (numread == -1) {
                    break;
                }
                count += numread;
                fos.write(buf, 0, numread);
                // Truncated percentage, for example 524288 of 1048576 bytes gives 50.
                this.manager.progress = (int) (((float) count / length) * 100);
                //更新进度
                if (p != this.manager.progress && this.manager.progress % 10 == 0) {
                    p = this.manager.progress;
                    this.manager.handler.obtainMessage(UpdateManager.MSG_PROGRESS, this.manager.progress, 0).sendToTarget();
                }
            } while (true);
            fos.flush();
            fos.close();
            is.close();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            this.manager.handler.sendEmptyMessage(UpdateManager.MSG_FAILED);
        } catch (IOException e) {
            e.printStackTrace();
            this.manager.handler.sendEmptyMessage(UpdateManager.MSG_FAILED);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
