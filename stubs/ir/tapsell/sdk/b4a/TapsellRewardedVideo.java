// Plain stand-in (not rebuilt) of the Tapsell ad SDK's full-screen ad: no ad service; requestAd raises
// <event>_onResponse (or <event>_onError when a test sets LoadError) on the main looper; showAd opens the
// AdScreen stand-in, raising <event>_onOpened, and <event>_onClosed when that screen is closed.
package ir.tapsell.sdk.b4a;

import android.os.Handler;
import android.os.Looper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdScreen;

public class TapsellRewardedVideo {
    // Set by test code: when not null, requests fail with this error.
    public static String LoadError = null;
    private BA ba;
    private String eventName;
    private boolean ready;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    // Opened/closed come while the caller's activity is paused behind the ad screen, so they are let through.
    private void raise(final String event, final Object... params) {
        new Handler(Looper.getMainLooper()).post(() -> ba.raiseEvent2(this, true, eventName + event, false, params));
    }

    public void requestAd(String zoneId) {
        final String error = Tapsell_B4A.appKey == null ? "Tapsell is not initialized" : LoadError;
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = error == null;
            if (ready) ba.raiseEvent(this, eventName + "_onresponse");
            else ba.raiseEvent(this, eventName + "_onerror", error);
        });
    }

    public void showAd() {
        if (!ready) return;
        ready = false;
        AdScreen.show(ba.context, () -> raise("_onopened"), () -> raise("_onclosed"));
    }
}
