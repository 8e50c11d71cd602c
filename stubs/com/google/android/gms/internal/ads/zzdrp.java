// Plain stand-in (not rebuilt) of the ads SDK's protobuf-lite message marker interface, written from the zzdh* classes.
package com.google.android.gms.internal.ads;

public interface zzdrp {
}
