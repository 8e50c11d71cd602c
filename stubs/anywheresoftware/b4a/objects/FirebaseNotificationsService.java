// Plain stand-in (not rebuilt) of the B4A Firebase messaging library: no push service; HandleIntent turns an
// FCM-style intent (data keys as extras, plus google.message_id and from) into <event>_MessageArrived;
// topics and the token are kept locally.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;

public class FirebaseNotificationsService {
    // Topics this install is subscribed to.
    public static final Set<String> Topics = new CopyOnWriteArraySet<>();

    public static class FirebaseMessageWrapper {
        private BA ba;
        private String eventName;

        public void Initialize(BA ba, String eventName) {
            this.ba = ba;
            this.eventName = eventName.toLowerCase(BA.cul);
        }

        public boolean HandleIntent(Intent intent) {
            Bundle b = intent == null ? null : intent.getExtras();
            if (b == null || !b.containsKey("google.message_id")) return false;
            final RemoteMessageWrapper m = new RemoteMessageWrapper(b);
            if (eventName.length() > 0)
                new Handler(Looper.getMainLooper()).post(() -> ba.raiseEvent(this, eventName + "_messagearrived", m));
            return true;
        }

        /**
         * Only adds the topic to the local Topics set, unlike Firebase, which registers the
         * subscription with its messaging server.
         */
        public void SubscribeToTopic(String topic) {
            Topics.add(topic);
        }

        /**
         * Gives a random UUID stored in private preferences, unlike Firebase, which returns a
         * messaging registration token.
         */
        public String getToken() {
            SharedPreferences p = BA.applicationContext.getSharedPreferences("fcm", Context.MODE_PRIVATE);
            String t = p.getString("token", null);
            if (t == null) {
                t = UUID.randomUUID().toString();
                p.edit().putString("token", t).apply();
            }
            return t;
        }
    }

    public static class RemoteMessageWrapper {
        private final Bundle extras;

        RemoteMessageWrapper(Bundle extras) {
            this.extras = extras;
        }

        public Map GetData() {
            Map m = new Map();
            m.Initialize();
            for (String k : extras.keySet()) {
                if (k.startsWith("google.") || k.startsWith("gcm.") || k.equals("from") || k.equals("collapse_key")) continue;
                m.Put(k, String.valueOf(extras.get(k)));
            }
            return m;
        }
    }
}
