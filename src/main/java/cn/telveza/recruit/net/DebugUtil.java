/*
 * Holds print hooks for request parameters, response bodies, headers, media types, request timing
 * and token summaries. Each method first checks debugEnabled, and since that is a false constant,
 * every call currently returns at once and prints nothing.
 */
package cn.telveza.recruit.net;

import java.util.Map;

import okhttp3.Headers;
import okhttp3.MediaType;

public class DebugUtil {

    /**
     * Single switch shared by every method below; as a constant false, each call returns at its
     * first statement.
     */
    private static final boolean debugEnabled = false;
    private static final String logTag = "NZP----";


    public static void printRequestInfo(String url, Map<String, Object> paramsMap) {
        // This overload also returns when the parameter map is null, even if debugging is switched
        // on.
        if (!debugEnabled || paramsMap == null) {
            return;
        }
    }

    public static void printRequestInfo(String url, String jsonStr) {
        if (!debugEnabled) {
            return;
        }
    }

    public static void printResponseInfo(String url, MediaType mediaType, String responseStr) {
        if (!debugEnabled) {
            return;
        }
    }

    public static void printReqHeader(Headers headers) {
        if (!debugEnabled) {
            return;
        }
    }

    public static void printReqMediaType(MediaType mediaType) {
        if (!debugEnabled) {
            return;
        }
    }

    public static void printRespMediaType(MediaType mediaType) {
        if (!debugEnabled) {
            return;
        }
    }

    public static void printReqRespCostTime(long costTime) {
        if (!debugEnabled) {
            return;
        }
    }

    public static void printTokenSummary(String token) {
        if (!debugEnabled) {
            return;
        }
    }
}
