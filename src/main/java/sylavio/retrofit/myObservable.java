/*
 * Holds an RxJava Observable in a B4A object wrapper; Initialize stores it and returns the
 * wrapper, so the call can be chained.
 */
package sylavio.retrofit;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import rx.Observable;

/**
 * An RxJava Observable not yet subscribed (Retrofit.NewRequest2).
 */
@BA.ShortName("Amir_Observable")
public class myObservable extends AbsObjectWrapper<Observable> {
    public myObservable Initialize(Observable o) {
        setObject(o);
        return this;
    }
}
