/*
 * Turns per-part byte counts into overall upload progress for a listener, using a shared two-slot
 * array. Slot 0 is passed through as the first onProgress argument, and slot 1 accumulates the
 * lengths of parts already finished.
 */
package cn.telveza.recruit.noahHttp.http2;

final class ProgressNotifier implements HttpRequestBody.ProgressCallback {
    final HttpRequestBody.IProgressListener listener;
    final long[] progressTotals;

    ProgressNotifier(HttpRequestBody.IProgressListener listener, long[] progressTotals) {
        this.listener = listener;
        this.progressTotals = progressTotals;
    }

    @Override
    public void onBytesWritten(long contentLength, long bytesWritten, boolean done) {
        HttpRequestBody.IProgressListener progressListener = this.listener;
        if(progressListener != null) {
            // Adding the finished-parts total to bytesWritten turns a count local to one part into
            // a running count across parts.
            progressListener.onProgress(this.progressTotals[0], contentLength, this.progressTotals[1] + bytesWritten);
        }

        // Once a part is fully written, its length is added to the running total
        if(done) {
            long[] totals = this.progressTotals;
            totals[1] += contentLength;
        }

    }
}
