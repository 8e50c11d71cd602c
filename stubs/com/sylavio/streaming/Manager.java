// Replacement of com.sylavio.streaming's Manager, written from the sylavio.retrofit library's calls: copies a response body to a stream on a background thread, with progress.
package com.sylavio.streaming;

import com.tamic.novate.Throwable;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public class Manager {
    private final StreamingCallback callback;
    private final OutputStream out;

    public Manager(StreamingCallback callback, OutputStream out) {
        this.callback = callback;
        this.out = out;
    }

    /** The stream is flushed, not closed: it stays the caller's. */
    public void writeResponseBodyToDisk(ResponseBody body) {
        new Thread(() -> {
            long total = body.contentLength(), current = 0, start = System.currentTimeMillis();
            int last = -1;
            try (InputStream in = body.byteStream()) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) != -1; ) {
                    out.write(buf, 0, n);
                    current += n;
                    int p = total > 0 ? (int) (current * 100 / total) : 0;
                    if (p != last) {
                        last = p;
                        callback.onProgress(p, current, total, (int) (current * 1000 / Math.max(1, System.currentTimeMillis() - start)));
                    }
                }
                out.flush();
                callback.onSucess(current);
            } catch (IOException e) {
                callback.onError(Throwable.of(e));
            }
        }).start();
    }
}
