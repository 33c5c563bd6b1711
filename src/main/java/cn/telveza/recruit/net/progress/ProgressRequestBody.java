/*
 * Decorates an OkHttp RequestBody so that writing it out reports upload progress. writeTo wraps
 * the destination sink in a counting ForwardingSink, and the wrapped body writes through it. Each
 * write calls the listener with the running total. Length and type are passed through unchanged
 * from the wrapped body.
 */
package cn.telveza.recruit.net.progress;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class ProgressRequestBody extends RequestBody{
        private final RequestBody requestBody;
        private final ProgressRequestListener progressListener;
        private BufferedSink bufferedSink;

        public ProgressRequestBody(RequestBody requestBody, ProgressRequestListener progressListener) {
            this.requestBody = requestBody;
            this.progressListener = progressListener;
        }


        /**
         * The counters live in the anonymous sink, so they restart from zero on each writeTo call.
         */
        private Sink wrapSink(Sink sink) {
            ForwardingSink forwardingSink = new ForwardingSink(sink) {
                long bytesWritten = 0L;
                long totalBytes = 0L;

                @Override
                public void write(@NonNull Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    // The length is looked up on the first write and then cached. If
                    // contentLength() returns 0, the lookup repeats on every write; if it returns
                    // -1 (unknown), done never becomes true. Example: a 10000-byte body written as
                    // 8192 and then 1808 bytes gives (8192, 10000, false) and then (10000, 10000,
                    // true).
                    if (totalBytes == 0L) {
                        //获取content的总字节数
                        totalBytes = contentLength();
                    }
                    bytesWritten += byteCount;
                    progressListener.onRequestProgress(bytesWritten, totalBytes, bytesWritten == totalBytes);
                }
            };
            return forwardingSink;
        }


        /**
         * 重写调用实际的响应体的contentLength
         */
        @Override
        public long contentLength() throws IOException {
            return requestBody.contentLength();
        }

        /**
         * 重写调用实际的响应体的contentType
         */
        @Override
        public MediaType contentType() {
            return requestBody.contentType();
        }


        /**
         * 重写进行写入
         */
        @Override
        public void writeTo(@NonNull BufferedSink sink) throws IOException {
            // The buffer sits outside the counting sink, so the counter sees the chunks the buffer
            // emits rather than each small write made by the wrapped body.
            bufferedSink = Okio.buffer(wrapSink(sink));
            requestBody.writeTo(bufferedSink);
            // Without this flush, bytes still held in the buffer would not reach the sink or be
            // counted, and the final done callback might not fire.
            bufferedSink.flush();
        }

    }
