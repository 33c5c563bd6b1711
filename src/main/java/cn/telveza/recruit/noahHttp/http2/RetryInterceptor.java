/*
 * Re-sends a request while the response is not successful, up to maxRetries extra attempts, and
 * returns the last response either way. An exception thrown by proceed propagates without a retry.
 */
package cn.telveza.recruit.noahHttp.http2;

import cn.telveza.recruit.noahHttp.http2.utils.HttpLog;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

final class RetryInterceptor implements Interceptor {
    private int maxRetries;

    public RetryInterceptor(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        int retryCount = 0;

        while(!response.isSuccessful() && retryCount < this.maxRetries) {
            retryCount++;
            HttpLog.d("retryNum=" + retryCount);
            // The discarded response is closed before the next attempt so its connection is
            // released; with maxRetries 2 the request is sent at most three times.
            response.close();
            response = chain.proceed(request);
        }

        return response;
    }
}
