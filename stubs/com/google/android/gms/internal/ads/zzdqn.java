// Plain stand-in (not rebuilt) of the ads SDK's protobuf-lite invalid-message exception, written from the zzdh* classes.
package com.google.android.gms.internal.ads;

import java.io.IOException;

public class zzdqn extends IOException {
    public zzdqn(String message) {
        super(message);
    }
}
