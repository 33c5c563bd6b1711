/*
 * Builds and sends one HTTP request. Callers chain url, param, header and tag setters on a
 * subclass, getRequest turns the collected state into an OkHttp Request, and enqueue sends it on
 * the client's OkHttpClient. InnerCallBack closes the response, parses the body as JSON into an
 * HttpBaseResponse of the callback's content type, and routes the result to onSuccess,
 * onFailureForRequestBreak or onFailure. The setters change this object and return it, so one
 * instance describes one request.
 */
package cn.telveza.recruit.noahHttp.http2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.util.ParameterizedTypeImpl;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Collects url, params, headers and tag of one request; subclasses turn them into an OkHttp
 * request, and enqueue sends it and parses the body into an HttpBaseResponse.
 */
public abstract class AbstractLcRequest implements IHttpRequest {

    protected final HttpClient mClient;
    private String url = "";
    private Object tag;
    /**
     * Keeps insertion order; a repeated name overwrites the value but keeps its first position.
     */
    private final Map<String, Object> params = new LinkedHashMap<>();
    private final Headers.Builder headers = new Headers.Builder();

    protected AbstractLcRequest(@NonNull HttpClient client) {
        this.mClient = client;
    }

    /**
     * The request to send, or null when it must not be sent.
     */
    protected abstract Request getRequest();

    protected String baseUrl() {
        return mClient.getBaseUrl();
    }

    protected String url() {
        return url;
    }

    protected Object tag() {
        return tag;
    }

    protected Map<String, Object> params() {
        return params;
    }

    /**
     * The headers set so far, or null when there are none.
     */
    protected Headers headers() {
        // Built anew from the builder on each call, so headers added later appear in later
        // results.
        Headers built = headers.build();
        return built.size() == 0 ? null : built;
    }

    /**
     * Param values as strings; null values become "".
     */
    protected Map<String, String> getRequestParams(Map<String, Object> params) {
        Map<String, String> result = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            Object value = entry.getValue();
            // Strings, numbers and booleans keep their plain text (5 becomes "5", true becomes
            // "true"); anything else, such as a list or a bean, is sent as its JSON text.
            result.put(entry.getKey(), value == null ? ""
                    : value instanceof String || value instanceof Number || value instanceof Boolean
                    ? String.valueOf(value) : JSON.toJSONString(value));
        }
        return result;
    }

    public AbstractLcRequest cache(@NonNull HttpCacheLevel level) {
        return header("cacheStyle", level.getValue());
    }

    @Override
    public AbstractLcRequest header(@NonNull String name, @Nullable String value) {
        // set replaces any earlier value of the same name; a null value is stored as an empty
        // string.
        headers.set(name, value == null ? "" : value);
        return this;
    }

    @Override
    public AbstractLcRequest headers(@NonNull Map<String, String> headers) {
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            header(entry.getKey(), entry.getValue());
        }
        return this;
    }

    @Override
    public AbstractLcRequest param(@NonNull String name, @Nullable Object value) {
        params.put(name, value);
        return this;
    }

    /**
     * Adds every property of the object as a param.
     */
    @Override
    public AbstractLcRequest paramObject(@NonNull Object param) {
        Object json = JSON.toJSON(param);
        if (json instanceof JSONObject) {
            // Only values that convert to a JSON object contribute: a bean with fields a and b
            // adds params a and b, overwriting any of the same name, while a list or a string adds
            // nothing.
            params.putAll((JSONObject) json);
        }
        return this;
    }

    @Override
    public AbstractLcRequest params(@NonNull Map<String, Object> params) {
        // Entries overwrite params that have the same name.
        this.params.putAll(params);
        return this;
    }

    public AbstractLcRequest tag(@NonNull Object tag) {
        this.tag = tag;
        return this;
    }

    public AbstractLcRequest url(@NonNull String url) {
        this.url = url;
        return this;
    }

    /**
     * Sends the request; the callback runs on OkHttp's thread.
     */
    public <T> void enqueue(@Nullable AbstractHttpCallBack<T> callback) {
        Request request = getRequest();
        // A null request is reported as failure code -1 without any network call.
        if (request == null) {
            if (callback != null) {
                callback.onFailure(-1, "request filtered by gold path", null);
            }
            return;
        }
        // A null callback is still wrapped, so the response is closed when it arrives.
        mClient.getOkHttpClient().newCall(request).enqueue(new InnerCallBack(callback));
    }

    static class InnerCallBack implements Callback {
        final AbstractHttpCallBack callBack;

        InnerCallBack(AbstractHttpCallBack callBack) {
            this.callBack = callBack;
        }

        @Override
        public void onFailure(@NonNull Call call, @NonNull IOException e) {
            if (callBack != null) {
                callBack.onFailure(-1, e.getMessage(), e);
            }
        }

        @Override
        public void onResponse(@NonNull Call call, @NonNull Response response) {
            // With no callback the response is still closed, which releases its connection.
            if (callBack == null) {
                response.close();
                return;
            }
            // try-with-resources closes the body on every path; a null body is simply skipped.
            try (ResponseBody body = response.body()) {
                if (!response.isSuccessful() || body == null) {
                    callBack.onFailure(response.code(), response.message(), null);
                    return;
                }
                // For a List content class the type is wrapped, e.g. content Job gives
                // HttpBaseResponse<List<Job>>.
                Type content = callBack.getContentType();
                if (callBack.getContentClazz() == List.class) {
                    content = new ParameterizedTypeImpl(new Type[]{content}, null, List.class);
                }
                HttpBaseResponse resp = JSON.parseObject(body.string(),
                        new ParameterizedTypeImpl(new Type[]{content}, null, HttpBaseResponse.class));
                // fastjson returns null for an empty body text, which lands here.
                if (resp == null) {
                    callBack.onFailure(response.code(), "empty response", null);
                } else if (resp.isRequestBreak()) {
                    callBack.onFailureForRequestBreak(resp);
                } else {
                    callBack.onSuccess(resp);
                }
            } catch (Exception e) {
                // Anything thrown inside the try, including from the callback's own onSuccess, is
                // reported as a failure carrying the HTTP code.
                callBack.onFailure(response.code(), e.getMessage(), e);
            }
        }
    }
}
