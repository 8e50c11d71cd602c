// Plain stand-in (not rebuilt) of the ads SDK's enum read by zzdhw.zzasn(), written from zzdhw and zzdhi.
package com.google.android.gms.internal.ads;

public enum zzdhg {
    UNKNOWN(0), FORMAT_1(1), FORMAT_2(2), UNRECOGNIZED(-1);

    private final int number;

    zzdhg(int number) {
        this.number = number;
    }

    public static zzdhg zzec(int number) {
        for (zzdhg v : values()) if (v.number == number && v != UNRECOGNIZED) return v;
        return null;
    }
}
