/*
 * Adapts zzdhg.zzec to the zzdqg interface and passes the int straight through.
 */
package com.google.android.gms.internal.ads;

final class zzdhi implements zzdqg<zzdhg> {
    public final zzdhg zzeb(int number) {
        return zzdhg.zzec(number);
    }
}
