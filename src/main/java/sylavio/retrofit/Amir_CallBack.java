/*
 * Wraps one Retrofit Call so B4A code can inspect its request and run it either synchronously
 * through Execute or asynchronously through Enqueue, which reports back by raising B4A events.
 * Initialize must come first, since every other member reads the shared call field.
 */
package sylavio.retrofit;

import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@BA.ShortName("Amir_CallBack")
public class Amir_CallBack {
    Call call;
    
    @Override
    @BA.Hide
    public String toString(){
		return call.toString();
	}
    public void Initialize(Call call){
    	this.call = call;
    }
    public void Clone(){
    	// A Retrofit call runs only once, so this swaps in a fresh, unexecuted copy of the same
    	// request for a retry.
    	call = call.clone();
    }
    public RequestBody getRequestBody(){
    	return call.request().body();
    }
    public List<String> RequestHeaders(String key){
    	return call.request().headers(key);
    }
    public Object[] getRequestHeadersNames(){
    	return call.request().headers().names().toArray();
    }
    public String getRequestMethod(){
    	return call.request().method();
    }
    public void Enqueue(final BA ba, final String eventName,final Object Sender){
    	// Both the prefix and the suffixes are lowercased, so eventName "Req" looks up
    	// "req_onfailure" and "req_onresponse"; if no such sub exists, the result is dropped
    	// without any event.
    	final String EV = eventName.toLowerCase(BA.cul);
		call.enqueue(new Callback<ResponseBody>(){
				public void onFailure(Call<ResponseBody> call, Throwable t){
					if (ba.subExists(EV + "_onFailure".toLowerCase(BA.cul))) {
						// Handlers get a new wrapper around the call handed to the callback, not
						// this instance.
						Amir_CallBack ac = new Amir_CallBack();
						ac.Initialize(call);
						ba.raiseEvent(Sender, EV + "_onFailure".toLowerCase(BA.cul), new Object[] {ac,t.getMessage()});
					}
				}
				public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response){
					if (ba.subExists(EV + "_onResponse".toLowerCase(BA.cul))) {
						Amir_CallBack ac = new Amir_CallBack();
						ac.Initialize(call);
						Amir_RetrofitResponse res = new Amir_RetrofitResponse();
						res.Import(response);
						ba.raiseEvent(Sender, EV + "_onResponse".toLowerCase(BA.cul), new Object[] {ac,res,res.BodyResponse()});
					}
				}
			
		});
    }	
    public void Cancel(){
        call.cancel();
    }
    public boolean isCanceled(){
        return call.isCanceled();
    }
    public boolean isExecuted(){
        return call.isExecuted();
    }
    /**
     * Blocks the calling thread until the response arrives, and passes any IOException from
     * Retrofit straight on.
     */
    public Amir_RetrofitResponse Execute() throws IOException{
        Amir_RetrofitResponse res = new Amir_RetrofitResponse();
        res.Import(call.execute());
        return res;
    }
}
