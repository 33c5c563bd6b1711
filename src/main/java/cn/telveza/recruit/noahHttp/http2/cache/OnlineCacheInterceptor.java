/*
 * Rewrites Cache-Control on successful GET responses so OkHttp stores them for a time chosen by a
 * cache style. The style and time come from the interceptor when it is allCache or onlyFailCache.
 * Otherwise they come from the request's cacheStyle and cacheTime headers, which are removed
 * before sending. Requests without a style, non-GETs and noCache pass through untouched.
 */
package cn.telveza.recruit.noahHttp.http2.cache;

import android.text.TextUtils;

import cn.telveza.recruit.noahHttp.http2.cache.style.CacheStyleFactory;
import cn.telveza.recruit.noahHttp.http2.cache.style.ICacheStyle;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;

public class OnlineCacheInterceptor implements Interceptor {
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private String cacheStyle;
    private int cacheTime;

    public OnlineCacheInterceptor(String cacheStyle) {
        this(cacheStyle, 0);
    }

    public OnlineCacheInterceptor(String cacheStyle, int cacheTime) {
        this.cacheStyle = cacheStyle;
        // A time of 0 becomes -1, which CacheTimeStyle treats as unset and replaces with its
        // seven-day default.
        this.cacheTime = cacheTime == 0 ? -1 : cacheTime;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if(!TextUtils.equals(this.cacheStyle, "noCache") && TextUtils.equals("GET", request.method())) {
            String style = this.cacheStyle;
            int time = this.cacheTime;
            if(!TextUtils.equals(style, "onlyFailCache") && !TextUtils.equals(this.cacheStyle, "allCache")) {
                // Per-request cache settings are taken from headers that are stripped before sending
                style = request.header("cacheStyle");
                if(TextUtils.isEmpty(style)) {
                    return chain.proceed(request);
                }
                String timeHeader = request.header("cacheTime");
                request = request.newBuilder().removeHeader("cacheStyle").removeHeader("cacheTime").build();
                try {
                    // A missing or non-numeric cacheTime header throws here and is swallowed,
                    // leaving time at the interceptor's value.
                    time = Integer.valueOf(timeHeader);
                } catch (Exception ignored) {
                }
            }
            // A header style of onlyFailCache yields max-age 1, and a header value matching
            // neither cache style yields NoCacheStyle's -1.
            ICacheStyle styleConfig = CacheStyleFactory.create(style, time);
            Response response = chain.proceed(request);
            if(!response.isSuccessful()) {
                return response;
            }
            return response.newBuilder().removeHeader("pragma").header("Cache-Control", "max-age=" + styleConfig.getCacheTime()).build();
        } else {
            return chain.proceed(request);
        }
    }
}
