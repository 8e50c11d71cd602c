/*
 * Holds an int code plus zzdid and zzdhr fields. Readers get default instances in place of nulls,
 * and the int comes back converted to a zzdhg. The dispatcher, remapped by the zzdhx table, gives
 * the base class instances, builders and a shared parser.
 */
package com.google.android.gms.internal.ads;

public final class zzdhw extends zzdqd<zzdhw, zzdhw.zza> implements zzdrp {
    private static volatile zzdrw<zzdhw> zzdv;
    private static final zzdhw zzgvr = new zzdhw();
    /**
     * Kept as a raw int, and zzasn converts it on each read.
     */
    private int zzgvq;
    private zzdid zzgvo;
    private zzdhr zzgvp;

    private zzdhw() {
    }

    public final zzdid zzasl() {
        return this.zzgvo == null ? zzdid.zzasy() : this.zzgvo;
    }

    public final zzdhr zzasm() {
        // zzdhr.zzash() is that class's static default, so a null field never reaches the caller.
        return this.zzgvp == null ? zzdhr.zzash() : this.zzgvp;
    }

    public final zzdhg zzasn() {
        // If zzec finds no match for the stored number, say 99, and returns null, the caller gets
        // zzdhg.UNRECOGNIZED instead.
        zzdhg value = zzdhg.zzec(this.zzgvq);
        return value == null ? zzdhg.UNRECOGNIZED : value;
    }

    public static zzdhw zzaso() {
        return zzgvr;
    }

    @Override
    protected final Object zza(int method, Object firstArgument, Object secondArgument) {
        switch (zzdhx.zzdi[method - 1]) {
            case 1:
                return new zzdhw();
            case 2:
                return new zza();
            case 3:
                Object[] objects = new Object[]{"", "", ""};
                return zza(zzgvr, "", objects);
            case 4:
                return zzgvr;
            case 5:
                // The lock is taken only while no parser is cached, and the re-read inside it
                // keeps creation to one.
                zzdrw parser = zzdv;
                if (parser == null) {
                    synchronized (zzdhw.class) {
                        parser = zzdv;
                        if (parser == null) {
                            parser = new zzc(zzgvr);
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
        // zzgvr is initialized above, so this passes a built instance.
        zzdqd.zza(zzdhw.class, zzgvr);
    }

    public static final class zza extends zzdqd.zza<zzdhw, zza> implements zzdrp {
        private zza() {
            super(zzdhw.zzgvr);
        }
    }
}
