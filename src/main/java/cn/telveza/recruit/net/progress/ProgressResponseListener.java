package cn.telveza.recruit.net.progress;

public interface ProgressResponseListener {
    /**
     * Runs on the thread reading the body, once per read call.
     */
    void onResponseProgress(long bytesRead, long contentLength, boolean done);
}
