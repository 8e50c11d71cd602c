package sylavio.retrofit;

import anywheresoftware.b4a.BA;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * A reply of a Retrofit call (see Amir_CallBack).
 */
@BA.ShortName("Amir_RetrofitResponse")
public class Amir_RetrofitResponse {
    private Response<ResponseBody> response;

    @BA.Hide
    public void Import(Response<ResponseBody> response) {
        this.response = response;
    }

    /** The body, or the error body when the status is not 2xx. */
    public Amir_ResponseBody BodyResponse() {
        Amir_ResponseBody b = new Amir_ResponseBody();
        b.InitializeR(response.isSuccessful() ? response.body() : response.errorBody());
        return b;
    }
}
