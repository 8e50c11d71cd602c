// Plain stand-in (not rebuilt) of the ads SDK's protobuf-lite enum map (number -> enum value), written from zzdhi.
package com.google.android.gms.internal.ads;

public interface zzdqg<T> {
    T zzeb(int number);
}
