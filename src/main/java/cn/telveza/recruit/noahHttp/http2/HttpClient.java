package cn.telveza.recruit.noahHttp.http2;

import androidx.annotation.Nullable;

import cn.telveza.recruit.noahHttp.http2.dns.HttpDns;

import okhttp3.OkHttpClient;

/**
 * OkHttp client with the app's DNS, host checks, retry and logging, plus the base URL and the
 * gold-path switches that request builders read.
 */
public class HttpClient {

    /**
     * Hosts whose TLS certificates are never accepted.
     */
    public static String[] HOST_BLACKLIST = new String[0];

    /**
     * Told about every DNS lookup: host, lookup type, resolved ip and extra info.
     */
    public interface LcMonitorListener {
        void dns(String host, String type, String ip, String extra);
    }

    private final String baseUrl;
    private final OkHttpClient okHttpClient;
    private boolean whiteOpenGold;
    private boolean blackOpenGold;

    public HttpClient(String baseUrl, @Nullable LcMonitorListener monitorListener) {
        this.baseUrl = baseUrl == null ? "" : baseUrl;
        okHttpClient = new OkHttpClient.Builder()
                .dns(new HttpDns(monitorListener))
                .eventListenerFactory(new HttpEventListenerFactory(this))
                .hostnameVerifier(new BlacklistHostnameVerifier(this))
                .addInterceptor(new RetryInterceptor(1))
                .addInterceptor(new HttpLogInterceptor())
                .build();
    }

    public HttpGetRequestBuilder get(String url) {
        return new HttpGetRequestBuilder(this).url(url);
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /**
     * When on, only requests marked GOLD_PATH_WHITE_VALUE are sent.
     */
    public boolean isWhiteOpenGold() {
        return whiteOpenGold;
    }

    public void setWhiteOpenGold(boolean whiteOpenGold) {
        this.whiteOpenGold = whiteOpenGold;
    }

    /**
     * When on, requests marked GOLD_PATH_BLACKLIST_VALUE are not sent.
     */
    public boolean isBlackOpenGold() {
        return blackOpenGold;
    }

    public void setBlackOpenGold(boolean blackOpenGold) {
        this.blackOpenGold = blackOpenGold;
    }
}
