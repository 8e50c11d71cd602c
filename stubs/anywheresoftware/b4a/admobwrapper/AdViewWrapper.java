// Plain stand-in (not rebuilt) of the B4A AdMob library's interstitial: no ad service; LoadAd raises
// <event>_ReceiveAd (or <event>_FailedToReceiveAd when a test sets LoadError) on the main looper; Show opens
// AdScreen, raising <event>_AdOpened, and <event>_AdClosed when that screen is closed.
package anywheresoftware.b4a.admobwrapper;

import android.os.Handler;
import android.os.Looper;
import anywheresoftware.b4a.BA;

public class AdViewWrapper {
    public static class InterstitialAdWrapper {
        // Set by test code: when not null, loads fail with this error code.
        public static String LoadError = null;
        private BA ba;
        private String eventName;
        private boolean ready;

        public void Initialize(BA ba, String eventName, String adUnitId) {
            this.ba = ba;
            this.eventName = eventName.toLowerCase(BA.cul);
        }

        public boolean IsInitialized() {
            return ba != null;
        }

        public boolean getReady() {
            return ready;
        }

        // Opened/closed come while the caller's activity is paused behind the ad screen, so they are let through.
        private void raise(final String event, final Object... params) {
            new Handler(Looper.getMainLooper()).post(() -> ba.raiseEvent2(this, true, eventName + event, false, params));
        }

        public void LoadAd() {
            final String error = LoadError;
            new Handler(Looper.getMainLooper()).post(() -> {
                ready = error == null;
                if (ready) ba.raiseEvent(this, eventName + "_receivead");
                else ba.raiseEvent(this, eventName + "_failedtoreceivead", error);
            });
        }

        public void Show() {
            if (!ready) return;
            ready = false;
            AdScreen.show(ba.context, () -> raise("_adopened"), () -> raise("_adclosed"));
        }
    }
}
