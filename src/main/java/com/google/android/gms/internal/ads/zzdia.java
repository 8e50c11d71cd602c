/*
 * Holds an int version, a zzdhw and two zzdot values. Readers see shared defaults in place of
 * unset fields, writes go through the builder from zzast, and zzbb parses a zzdot. The dispatcher,
 * remapped by zzdib, lets the base class create instances and builders, build a descriptor from
 * the default instance and an Object array, and fetch a cached parser.
 */
package com.google.android.gms.internal.ads;

public final class zzdia extends zzdqd<zzdia, zzdia.zza> implements zzdrp {
    private static volatile zzdrw<zzdia> zzdv;
    private static final zzdia zzgvu = new zzdia();
    private int zzgtf;
    private zzdhw zzgvm;
    /**
     * Both zzdot fields start at zzdot.zzhfn rather than null, so zzasb and zzasc have a value
     * before any set.
     */
    private zzdot zzgvc = zzdot.zzhfn;
    private zzdot zzgvd = zzdot.zzhfn;

    private zzdia() {
    }

    public final int getVersion() {
        return this.zzgtf;
    }

    private final void setVersion(int version) {
        this.zzgtf = version;
    }

    public final zzdhw zzasj() {
        // zzaso returns zzdhw's static default, so a null field never reaches the caller.
        return this.zzgvm == null ? zzdhw.zzaso() : this.zzgvm;
    }

    private final void zzb(zzdhw value) {
        if (value != null) {
            this.zzgvm = value;
            return;
        }
        throw new NullPointerException();
    }

    public final zzdot zzasb() {
        return this.zzgvc;
    }

    /**
     * Both zzdot setters reject null with NullPointerException and keep the prior value.
     */
    private final void zzau(zzdot value) {
        if (value != null) {
            this.zzgvc = value;
            return;
        }
        throw new NullPointerException();
    }

    public final zzdot zzasc() {
        return this.zzgvd;
    }

    private final void zzav(zzdot value) {
        if (value != null) {
            this.zzgvd = value;
            return;
        }
        throw new NullPointerException();
    }

    public static zzdia zzbb(zzdot bytes) throws zzdqn {
        return zzdqd.zza(zzgvu, bytes);
    }

    /**
     * The same object the static block registers, the builder starts from, and dispatcher case 4
     * returns.
     */
    public static zzdia zzasu() {
        return zzgvu;
    }

    public static zza zzast() {
        return (zza) zzgvu.zzazo();
    }

    @Override
    protected final Object zza(int method, Object firstArgument, Object secondArgument) {
        // The code is 1-based, and a code whose slot the zzdib table left at 0 ends in
        // UnsupportedOperationException.
        switch (zzdib.zzdi[method - 1]) {
            case 1:
                return new zzdia();
            case 2:
                return new zza();
            case 3:
                Object[] objects = new Object[]{"", "", "", ""};
                return zza(zzgvu, "", objects);
            case 4:
                return zzgvu;
            case 5:
                // Double-checked creation on the volatile field: without the second read under the
                // lock, two threads could each build a parser.
                zzdrw parser = zzdv;
                if (parser == null) {
                    synchronized (zzdia.class) {
                        parser = zzdv;
                        if (parser == null) {
                            parser = new zzc(zzgvu);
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
        // The default instance is assigned before this block runs, so it is not null.
        zzdqd.zza(zzdia.class, zzgvu);
    }

    public static final class zza extends zzdqd.zza<zzdia, zza> implements zzdrp {
        private zza() {
            super(zzdia.zzgvu);
        }

        public final zza zzei(int version) {
            zzazi();
            ((zzdia) this.zzhkb).setVersion(version);
            return this;
        }

        /**
         * Example: zzast().zzei(1).zzc(zzdhw.zzaso()) stores version 1 and the shared zzdhw
         * default; passing null instead throws NullPointerException from zzb.
         */
        public final zza zzc(zzdhw value) {
            zzazi();
            ((zzdia) this.zzhkb).zzb(value);
            return this;
        }

        public final zza zzbd(zzdot value) {
            zzazi();
            ((zzdia) this.zzhkb).zzau(value);
            return this;
        }

        /**
         * zzbd fills the field zzasb reads, and zzbe fills the one zzasc reads, so swapping the
         * two calls swaps the values.
         */
        public final zza zzbe(zzdot value) {
            zzazi();
            ((zzdia) this.zzhkb).zzav(value);
            return this;
        }
    }
}
