// Plain stand-in (not rebuilt) of an ads SDK message that the zzdh* classes nest (only its default instance is read): no fields.
package com.google.android.gms.internal.ads;

public final class zzdid extends zzdqd<zzdid, zzdid.zza> implements zzdrp {
    private static final zzdid DEFAULT = new zzdid();

    private zzdid() {
    }

    public static zzdid zzasy() {
        return DEFAULT;
    }

    @Override
    protected final Object zza(int method, Object firstArgument, Object secondArgument) {
        switch (method) {
            case zzdqd.zzd.zzhkk: return new zzdid();
            case zzdqd.zzd.zzhkl: return new zza();
            case zzdqd.zzd.zzhkm: return DEFAULT;
            case zzdqd.zzd.zzhkn: return new zzc<zzdid>(DEFAULT);
            case zzdqd.zzd.zzhkh: return Byte.valueOf((byte) 1);
            default: return null;
        }
    }

    static {
        zzdqd.zza(zzdid.class, DEFAULT);
    }

    public static final class zza extends zzdqd.zza<zzdid, zza> implements zzdrp {
        private zza() {
            super(zzdid.DEFAULT);
        }
    }
}
