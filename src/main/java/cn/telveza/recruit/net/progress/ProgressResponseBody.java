/*
 * Decorates an OkHttp ResponseBody so that reading it reports download progress. source() wraps
 * the real source once in a counting ForwardingSource. Every read, including the final
 * end-of-stream read, calls the listener with the bytes read so far.
 */
package cn.telveza.recruit.net.progress;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {

    private final ResponseBody responseBody;
    private final ProgressResponseListener progressListener;
    private BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody, ProgressResponseListener progressListener) {
        this.responseBody = responseBody;
        this.progressListener = progressListener;
    }

    /**
     * bytesRead lives in the anonymous source, and source() builds that source only once, so the
     * count covers the whole body.
     */
    private Source wrapSource(Source source) {
        ForwardingSource forwardingSource = new ForwardingSource(source) {
            long bytesRead = 0L;

            @Override
            public long read(@NonNull Buffer sink, long byteCount) throws IOException {
                long bytesReadTmp = super.read(sink, byteCount);
                //read()返回读取的字节数，如果读取完毕则返回-1
                bytesRead += bytesReadTmp == -1 ? 0 : bytesReadTmp;
                //回调进度监听
                progressListener.onResponseProgress(bytesRead,
                        responseBody.contentLength(),
                        bytesReadTmp == -1);
                return bytesReadTmp;
            }
        };
        return forwardingSource;
    }

    /**
     * 调用原生的contentLentgh
     */
    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    /**
     * 调用原生的contentType
     */
    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    /**
     * 重写source()
     */
    @NonNull
    @Override
    public BufferedSource source() {
        // Caching keeps one wrapper and one counter; building a new wrapper per call would reset
        // the count and wrap a source that is already partly read.
        if (bufferedSource == null) {
            //对原生的ResponseBody的source封装，以便每次写入时都用监听回调返回进度。
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }
}
