package sylavio.retrofit;

import anywheresoftware.b4a.BA;

import java.net.MalformedURLException;
import java.net.URL;

import okhttp3.HttpUrl;

import rx.Subscription;

/**
 * Holds one request's state. The init* fields keep what Start and Start2 replay, and the
 * unprefixed fields hold the current values.
 */
@BA.ShortName("Amir_RetrofitRequest")
public class Amir_RetrofitRequest {

    String FullUrl;

    String EventName, MethodName;
    boolean IsRunning, IsCanceled, IsComplete, IsSuccess;
    int Type;
    Object RequestObject, Sender;
    long StartTime, EndTime;
    String Message, Url;

    //For Refresh Requests
    String initEventName, initMethod, initUrl;
    Object[] initParams;

    Retrofit r;
    Amir_ResponseBody ResponseBody;

    @BA.Hide
    @Override
    public String toString() {
        return "Amir_RetrofitRequest | EventName : " + initEventName + " | Url : " + initUrl + " | Method : " + initMethod;
    }

    void onCancel(BA ba) {
        IsCanceled = true;
        IsRunning = false;
        // The sub name is the lowercased event name plus "_oncancel". The event is raised with
        // Sender only if the app defines that sub.
        if (ba.subExists(EventName.toLowerCase(BA.cul) + "_onCancel".toLowerCase(BA.cul))) {
            ba.raiseEvent(Sender, EventName.toLowerCase(BA.cul) + "_onCancel".toLowerCase(BA.cul));
        }
    }

    public void Initialize(String Method, String EventName, String Url, Object[] Params) {
        // Names are lowercased with BA.cul because event subs are looked up by lowercased name.
        this.initEventName = EventName.toLowerCase(BA.cul);
        this.EventName = EventName.toLowerCase(BA.cul);

        this.initMethod = Method.toLowerCase(BA.cul);
        this.MethodName = Method.toLowerCase(BA.cul);

        this.initUrl = Url;
        this.Url = Url;

        // FullUrl equals the relative url until setUrl resolves it against an attached Retrofit.
        this.FullUrl = Url;
        this.initParams = Params;
    }

    private Object myTag;

    Amir_RetrofitDownloadRequest Amir_RetrofitDownloadRequest;

    /**
     * Runs The Request.
     *
     * @param r Retrofit object to run request from it. set baseUrl in Retrofit for execute this method.
     */
    public Amir_RetrofitRequest Start2(Retrofit r) {
        // Only the first Retrofit passed is kept for Start, but this run always uses the argument
        // r.
        if (this.r == null) {
            this.r = r;
        }
        // The request is run from the init* values, and whatever RunRequest returns is handed
        // back.
        return Amir_Utils.RunRequest(r, initMethod, initEventName, initUrl, initParams);
    }

    /**
     * Runs The Request.
     *
     * @throws NullPointerException if Retrofit object is NULL.
     */
    public Amir_RetrofitRequest Start() {
        if (r == null)
            throw new NullPointerException("Retrofit is null. use Start2 method");
        return Amir_Utils.RunRequest(this.r, initMethod, initEventName, initUrl, initParams);
    }

    /**
     * Sets Current Parameters of Request.
     */
    public void setParameters(Object[] par) {
        this.initParams = par;
    }

    /**
     * Gets Current Parameters of Request.
     */
    public Object[] getParameters() {
        return this.initParams;
    }

    /**
     * Sets the name of the action method of this object.
     */
    public void setEventName(String Name) {
        this.initEventName = Name.toLowerCase(BA.cul);
        this.EventName = Name.toLowerCase(BA.cul);
    }

    /**
     * Gets the name of the action method of this object.
     */
    public String getEventName() {
        return this.EventName;
    }

    /**
     * True if Request is Running
     */
    public boolean getIsRunning() {
        return this.IsRunning;
    }

    /**
     * True if Request is Canceled
     */
    public boolean getIsCanceled() {
        return this.IsCanceled;
    }

    /**
     * Request Method Type
     */
    public int getType() {
        return this.Type;
    }

    /**
     * Gets this Request Sender
     */
    public Object getSender() {
        return this.Sender;
    }

    /**
     * True if Request is success
     */
    public boolean getIsSuccess() {
        return this.IsSuccess;
    }

    /**
     * True if Request is complete
     */
    public boolean getIsComplete() {
        return this.IsComplete;
    }

