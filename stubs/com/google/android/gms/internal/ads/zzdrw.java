// Plain stand-in (not rebuilt) of the ads SDK's protobuf-lite parser interface, written from the zzdh* classes.
package com.google.android.gms.internal.ads;

public interface zzdrw<T> {
    T zzb(zzdot bytes) throws zzdqn;
}
