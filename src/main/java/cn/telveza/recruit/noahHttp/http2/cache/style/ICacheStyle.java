/*
 * Names the style strings used in headers and interceptor settings, and the max-age each style
 * policy provides.
 */
package cn.telveza.recruit.noahHttp.http2.cache.style;

public interface ICacheStyle {
    String NO_CACHE = "noCache";
    String ALL_CACHE = "allCache";
    String ONLY_FAIL_CACHE = "onlyFailCache";
    String ONLY_FAIL_CACHE_ONLY_HOST = "onlyFailCache_onlyHost";
    String ONLY_FAIL_CACHE_ALL_PATH = "onlyFailCache_allPath";

    int getCacheTime();
}
