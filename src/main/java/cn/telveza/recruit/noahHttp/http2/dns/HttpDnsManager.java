/*
 * Static holder for HTTP DNS settings and state: the host to look up, the server IP and token that
 * build the lookup URL, a one-entry cache of the latest answer, and the enabled flag. init stores
 * the application context and host, then fetches the DNS answer and the service IP either at once
 * or after their delays. A service-IP result that changes httpDnsIp triggers a new DNS request. No
 * request is sent before init supplies a context, because the network check refuses a null one.
 */
package cn.telveza.recruit.noahHttp.http2.dns;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.telveza.recruit.noahHttp.http2.utils.HttpJsonUtil;
import cn.telveza.recruit.noahHttp.http2.utils.HttpLog;

import java.util.concurrent.ConcurrentHashMap;

public final class HttpDnsManager {
    private static String host = "";

    /**
     * Package-visible so ServiceIpCallBack can replace it when the service-IP endpoint returns a
     * different server.
     */
    static String httpDnsIp = "203.0.113.10";
    private static String tokenId = "YOUR_TOKEN_ID";
    private static String serviceIpUrl = "http://nsapi.example/common/serviceip/";

    /**
     * Delays in milliseconds read when the ByDelay methods post; changing them affects only later
     * posts.
     */
    private static long httpDnsDelayMillis = 5000;
    private static long ipDelayMillis = 5000;

    private static boolean dnsEnabled;
    private static boolean logEnabled;

    /**
     * Created lazily by init or by the first cached answer, and holds at most one entry.
     */
    private static ConcurrentHashMap<String, DnsHostData> dnsCache;
    private static Context appContext;
    private static DnsNetWork<DnsHostData> dnsRequest;
    private static DnsNetWork<ServiceIpData> serviceIpRequest;

    public static void init(@NonNull Context context) {
        init(context, "");
    }

    public static void init(@NonNull Context context, String host) {
        init(context, host, true);
    }

    /**
     * Calling it again overwrites host and context but keeps the existing cache; the delayed path
     * posts to a Handler on the calling thread.
     */
    public static void init(@NonNull Context context, String host, boolean isDelay) {
        HttpDnsManager.host = host;
        appContext = context.getApplicationContext();

        if (dnsCache == null) {
            dnsCache = new ConcurrentHashMap<>(8);
        }

        if (isDelay) {
            requestDnsByDelay();
            requestServiceIpByDelay();
        } else {
            sendDnsRequest();
            getServiceIp();
        }
    }

    public static void setDnsEnableState(boolean enabled) {
        dnsEnabled = enabled;
    }

    public static void setDnsIpDelayMillis(long delayMillis) {
        ipDelayMillis = delayMillis;
    }

    public static void setHost(String newHost) {
        host = newHost;
    }

    public static void setHttpDnsDelayMillis(long delayMillis) {
        httpDnsDelayMillis = delayMillis;
    }

    public static void setHttpDnsIp(String ip) {
        httpDnsIp = ip;
    }

    public static void setLogEnable(boolean enabled) {
        logEnabled = enabled;
    }

    public static void setServiceIpUrl(String url) {
        serviceIpUrl = url;
    }

    public static void setTokenId(String id) {
        tokenId = id;
    }

    static void cacheHostData(DnsHostData data) {
        if (dnsCache == null) {
            dnsCache = new ConcurrentHashMap<>(8);
        }

        dnsCache.clear();
        // Clearing first and using one fixed key keeps only the newest answer, so data for a
        // previous host is replaced.
        dnsCache.put("SP_KEY_IP", data);
    }

    static void refreshDns() {
        sendDnsRequest();
    }

    /**
     * Lets the first looked-up hostname become the DNS host when init gave none; later hostnames
     * are ignored.
     */
    static void setHostIfEmpty(String newHost) {
        if (HttpJsonUtil.isEmpty(host)) {
            host = newHost;
        }

    }

    private static String buildDnsUrl() {
        return HttpJsonUtil.isNotEmpty(host) && HttpJsonUtil.isNotEmpty(httpDnsIp) && HttpJsonUtil.isNotEmpty(tokenId) ? "http://" + httpDnsIp + "/api/" + tokenId + "/d?host=" + host : "";
    }

    public static void clear() {
        if (dnsCache != null) {
            dnsCache.clear();
        }

    }

    private static void sendDnsRequest() {
        String url;
        // Skipped silently when no URL can be built or there is no network, and no retry is
        // scheduled.
        if (!HttpJsonUtil.isEmpty(url = buildDnsUrl()) && isNetworkAvailable(appContext)) {
            // The DnsNetWork is created once and reused for later lookups.
            if (dnsRequest == null) {
                dnsRequest = new DnsNetWork<>();
            }

            dnsRequest.request(url, DnsHostData.class, new DnsHostCallBack());
        }
    }

    public static void getServiceIp() {
        if (isNetworkAvailable(appContext)) {
            if (serviceIpRequest == null) {
                serviceIpRequest = new DnsNetWork<>();
            }

            serviceIpRequest.request(serviceIpUrl, ServiceIpData.class, new ServiceIpCallBack());
        }
    }

    static boolean isNetworkAvailable(@Nullable Context context) {
        boolean available = false;
        if (context == null) {
            return false;
        } else {
            try {
                // An Application context is used directly, and any other context is swapped for
                // its application context first.
                ConnectivityManager manager = (ConnectivityManager) (context instanceof Application ? context : context.getApplicationContext()).getSystemService(Context.CONNECTIVITY_SERVICE);
                return manager != null && manager.getActiveNetworkInfo() != null && manager.getActiveNetworkInfo().isConnected();
            } catch (Exception e) {
                e.printStackTrace();
                return available;
            }
        }
    }

    public static void log(String message) {
        if (logEnabled) {
            HttpLog.d(message);
        }

    }

    /**
     * Re-runs both requests immediately, ignoring the configured delays.
     */
    public static void reload() {
        requestDns();
        getServiceIp();
    }

    public static void requestDns() {
        sendDnsRequest();
    }

    public static void requestDnsByDelay() {
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one.
        new Handler().postDelayed(new RequestDnsTask(), httpDnsDelayMillis);
    }

    public static void requestServiceIpByDelay() {
        // Same Looper requirement as the DNS request; the service-IP fetch runs once the delay
        // expires.
        new Handler().postDelayed(new RequestServiceIpTask(), ipDelayMillis);
    }
}
