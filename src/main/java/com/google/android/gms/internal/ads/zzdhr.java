/*
 * Wraps a single zzdja field that no shown method sets. zzasg reads it and zzash hands out the
 * shared default instance. The base class uses the zza dispatcher, remapped by the zzdht table, to
 * create instances, builders and a cached parser.
 */
package com.google.android.gms.internal.ads;

public final class zzdhr extends zzdqd<zzdhr, zzdhr.zza> implements zzdrp {
    private static volatile zzdrw<zzdhr> zzdv;
    private static final zzdhr zzgvl = new zzdhr();
    private zzdja zzgvk;

    private zzdhr() {
    }

    public final zzdja zzasg() {
        // While the field is null this returns zzdja.zzatv() in its place, so the null field is
        // never handed out directly.
        return this.zzgvk == null ? zzdja.zzatv() : this.zzgvk;
    }

    public static zzdhr zzash() {
        return zzgvl;
    }

    @Override
    protected final Object zza(int method, Object firstArgument, Object secondArgument) {
        switch (zzdht.zzdi[method - 1]) {
            case 1:
                return new zzdhr();
            case 2:
                return new zza();
            case 3:
                Object[] objects = new Object[]{""};
                return zza(zzgvl, "", objects);
            case 4:
                return zzgvl;
            case 5:
                // The volatile read skips the lock once a parser exists, and the second read under
                // the lock stops a racing thread from building another one.
                zzdrw parser = zzdv;
                if (parser == null) {
                    synchronized (zzdhr.class) {
                        parser = zzdv;
                        if (parser == null) {
                            parser = new zzc(zzgvl);
                            zzdv = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return Byte.valueOf((byte) 1);
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // The default instance is assigned above this block, so it exists by the time it is passed
        // here.
        zzdqd.zza(zzdhr.class, zzgvl);
    }

    public static final class zza extends zzdqd.zza<zzdhr, zza> implements zzdrp {
        private zza() {
            super(zzdhr.zzgvl);
        }
    }
}
