/*
 * Lazily builds one shared OkHttp client with 10-second connect and read timeouts, a logging
 * interceptor and HTTP/1.1 only. Later calls get that same instance.
 */
package cn.telveza.recruit.net;

import java.security.SecureRandom;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;

public class OkHttpClientUtill {
    private static OkHttpClient clientInstance;

    /**
     * 10 × 1024 × 1024 = 10485760 bytes.
     */
    int cacheSize = 10 * 1024 * 1024;

    /**
     * Passing null key and trust managers to init makes the context use the platform defaults. Any
     * exception during setup yields null.
     */
    private static SSLSocketFactory createSslSocketFactory() {
        try {
            SSLContext sc;
            sc = SSLContext.getInstance("TLS");
            sc.init(null, null, new SecureRandom());
            return sc.getSocketFactory();
        } catch (Exception ignored) {
            return null;
        }
    }



    public static OkHttpClient getOkhttpClientInstance() {
        // The client is built only on the first call, while the field is still null.
        if (clientInstance == null) {
            clientInstance = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS)
                  .readTimeout(10, TimeUnit.SECONDS)
                    .addInterceptor(new LoggingInterceptor())
                  .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                  .build();
        }
        // Every caller shares this client and its connection settings.
        return clientInstance;
    }

}
