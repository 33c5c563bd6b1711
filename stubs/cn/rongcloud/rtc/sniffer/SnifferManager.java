// Stand-in for the RTC SDK's missing classes (the SDK is not served here): written from this app's callers, only the members they use.
package cn.rongcloud.rtc.sniffer;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.net.InetAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Finds the addresses of a media server: it resolves the host name on a worker thread and lists
 * each address (with the server's port) with the time the lookup took.
 */
public class SnifferManager {
    private static final SnifferManager INSTANCE = new SnifferManager();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static SnifferManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public void snifferServer(final String server, final SnifferUIListener listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final SnifferInfo info = new SnifferInfo();
                try {
                    Uri uri = Uri.parse(server.contains("://") ? server : "http://" + server);
                    String port = uri.getPort() > 0 ? ":" + uri.getPort() : "";
                    long start = SystemClock.elapsedRealtime();
                    InetAddress[] addresses = InetAddress.getAllByName(uri.getHost());
                    long cost = SystemClock.elapsedRealtime() - start;
                    for (InetAddress a : addresses) {
                        info.add(new HostInfo(a.getHostAddress() + port, cost));
                    }
                } catch (Exception e) {
                    info.getOrderedHostInfos().clear();
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (info.getOrderedHostInfos().isEmpty()) {
                            listener.onUIFailed();
                        } else {
                            listener.onUISuccess(info);
                        }
                    }
                });
            }
        });
    }
}
