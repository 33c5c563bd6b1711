// Stand-in for the RTC SDK's missing classes (the SDK is not served here): written from this app's callers, only the members they use.
package cn.rongcloud.rtc.media.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends requests on a worker thread. A 2xx answer goes to onResponse with its body, another
 * status to onFailure with the status code, and a transport error to onError.
 */
public class HttpClient {
    private static final HttpClient DEFAULT = new HttpClient();
    private static final int TIMEOUT_MS = 10_000;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public interface ResultCallback {
        void onResponse(String response);

        void onFailure(int errorCode);

        void onError(IOException exception);
    }

    public static HttpClient getDefault() {
        return DEFAULT;
    }

    public void request(final Request request, final ResultCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                execute(request, callback);
            }
        });
    }

    private void execute(Request request, ResultCallback callback) {
        HttpURLConnection conn = null;
        int code;
        String text;
        try {
            conn = (HttpURLConnection) new URL(request.url).openConnection();
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            conn.setRequestMethod(request.method);
            for (String[] h : request.headers) {
                conn.addRequestProperty(h[0], h[1]);
            }
            if (request.body != null) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(request.body.getBytes(StandardCharsets.UTF_8));
                }
            }
            code = conn.getResponseCode();
            InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
            text = read(in);
        } catch (IOException e) {
            if (callback != null) {
                callback.onError(e);
            }
            return;
        } catch (RuntimeException e) {
            if (callback != null) {
                callback.onError(new IOException(e));
            }
            return;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        if (callback == null) {
            return;
        }
        if (code >= 200 && code < 300) {
            callback.onResponse(text);
        } else {
            callback.onFailure(code);
        }
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream is = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = is.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
