// Plain stand-in (not rebuilt) of the ads SDK's method-id switch map used by zzdhf, written as zzdht in the project is.
package com.google.android.gms.internal.ads;

final class zzdhe {
    static final int[] zzdi = new int[zzdqd.zzd.zzazv().length];

    static {
        zzdi[zzdqd.zzd.zzhkk - 1] = 1;
        zzdi[zzdqd.zzd.zzhkl - 1] = 2;
        zzdi[zzdqd.zzd.zzhkj - 1] = 3;
        zzdi[zzdqd.zzd.zzhkm - 1] = 4;
        zzdi[zzdqd.zzd.zzhkn - 1] = 5;
        zzdi[zzdqd.zzd.zzhkh - 1] = 6;
        zzdi[zzdqd.zzd.zzhki - 1] = 7;
    }
}
