/*
 * Holds an int version, a zzdia and a zzdot. The builder from zzasr sets each of these through the
 * private setters, and zzba parses a zzdot into a new instance. The dispatcher, remapped by zzdhy,
 * serves the base class. Each builder call runs zzazi first and then writes into zzhkb.
 */
package com.google.android.gms.internal.ads;

public final class zzdhz extends zzdqd<zzdhz, zzdhz.zza> implements zzdrp {
    private static volatile zzdrw<zzdhz> zzdv;
    private static final zzdhz zzgvt = new zzdhz();
    private int zzgtf;
    /**
     * Left null until set; zzasq substitutes zzdia.zzasu(), the static default of that class.
     */
    private zzdia zzgvs;
    private zzdot zzgtn = zzdot.zzhfn;

    private zzdhz() {
    }

    public final int getVersion() {
        return this.zzgtf;
    }

    private final void setVersion(int version) {
        this.zzgtf = version;
    }

    public final zzdia zzasq() {
        return this.zzgvs == null ? zzdia.zzasu() : this.zzgvs;
    }

    /**
     * Shares its name with the dispatcher but takes a zzdia, so the two overloads do not clash; a
     * null argument throws and keeps the old value.
     */
    private final void zza(zzdia value) {
        if (value != null) {
            this.zzgvs = value;
            return;
        }
        throw new NullPointerException();
    }

    public final zzdot zzaqe() {
        return this.zzgtn;
    }

    /**
     * A null argument throws NullPointerException before any assignment.
     */
    private final void zzw(zzdot value) {
        if (value != null) {
            this.zzgtn = value;
            return;
        }
        throw new NullPointerException();
    }

    public static zzdhz zzba(zzdot bytes) throws zzdqn {
        return zzdqd.zza(zzgvt, bytes);
    }

    /**
     * The builder's constructor is private, and dispatcher case 2 is the only shown place that
     * constructs one.
     */
    public static zza zzasr() {
        return (zza) zzgvt.zzazo();
    }

    @Override
    protected final Object zza(int method, Object firstArgument, Object secondArgument) {
        // The table is zzdhy's, and the code is 1-based, so 1 reads slot 0.
        switch (zzdhy.zzdi[method - 1]) {
            case 1:
                return new zzdhz();
            case 2:
                return new zza();
            case 3:
                Object[] objects = new Object[]{"", "", ""};
                return zza(zzgvt, "", objects);
            case 4:
                return zzgvt;
            case 5:
                // After the first call, the volatile read finds the cached parser and skips the
                // synchronized block.
                zzdrw parser = zzdv;
                if (parser == null) {
                    synchronized (zzdhz.class) {
                        parser = zzdv;
                        if (parser == null) {
                            parser = new zzc(zzgvt);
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
        // zzgvt is assigned earlier in class initialization, so it is not null here.
        zzdqd.zza(zzdhz.class, zzgvt);
    }

    public static final class zza extends zzdqd.zza<zzdhz, zza> implements zzdrp {
        private zza() {
            super(zzdhz.zzgvt);
        }

        /**
         * Calls chain because each returns this, for example zzasr().zzeh(2).zzb(zzdia.zzasu())
         * sets version 2 and the shared zzdia default.
         */
        public final zza zzeh(int version) {
            zzazi();
            ((zzdhz) this.zzhkb).setVersion(version);
            return this;
        }

        /**
         * A null value makes the inner zza throw NullPointerException after zzazi has already run.
         */
        public final zza zzb(zzdia value) {
            zzazi();
            ((zzdhz) this.zzhkb).zza(value);
            return this;
        }

        public final zza zzbc(zzdot value) {
            zzazi();
            ((zzdhz) this.zzhkb).zzw(value);
            return this;
        }
    }
}
