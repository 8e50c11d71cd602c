// Replacement of Novate's BaseSubscriber, written from the sylavio.retrofit library's calls: an RxJava subscriber whose errors arrive as com.tamic.novate.Throwable.
package com.tamic.novate;

import rx.Subscriber;

public abstract class BaseSubscriber<T> extends Subscriber<T> {
    @Override
    public final void onError(java.lang.Throwable e) {
        onError(Throwable.of(e));
    }

    public abstract void onError(Throwable e);
}
