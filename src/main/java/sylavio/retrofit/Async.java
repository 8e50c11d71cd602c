package sylavio.retrofit;

import android.os.AsyncTask;

import anywheresoftware.b4a.BA;

/**
 * Starts a request again from a background thread (Retrofit.DoInBackground).
 */
@BA.ShortName("Amir_Async")
public class Async extends AsyncTask<Void, Void, Amir_RetrofitRequest> {
    /** The request given, then the one started from it. */
    public volatile Amir_RetrofitRequest LastAsycnRequest;
    private final Retrofit r;

    public Async(Amir_RetrofitRequest request, Retrofit r) {
        this.LastAsycnRequest = request;
        this.r = r;
    }

    @Override
    protected Amir_RetrofitRequest doInBackground(Void... v) {
        return LastAsycnRequest = LastAsycnRequest.Start2(r);
    }
}
