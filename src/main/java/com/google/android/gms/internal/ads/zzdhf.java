/*
 * Holds an int version and a zzdot value that only the private setters change, and the nested zza
 * builder calls those setters. Callers read the fields through the getters, get a builder from
 * zzarp, or parse a zzdot through zzap. The base class reaches everything else through the
 * zza(int, Object, Object) dispatcher, whose codes are remapped by the table in zzdhe.
 */
package com.google.android.gms.internal.ads;

public final class zzdhf extends zzdqd<zzdhf, zzdhf.zza> implements zzdrp {
    private static volatile zzdrw<zzdhf> zzdv;
    private static final zzdhf zzgun = new zzdhf();
    private int zzgtf;
    /**
     * Starts at zzdot.zzhfn rather than being left null, so zzaqe has a value to return before any
     * set.
     */
    private zzdot zzgtn = zzdot.zzhfn;

    private zzdhf() {
    }

    public final int getVersion() {
        return this.zzgtf;
    }

    private final void setVersion(int version) {
        this.zzgtf = version;
    }

    public final zzdot zzaqe() {
        return this.zzgtn;
    }

    /**
     * A null argument throws NullPointerException and leaves the stored value unchanged.
     */
    private final void zzw(zzdot value) {
        if (value != null) {
            this.zzgtn = value;
            return;
        }
        throw new NullPointerException();
    }

    public static zzdhf zzap(zzdot bytes) throws zzdqn {
        return zzdqd.zza(zzgun, bytes);
    }

    public static zza zzarp() {
        return (zza) zzgun.zzazo();
    }

    @Override
    protected final Object zza(int method, Object firstArgument, Object secondArgument) {
        // The incoming code is 1-based, hence the minus one; a slot the table left at 0 falls to
        // default and throws UnsupportedOperationException.
        switch (zzdhe.zzdi[method - 1]) {
            case 1:
                return new zzdhf();
            case 2:
                return new zza();
            case 3:
                Object[] objects = new Object[]{"", ""};
                return zza(zzgun, "", objects);
            case 4:
                return zzgun;
            case 5:
                // Reads the volatile field once into a local, then reads it again under the class
                // lock, so two racing threads build only one parser.
                zzdrw parser = zzdv;
                if (parser == null) {
                    synchronized (zzdhf.class) {
                        parser = zzdv;
                        if (parser == null) {
                            parser = new zzc(zzgun);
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
        // Runs after zzgun's initializer above, so the instance passed here is already built.
        zzdqd.zza(zzdhf.class, zzgun);
    }

    public static final class zza extends zzdqd.zza<zzdhf, zza> implements zzdrp {
        private zza() {
            super(zzdhf.zzgun);
        }

        public final zza zzed(int version) {
            // Each setter here runs zzazi before writing into zzhkb and returns this, so calls can
            // be chained.
            zzazi();
            ((zzdhf) this.zzhkb).setVersion(version);
            return this;
        }

        public final zza zzaq(zzdot value) {
            zzazi();
            ((zzdhf) this.zzhkb).zzw(value);
            return this;
        }
    }
}
