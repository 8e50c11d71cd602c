package sylavio.retrofit;

import anywheresoftware.b4a.BA;

import com.tamic.novate.Novate;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collects a client's settings in a Novate builder; Retrofit.Initialize builds the client from
 * it, so settings made after Build still count for a later Initialize.
 */
@BA.ShortName("Amir_RetrofitBuilder")
public class Builder {
    public static final String ADD = "ADD", UPDATE = "UPDATE", REMOVE = "REMOVE";
    @BA.Hide
    public Novate.Builder r;
    @BA.Hide
    public boolean addHeaderRuntime, isDispatcher, broadcastErrors;
    @BA.Hide
    public String type = ADD;

    public Builder Initialize(BA ba) {
        r = new Novate.Builder(ba.context);
        return this;
    }

    public Builder baseUrl(String url) {
        r.baseUrl(url);
        return this;
    }

    public Builder addCache(boolean cache) {
        r.addCache(cache);
        return this;
    }

    public Builder addCookie(boolean cookie) {
        r.addCookie(cookie);
        return this;
    }

    /** Headers sent with every request. */
    public Builder addHeader(Map<String, Object> headers) {
        Map<String, String> h = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : headers.entrySet()) h.put(e.getKey(), String.valueOf(e.getValue()));
        r.addHeader(h);
        return this;
    }

    /** Retrofit.SetHeaders is applied to each request when it is sent: Type is ADD, UPDATE or REMOVE. */
    public Builder addHeaderRuntime(String Type) {
        addHeaderRuntime = true;
        type = Type;
        return this;
    }

    /** Raises Prefix_Complete(EventName) after each request. */
    public Builder CompleteEvent(String Prefix) {
        r.ComE2 = Prefix;
        r.ComEb2 = true;
        return this;
    }

    /** Raises Prefix_Sucess(EventName, ResponseBody) after each successful request. */
    public Builder SucessEvent(String Prefix) {
        r.SucE2 = Prefix;
        r.SucEb2 = true;
        return this;
    }

    /** Raises Prefix_Error(EventName, Message) after each failed request. */
    public Builder ErrorEvent(String Prefix) {
        r.ErrE2 = Prefix;
        r.ErrEb2 = true;
        return this;
    }

    /** Adds the EventName_onDone and EventName_onDownloadDone events. */
    public Builder SingleEvent(boolean Enabled) {
        r.SingleEvent = Enabled;
        return this;
    }

    public Builder addCallAdapter(CallAdapter Adapter) {
        r.CallAdapter = Adapter;
        r.CallAdapterE = Adapter != null;
        return this;
    }

    /** Records every request by url (see Retrofit.Dispatcher). */
    public Builder Dispatcher(boolean Enabled) {
        isDispatcher = Enabled;
        return this;
    }

    /** Sends the com.sylavio.retrofit.ERROR broadcasts on errors. */
    public Builder BroadcastErrors(boolean Enabled) {
        broadcastErrors = Enabled;
        return this;
    }

    /** Returns a Retrofit initialized from this builder. */
    public Retrofit Build(BA ba) {
        Retrofit rf = new Retrofit();
        rf.Initialize(ba, this);
        return rf;
    }
}
