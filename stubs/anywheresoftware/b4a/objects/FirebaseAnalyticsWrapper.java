// Plain stand-in (not rebuilt) of the B4A Firebase analytics library: no analytics service; SendEvent logs the
// event and keeps it in SentEvents ({name, parameters map or null}) for tests to read.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAnalyticsWrapper {
    public static final List<Object[]> SentEvents = new CopyOnWriteArrayList<>();

    public void Initialize() {
    }

    public void SendEvent(String name, Map parameters) {
        Object params = parameters != null && parameters.IsInitialized() ? parameters.getObject() : null;
        SentEvents.add(new Object[]{name, params});
        BA.Log("Analytics event: " + name + (params != null ? " " + params : ""));
    }
}
