/*
 * Attaches progress reporting to OkHttp traffic. Uploads are tracked by wrapping a RequestBody in
 * ProgressRequestBody. Downloads are tracked by deriving a client whose network interceptor wraps
 * each response body in ProgressResponseBody. Both helpers return new objects, and the caller must
 * use those in place of the originals.
 */
package cn.telveza.recruit.net.progress;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ProgressHelper {

    public static ProgressRequestBody addProgressRequestListener(RequestBody requestBody, ProgressRequestListener progressRequestListener) {
        // 包装完成的RequestBody
        ProgressRequestBody progressRequestBody = new ProgressRequestBody(requestBody, progressRequestListener);
        return progressRequestBody;
    }



    /**
     * The returned client comes from newBuilder(), so the interceptor is added only to it and not
     * to the client passed in; progress is reported only for calls made through the returned
     * client.
     */
    public static OkHttpClient addProgressResponseListener(OkHttpClient client, final ProgressResponseListener progressResponseListener) throws CloneNotSupportedException {
        //clone一个OkHttpClient，并将自定义的ProgressResponseBody设置进去
        OkHttpClient clone = (OkHttpClient) client.clone();

        clone = clone.newBuilder().addNetworkInterceptor(new Interceptor() {
            @NonNull
            @Override
            public Response intercept(@NonNull Chain chain) throws IOException {
                // Runs once per network response, and every wrapped body reports to the same
                // listener, so all responses through this client share it.
                Response originalResponse = chain.proceed(chain.request());
                //包装响应体并返回
                return originalResponse.newBuilder()
                        .body(new ProgressResponseBody(originalResponse.body(), progressResponseListener))
                        .build();
            }
        }).build();
        return clone;
    }


}
