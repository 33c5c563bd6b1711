package cn.telveza.recruit.noahHttp.http2;

/**
 * Cache styles a GET request can ask for; the value goes into the "cacheStyle" header read by the
 * cache interceptors.
 */
public enum HttpCacheLevel implements IHeaderValue {
    NO_CACHE("noCache"),
    ONLY_FAIL_CACHE("onlyFailCache"),
    ALL_CACHE("allCache");

    private final String value;

    HttpCacheLevel(String value) {
        this.value = value;
    }

    @Override
    public String getValue() {
        return value;
    }
}
