/*
 * Decides for each GET whether to answer from OkHttp's cache when the network is down or the
 * network call fails. Offline, it forces the cache. Online, it tries the network first, then falls
 * back to a forced-cache request for allCache, onlyFailCache, or any request carrying a cacheStyle
 * header. Non-GET requests and the noCache style pass straight through.
 */
package cn.telveza.recruit.noahHttp.http2.cache;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class OfflineCacheInterceptor implements Interceptor {
    private Context context;
    private String cacheStyle;

    public OfflineCacheInterceptor(Context context, String cacheStyle) {
        this.context = context;
        this.cacheStyle = cacheStyle;
    }

    /**
     * Reports connected only when an active network exists, says it is connected, and is in the
     * CONNECTED state; any exception while querying yields false.
     */
    private boolean isNetworkConnected(Context context) {
        boolean connected = false;

        try {
            ConnectivityManager manager;
            if((manager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE)) == null) {
                return false;
            }

            NetworkInfo info;
            if((info = manager.getActiveNetworkInfo()) == null || !info.isConnected()) {
                return false;
            }

            connected = info.getState() == NetworkInfo.State.CONNECTED;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return connected;
    }

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        // TextUtils.equals treats two nulls as equal, so a null cacheStyle does not match noCache
        // and GETs still get cache handling.
        if(!TextUtils.equals(this.cacheStyle, "noCache") && TextUtils.equals("GET", request.method())) {
            Response cached;
            if(!this.isNetworkConnected(this.context)) {
                return chain.proceed(request.newBuilder().removeHeader("pragma").cacheControl(CacheControl.FORCE_CACHE).build());
            } else {
                Response response = null;
                Exception failure = null;

                try {
                    // The exception is captured rather than thrown so the fallback branch below
                    // can still try the cache.
                    response = chain.proceed(request);
                } catch (Exception e) {
                    failure = e;
                }

                // When the interceptor style is neither onlyFailCache nor allCache and the request
                // has no cacheStyle header, the network result is passed through unchanged,
                // rethrowing a captured failure as an IOException.
                if(!TextUtils.equals(this.cacheStyle, "onlyFailCache") && !TextUtils.equals(this.cacheStyle, "allCache") && TextUtils.isEmpty(request.header("cacheStyle"))) {
                    if(response == null && failure != null) {
                        throw failure instanceof IOException ? (IOException) failure : new IOException(failure);
                    }
                    return response;
                } else if(response != null && (response.isSuccessful() || !TextUtils.equals(request.method(), "GET"))) {
                    return response;
                } else {
                    // Network request failed: fall back to the cached response and report a cache hit as a success
                    if(response != null) {
                        response.close();
                    }
                    cached = chain.proceed(request.newBuilder().removeHeader("cacheStyle").removeHeader("pragma").cacheControl(CacheControl.FORCE_CACHE).build());
                    // cacheResponse is non-null only when OkHttp served the answer from cache;
                    // such a hit is rewritten to code 200, and any other forced-cache result is
                    // returned untouched.
                    return cached.cacheResponse() == null ? cached : cached.newBuilder().code(200).build();
                }
            }
        } else {
            return chain.proceed(request);
        }
    }
}