    /**
     * Gets Message
     */
    public String getMessage() {
        return this.Message;
    }

    /**
     * Gets Method of Request
     */
    public String getMethodName() {
        return this.MethodName;
    }

    /**
     * Gets Url of Request
     */
    public String getUrl() {
        return this.Url;
    }

    /**
     * Sets Url of Request
     */
    public void setUrl(String url) {
        this.initUrl = url;
        this.Url = url;
        if (r != null)
            this.FullUrl = r.r.retrofit.baseUrl().resolve(url).toString();
    }

    /**
     * Gets Retrofit object from this Request
     */
    public Retrofit getRetrofit() {
        return this.r;
    }

    /**
     * sets Retrofit object to run this Request
     */
    public void setRetrofit(Retrofit r) {
        this.r = r;
    }

    /**
     * Gets FullUrl of Request
     */
    public String getFullUrl() {
        return this.FullUrl;
    }

    /**
     * Gets FullUrl Info of Request
     */
    public baseUrl getFullUrlInfo() throws MalformedURLException {
        // FullUrl must be absolute, otherwise new URL throws MalformedURLException.
        return new baseUrl(HttpUrl.get(new URL(FullUrl)));
    }

    /**
     * After Run The Request, getResponseBody method will return Response Body Info.
     */
    public Amir_ResponseBody getResponseBody() {
        return this.ResponseBody;
    }

    /**
     * Sets Subscription, Never use this method
     * @exclude
     */
    @BA.Hide
    public void SetRequestObject(Object o) {
        this.RequestObject = o;
    }

    /**
     * Gets Request Object (Subscription)
     */
    public Object getRequestObject() {
        return this.RequestObject;
    }

    /**
     * Gets End of Request time in Millis
     */
    public long getEndTime() {
        return this.EndTime;
    }

    /**
     * Gets Start of Request time in Millis
     */
    public long getStartTime() {
        return this.StartTime;
    }

    /**
     * Gets Time of Request in Millis
     */
    public long getTime() {
        // While EndTime is still 0, this returns -StartTime.
        return this.EndTime - this.StartTime;
    }

    /**
     * Unsubscribe Request, Subscription will be canceled
     */
    public void Unsubscribe() {
        ((Subscription) this.RequestObject).unsubscribe();
        // RequestObject must already hold a Subscription or the cast above fails. The flags are set
        // only after unsubscribe returns.
        this.IsCanceled = true;
        this.IsRunning = false;
    }

    /**
     * True if Request is DownloadRequest
     */
    public boolean getIsDownloadRequest() {
        // This is true only after NewDLR has run.
        return this.Amir_RetrofitDownloadRequest != null;
    }

    /**
     * True if Request is Unsubscribed
     */
    public boolean getIsUnsubscribed() {
        // RequestObject must hold a Subscription, otherwise this throws.
        return ((Subscription) RequestObject).isUnsubscribed();
    }

    /**
     * Creates New Object of DLR
     * @exclude
     */
    @BA.Hide
    public void NewDLR() {
        this.Amir_RetrofitDownloadRequest = new Amir_RetrofitDownloadRequest();
    }

    /**
     * Gets Download Info when Request is Download Request
     */
    public Amir_RetrofitDownloadRequest DownloadRequest() {
        // Throws until NewDLR has run, i.e. for a request that is not a finished download.
        if (this.Amir_RetrofitDownloadRequest == null)
            throw new NullPointerException("This Request is not a DownloadRequest Or Request is running now");
        return this.Amir_RetrofitDownloadRequest;
    }

    /**
     * Sets a Object to this Request
     */
    public void setTag(Object o) {
        this.myTag = o;
    }

    /**
     * Gets Object which is set in this Request
     */
    public Object getTag() {
        return this.myTag;
    }

    /**
     * An inner class, so each instance belongs to its enclosing request. Callers get getters only;
     * the fields are package-private.
     */
    public class Amir_RetrofitDownloadRequest {

        String Path, Name;
        long Size;

        /**
         * Gets Path of Downloaded file.
         */
        public String getPath() {
            return this.Path;
        }

        /**
         * Gets Name of Downloaded file.
         */
        public String getName() {
            return this.Name;
        }

        /**
         * Gets Size of Downloaded file.
         */
        public long getFileSize() {
            return this.Size;
        }

    }

}
