/*
 * Maps a style name to its cache-time policy: allCache keeps the given time, onlyFailCache uses
 * one second, and any other value, null included, gets NoCacheStyle.
 */
package cn.telveza.recruit.noahHttp.http2.cache.style;

import android.text.TextUtils;

public class CacheStyleFactory {
    public static ICacheStyle create(String style, int cacheTime) {
        if(TextUtils.equals(style, "allCache")) {
            return new CacheTimeStyle(cacheTime, false);
        } else {
            return TextUtils.equals(style, "onlyFailCache")?new CacheTimeStyle(cacheTime, true):new NoCacheStyle();
        }
    }
}
