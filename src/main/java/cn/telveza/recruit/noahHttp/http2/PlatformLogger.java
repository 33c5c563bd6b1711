/*
 * Sends each HttpLogInterceptor message to OkHttp's platform log at INFO level, with no throwable.
 */
package cn.telveza.recruit.noahHttp.http2;

import okhttp3.internal.platform.Platform;

final class PlatformLogger implements HttpLogInterceptor.Logger {

    @Override
    public void log(String message) {
        Platform.get().log(message, Platform.INFO, null);
    }
}
