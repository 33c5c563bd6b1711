/*
 * Intercepts each OkHttp call, reads the response body fully into a string and hands it with the
 * URL and media type to DebugUtil.printResponseInfo. Because a ResponseBody can be read only once,
 * the response is then rebuilt with a new body made from that string, so callers further up still
 * get readable content.
 */
package cn.telveza.recruit.net;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

/**
 * 网络请求日志拦截器
 */
public class LoggingInterceptor implements Interceptor {

    private final static Charset utf8Charset = StandardCharsets.UTF_8;//默认utf-8字符集

    /**
     * Writes the request body into an okio Buffer and decodes it with the charset from its content
     * type, falling back to UTF-8; any exception, such as a null body, is printed and an empty
     * string is returned.
     */
    private String readRequestBody(Request request) {
        String body = "";
        try {
            //复制请求对象
            Request copy = request.newBuilder().build();
            Buffer buffer = new Buffer();
            //读取请求体
            copy.body().writeTo(buffer);
            Charset charset = utf8Charset;
            //读取内容类型
            MediaType contentType = copy.body().contentType();
            if (contentType != null) {
                charset = contentType.charset(charset);
            }
            body = buffer.readString(charset);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return body;
    }

    private String getRequestUrl(Request request) {
        // A null request gives a fixed placeholder text instead of a NullPointerException.
        return request != null ? request.url().toString() : "url为空";
    }

    @NonNull
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long t1 = System.currentTimeMillis();

        Response response = chain.proceed(request);
        ResponseBody responseBody = response.body();

        if (responseBody != null) {
            // string() loads the whole body into memory and consumes it, so the original body
            // cannot be read again after this line.
            String responseBodyString = responseBody.string();
            //读取内容类型
            MediaType contentType = responseBody.contentType();
            DebugUtil.printResponseInfo(getRequestUrl(request), contentType, responseBodyString);

            // Rebuilding with the saved string and the same content type is what lets the caller
            // read the body; without it they would receive the already consumed one.
            response = response.newBuilder()
                    .body(ResponseBody.create(responseBodyString, contentType))
                    .build();

        }

        return response;
    }


}
