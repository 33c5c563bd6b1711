package cn.telveza.recruit.net.progress;

public interface ProgressRequestListener {
    /**
     * Runs on the thread writing the body; contentLength is -1 when unknown.
     */
    void onRequestProgress(long bytesWritten, long contentLength, boolean done);
}
