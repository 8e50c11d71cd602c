/*
 * Cancels and inspects the requests that a Retrofit instance tracks in its dispatcherMap, which is
 * keyed by url strings. Initialize must run first, because every other method reads Ret.
 * Cancelling a running request calls Unsubscribe on it, then onCancel, which marks it canceled and
 * raises its oncancel event on the given BA. Requests are found by map key, by their FullUrl,
 * event name or sender, or by an index into the key set's iteration order.
 */
package sylavio.retrofit;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;
import java.util.List;

@BA.ShortName("Amir_RetrofitManager")
public class Amir_RetrofitManager {

    private Retrofit Ret;

    /**
     * Initializes the object with the Retrofit whose requests are managed.
     */
    public Amir_RetrofitManager Initialize(Retrofit r) {
        // Stores the Retrofit whose dispatcherMap every other method reads, so none of them can
        // run before this.
        Ret = r;
        return this;
    }

    @BA.Hide
    @Override
    public String toString() {
        return Ret.dispatcherMap.toString();
    }

    public void CancelLastRequest(BA ba) {
        // Takes the last key in key-set order. An empty map gives index -1 and throws
        // ArrayIndexOutOfBoundsException.
        Amir_RetrofitRequest Request = Ret.dispatcherMap.get(Ret.dispatcherMap.keySet().toArray()[(Ret.dispatcherMap.size() - 1)]);
        // Only running requests are cancelled. A finished or already cancelled request is left as
        // it is and raises no event.
        if (Request.IsRunning) {
            // Unsubscribe casts RequestObject to Subscription and stops it. Only then does
            // onCancel set the flags and fire the app's oncancel event.
            Request.Unsubscribe();
            Request.onCancel(ba);
        }
    }

    public void CancelAll(BA ba) {
        for (Amir_RetrofitRequest Request : Ret.dispatcherMap.values()) {
            if (Request.IsRunning) {
                Request.Unsubscribe();
                Request.onCancel(ba);
            }
        }
    }

    public void CancelByUrl(String url, BA ba) {
        // The lookup is by exact map key, so url must match a key as stored, not the request's
        // FullUrl.
        Amir_RetrofitRequest Request = Ret.dispatcherMap.get(url);
        if (Request.IsRunning) {
            Request.Unsubscribe();
            Request.onCancel(ba);
        }
    }

    public void CancelByUrls(String[] urls, BA ba) {
        for (String s : urls) {
            Amir_RetrofitRequest Request = Ret.dispatcherMap.get(s);
            if (Request.IsRunning) {
                Request.Unsubscribe();
                Request.onCancel(ba);
            }
        }
    }

    public void CancelByFullUrls(String[] fullurls, BA ba) {
        for (String s : fullurls) {
            for (Amir_RetrofitRequest Request : Ret.dispatcherMap.values()) {
                // Each string is compared with FullUrl values, not with map keys.
                if (s != null && s.equals(Request.FullUrl)) {
                    if (Request.IsRunning) {
                        Request.Unsubscribe();
                        Request.onCancel(ba);
                    }
                    // Stops at the first request whose FullUrl matches, even if it is not running,
                    // so a later request with the same FullUrl is never cancelled.
                    break;
                }
            }
        }
    }

    public void CancelByFullUrl(String fullurl, BA ba) {
        for (Amir_RetrofitRequest Request : Ret.dispatcherMap.values()) {
            if (fullurl != null && fullurl.equals(Request.FullUrl)) {
                if (Request.IsRunning) {
                    Request.Unsubscribe();
                    Request.onCancel(ba);
                }
                break;
            }
        }
    }

    public void CancelByEventName(String eventName, BA ba) {
        for (Amir_RetrofitRequest Request : Ret.dispatcherMap.values()) {
            // The match ignores case, and every running request with that event name is cancelled,
            // not just the first.
            if (eventName != null && eventName.equalsIgnoreCase(Request.EventName) && Request.IsRunning) {
                Request.Unsubscribe();
                Request.onCancel(ba);
            }
        }
    }

    public void CancelBySender(Object Sender, BA ba) {
        for (Amir_RetrofitRequest Request : Ret.dispatcherMap.values()) {
            // Compares by reference identity, so only the exact sender object matches, not an
            // equal one.
            if (Request.Sender == Sender && Request.IsRunning) {
                Request.Unsubscribe();
                Request.onCancel(ba);
            }
        }
    }

    public void CancelByPosition(int position, BA ba) {
        // position indexes the key set's iteration order and must be between 0 and size minus 1.
        Amir_RetrofitRequest Request = Ret.dispatcherMap.get(Ret.dispatcherMap.keySet().toArray()[position]);
        if (Request.IsRunning) {
            Request.Unsubscribe();
            Request.onCancel(ba);
        }
    }

    public Object GetSender(String url) {
        return Ret.dispatcherMap.get(url).Sender;
    }

    public Object GetEventName(String url) {
        return Ret.dispatcherMap.get(url).EventName;
    }

    public boolean IsCanceled(String url) {
        return Ret.dispatcherMap.get(url).IsCanceled;
    }

    public boolean IsUnsubscribed(String url) {
        return Ret.dispatcherMap.get(url).getIsUnsubscribed();
    }

    public Object GetSubscription(String url) {
        return Ret.dispatcherMap.get(url).RequestObject;
    }

    public Amir_RetrofitRequest GetRetrofitRequest(String url) {
        return Ret.dispatcherMap.get(url);
    }

    public String GetUrlFromFullUrl(String url) {
        for (Amir_RetrofitRequest Request : Ret.dispatcherMap.values()) {
            if (url != null && url.equals(Request.FullUrl)) {
                return Request.Url;
            }
        }
        // Returned when url is null or no request has that FullUrl.
        return "";
    }

    public String GetFullUrlFromUrl(String url) {
        for (Amir_RetrofitRequest Request : Ret.dispatcherMap.values()) {
            if (url != null && url.equals(Request.Url)) {
                return Request.FullUrl;
            }
        }
        return "";
    }

    public String GetUrlFromPosition(int position) {
        return (String) Ret.dispatcherMap.keySet().toArray()[position];
    }

    public int getRequestsSize() {
        return Ret.dispatcherMap.size();
    }

    public boolean ContainsUrl(String url) {
        return Ret.dispatcherMap.containsKey(url);
    }

    public void RemoveRequest(String url) {
        // Drops the entry without unsubscribing it, so a running request keeps going but can no
        // longer be found here.
        Ret.dispatcherMap.remove(url);
    }

    public boolean isRunning(String url) {
        return Ret.dispatcherMap.get(url).IsRunning;
    }

    public List<String> getUrls() {
        List<String> list = new ArrayList<>();
        for (Amir_RetrofitRequest Request : Ret.dispatcherMap.values()) {
            // Collects each request's FullUrl, not the map keys that the Url-based lookups use.
            list.add(Request.FullUrl);
        }
        return list;
    }

    public List<String> getRunningUrls() {
        List<String> list = new ArrayList<>();
        for (Amir_RetrofitRequest Request : Ret.dispatcherMap.values()) {
            if (Request.IsRunning) {
                list.add(Request.FullUrl);
            }
        }
        return list;
    }

    public int getRunningRequestsSize() {
        // Builds a new list on each call just to count the running requests.
        return getRunningUrls().size();
    }

    public void Clear() {
        Ret.dispatcherMap.clear();
    }

}
