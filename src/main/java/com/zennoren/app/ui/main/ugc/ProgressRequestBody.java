/*
 * Streams a file into an OkHttp request body in 8192-byte chunks. The listener is called before
 * the first chunk, after each chunk with the percentage sent, and once after the last chunk.
 * contentLength reports the file's size so the request can declare it before the body is written.
 */
package com.zennoren.app.ui.main.ugc;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * An uploaded file that reports how much of it has been sent (in percent).
 */
public class ProgressRequestBody extends RequestBody {

    private static final int BUFFER_SIZE = 8192;

    private final File file;
    private final MediaType contentType;
    private final UploadCallbacks listener;

    public interface UploadCallbacks {
        void uploadStart();

        void onProgressUpdate(int percentage);

        void onError();

        void onFinish();
    }

    public ProgressRequestBody(File file, MediaType contentType, UploadCallbacks listener) {
        this.file = file;
        this.contentType = contentType;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The size is read once, before sending, and progress is measured against it.
        long total = file.length();
        long sent = 0;
        byte[] buffer = new byte[BUFFER_SIZE];
        listener.uploadStart();
        try (FileInputStream in = new FileInputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                sink.write(buffer, 0, read);
                sent += read;
                // An integer percentage rounded down: 4096 of 10000 bytes gives 40. A total of 0
                // gives 100 rather than dividing by zero.
                listener.onProgressUpdate(total == 0 ? 100 : (int) (100 * sent / total));
            }
        } catch (IOException e) {
            // A read or write failure calls onError and is rethrown, so onFinish is not called for
            // it.
            listener.onError();
            throw e;
        }
        listener.onFinish();
    }
}
