package cn.telveza.recruit.noahHttp.http2;

/**
 * Progress hooks of request bodies that upload files.
 */
public final class HttpRequestBody {

    private HttpRequestBody() {
    }

    /**
     * Called while one part is written: its length, bytes written so far, and whether it is done.
     */
    public interface ProgressCallback {
        void onBytesWritten(long contentLength, long bytesWritten, boolean done);
    }

    /**
     * Overall progress: total length of all parts, length of the current part, bytes written in all.
     */
    public interface IProgressListener {
        void onProgress(long totalLength, long partLength, long totalWritten);
    }
}
