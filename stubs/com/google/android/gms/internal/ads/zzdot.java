// Plain stand-in (not rebuilt) of the ads SDK's protobuf-lite immutable byte string, written from the zzdh* classes.
package com.google.android.gms.internal.ads;

import java.util.Arrays;

public final class zzdot {
    public static final zzdot zzhfn = new zzdot(new byte[0]);
    private final byte[] bytes;

    private zzdot(byte[] bytes) {
        this.bytes = bytes;
    }

    public static zzdot copyFrom(byte[] b) {
        return b.length == 0 ? zzhfn : new zzdot(b.clone());
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof zzdot && Arrays.equals(bytes, ((zzdot) o).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
