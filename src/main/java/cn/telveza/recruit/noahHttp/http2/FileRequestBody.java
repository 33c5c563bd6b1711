/*
 * Streams a file as an OkHttp request body in 2048-byte chunks. After each chunk is written to the
 * sink, it reports cumulative progress to a callback. The reported length is the file's length as
 * read at each call.
 */
package cn.telveza.recruit.noahHttp.http2;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

final class FileRequestBody extends RequestBody {
    final MediaType mediaType;
    final File file;
    final HttpRequestBody.ProgressCallback progressCallback;

    FileRequestBody(MediaType mediaType, File file, HttpRequestBody.ProgressCallback progressCallback) {
        this.mediaType = mediaType;
        this.file = file;
        this.progressCallback = progressCallback;
    }

    @Override
    public long contentLength() {
        return this.file.length();
    }

    @Override
    public MediaType contentType() {
        return this.mediaType;
    }

    @Override
    public void writeTo(@NonNull BufferedSink sink) throws IOException {
        // Try-with-resources closes the file source whether the copy finishes or fails, and any
        // non-IOException is wrapped so callers only ever see IOException.
        try (Source source = Okio.source(this.file)) {
            Buffer buffer = new Buffer();
            long totalRead = 0L;

            while (true) {
                long read;
                // A read of -1 marks end of file and ends the write, so an empty file writes
                // nothing and never invokes the callback.
                if ((read = source.read(buffer, 2048L)) == -1L) {
                    return;
                }

                sink.write(buffer, read);
                // totalRead is updated before the comparison, so a 5000-byte file read in full
                // chunks reports 2048, 4096, then 5000 with done true. The callback is called
                // without a null check, so it must be non-null.
                this.progressCallback.onBytesWritten(this.contentLength(), totalRead += read, totalRead == this.contentLength());
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (e instanceof IOException) {
                throw (IOException) e;
            }
            throw new IOException(e);
        }
    }
}
