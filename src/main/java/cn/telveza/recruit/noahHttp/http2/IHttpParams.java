/*
 * Fluent setters for parameters and headers, each returning IHttpRequest. GOLD_PATH_KEY names the
 * header whose value carries an IGoldPath marker.
 */
package cn.telveza.recruit.noahHttp.http2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

public interface IHttpParams {

    /**
     * 黄金链路请求key
     */
    String GOLD_PATH_KEY = "GOLD_PATH_KEY";

    IHttpRequest param(String key, Object value);

    IHttpRequest header(@NonNull String name, @Nullable String value);

    IHttpRequest paramObject(@NonNull Object param);

    IHttpRequest headers(@NonNull Map<String, String> headers);

    IHttpRequest params(Map<String, Object> params);

    IHttpRequest goldPath(String value);
}
