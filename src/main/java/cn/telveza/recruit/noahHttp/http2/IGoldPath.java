/*
 * Marker values for the GOLD_PATH_KEY header. HttpGetRequestBuilder compares the header against
 * them and strips a matching header before sending.
 */
package cn.telveza.recruit.noahHttp.http2;

public interface IGoldPath {

    /**
     * 黄金链路请求 header
     */
    String GOLD_PATH_WHITE_VALUE = "GOLD_PATH_WHITE_VALUE";

    /**
     * 黄金链路请求 header
     */
    String GOLD_PATH_BLACKLIST_VALUE = "GOLD_PATH_BLACKLIST_VALUE";

}
