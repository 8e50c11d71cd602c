// Plain stand-in (not rebuilt) of an ads SDK message that the zzdh* classes nest (only its default instance is read): no fields.
package com.google.android.gms.internal.ads;

public final class zzdja extends zzdqd<zzdja, zzdja.zza> implements zzdrp {
    private static final zzdja DEFAULT = new zzdja();

    private zzdja() {
    }

    public static zzdja zzatv() {
        return DEFAULT;
    }

    @Override
    protected final Object zza(int method, Object firstArgument, Object secondArgument) {
        switch (method) {
            case zzdqd.zzd.zzhkk: return new zzdja();
            case zzdqd.zzd.zzhkl: return new zza();
            case zzdqd.zzd.zzhkm: return DEFAULT;
            case zzdqd.zzd.zzhkn: return new zzc<zzdja>(DEFAULT);
            case zzdqd.zzd.zzhkh: return Byte.valueOf((byte) 1);
            default: return null;
        }
    }

    static {
        zzdqd.zza(zzdja.class, DEFAULT);
    }

    public static final class zza extends zzdqd.zza<zzdja, zza> implements zzdrp {
        private zza() {
            super(zzdja.DEFAULT);
        }
    }
}
