/*
 * Builds the table zzdhv's dispatcher uses, indexed by a zzdqd.zzd constant minus one, to map each
 * constant to a case from 1 to 7.
 */
package com.google.android.gms.internal.ads;

final class zzdhu {
    static final int[] zzdi = new int[zzdqd.zzd.zzazv().length];

    static {
        // A NoSuchFieldError is swallowed, so a missing constant leaves its slot at 0, and the
        // dispatcher then throws UnsupportedOperationException.
        try {
            zzdi[zzdqd.zzd.zzhkk - 1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            zzdi[zzdqd.zzd.zzhkl - 1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            zzdi[zzdqd.zzd.zzhkj - 1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            zzdi[zzdqd.zzd.zzhkm - 1] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            zzdi[zzdqd.zzd.zzhkn - 1] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            zzdi[zzdqd.zzd.zzhkh - 1] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            zzdi[zzdqd.zzd.zzhki - 1] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
