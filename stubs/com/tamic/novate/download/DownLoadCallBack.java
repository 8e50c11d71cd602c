// Replacement of Novate's DownLoadCallBack, written from the sylavio.retrofit library's calls: the download events, called on the main thread.
package com.tamic.novate.download;

import com.tamic.novate.Throwable;

public abstract class DownLoadCallBack {
    public void onStart(String key) {
    }

    public void onCancel() {
    }

    public void onCompleted() {
    }

    public void onProgress(String fileName, int progress, long current, long total) {
    }

    public abstract void onError(Throwable e);

    public abstract void onSucess(String key, String path, String name, long fileSize);
}
