/*
 * Holds one zzdhw field. zzaz parses a zzdot by calling zzdqd.zza with the shared default
 * instance, and zzasj reads the field. The dispatcher, remapped by the zzdhu table, supplies
 * instances, builders and a lazily built parser to the base class.
 */
package com.google.android.gms.internal.ads;

public final class zzdhv extends zzdqd<zzdhv, zzdhv.zza> implements zzdrp {
    private static volatile zzdrw<zzdhv> zzdv;
    private static final zzdhv zzgvn = new zzdhv();
    private zzdhw zzgvm;

    private zzdhv() {
    }

    public final zzdhw zzasj() {
        // A null field yields zzdhw.zzaso(), the static default of that class, so this never
        // returns null.
        return this.zzgvm == null ? zzdhw.zzaso() : this.zzgvm;
    }

    /**
     * Any zzdqn raised by zzdqd.zza passes straight to the caller, and no instance is returned in
     * that case.
     */
    public static zzdhv zzaz(zzdot bytes) throws zzdqn {
        return zzdqd.zza(zzgvn, bytes);
    }

    @Override
    protected final Object zza(int method, Object firstArgument, Object secondArgument) {
        switch (zzdhu.zzdi[method - 1]) {
            case 1:
                return new zzdhv();
            case 2:
                return new zza();
            case 3:
                Object[] objects = new Object[]{""};
                return zza(zzgvn, "", objects);
            case 4:
                return zzgvn;
            case 5:
                // Double-checked creation: after the first build, the volatile read alone returns
                // the parser without taking the lock.
                zzdrw parser = zzdv;
                if (parser == null) {
                    synchronized (zzdhv.class) {
                        parser = zzdv;
                        if (parser == null) {
                            parser = new zzc(zzgvn);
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
        // Runs after zzgvn is assigned, so the registered instance is not null.
        zzdqd.zza(zzdhv.class, zzgvn);
    }

    public static final class zza extends zzdqd.zza<zzdhv, zza> implements zzdrp {
        private zza() {
            super(zzdhv.zzgvn);
        }
    }
}
