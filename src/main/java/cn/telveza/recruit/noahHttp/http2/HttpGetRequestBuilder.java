/*
 * Builds an OkHttp GET request from the base URL, path, parameters, headers and tag that
 * AbstractLcRequest holds. getRequest calls buildRequest, which gets the encoded query string from
 * buildUrl and then applies the gold path header. A recognised marker value is removed before
 * sending, and the client's white or black gold mode can make it return null instead of a Request.
 * The setter overrides return this, so chained calls keep this type.
 */
package cn.telveza.recruit.noahHttp.http2;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

import okhttp3.Headers;
import okhttp3.Request;

public class HttpGetRequestBuilder extends AbstractLcRequest {

    public HttpGetRequestBuilder(@NonNull HttpClient client) {
        super(client);
    }

    /**
     * Stores the value as a plain "cacheStyle" header, which buildRequest sends along with the
     * other headers.
     */
    public HttpGetRequestBuilder cacheOnlyFail(String cacheStyle) {
        return header("cacheStyle", cacheStyle);
    }

    @Override
    public IHttpRequest goldPath(String value) {
        // buildRequest reads this header back and removes it when its value is one of the
        // IGoldPath markers.
        return header(IHttpParams.GOLD_PATH_KEY, value);
    }

    @NonNull
    private StringBuilder buildUrl() {
        // Only entries whose key and value are both non-empty are added, with the value
        // percent-encoded by Uri.encode and the key left as is. For example, {a: "1 2", b: ""}
        // gives base+path+"?a=1%202&", and deleteCharAt then drops the trailing '&'. With no
        // usable entries, the lone '?' is the character removed.
        StringBuilder urlSb = new StringBuilder(baseUrl() + url());

        urlSb.append("?");
        for (Map.Entry<String, String> entry : getRequestParams(params()).entrySet()) {
            if (!TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                urlSb.append(entry.getKey()).append("=").append(Uri.encode(entry.getValue())).append("&");
            }
        }

        // 去掉末尾多余的 "&" 或 "?"
        urlSb.deleteCharAt(urlSb.length() - 1);
        return urlSb;
    }

    private Request buildRequest() {
        final Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(buildUrl().toString());
        Headers headers = headers();
        if (headers != null) {
            // The gold checks run only when headers exist, so a request with null headers is
            // always built.
            final String goldPathValue = headers.get(IHttpParams.GOLD_PATH_KEY);
            final boolean openWhiteGold = TextUtils.equals(IGoldPath.GOLD_PATH_WHITE_VALUE, goldPathValue);
            final boolean openBlackGold = TextUtils.equals(IGoldPath.GOLD_PATH_BLACKLIST_VALUE, goldPathValue);

            // Only the two known marker values are stripped, so any other GOLD_PATH_KEY value is
            // sent as an ordinary header.
            if (openWhiteGold || openBlackGold) {
                headers = headers.newBuilder().removeAll(IHttpParams.GOLD_PATH_KEY).build();
            }

            // In white mode, a request without the white marker yields null. In black mode, a
            // request carrying the black marker yields null.
            if (mClient.isWhiteOpenGold() && !openWhiteGold) {
                return null;
            }

            if (mClient.isBlackOpenGold() && openBlackGold) {
                return null;
            }
            requestBuilder.headers(headers);
        }
        requestBuilder.tag(tag()).get();
        return requestBuilder.build();
    }


    @Override
    protected Request getRequest() {
        return buildRequest();
    }

    /**
     * These overrides only narrow the return type, so chained calls stay on HttpGetRequestBuilder.
     */
    @Override
    public HttpGetRequestBuilder cache(@NonNull HttpCacheLevel level) {
        super.cache(level);
        return this;
    }

    @Override
    public HttpGetRequestBuilder header(@NonNull String name, String value) {
        super.header(name, value);
        return this;
    }

    @Override
    public HttpGetRequestBuilder param(@NonNull String name, @Nullable Object value) {
        super.param(name, value);
        return this;
    }

    @Override
    public HttpGetRequestBuilder paramObject(@NonNull Object param) {
        super.paramObject(param);
        return this;
    }

    @Override
    public HttpGetRequestBuilder params(@NonNull Map<String, Object> params) {
        super.params(params);
        return this;
    }

    @Override
    public HttpGetRequestBuilder tag(@NonNull Object tag) {
        super.tag(tag);
        return this;
    }

    @Override
    public HttpGetRequestBuilder url(@NonNull String url) {
        super.url(url);
        return this;
    }

    @Override
    public <T> void enqueue(@Nullable AbstractHttpCallBack<T> callback) {
        super.enqueue(callback);
    }
}
