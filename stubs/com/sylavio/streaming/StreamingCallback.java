// Replacement of com.sylavio.streaming's callback, written from the sylavio.retrofit library's calls.
package com.sylavio.streaming;

import com.tamic.novate.Throwable;

public interface StreamingCallback {
    void onSucess(long size);

    /** speed is the bytes per second so far. */
    void onProgress(int progress, long current, long total, int speed);

    void onError(Throwable e);
}
