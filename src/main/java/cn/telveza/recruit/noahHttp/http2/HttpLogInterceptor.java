/*
 * Wraps the rest of the chain: it logs one line before the request and one line after the
 * response, with the elapsed time. The response passes through unread.
 */
package cn.telveza.recruit.noahHttp.http2;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request line and the response status.
 */
public class HttpLogInterceptor implements Interceptor {

    public interface Logger {
        void log(String message);
    }

    private final Logger logger;

    public HttpLogInterceptor() {
        this(new PlatformLogger());
    }

    public HttpLogInterceptor(Logger logger) {
        this.logger = logger;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        logger.log("--> " + request.method() + " " + request.url());
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        // Elapsed nanoseconds divided by 1,000,000 give whole milliseconds, e.g. 250,400,000 ns
        // logs 250ms; if proceed throws, no second line is logged.
        logger.log("<-- " + response.code() + " " + request.url() + " ("
                + (System.nanoTime() - start) / 1000000L + "ms)");
        return response;
    }
}
