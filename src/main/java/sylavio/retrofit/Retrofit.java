/*
 * Wraps a Novate/Retrofit HTTP client for B4A code and turns each request's Rx callbacks into
 * named B4A events. Initialize copies event settings from a Builder and builds the Novate instance
 * r. Each request method then fills a new request record, files it in dispatcherMap by URL when
 * dispatching is on, starts the call through r with an anonymous subscriber, and stores the
 * returned subscription in LastRequest and on the record. Every callback goes through CallEvents
 * (global prefix events, call-adapter events, record state, error broadcasts) and CallDone or
 * CallDoneD (combined done events) before raising the per-request "<event>_onXxx" sub. Download
 * callbacks also drive progress views and copy or move the finished file according to the Download
 * options, and nested holders expose the client's cache and cookie store.
 */
package sylavio.retrofit;

import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DateTime;

import com.sylavio.streaming.Manager;
import com.sylavio.streaming.StreamingCallback;
import com.google.gson.Gson;
import com.tamic.novate.AbsRequestInterceptor;
import com.tamic.novate.BaseHeaderInterceptor2;
import com.tamic.novate.BaseSubscriber;
import com.tamic.novate.Novate;
import com.tamic.novate.download.DownLoadCallBack;
import com.tamic.novate.util.FileUtil;
import com.tamic.novate.util.NetworkUtil;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

/**
 * Exposed to B4A under the short name given below; public members form the B4A-facing API, and
 * members marked BA.Hide are kept out of it.
 */
@BA.Version(2.6f)
@BA.ShortName("Amir_Retrofit")
@BA.Author("SamExample")
public class Retrofit
{
    //====================[Developer Tools]================
    public static String About()
    {
        return " Sam Example ";
    }
    
    
    //===================[Variables]=====================
    @BA.Hide
    public String ComE;
    /**
     * Prefix of the global success event: CallEvents raises "<SucE>_sucess" (lowercased) on every
     * successful onNext while SucEb is true, with the event name and the wrapped body.
     */
    @BA.Hide
	public String SucE;
    /**
     * Prefix of the global error event "<ErrE>_error", raised on every failure with the event name
     * and message while ErrEb is true.
     */
    @BA.Hide
	public String ErrE;
	/**
	 * Gates the global "<ComE>_complete" event raised on every completion with the event name;
	 * ComE holds its prefix.
	 */
	@BA.Hide
	public boolean ComEb=false;
    @BA.Hide
	public boolean SucEb=false;
    @BA.Hide
	public boolean ErrEb=false;
	/**
	 * Prefix of the global download event "<SucDE>_downloadsucess", raised by CallDownloadEvents
	 * with event name, message, path, name and size.
	 */
	@BA.Hide
    public String SucDE;
    /**
     * Gate for the download event; Initialize does not copy it from the builder, so it stays false
     * unless set directly on this instance.
     */
    @BA.Hide
	public boolean SucDEb=false;
    /**
     * Created only when the builder's isDispatcher is set, and initialized with this instance.
     */
    @BA.Hide
	public Amir_RetrofitManager Dispatcher;
	/**
	 * When true, CallEvents also asks CallAdapter for per-event suffixes and argument arrays; a
	 * null argument array from the adapter suppresses that event even if the sub exists.
	 */
	@BA.Hide
	public boolean CallAdapterE;
	@BA.Hide
	public CallAdapter CallAdapter;
	/**
	 * Enables the combined "<event>_ondone" and "<event>_ondownloaddone" events raised by CallDone
	 * and CallDoneD.
	 */
	@BA.Hide
	public boolean Single;
	@BA.Hide
	public boolean isDispatcher=false;
	/**
	 * Keyed by the relative URL each request method receives, so a second request to the same URL
	 * replaces the earlier record; Release clears it.
	 */
	@BA.Hide
	public Map<String,Amir_RetrofitRequest> dispatcherMap;
	/**
	 * The task from the most recent DoInBackground call; the null-argument forms of
	 * UnsubscribeAsync and isUnsubscribedAsync act on it.
	 */
	@BA.Hide
	public Async myAsync;
	
	/**
	 * When true, NETWORK_ERROR sends broadcast intents on every failure; Initialize2 forces it to
	 * false.
	 */
	boolean broadcastErrors;
	/**
	 * When not null, this object is the sender of every event instead of the request record;
	 * Release resets it to null.
	 */
	public Object Sender=null;
	/**
	 * B4A context used for sub lookup, event raising and broadcasts; set by Initialize or
	 * Initialize2.
	 */
	BA ba;
	
	/**
	 * builder is reused by Release and returned by NewBuilder; headerBuilder remembers which
	 * builder already received the header interceptor.
	 */
	private Builder builder, headerBuilder;
	/**
	 * Subscription of the most recently started request or download; Unsubscribe and
	 * isUnsubscribed fall back to it when given null.
	 */
	private Object LastRequest;
	
	/**
	 * Last record passed through getRequestSender; NewRequest, NewRequest2, RequestWithCallback
	 * and FakeRequest leave it unchanged.
	 */
	public Object LastRetrofitRequest;
	/**
	 * Free-form tag for callers; Release sets it to null.
	 */
	public Object Tag="Amir_Retrofit";
	
	public Map<String, Object> SetHeaders;
	
	/**
	 * Download options read by Download, getMaxInteger, SetDownloadProgress and SetFileSave; while
	 * null, Download takes the plain Download1 path and those helpers change nothing.
	 */
	DownloadOptions Download;
	
	
	
	//==================[Novate]=========================
    @BA.Hide
	public Novate r;
    /**
     * The instance field r is rebuilt by Initialize, Initialize2 and Release, and every request
     * method and holder class reads r at call time, so they always use the current build.
     */
    @BA.Hide
    public static Novate LastNovate;
    
	//==================[initialize]=====================
	
	public void Initialize(final BA ba,Builder b)
	{
		// Copies event prefixes, gates, the single-event flag and the call adapter from the
		// builder's inner Novate builder (b.r); CallEvents, CallDone and CallDoneD read these
		// fields on every callback.
		this.ba=ba;
		this.ComE=b.r.ComE2;
		this.SucE=b.r.SucE2;
		this.ErrE=b.r.ErrE2;
		this.ComEb=b.r.ComEb2;
		this.ErrEb=b.r.ErrEb2;
		this.SucEb=b.r.SucEb2;
		this.Single=b.r.SingleEvent;
		this.CallAdapterE=b.r.CallAdapterE;
		this.CallAdapter=b.r.CallAdapter;
		
		// The header interceptor must be added before build() below, or the built client will not
		// contain it. A builder keeps it, so a rebuild from the builder it was added to (Release)
		// adds none. Any value other than the two recognised constants falls back to ADD.
		if(b.addHeaderRuntime && headerBuilder!=b) {
			headerBuilder=b;
			// The comparison is case-sensitive: "UPDATE" gives Type.UPDATE, while "update" gives
			// ADD.
			AbsRequestInterceptor.Type t=("REMOVE".equals(b.type))?AbsRequestInterceptor.Type.REMOVE
					:("UPDATE".equals(b.type))?AbsRequestInterceptor.Type.UPDATE:AbsRequestInterceptor.Type.ADD;
			// The interceptor receives this instance, so it is bound to this Retrofit object
			// rather than to the builder alone.
			b.r.addNetworkInterceptor(new BaseHeaderInterceptor2(this,t));
		}
		
		// A fresh map and manager are made on each call, so a re-initialization through Release
		// starts with an empty dispatcher.
		if(b.isDispatcher) {
			this.isDispatcher=true;
			this.dispatcherMap=new HashMap<String,Amir_RetrofitRequest>();
			this.Dispatcher=new Amir_RetrofitManager().Initialize(this);
		}
		this.broadcastErrors=b.broadcastErrors;
		
		// Stored so Release can rebuild from it and NewBuilder can hand it out.
		builder=b;
		// Builds a fresh Novate from the builder. LastNovate always points at the most recently
		// initialized instance, whichever Retrofit object that was.
		r=builder.r.build();
		LastNovate=r;
	}
	/**
	 * Type selects the outcome: 1 completion, 2 success with a body, 3 and every other value
	 * failure. The failure branches differ only in that type 3 calls the ErrE sub directly with
	 * raiseEvent while the others queue it with raiseEventFromDifferentThread. Request may be
	 * null, as in NewRequest, and then only events fire.
	 */
	private void CallEvents(
	Amir_RetrofitRequest Request,
	Object Sender,
	String EventName,String Message,Amir_ResponseBody ResponseBody,int Type)
	{
		// Every type except completion writes outcome, sender, message, body and end time, so a
		// later completion leaves the fields of the earlier success or failure in place.
		if(Type!=1 && Request!=null) {
			Request.Type=Type;
			Request.EventName=EventName;
			Request.Sender=Sender;
			// Callers pass "" on success, which is recorded as "OK"; failures keep the exception
			// message.
			if(Type==2) {
                if(Message=="")
                    Request.Message="OK";
                else
                    Request.Message=Message;
			}
            else
                Request.Message=Message;
			Request.ResponseBody=ResponseBody;
			Request.EndTime=DateTime.getNow();
		}
	    // Completion marks the record complete and not running but does not touch IsSuccess, which
	    // comes from the earlier success or failure call.
	    if(Type==1) {
			if(Request!=null) {
				Request.IsComplete=true;
				Request.IsRunning=false;
			}
		    if(ComEb) {
		        // Example: ComE "Api" gives "api_complete"; the sub is called directly with the
		        // event name as its only argument.
		        String EV=ComE.toLowerCase(BA.cul)+"_Complete".toLowerCase(BA.cul);
		        if(ba.subExists(EV))
		        ba.raiseEvent(Sender,EV, EventName);
		    }
		    if(CallAdapterE) {
		        // getEvents returns the adapter's suffixes for this sender and event name: index 0
		        // completion, 1 success, 2 error. Example: event "Login" with suffix "Done" gives
		        // "login_done".
		        String EV=EventName.toLowerCase(BA.cul)+"_"+
				CallAdapter.getEvents(Sender,EventName)[0].toLowerCase(BA.cul);
    			if(ba.subExists(EV)) {
		        // The adapter builds the argument array; null skips the event.
		        Object[] params= CallAdapter.onCompleted(Sender,EventName);
		        if(params!=null)
		        ba.raiseEventFromDifferentThread(Sender, null, 0, EV, true, params);}
    		}
		}
		else if(Type==2) {
			if(Request!=null) {
				Request.IsSuccess=true;
				Request.IsRunning=false;
				Request.IsComplete=true;
			}
		    if(SucEb) {
		        // Example: SucE "Api" gives "api_sucess", queued with the event name and wrapped
		        // body.
		        String EV=SucE.toLowerCase(BA.cul)+"_Sucess".toLowerCase(BA.cul);
		        if(ba.subExists(EV)) {
				ba.raiseEventFromDifferentThread(Sender, null, 0, EV,
				true, new Object[]{EventName,ResponseBody});}
		    }
			if(CallAdapterE) {
			    String EV=EventName.toLowerCase(BA.cul)+"_"+
				CallAdapter.getEvents(Sender,EventName)[1].toLowerCase(BA.cul);
			    if(ba.subExists(EV)) {
			    Object[] params= CallAdapter.onNext(Sender,EventName,ResponseBody);
			    if(params!=null)
			    ba.raiseEventFromDifferentThread(Sender, null, 0, EV, true, params);}
			}
		}
		else if(Type==3) {
			// Broadcasts go out before the record and events are updated, and only when
			// broadcastErrors is true.
			NETWORK_ERROR(Message);
			if(Request!=null) {
				Request.IsSuccess=false;
				Request.IsRunning=false;
				Request.IsComplete=true;
			}
		    if(ErrEb) {
		        // Example: ErrE "Api" gives "api_error", called directly with event name and
		        // message.
		        String EV=ErrE.toLowerCase(BA.cul)+"_Error".toLowerCase(BA.cul);
		        if(ba.subExists(EV))
		        ba.raiseEvent(Sender,EV, EventName,Message);
		    }
		    if(CallAdapterE) {
			    String EV=EventName.toLowerCase(BA.cul)+"_"+
                CallAdapter.getEvents(Sender,EventName)[2].toLowerCase(BA.cul);
			    if(ba.subExists(EV)) {
			    Object[] params= CallAdapter.onError(Sender,EventName,Message);
			    if(params!=null)
			    ba.raiseEventFromDifferentThread(Sender, null, 0, EV, true, params);}
			}
		}
		else {
			// Type 4, which most request methods pass, lands here; the ErrE event is queued
			// instead of called directly.
			NETWORK_ERROR(Message);
			if(Request!=null) {
				Request.IsSuccess=false;
				Request.IsRunning=false;
				Request.IsComplete=true;}
		    if(ErrEb) {
		        String EV=ErrE.toLowerCase(BA.cul)+"_Error".toLowerCase(BA.cul);
		        if(ba.subExists(EV))
		        ba.raiseEventFromDifferentThread(Sender, null, 0, EV, true,
				new Object[]{EventName,Message});
		    }
		    if(CallAdapterE) {
			    String EV=EventName.toLowerCase(BA.cul)+"_"+
				CallAdapter.getEvents(Sender,EventName)[2].toLowerCase(BA.cul);
			    if(ba.subExists(EV)) {
    			Object[] params= CallAdapter.onError(Sender,EventName,Message);
    			if(params!=null)
    			ba.raiseEventFromDifferentThread(Sender, null, 0, EV, true, params);}
			}
		}
	}
	/**
	 * Sends up to three broadcasts through the B4A context: a generic error action with a
	 * "message" extra, a message-specific action with the same extra, and, when NetworkUtil
	 * reports no network, a network error action without extras.
	 */
	private void NETWORK_ERROR(String Message)
	{
		if(broadcastErrors) {
			Intent in=new Intent("com.sylavio.retrofit.ERROR");
			in.putExtra("message",Message);
			ba.context.sendBroadcast(in);
			
			// A second broadcast whose action carries the message, so a receiver can filter on one
			// error. For example, message "timeout" gives action
			// "com.sylavio.retrofit.ERROR_timeout".
			Intent in2=new Intent("com.sylavio.retrofit.ERROR"+"_"+Message);
			in2.putExtra("message",Message);
			ba.context.sendBroadcast(in2);
			
			// Connectivity is checked at failure time, so the third broadcast reflects the state
			// after the error, not when the request started.
			if (!NetworkUtil.isNetworkAvailable(ba.context)){
				Intent in4=new Intent("com.sylavio.retrofit.NETWORK_ERROR");
				ba.context.sendBroadcast(in4);
			}
		}
	}
	/**
	 * Records a finished download as type 5 with IsSuccess set and no response body, and attaches
	 * the saved path, name and size to the record's download part; IsRunning and IsComplete are
	 * left for the completion callback.
	 */
	private void CallDownloadEvents(
	Amir_RetrofitRequest Request,
	Object Sender,
	String EventName,
	String Path,
	String Name,
	long Size,
	String Message)
	{
		if(Request!=null) {
			Request.Type=5;
			Request.IsSuccess=true;
			Request.EventName=EventName;
			Request.Sender=Sender;
			
			Request.Message=Message;
			Request.ResponseBody=null;
			Request.EndTime=DateTime.getNow();
			
			Request.NewDLR();
			Request.Amir_RetrofitDownloadRequest.Name=Name;
			Request.Amir_RetrofitDownloadRequest.Path=Path;
			Request.Amir_RetrofitDownloadRequest.Size=Size;
		}
		if(SucDEb) {
		    // Example: SucDE "Dl" gives "dl_downloadsucess"; the sub is called directly with event
		    // name, message, path, name and size.
		    String EV=SucDE.toLowerCase(BA.cul)+"_DownloadSucess".toLowerCase(BA.cul);
		    if(ba.subExists(EV))
		    ba.raiseEvent(Sender,EV,EventName,Message,Path,Name,Size);
		}
	}
    /**
     * Raises "<event>_ondone" only when Single is set, with a success flag, message and body.
     * Callers pass an already lowercased event name and only the suffix is lowercased here, so
     * "login" gives "login_ondone". On failure the body is null, so a text/plain body holding the
     * error message is built, and the sub always receives a body.
     */
    private void CallDone(
    Object Sender,String EventName,
    boolean isSuccess,
    String Message,
    Amir_ResponseBody responseBody)
    {
        if(Single) {
            String EV=EventName+"_onDone".toLowerCase(BA.cul);
            if(ba.subExists(EV)) {
                if(responseBody==null) {
                    responseBody=new Amir_ResponseBody();
                    responseBody.InitializeR(ResponseBody.create(MediaType.parse("text/plain"), Message));
                }
                ba.raiseEventFromDifferentThread(Sender, null, 0, EV, true, new Object[]{isSuccess,Message,responseBody});
            }
        }
    }
    /**
     * Download counterpart of CallDone: failures are queued with raiseEventFromDifferentThread
     * while successes are called directly; on failure callers pass empty path and name because no
     * file exists.
     */
    private void CallDoneD(
    Object Sender,String EventName,
    boolean isSuccess,
    String Message,
    String Path,
    String Name)
    {
        if(Single) {
            String EV=EventName+"_onDownloadDone".toLowerCase(BA.cul);
            if(ba.subExists(EV)) {
                if(!isSuccess)
                ba.raiseEventFromDifferentThread(Sender, null, 0,
				EV, true, new Object[]{isSuccess,Message,Path,Name});
                else
                ba.raiseEvent(Sender, EV,isSuccess,Message,Path,Name);
            }
        }
    }
	
	//==================[Builder]=======================
	
	public void Initialize2(BA ba,String baseUrl)
	{
		// Minimal setup from a base URL alone: no event prefixes, call adapter, dispatcher or
		// header interceptor, and broadcasts off. The gates keep their false defaults, so only the
		// per-request "_onXxx" subs and nothing global fire.
		this.ba=ba;
		this.broadcastErrors=false;

		builder=new Builder();
		builder.Initialize(ba).baseUrl(baseUrl);
		r=builder.r.build();
		LastNovate=r;
	}
	public void Initialize3(BA ba)
	{
		// Same as Initialize2 with a fixed default base URL, so requests need full URLs or URLs
		// relative to that base.
		Initialize2(ba,"http://square.github.io/");
	}
	public Builder NewBuilder()
	{
		// Returns the builder this instance was built from, or null before any initialization;
		// changes to it reach the client only when it is built again, as Release does.
		return builder;
	}

	//=====================[Tools]=======================

	public CookieManager CookieManager()
	{
		// Each call returns a new holder; it reads r on every call, so it follows a client rebuilt
		// by Release.
		return new CookieManager();
	}
	public CookieItem Cookie(Cookie c)
	{
		return new CookieItem(c);
	}
	public CacheManager Cache()
	{
		return new CacheManager();
	}

	//===================[OkHttpInfo]====================

	public OkHttpClient getClient()
	{
		// The OkHttp client inside the current Novate instance; after Release this is a different
		// object.
		return r.okHttpClient;
	}
	public baseUrl getRetrofitBaseUrl() {
		// Wraps the base URL of the current Retrofit instance, the same one request methods
		// resolve against.
		return new baseUrl(r.retrofit.baseUrl());
	}

	//=====================[Requests]====================

	public Object NewRequest(BA ba,String EventName,Object ApiManager,String MethodName,Object... Params)
	throws ClassNotFoundException,IllegalAccessException,IllegalArgumentException,InvocationTargetException
	{
		// Calls a method of an API interface object by name through reflection; that method must
		// return an rx Observable of response bodies. A null ApiManager falls back to Novate's own
		// api manager. Names are matched without parameter types, so Params must fit the first
		// public method of that name; with no match nothing starts, null is returned and
		// LastRequest is unchanged.
		Object result=null;
		final String EV=EventName.toLowerCase(BA.cul);
		// Passing null records no request, so events carry the Sender field, which may itself be
		// null.
		final Object Sender=getRequestSender(null);
		if(ApiManager==null)
		ApiManager=r.apiManager;
		
		Method method=null;
		for (Method m : ApiManager.getClass().getMethods()) {
		if(m.getName().equals(MethodName)) {
			method=m;
			break;
		}}
		
		
		if(method!=null) {
			// Scheduling is composed before error handling; reflection errors such as a wrong
			// argument count propagate to the caller before anything subscribes.
			result=((Observable)method.invoke(ApiManager,Params))
			.compose(r.schedulersTransformer)
			.compose(r.handleErrTransformer())
			.subscribe(new Subscriber<ResponseBody>()
			{
				@Override
				public void onCompleted() {
					// There is no request record here, so CallEvents only raises events; failures
					// use type 4, so the global error event is queued.
					CallEvents(null,Sender,EventName,"",null,1);
					
					if(ba.subExists(EV+"_onCompleted".toLowerCase(BA.cul)))
					ba.raiseEventFromDifferentThread(Sender, null, 0,
					EV+"_onCompleted".toLowerCase(BA.cul), true, new Object[]{});
				}
				@Override
				public void onNext(ResponseBody t) {
					Amir_ResponseBody res=new Amir_ResponseBody();
					res.InitializeR(t);
					CallEvents(null,Sender,EventName,"",res,2);
					CallDone(Sender,EV,true,"OK",res);
					
					if(ba.subExists(EV+"_onNext".toLowerCase(BA.cul)))
					ba.raiseEventFromDifferentThread(Sender, null, 0,
					EV+"_onNext".toLowerCase(BA.cul), true, new Object[]{res});
				}
				@Override
				public void onError(Throwable e) {
					CallEvents(null,Sender,EventName,e.getMessage(),null,4);
					CallDone(Sender,EV,false,e.getMessage(),null);
					
					if(ba.subExists(EV+"_onError".toLowerCase(BA.cul)))
					ba.raiseEventFromDifferentThread(Sender, null, 0,
					EV+"_onError".toLowerCase(BA.cul), true, new Object[]{e.getMessage()});
				}
			});
			// Stored so Unsubscribe(null) can cancel this call.
			LastRequest=result;
		}
		
		return result;
	}
	public myObservable NewRequest2(Object ApiManager,String MethodName,Object... Params)
	throws ClassNotFoundException,IllegalAccessException,IllegalArgumentException,InvocationTargetException
	{
		// Same lookup as NewRequest, but the Observable is wrapped without subscribing, leaving
		// scheduling and subscription to the caller; with no match an uninitialized wrapper is
		// returned instead of null.
		if(ApiManager==null)
		ApiManager=r.apiManager;
		Method method=null;
		for (Method m : ApiManager.getClass().getMethods()) {
		if(m.getName().equals(MethodName)) {
			method=m;
			break;
		}}
		myObservable obs;
		if(method!=null) {
			Observable OB=(Observable)method.invoke(ApiManager, Params);
			obs=new myObservable();
			obs=obs.Initialize(OB);
		
		} else {
			obs=new myObservable();}
		
		
		return obs;
	}
	/**
	 * Drops Tag, Sender and the dispatcher entries, then rebuilds the client from the same
	 * builder. The Novate instance, and LastNovate, are replaced.
	 */
	public Retrofit Release(BA ba)
	{
		// Sender is reset before rebuilding, so later events use each request record as sender.
		// The stored builder already equals headerBuilder, so Initialize adds no second header
		// interceptor.
		this.Tag=null;
		this.Sender=null;
		if(dispatcherMap!=null)
		dispatcherMap.clear();
		Initialize(ba,builder);
		return this;
	}
	
    public void Unsubscribe(Object RETROFIT_REQUEST)
    {
		// Null means the most recent request; any other argument must be a Subscription, such as
		// the object a request method attached to its record.
		Subscription sub=(RETROFIT_REQUEST==null)?(Subscription)LastRequest:(Subscription)RETROFIT_REQUEST;
        sub.unsubscribe();
    }
    public boolean isUnsubscribed(Object RETROFIT_REQUEST)
    {
        Subscription sub=(RETROFIT_REQUEST==null)?(Subscription)LastRequest:(Subscription)RETROFIT_REQUEST;
        return sub.isUnsubscribed();
    }
	
    public Amir_CallBack RequestWithCallback(Object ApiManager,String MethodName,Object... params)
    throws IllegalAccessException,IllegalArgumentException,InvocationTargetException
    {
		// Same reflective lookup as NewRequest, but the API method must return a retrofit2 Call of
		// response bodies, which is handed unexecuted to a callback wrapper; with no match an
		// uninitialized wrapper is returned.
		if(ApiManager==null)
		ApiManager=r.apiManager;
		Method method=null;
		for (Method m : ApiManager.getClass().getMethods()) {
		if(m.getName().equals(MethodName)) {
			method=m;
			break;
		}}
		Amir_CallBack c;
		if(method!=null) {
			Call<ResponseBody> call = (Call<ResponseBody>)method.invoke(ApiManager, params);
			c=new Amir_CallBack();
			c.Initialize(call);
		}
		else {
		    c=new Amir_CallBack();
        }
		return c;
    }

    public RequestBodyCreate getRB(){ return new RequestBodyCreate(); }

    public Amir_Utils getUtils(){ return new Amir_Utils();}
	
	
	//====================[Async Tools]===================
	
    public boolean UnsubscribeAsync(Async CustomAsync,boolean unsubscribeRequest,boolean mayInterruptIfRunning)
    {
        // A null CustomAsync targets myAsync. The result is whatever cancel returns; when
        // unsubscribeRequest is true, the request object of the task's last request is
        // unsubscribed as well, even if cancel returned false.
        boolean unsub=false;
        if(CustomAsync==null) {
            unsub=myAsync.cancel(mayInterruptIfRunning);
            if(unsubscribeRequest)
            Unsubscribe(myAsync.LastAsycnRequest.RequestObject);
        }
        else {
            unsub=CustomAsync.cancel(mayInterruptIfRunning);
            if(unsubscribeRequest)
            Unsubscribe(CustomAsync.LastAsycnRequest.RequestObject);
        }
        return unsub;
    }
    public boolean isUnsubscribedAsync(Async CustomAsync)
    {
        // Reports the cancelled state of the given task, or of myAsync when null.
        boolean unsub=false;
        if(CustomAsync==null)
        unsub=myAsync.isCancelled();
        else
        unsub=CustomAsync.isCancelled();
        return unsub;
    }
    public Async DoInBackground(Amir_RetrofitRequest RetrofitRequest)
    {
        // Each call replaces myAsync, so an earlier task can be cancelled only through the object
        // this call returned for it.
        myAsync=new Async(RetrofitRequest,this);
        myAsync.execute();
        return myAsync;
    }

    
	//=================[Set download options]==============
	
    public DownloadOptions SetDownloadOptions(){
		// Builds options bound to this instance with defaults applied; Download and the progress
		// helpers read the Download field, not this return value.
		return new DownloadOptions(this).Default();
	}
	
	
	
	//=====================[Requests]======================
	
	public Amir_RetrofitRequest Start(final String MethodName,final String EventName,String url,Object Params) {
		// Generic request by HTTP method name: MethodName is lowercased and passed to r.Start with
		// url and Params. Like every request method below, it fills a new record, registers it
		// with the dispatcher, starts the call and returns the record with its subscription
		// attached.
		final String EV=EventName.toLowerCase(BA.cul);
		final Amir_RetrofitRequest Req=new Amir_RetrofitRequest();
		// Called before the record is filled; it stores the record as LastRetrofitRequest and
		// returns the Sender field when set, otherwise this record.
		final Object Sender=getRequestSender(Req);
		
		if(Req!=null) {
			Req.StartTime=DateTime.getNow();
			Req.Url=url;
			// Resolves url against the base URL: with a base path ending "/v1/", "users" gives
			// ".../v1/users", while "/users" replaces the whole path and gives ".../users".
			Req.FullUrl=r.retrofit.baseUrl().resolve(url).toString();
			Req.Sender=Sender;
			Req.EventName=EV;
			Req.IsRunning=true;
			Req.MethodName=MethodName;
		}
		if(Req!=null) {
			Req.r=this;
			Req.initEventName=EV;
			Req.initUrl=url;
			// The init fields keep the lowercased method key and the original arguments, here
			// Params wrapped in a one-element array.
			Req.initMethod=MethodName.toLowerCase(BA.cul);
			Req.initParams=new Object[]{Params};
		}

		if(isDispatcher) {
			// Keyed by the relative url, so two running requests to the same url leave only the
			// later record in the map.
			dispatcherMap.put(url,Req);
		}
		LastRequest=r.Start(url,MethodName.toLowerCase(),Params,new Subscriber<ResponseBody>()
        {
            @Override
            public void onCompleted() {
                // Completion and error subs are called directly with raiseEvent while onNext is
                // queued; errors pass type 3, so the ErrE event is also called directly.
                CallEvents(Req,Sender,EventName,"",null,1);
                if(ba.subExists(EV+"_onCompleted".toLowerCase(BA.cul)))
                ba.raiseEvent(Sender,EV+"_onCompleted".toLowerCase(BA.cul));
            }

            @Override
            public void onNext(ResponseBody t) {
				Amir_ResponseBody res=new Amir_ResponseBody();
				res.InitializeR(t);
                CallEvents(Req,Sender,EventName,"",res,2);
                CallDone(Sender,EV,true,"OK",res);
                if(ba.subExists(EV+"_onNext".toLowerCase(BA.cul)))
                ba.raiseEventFromDifferentThread(Sender, null, 0,
				EV+"_onNext".toLowerCase(BA.cul), true, new Object[]{res});
            }

            @Override
            public void onError(Throwable e) {
                CallEvents(Req,Sender,EventName,e.getMessage(),null,3);
                CallDone(Sender,EV,false,e.getMessage(),null);
                if(ba.subExists(EV+"_onError".toLowerCase(BA.cul)))
                ba.raiseEvent(Sender,EV+"_onError".toLowerCase(BA.cul),e.getMessage());
            }

        });
		
		// Attached after the call so the record can unsubscribe its own request.
		Req.SetRequestObject(LastRequest);
		return Req;
	}

	/**
	 * Sends an arbitrary body object through r.body; the record is labelled "Body" and keeps the
	 * body as its only init argument. Events follow Start: direct completion and error, queued
	 * onNext, error type 3.
	 */
	public Amir_RetrofitRequest Body(final String EventName,String url,Object body) {
		final String EV=EventName.toLowerCase(BA.cul);
		final Amir_RetrofitRequest Req=new Amir_RetrofitRequest();
		final Object Sender=getRequestSender(Req);
		
		if(Req!=null) {
			Req.StartTime=DateTime.getNow();
			Req.Url=url;
			Req.FullUrl=r.retrofit.baseUrl().resolve(url).toString();
			Req.Sender=Sender;
			Req.EventName=EV;
			Req.IsRunning=true;
			Req.MethodName="Body";
		}
		if(Req!=null) {
			Req.r=this;
			Req.initEventName=EV;
			Req.initUrl=url;
			Req.initMethod="body";
			Req.initParams=new Object[]{body};
		}

		if(isDispatcher) {
			dispatcherMap.put(url,Req);
		}
		LastRequest=r.body(url,body,new Subscriber<ResponseBody>()
        {
            @Override
            public void onCompleted() {
                CallEvents(Req,Sender,EventName,"",null,1);
                if(ba.subExists(EV+"_onCompleted".toLowerCase(BA.cul)))
                ba.raiseEvent(Sender,EV+"_onCompleted".toLowerCase(BA.cul));
            }

            @Override
            public void onNext(ResponseBody t) {
				Amir_ResponseBody res=new Amir_ResponseBody();
				res.InitializeR(t);
                CallEvents(Req,Sender,EventName,"",res,2);
                CallDone(Sender,EV,true,"OK",res);
                if(ba.subExists(EV+"_onNext".toLowerCase(BA.cul)))
                ba.raiseEventFromDifferentThread(Sender, null, 0,
				EV+"_onNext".toLowerCase(BA.cul), true, new Object[]{res});
            }

            @Override
            public void onError(Throwable e) {
                CallEvents(Req,Sender,EventName,e.getMessage(),null,3);
                CallDone(Sender,EV,false,e.getMessage(),null);
                if(ba.subExists(EV+"_onError".toLowerCase(BA.cul)))
                ba.raiseEvent(Sender,EV+"_onError".toLowerCase(BA.cul),e.getMessage());
            }

        });
		
		Req.SetRequestObject(LastRequest);
		return Req;
	}
	
	/**
	 * Downloads url with the library's default location, used when no options are set. Its
	 * DownLoadCallBack adds onStart, onProgress, onSucess and onCancel to the usual callbacks;
	 * errors use type 4 and the queued "_onerror" sub receives the message and the library's error
	 * code.
	 */
	private Amir_RetrofitRequest Download1(final String EventName, String url) {
		final String EV=EventName.toLowerCase(BA.cul);
		final Amir_RetrofitRequest Req=new Amir_RetrofitRequest();
		final Object Sender=getRequestSender(Req);
		
		if(Req!=null) {
			Req.StartTime=DateTime.getNow();
			Req.Url=url;
			Req.FullUrl=r.retrofit.baseUrl().resolve(url).toString();
			Req.Sender=Sender;
			Req.EventName=EV;
			Req.IsRunning=true;
			Req.MethodName="Download";
		}
		if(Req!=null) {
			Req.r=this;
			Req.initEventName=EV;
			Req.initUrl=url;
			Req.initMethod="download";
			Req.initParams=new Object[]{};
		}


		if(isDispatcher) {
			dispatcherMap.put(url,Req);
		}
		LastRequest=r.download(url,
        
        new DownLoadCallBack() 
        {
            @Override
    		public void onError(com.tamic.novate.Throwable e) {
    			CallEvents(Req,Sender,EventName,e.getMessage(),null,4);
    			// Empty path and name because no file was written.
    			CallDoneD(Sender,EV,false,e.getMessage(),"","");
    			if(ba.subExists(EV+"_onError".toLowerCase(BA.cul)))
    				ba.raiseEventFromDifferentThread(Sender, null, 0,
    				EV+"_onError".toLowerCase(BA.cul), true, new Object[]{e.getMessage(),e.getCode()});
    		}

    		@Override
    		public void onSucess(String msg,String Path,String Name,long Size) {
    			// The file is copied or moved before any sub runs, so handlers can already find it
    			// at the option target when saving is on; Path and Name still describe the
    			// download location.
    			SetFileSave(Path,Name);
    			CallDownloadEvents(Req,Sender,EventName,Path,Name,Size,msg);
    			CallDoneD(Sender,EV,true,msg,Path,Name);
    			if(ba.subExists(EV+"_onSucess".toLowerCase(BA.cul)))
    				ba.raiseEvent(Sender, EV+"_onSucess".toLowerCase(BA.cul), msg,Path,Name,Size);
    		}

    		@Override
    		public void onStart(String msg) {
    			// The base callback runs first, then the queued "_onstart" sub with the library's
    			// message.
    			super.onStart(msg);
    			if(ba.subExists(EV+"_onStart".toLowerCase(BA.cul)))
    				ba.raiseEventFromDifferentThread(Sender, null, 0,
    				EV+"_onStart".toLowerCase(BA.cul), true, new Object[]{msg});
    		}

    		@Override
    		public void onCancel() {
    			// Cancellation raises the same "_oncompleted" sub but skips CallEvents, so the
    			// record keeps IsRunning as set at start.
    			super.onCancel();
    			if(ba.subExists(EV+"_onCompleted".toLowerCase(BA.cul)))
    				ba.raiseEvent(Sender,EV+"_onCompleted".toLowerCase(BA.cul));
    		}

    		@Override
    		public void onCompleted() {
    			super.onCompleted();
    			CallEvents(Req,Sender,EventName,"",null,1);
    			if(ba.subExists(EV+"_onCompleted".toLowerCase(BA.cul)))
    				ba.raiseEvent(Sender,EV+"_onCompleted".toLowerCase(BA.cul));
    		}

    		@Override
    		public void onProgress(String fileName,int progress,long current,long total) {
    			super.onProgress(fileName,progress,current,total);
    			// Progress views are updated before the sub; the sub receives progress scaled by
    			// getMaxInteger, while current and total pass through unchanged.
    			SetDownloadProgress(progress);
    			
    			if(ba.subExists(EV+"_onProgress".toLowerCase(BA.cul)))
    				ba.raiseEvent(Sender, EV+"_onProgress".toLowerCase(BA.cul),
    				fileName,getMaxInteger(progress),current,total);
    		}

        });
		
		Req.SetRequestObject(LastRequest);
		return Req;
	}
	public Amir_RetrofitRequest Download(String EventName,String Url) {
		Amir_RetrofitRequest Res;
		// With no options the default Download1 runs. Otherwise the name is TargetName when
		// non-empty, else taken from the URL by FileUtil, and Streaming chooses Download2 over
		// DownloadMin; both receive the option Key and TargetDir.
		if(Download==null) {
			Res=Download1(EventName,Url);
		}
		else{
			String name=(!Download.TargetName.isEmpty() && Download.TargetName!=null && Download.TargetName!="")?Download.TargetName:FileUtil.getFileNameWithURL(Url);

			if(Download.Streaming)
			Res=Download2(EventName,Download.Key,Url,Download.TargetDir,name);
			else
			Res= DownloadMin(EventName,Download.Key,Url,Download.TargetDir,name);
		}
		return Res;
	}
	/**
	 * Same records, callbacks and events as Download1, but r.download also gets the key, target
	 * directory and file name.
	 */
	private Amir_RetrofitRequest Download2(final String EventName,String Key,
    String Url,String Dir,
    String fileName) {
		final String EV=EventName.toLowerCase(BA.cul);
		final Amir_RetrofitRequest Req=new Amir_RetrofitRequest();
		final Object Sender=getRequestSender(Req);
		
		if(Req!=null) {
			Req.StartTime=DateTime.getNow();
			Req.Url=Url;
			Req.FullUrl=r.retrofit.baseUrl().resolve(Url).toString();
			Req.Sender=Sender;
			Req.EventName=EV;
			Req.IsRunning=true;
			Req.MethodName="Download";
		}
		if(Req!=null) {
			Req.r=this;
			Req.initEventName=EV;
			Req.initUrl=Url;
			Req.initMethod="download";
			Req.initParams=new Object[]{};
		}


		if(isDispatcher) {
			dispatcherMap.put(Url,Req);
		}
		LastRequest=r.download(Key,Url,Dir,fileName,
            new DownLoadCallBack() {
    			@Override
    			public void onError(com.tamic.novate.Throwable e) {
    				CallEvents(Req,Sender,EventName,e.getMessage(),null,4);
    				CallDoneD(Sender,EV,false,e.getMessage(),"","");
    				if(ba.subExists(EV+"_onError".toLowerCase(BA.cul)))
    					ba.raiseEventFromDifferentThread(Sender, null, 0,
    					EV+"_onError".toLowerCase(BA.cul), true, new Object[]{e.getMessage(),e.getCode()});
    			}

    			@Override
    			public void onSucess(String msg,String Path,String Name,long Size) {
    				SetFileSave(Path,Name);
    				CallDownloadEvents(Req,Sender,EventName,Path,Name,Size,msg);
    				CallDoneD(Sender,EV,true,msg,Path,Name);
    				if(ba.subExists(EV+"_onSucess".toLowerCase(BA.cul)))
    					ba.raiseEvent(Sender, EV+"_onSucess".toLowerCase(BA.cul), msg,Path,Name,Size);
    			}

    			@Override
    			public void onStart(String msg) {
    				super.onStart(msg);
    				if(ba.subExists(EV+"_onStart".toLowerCase(BA.cul)))
    					ba.raiseEventFromDifferentThread(Sender, null, 0,
    					EV+"_onStart".toLowerCase(BA.cul), true, new Object[]{msg});
    			}

    			@Override
    			public void onCancel() {
    				super.onCancel();
    				if(ba.subExists(EV+"_onCompleted".toLowerCase(BA.cul)))
    					ba.raiseEvent(Sender,EV+"_onCompleted".toLowerCase(BA.cul));
    			}

    			@Override
    			public void onCompleted() {
    				super.onCompleted();
    				CallEvents(Req,Sender,EventName,"",null,1);
    				if(ba.subExists(EV+"_onCompleted".toLowerCase(BA.cul)))
    					ba.raiseEvent(Sender,EV+"_onCompleted".toLowerCase(BA.cul));
    			}

    			@Override
    			public void onProgress(String fileName,int progress,long current,long total) {
    				super.onProgress(fileName,progress,current,total);
    				SetDownloadProgress(progress);

    				if(ba.subExists(EV+"_onProgress".toLowerCase(BA.cul)))
    					ba.raiseEvent(Sender, EV+"_onProgress".toLowerCase(BA.cul),
    					fileName,getMaxInteger(progress),current,total);
    			}

            });

		Req.SetRequestObject(LastRequest);
		return Req;
	}
	/**
	 * Same as Download2, but the transfer goes through r.downloadMin.
	 */
	private Amir_RetrofitRequest DownloadMin(final String EventName,String Key,
    String Url,
    String Dir,
    String fileName)
	{
		final String EV=EventName.toLowerCase(BA.cul);
		final Amir_RetrofitRequest Req=new Amir_RetrofitRequest();
		final Object Sender=getRequestSender(Req);
		if(Req!=null) {
			Req.StartTime=DateTime.getNow();
			Req.Url=Url;
			Req.FullUrl=r.retrofit.baseUrl().resolve(Url).toString();
			Req.Sender=Sender;
			Req.EventName=EV;
			Req.IsRunning=true;
			Req.MethodName="Download";
		}
		if(Req!=null) {
			Req.r=this;
			Req.initEventName=EV;
			Req.initUrl=Url;
			Req.initMethod="download";
			Req.initParams=new Object[]{};
		}

		if(isDispatcher) {
			dispatcherMap.put(Url,Req);
		}
		LastRequest=r.downloadMin(Key,Url,Dir,fileName, 
			new DownLoadCallBack() {
    			@Override
    			public void onError(com.tamic.novate.Throwable e) {
    				CallEvents(Req,Sender,EventName,e.getMessage(),null,4);
    				CallDoneD(Sender,EV,false,e.getMessage(),"","");
    				if(ba.subExists(EV+"_onError".toLowerCase(BA.cul)))
    					ba.raiseEventFromDifferentThread(Sender, null, 0,
    					EV+"_onError".toLowerCase(BA.cul), true, new Object[]{e.getMessage(),e.getCode()});
    			}

    			@Override
    			public void onSucess(String msg,String Path,String Name,long Size) {
    				SetFileSave(Path,Name);
    				CallDownloadEvents(Req,Sender,EventName,Path,Name,Size,msg);
    				CallDoneD(Sender,EV,true,msg,Path,Name);
    				if(ba.subExists(EV+"_onSucess".toLowerCase(BA.cul)))
    					ba.raiseEvent(Sender, EV+"_onSucess".toLowerCase(BA.cul), msg,Path,Name,Size);
    			}

    			@Override
    			public void onStart(String msg) {
    				super.onStart(msg);
    				if(ba.subExists(EV+"_onStart".toLowerCase(BA.cul)))
    					ba.raiseEventFromDifferentThread(Sender, null, 0,
    					EV+"_onStart".toLowerCase(BA.cul), true, new Object[]{msg});
    			}

    			@Override
    			public void onCancel() {
    				super.onCancel();
    				if(ba.subExists(EV+"_onCompleted".toLowerCase(BA.cul)))
    					ba.raiseEvent(Sender,EV+"_onCompleted".toLowerCase(BA.cul));
    			}

    			@Override
    			public void onCompleted() {
    				super.onCompleted();
    				CallEvents(Req,Sender,EventName,"",null,1);
    				if(ba.subExists(EV+"_onCompleted".toLowerCase(BA.cul)))
    					ba.raiseEvent(Sender,EV+"_onCompleted".toLowerCase(BA.cul));
    			}

    			@Override
    			public void onProgress(String fileName,int progress,long current,long total) {
    				super.onProgress(fileName,progress,current,total);
    				SetDownloadProgress(progress);

    				if(ba.subExists(EV+"_onProgress".toLowerCase(BA.cul)))
    					ba.raiseEvent(Sender, EV+"_onProgress".toLowerCase(BA.cul),
    					fileName,getMaxInteger(progress),current,total);
    			}

            });

		Req.SetRequestObject(LastRequest);
		return Req;
	}

	/**
	 * GET with query parameters; null parameters become an empty map, so neither the record nor
	 * r.get sees null. BaseSubscriber supplies the Novate Throwable, so the queued "_onerror" sub
	 * gets message and error code, CallEvents uses type 4, and completion is called directly.
	 */
	public Amir_RetrofitRequest Get(final String EventName,String url,Map<String,Object> parameters) {
        if(parameters==null)
        parameters=new HashMap<String,Object>();
		final String EV = EventName.toLowerCase(BA.cul);
        final Amir_RetrofitRequest Req=new Amir_RetrofitRequest();
		final Object Sender=getRequestSender(Req);
		if(Req!=null) {
			Req.StartTime=DateTime.getNow();
			Req.Url=url;
			Req.FullUrl=r.retrofit.baseUrl().resolve(url).toString();
			Req.Sender=Sender;
			Req.EventName=EV;
			Req.IsRunning=true;
			Req.MethodName="Get";
		}
		if(Req!=null) {
			Req.r=this;
			Req.initEventName=EV;
			Req.initUrl=url;
			Req.initMethod="get";
			Req.initParams=new Object[]{parameters};
		}

		if(isDispatcher) {
			dispatcherMap.put(url,Req);
		}
		LastRequest=r.get(url,parameters,new BaseSubscriber<ResponseBody>()
        {
            @Override
            public void onCompleted() {
                CallEvents(Req,Sender,EventName,"",null,1);
                if(ba.subExists(EV+"_onCompleted".toLowerCase(BA.cul)))
                ba.raiseEvent(Sender,EV+"_onCompleted".toLowerCase(BA.cul));
            }

            @Override
            public void onNext(ResponseBody t) {
				Amir_ResponseBody res=new Amir_ResponseBody();
				res.InitializeR(t);
                CallEvents(Req,Sender,EventName,"",res,2);
                CallDone(Sender,EV,true,"OK",res);
                if(ba.subExists(EV+"_onNext".toLowerCase(BA.cul)))
                ba.raiseEventFromDifferentThread(Sender, null, 0,
				EV+"_onNext".toLowerCase(BA.cul), true, new Object[]{res});
            }

            @Override
            public void onError(com.tamic.novate.Throwable e) {
                CallEvents(Req,Sender,EventName,e.getMessage(),null,4);
                CallDone(Sender,EV,false,e.getMessage(),null);
                if(ba.subExists(EV+"_onError".toLowerCase(BA.cul)))
                ba.raiseEventFromDifferentThread(Sender, null, 0,
				EV+"_onError".toLowerCase(BA.cul), true,
				new Object[]{e.getMessage(),e.getCode()});
            }

        });
		
		Req.SetRequestObject(LastRequest);
		return Req;
	}
    
    /**
     * Raises the per-request subs without any network call, CallEvents or CallDone: success queues
     * "_onnext" with a body built from mediaType and the string, failure queues "_onerror" with
     * "UNKNOW" and -1, and "_oncompleted" is then called directly in both cases. Events use the
     * Sender field, and the returned record is new and unfilled.
     */
    public Amir_RetrofitRequest FakeRequest(String EventName,
    boolean isSuccess,
    String mediaType,
    String ResponseBodyString)
    {
        // Example: "Login" gives the sub names "login_onnext", "login_onerror" and
        // "login_oncompleted".
        EventName=EventName.toLowerCase(BA.cul);
        if(isSuccess) {
			Amir_ResponseBody res=new Amir_ResponseBody();
			res.InitializeR(ResponseBody.create(MediaType.parse(mediaType), ResponseBodyString));
            if(ba.subExists(EventName+"_onNext".toLowerCase(BA.cul)))
            ba.raiseEventFromDifferentThread(Sender, null, 0,
			EventName+"_onNext".toLowerCase(BA.cul), true, new Object[]{res});
        }
        else {
            if(ba.subExists(EventName+"_onError".toLowerCase(BA.cul)))
            ba.raiseEventFromDifferentThread(Sender, null, 0,
			EventName+"_onError".toLowerCase(BA.cul), true, new Object[]{"UNKNOW",-1});
        }
        if(ba.subExists(EventName+"_onCompleted".toLowerCase(BA.cul)))
        ba.raiseEvent(Sender,EventName+"_onCompleted".toLowerCase(BA.cul));
		return new Amir_RetrofitRequest();
    }
    
    /**
     * GET without parameters; after the usual onNext events, the body is written to out when out
     * is not null. The writer reports "_onsucess" (size, out), "_onprogress" (progress, current,
     * total, bytes per second, out) and "_onerror" (message, code), and the last shares its name
     * with the request's own error sub.
     */
    public Amir_RetrofitRequest GetStreaming(final String EventName,String url,final OutputStream out) {
        final String EV = EventName.toLowerCase(BA.cul);
        final Amir_RetrofitRequest Req=new Amir_RetrofitRequest();
		final Object Sender=getRequestSender(Req);
		
		if(Req!=null) {
			Req.StartTime=DateTime.getNow();
			Req.Url=url;
			Req.FullUrl=r.retrofit.baseUrl().resolve(url).toString();
			Req.Sender=Sender;
			Req.EventName=EV;
			Req.IsRunning=true;
			Req.MethodName="Get";
		}
		if(Req!=null) {
			Req.r=this;
			Req.initEventName=EV;
			Req.initUrl=url;
			Req.initMethod="get";
			Req.initParams=new Object[]{out};
		}

		if(isDispatcher) {
			dispatcherMap.put(url,Req);
		}
		LastRequest=r.getStream(url, new BaseSubscriber<ResponseBody>()
        {
            @Override
            public void onCompleted() {
                CallEvents(Req,Sender,EventName,"",null,1);
                if(ba.subExists(EV+"_onCompleted".toLowerCase(BA.cul)))
                ba.raiseEvent(Sender,EV+"_onCompleted".toLowerCase(BA.cul));
            }
            @Override
            public void onNext(final ResponseBody t) {
				Amir_ResponseBody res=new Amir_ResponseBody();
				res.InitializeR(t);

                CallEvents(Req,Sender,EventName,"",res,2);
                CallDone(Sender,EV,true,"OK",res);
                if(ba.subExists(EV+"_onNext".toLowerCase(BA.cul)))
                ba.raiseEventFromDifferentThread(Sender, null, 0,
				EV+"_onNext".toLowerCase(BA.cul), true, new Object[]{res});
                
                if(out!=null) {
                    // write the response body into the given stream
                    Manager m=new Manager (new StreamingCallback() {
                        @Override
                        public void onSucess(long size) {
                            if(ba.subExists(EV+"_onSucess".toLowerCase(BA.cul)))
							ba.raiseEventFromDifferentThread(Sender, null, 0,
							EV+"_onSucess".toLowerCase(BA.cul), true, new Object[]{size,out});
                        }
                        @Override
                        public void onProgress(int progress,long current,long total, int bytesPerSecond) {
                            if(ba.subExists(EV+"_onProgress".toLowerCase(BA.cul)))
							ba.raiseEventFromDifferentThread(Sender, null, 0,
							EV+"_onProgress".toLowerCase(BA.cul), true,
							new Object[]{progress,current,total,bytesPerSecond,out});
                        }
                        @Override
                        public void onError(com.tamic.novate.Throwable e) {
                            if(ba.subExists(EV+"_onError".toLowerCase(BA.cul)))
							ba.raiseEventFromDifferentThread(Sender, null, 0,
							EV+"_onError".toLowerCase(BA.cul), true,
							new Object[]{e.getMessage(),e.getCode()});
                        }
                    }, out);
                    // The write is started inside onNext, so the request's completion callback
                    // follows only after this call returns.
                    m.writeResponseBodyToDisk(t);
                }
            }

            @Override
            public void onError(com.tamic.novate.Throwable e) {
                CallEvents(Req,Sender,EventName,e.getMessage(),null,4);
                CallDone(Sender,EV,false,e.getMessage(),null);
                if(ba.subExists(EV+"_onError".toLowerCase(BA.cul)))
                ba.raiseEventFromDifferentThread(Sender, null, 0,
				EV+"_onError".toLowerCase(BA.cul), true,
				new Object[]{e.getMessage(),e.getCode()});
            }

        });
		
		Req.SetRequestObject(LastRequest);
		return Req;
	}

	/**
	 * HEAD with parameters, same callbacks as Get: completion called directly, errors queued with
	 * message and code; null params become an empty map.
	 */
	public Amir_RetrofitRequest Head(final String EventName,String url,Map<String,Object> params) {
		final String EV = EventName.toLowerCase(BA.cul);
		if(params==null)
		params=new HashMap<String,Object>();
		final Amir_RetrofitRequest Req=new Amir_RetrofitRequest();
		final Object Sender=getRequestSender(Req);
		
		if(Req!=null) {
			Req.StartTime=DateTime.getNow();
			Req.Url=url;
			Req.FullUrl=r.retrofit.baseUrl().resolve(url).toString();
			Req.Sender=Sender;
			Req.EventName=EV;
			Req.IsRunning=true;
			Req.MethodName="Head";
		}
		if(Req!=null) {
			Req.r=this;
			Req.initEventName=EV;
			Req.initUrl=url;
			Req.initMethod="head";
			Req.initParams=new Object[]{params};
		}

		if(isDispatcher) {
			dispatcherMap.put(url,Req);
		}
		LastRequest=r.head(url,params,new BaseSubscriber<ResponseBody>()
        {
            @Override
            public void onCompleted() {
                CallEvents(Req,Sender,EventName,"",null,1);
                if(ba.subExists(EV+"_onCompleted".toLowerCase(BA.cul)))
                ba.raiseEvent(Sender,EV+"_onCompleted".toLowerCase(BA.cul));
            }

            @Override
            public void onNext(ResponseBody t) {
				Amir_ResponseBody res=new Amir_ResponseBody();
				res.InitializeR(t);
                CallEvents(Req,Sender,EventName,"",res,2);
                CallDone(Sender,EV,true,"OK",res);
                if(ba.subExists(EV+"_onNext".toLowerCase(BA.cul)))
                ba.raiseEventFromDifferentThread(Sender, null, 0,
				EV+"_onNext".toLowerCase(BA.cul), true, new Object[]{res});
            }

            @Override
            public void onError(com.tamic.novate.Throwable e) {
                CallEvents(Req,Sender,EventName,e.getMessage(),null,4);
                CallDone(Sender,EV,false,e.getMessage(),null);
                if(ba.subExists(EV+"_onError".toLowerCase(BA.cul)))
                ba.raiseEventFromDifferentThread(Sender, null, 0,
				EV+"_onError".toLowerCase(BA.cul), true,
				new Object[]{e.getMessage(),e.getCode()});
            }

        });
		
		Req.SetRequestObject(LastRequest);
		return Req;
	}

	/**
	 * OPTIONS through r.Options, same callbacks as Get; null parameters become an empty map.
	 */
	public Amir_RetrofitRequest Options(final String EventName,String url,Map<String,Object> parameters) {
        if(parameters==null)
        parameters=new HashMap<String,Object>();
		final String EV = EventName.toLowerCase(BA.cul);
        final Amir_RetrofitRequest Req=new Amir_RetrofitRequest();
		final Object Sender=getRequestSender(Req);
		
		if(Req!=null) {
			Req.StartTime=DateTime.getNow();
			Req.Url=url;
			Req.FullUrl=r.retrofit.baseUrl().resolve(url).toString();
			Req.Sender=Sender;
			Req.EventName=EV;
			Req.IsRunning=true;
			Req.MethodName="Options";
		}
		if(Req!=null) {
			Req.r=this;
			Req.initEventName=EV;
			Req.initUrl=url;
			Req.initMethod="options";
			Req.initParams=new Object[]{parameters};
		}

		if(isDispatcher) {
			dispatcherMap.put(url,Req);
		}
		LastRequest=r.Options(url,parameters,new BaseSubscriber<ResponseBody>()
        {
            @Override
            public void onCompleted() {
                CallEvents(Req,Sender,EventName,"",null,1);
                if(ba.subExists(EV+"_onCompleted".toLowerCase(BA.cul)))
                ba.raiseEvent(Sender,EV+"_onCompleted".toLowerCase(BA.cul));
            }

            @Override
            public void onNext(ResponseBody t) {
				Amir_ResponseBody res=new Amir_ResponseBody();
				res.InitializeR(t);
                CallEvents(Req,Sender,EventName,"",res,2);
                CallDone(Sender,EV,true,"OK",res);
                if(ba.subExists(EV+"_onNext".toLowerCase(BA.cul)))
                ba.raiseEventFromDifferentThread(Sender, null, 0,
				EV+"_onNext".toLowerCase(BA.cul), true, new Object[]{res});
            }

            @Override
            public void onError(com.tamic.novate.Throwable e) {
                CallEvents(Req,Sender,EventName,e.getMessage(),null,4);
                CallDone(Sender,EV,false,e.getMessage(),null);
                if(ba.subExists(EV+"_onError".toLowerCase(BA.cul)))
                ba.raiseEventFromDifferentThread(Sender, null, 0,
				EV+"_onError".toLowerCase(BA.cul), true,
				new Object[]{e.getMessage(),e.getCode()});
            }

        });
		
		Req.SetRequestObject(LastRequest);
		return Req;
	}
    
    /**
     * Posts form parameters: single chooses r.form, otherwise r.form2, with identical callbacks.
     * The record keeps both parameters and the flag; errors use type 3 and are called directly as
     * in Start.
     */
    public Amir_RetrofitRequest Form(final String EventName,String Url,Map<String,Object> parameters,boolean single) {
        if (parameters == null)
			parameters = new HashMap<String, Object>();
		final String EV = EventName.toLowerCase(BA.cul);
		
		final Amir_RetrofitRequest Req=new Amir_RetrofitRequest();
		final Object Sender=getRequestSender(Req);
		
		if(Req!=null) {
			Req.StartTime=DateTime.getNow();
			Req.Url=Url;
			Req.FullUrl=r.retrofit.baseUrl().resolve(Url).toString();
			Req.Sender=Sender;
			Req.EventName=EV;
			Req.IsRunning=true;
			Req.MethodName="Form";
		}
		if(Req!=null) {
			Req.r=this;
			Req.initEventName=EV;
			Req.initUrl=Url;
			Req.initMethod="form";
			Req.initParams=new Object[]{parameters,single};
		}

        // Dispatcher registration is repeated in both branches, so it happens for either choice.
        if(single) {
			if(isDispatcher) {
			dispatcherMap.put(Url,Req);
			}
            LastRequest=r.form(Url, parameters, new Subscriber<ResponseBody>()
            {
                @Override
                public void onCompleted() {
                    CallEvents(Req,Sender,EventName,"",null,1);
                    if(ba.subExists(EV+"_onCompleted".toLowerCase(BA.cul)))
                    ba.raiseEvent(Sender,EV+"_onCompleted".toLowerCase(BA.cul));
                }
                @Override
                public void onNext(ResponseBody t) {
					Amir_ResponseBody res=new Amir_ResponseBody();
					res.InitializeR(t);
                    CallEvents(Req,Sender,EventName,"",res,2);
                    CallDone(Sender,EV,true,"OK",res);
                    if(ba.subExists(EV+"_onNext".toLowerCase(BA.cul)))
                    ba.raiseEventFromDifferentThread(Sender, null, 0,
					EV+"_onNext".toLowerCase(BA.cul), true, new Object[]{res});
                }

                @Override
                public void onError(Throwable e) {
                    CallEvents(Req,Sender,EventName,e.getMessage(),null,3);
                    CallDone(Sender,EV,false,e.getMessage(),null);
                    if(ba.subExists(EV+"_onError".toLowerCase(BA.cul)))
                    ba.raiseEvent(Sender,EV+"_onError".toLowerCase(BA.cul),e.getMessage());
                }

            });
        }
        else {
			if(isDispatcher) {
			dispatcherMap.put(Url,Req);
			}
            LastRequest=r.form2(Url, parameters, new Subscriber<ResponseBody>()
            {
                @Override
                public void onCompleted() {
                    CallEvents(Req,Sender,EventName,"",null,1);
                    if(ba.subExists(EV+"_onCompleted".toLowerCase(BA.cul)))
                    ba.raiseEvent(Sender,EV+"_onCompleted".toLowerCase(BA.cul));
                }
                @Override
                public void onNext(ResponseBody t) {
					Amir_ResponseBody res=new Amir_ResponseBody();
					res.InitializeR(t);
                    CallEvents(Req,Sender,EventName,"",res,2);
                    CallDone(Sender,EV,true,"OK",res);
                    if(ba.subExists(EV+"_onNext".toLowerCase(BA.cul)))
                    ba.raiseEventFromDifferentThread(Sender, null, 0,
					EV+"_onNext".toLowerCase(BA.cul), true, new Object[]{res});
                }

                @Override
                public void onError(Throwable e) {
                    CallEvents(Req,Sender,EventName,e.getMessage(),null,3);
                    CallDone(Sender,EV,false,e.getMessage(),null);
                    if(ba.subExists(EV+"_onError".toLowerCase(BA.cul)))
                    ba.raiseEvent(Sender,EV+"_onError".toLowerCase(BA.cul),e.getMessage());
                }

            });}
		
		Req.SetRequestObject(LastRequest);
        return Req;
    }

	/**
	 * Posts a JSON string unchanged; toJson can produce it. Completion, success and error subs are
	 * all queued, and errors pass type 4 with only the message.
	 */
	public Amir_RetrofitRequest Json(final String EventName,String url,String JsonBodyString)
	{
		final String EV=EventName.toLowerCase(BA.cul);
		final Amir_RetrofitRequest Req=new Amir_RetrofitRequest();
		final Object Sender=getRequestSender(Req);
		
		if(Req!=null) {
			Req.StartTime=DateTime.getNow();
			Req.Url=url;
			Req.FullUrl=r.retrofit.baseUrl().resolve(url).toString();
			Req.Sender=Sender;
			Req.EventName=EV;
			Req.IsRunning=true;
			Req.MethodName="Json";
		}
		if(Req!=null) {
			Req.r=this;
			Req.initEventName=EV;
			Req.initUrl=url;
			Req.initMethod="json";
			Req.initParams=new Object[]{JsonBodyString};
		}

		if(isDispatcher) {
			dispatcherMap.put(url,Req);
		}
		LastRequest=r.json(url, JsonBodyString, new Subscriber<ResponseBody>()
		{
			@Override
			public void onCompleted() {
				CallEvents(Req,Sender,EventName,"",null,1);
				if(ba.subExists(EV+"_onCompleted".toLowerCase(BA.cul)))
				ba.raiseEventFromDifferentThread(Sender, null, 0,
				EV+"_onCompleted".toLowerCase(BA.cul), true, new Object[]{});
			}

			@Override
			public void onNext(ResponseBody t) {
				Amir_ResponseBody res=new Amir_ResponseBody();
				res.InitializeR(t);
				CallEvents(Req,Sender,EventName,"",res,2);
				CallDone(Sender,EV,true,"OK",res);
				if(ba.subExists(EV+"_onNext".toLowerCase(BA.cul)))
				ba.raiseEventFromDifferentThread(Sender, null, 0,
				EV+"_onNext".toLowerCase(BA.cul), true, new Object[]{res});
			}

			@Override
			public void onError(Throwable e) {
				CallEvents(Req,Sender,EventName,e.getMessage(),null,4);
				CallDone(Sender,EV,false,e.getMessage(),null);
				if(ba.subExists(EV+"_onError".toLowerCase(BA.cul)))
				ba.raiseEventFromDifferentThread(Sender, null, 0,
				EV+"_onError".toLowerCase(BA.cul), true,
				new Object[]{e.getMessage()});
			}

		});

		Req.SetRequestObject(LastRequest);
		return Req;
	}

	/**
	 * Posts a prepared OkHttp RequestBody; the record uses the same "Json" and "json" labels as
	 * Json, so the two cannot be told apart by those fields.
	 */
	public Amir_RetrofitRequest PostRequestBody(final String EventName,String url,RequestBody request)
	{
		final String EV=EventName.toLowerCase(BA.cul);
		final Amir_RetrofitRequest Req=new Amir_RetrofitRequest();
		final Object Sender=getRequestSender(Req);

		if(Req!=null) {
			Req.StartTime=DateTime.getNow();
			Req.Url=url;
			Req.FullUrl=r.retrofit.baseUrl().resolve(url).toString();
			Req.Sender=Sender;
			Req.EventName=EV;
			Req.IsRunning=true;
			Req.MethodName="Json";
		}
		if(Req!=null) {
			Req.r=this;
			Req.initEventName=EV;
			Req.initUrl=url;
			Req.initMethod="json";
			Req.initParams=new Object[]{request};
		}

		if(isDispatcher) {
			dispatcherMap.put(url,Req);
		}
		LastRequest=r.postRequestBody(url,request,new Subscriber<ResponseBody>()
		{
			@Override
			public void onCompleted() {
				CallEvents(Req,Sender,EventName,"",null,1);
				if(ba.subExists(EV+"_onCompleted".toLowerCase(BA.cul)))
				ba.raiseEventFromDifferentThread(Sender, null, 0,
				EV+"_onCompleted".toLowerCase(BA.cul), true, new Object[]{});
			}

			@Override
			public void onNext(ResponseBody t) {
				Amir_ResponseBody res=new Amir_ResponseBody();
				res.InitializeR(t);
				CallEvents(Req,Sender,EventName,"",res,2);
				CallDone(Sender,EV,true,"OK",res);
				if(ba.subExists(EV+"_onNext".toLowerCase(BA.cul)))
				ba.raiseEventFromDifferentThread(Sender, null, 0,
				EV+"_onNext".toLowerCase(BA.cul), true, new Object[]{res});
			}

			@Override
			public void onError(Throwable e) {
				CallEvents(Req,Sender,EventName,e.getMessage(),null,4);
				CallDone(Sender,EV,false,e.getMessage(),null);
				if(ba.subExists(EV+"_onError".toLowerCase(BA.cul)))
				ba.raiseEventFromDifferentThread(Sender, null, 0,
				EV+"_onError".toLowerCase(BA.cul), true,
				new Object[]{e.getMessage()});
			}

		});

		Req.SetRequestObject(LastRequest);
		return Req;
	}
	
	public String toJson(Object obj) {
		// Serializes with a default Gson, e.g. a map of "name" to "a" gives {"name":"a"}.
		return new Gson().toJson(obj);
	}

	/**
	 * POST of params through r.post; like Get but completion is queued too. Null params become an
	 * empty map.
	 */
	public Amir_RetrofitRequest Post(final String EventName,String url,Map<String,Object> params) {
		final String EV = EventName.toLowerCase(BA.cul);
		if(params==null)
            params=new HashMap<String,Object>();
		final Amir_RetrofitRequest Req=new Amir_RetrofitRequest();
		final Object Sender=getRequestSender(Req);
		
		if(Req!=null) {
			Req.StartTime=DateTime.getNow();
			Req.Url=url;
			Req.FullUrl=r.retrofit.baseUrl().resolve(url).toString();
			Req.Sender=Sender;
			Req.EventName=EV;
			Req.IsRunning=true;
			Req.MethodName="Post";
		}
		if(Req!=null) {
			Req.r=this;
			Req.initEventName=EV;
			Req.initUrl=url;
			Req.initMethod="post";
			Req.initParams=new Object[]{params};
		}


		if(isDispatcher) {
			dispatcherMap.put(url,Req);
		}
		LastRequest=r.post(url,params,new BaseSubscriber<ResponseBody>()
        {
            @Override
            public void onCompleted() {
                CallEvents(Req,Sender,EventName,"",null,1);
                if(ba.subExists(EV+"_onCompleted".toLowerCase(BA.cul)))
                ba.raiseEventFromDifferentThread(Sender, null, 0,
				EV+"_onCompleted".toLowerCase(BA.cul), true, new Object[]{});
            }
            @Override
            public void onNext(ResponseBody t) {
				Amir_ResponseBody res=new Amir_ResponseBody();
				res.InitializeR(t);
                CallEvents(Req,Sender,EventName,"",res,2);
                CallDone(Sender,EV,true,"OK",res);
                if(ba.subExists(EV+"_onNext".toLowerCase(BA.cul)))
                ba.raiseEventFromDifferentThread(Sender, null, 0,
				EV+"_onNext".toLowerCase(BA.cul), true, new Object[]{res});
            }
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                CallEvents(Req,Sender,EventName,e.getMessage(),null,4);
                CallDone(Sender,EV,false,e.getMessage(),null);
                if(ba.subExists(EV+"_onError".toLowerCase(BA.cul)))
                ba.raiseEventFromDifferentThread(Sender, null, 0,
				EV+"_onError".toLowerCase(BA.cul), true,
				new Object[]{e.getMessage(),e.getCode()});
            }
        });
		
		Req.SetRequestObject(LastRequest);
		return Req;
	}

	/**
	 * PUT with parameters, same callbacks as Post with completion queued; null parameters become
	 * an empty map.
	 */
	public Amir_RetrofitRequest Put(final String EventName,String url,Map<String,Object> parameters) {
        
        if(parameters==null)
            parameters=new HashMap<String,Object>();
		final String EV=EventName.toLowerCase(BA.cul);
		
		final Amir_RetrofitRequest Req=new Amir_RetrofitRequest();
		final Object Sender=getRequestSender(Req);
		
		if(Req!=null) {
			Req.StartTime=DateTime.getNow();
			Req.Url=url;
			Req.FullUrl=r.retrofit.baseUrl().resolve(url).toString();
			Req.Sender=Sender;
			Req.EventName=EV;
			Req.IsRunning=true;
			Req.MethodName="Put";
		}
		if(Req!=null) {
			Req.r=this;
			Req.initEventName=EV;
			Req.initUrl=url;
			Req.initMethod="put";
			Req.initParams=new Object[]{parameters};
		}

		if(isDispatcher) {
			dispatcherMap.put(url,Req);
		}
		LastRequest=r.put(url,parameters,new BaseSubscriber<ResponseBody>()
        {
            @Override
            public void onCompleted() {
                CallEvents(Req,Sender,EventName,"",null,1);
                if(ba.subExists(EV+"_onCompleted".toLowerCase(BA.cul)))
                ba.raiseEventFromDifferentThread(Sender, null, 0,
				EV+"_onCompleted".toLowerCase(BA.cul), true, new Object[]{});
            }

            @Override
            public void onNext(ResponseBody t) {
				Amir_ResponseBody res=new Amir_ResponseBody();
				res.InitializeR(t);
                CallEvents(Req,Sender,EventName,"",res,2);
                CallDone(Sender,EV,true,"OK",res);
                if(ba.subExists(EV+"_onNext".toLowerCase(BA.cul)))
                ba.raiseEventFromDifferentThread(Sender, null, 0,
				EV+"_onNext".toLowerCase(BA.cul), true, new Object[]{res});
            }

            @Override
            public void onError(com.tamic.novate.Throwable e) {
                CallEvents(Req,Sender,EventName,e.getMessage(),null,4);
                CallDone(Sender,EV,false,e.getMessage(),null);
                if(ba.subExists(EV+"_onError".toLowerCase(BA.cul)))
                ba.raiseEventFromDifferentThread(Sender, null, 0,
				EV+"_onError".toLowerCase(BA.cul), true,
				new Object[]{e.getMessage(),e.getCode()});
            }

        });
		
		Req.SetRequestObject(LastRequest);
		return Req;
	}
	
	/**
	 * DELETE with parameters; completion is called directly as in Get, errors queued with message
	 * and code.
	 */
	public Amir_RetrofitRequest Delete(final String EventName,String url,Map<String,Object> parameters) {
        
        if(parameters==null)
            parameters=new HashMap<String,Object>();
		final String EV=EventName.toLowerCase(BA.cul);
		
		final Amir_RetrofitRequest Req=new Amir_RetrofitRequest();
		final Object Sender=getRequestSender(Req);
		
		if(Req!=null) {
			Req.StartTime=DateTime.getNow();
			Req.Url=url;
			Req.FullUrl=r.retrofit.baseUrl().resolve(url).toString();
			Req.Sender=Sender;
			Req.EventName=EV;
			Req.IsRunning=true;
			Req.MethodName="Delete";
		}
		if(Req!=null) {
			Req.r=this;
			Req.initEventName=EV;
			Req.initUrl=url;
			Req.initMethod="delete";
			Req.initParams=new Object[]{parameters};
		}

		if(isDispatcher) {
			dispatcherMap.put(url,Req);
		}
		LastRequest=r.delete(url,parameters,new BaseSubscriber<ResponseBody>()
        {
            @Override
            public void onCompleted() {
                CallEvents(Req,Sender,EventName,"",null,1);
                if(ba.subExists(EV+"_onCompleted".toLowerCase(BA.cul)))
                ba.raiseEvent(Sender,EV+"_onCompleted".toLowerCase(BA.cul));
            }

            @Override
            public void onNext(ResponseBody t) {
				Amir_ResponseBody res=new Amir_ResponseBody();
				res.InitializeR(t);
                CallEvents(Req,Sender,EventName,"",res,2);
                CallDone(Sender,EV,true,"OK",res);
                if(ba.subExists(EV+"_onNext".toLowerCase(BA.cul)))
                ba.raiseEventFromDifferentThread(Sender, null, 0,
				EV+"_onNext".toLowerCase(BA.cul), true, new Object[]{res});
            }

            @Override
            public void onError(com.tamic.novate.Throwable e) {
                CallEvents(Req,Sender,EventName,e.getMessage(),null,4);
                CallDone(Sender,EV,false,e.getMessage(),null);
                if(ba.subExists(EV+"_onError".toLowerCase(BA.cul)))
                ba.raiseEventFromDifferentThread(Sender, null, 0,
				EV+"_onError".toLowerCase(BA.cul), true,
				new Object[]{e.getMessage(),e.getCode()});
            }

        });
		
		Req.SetRequestObject(LastRequest);
		return Req;
	}

	/**
	 * PATCH through r.PATCH; completion queued as in Post.
	 */
	public Amir_RetrofitRequest Patch(final String EventName,String url,Map<String,Object> parameters) {
        if(parameters==null)
        parameters=new HashMap<String,Object>();
		final String EV=EventName.toLowerCase(BA.cul);
		
		final Amir_RetrofitRequest Req=new Amir_RetrofitRequest();
		final Object Sender=getRequestSender(Req);
		if(Req!=null) {
			Req.StartTime=DateTime.getNow();
			Req.Url=url;
			Req.FullUrl=r.retrofit.baseUrl().resolve(url).toString();
			Req.Sender=Sender;
			Req.EventName=EV;
			Req.IsRunning=true;
			Req.MethodName="Patch";
		}
		if(Req!=null) {
			Req.r=this;
			Req.initEventName=EV;
			Req.initUrl=url;
			Req.initMethod="patch";
			Req.initParams=new Object[]{parameters};
		}

		if(isDispatcher) {
			dispatcherMap.put(url,Req);
		}
		LastRequest=r.PATCH(url,parameters,new BaseSubscriber<ResponseBody>()
        {
            @Override
            public void onCompleted() {
                CallEvents(Req,Sender,EventName,"",null,1);
                if(ba.subExists(EV+"_onCompleted".toLowerCase(BA.cul)))
                ba.raiseEventFromDifferentThread(Sender, null, 0,
				EV+"_onCompleted".toLowerCase(BA.cul), true, new Object[]{});
            }

            @Override
            public void onNext(ResponseBody t) {
				Amir_ResponseBody res=new Amir_ResponseBody();
				res.InitializeR(t);
                CallEvents(Req,Sender,EventName,"",res,2);
                CallDone(Sender,EV,true,"OK",res);
                if(ba.subExists(EV+"_onNext".toLowerCase(BA.cul)))
                ba.raiseEventFromDifferentThread(Sender, null, 0,
				EV+"_onNext".toLowerCase(BA.cul), true, new Object[]{res});
            }

            @Override
            public void onError(com.tamic.novate.Throwable e) {
                CallEvents(Req,Sender,EventName,e.getMessage(),null,4);
                CallDone(Sender,EV,false,e.getMessage(),null);
                if(ba.subExists(EV+"_onError".toLowerCase(BA.cul)))
                ba.raiseEventFromDifferentThread(Sender, null, 0,
				EV+"_onError".toLowerCase(BA.cul), true,
				new Object[]{e.getMessage(),e.getCode()});
            }

        });
		
		Req.SetRequestObject(LastRequest);
		return Req;
	}
	
	/**
	 * Posts a prepared RequestBody through r.upload; the plain Subscriber gives errors only a
	 * message, passed as type 4 and queued.
	 */
	public Amir_RetrofitRequest Upload(final String EventName,String Url,RequestBody params) {
        final String EV = EventName.toLowerCase(BA.cul);
		final Amir_RetrofitRequest Req=new Amir_RetrofitRequest();
		final Object Sender=getRequestSender(Req);
		
		if(Req!=null) {
			Req.StartTime=DateTime.getNow();
			Req.Url=Url;
			Req.FullUrl=r.retrofit.baseUrl().resolve(Url).toString();
			Req.Sender=Sender;
			Req.EventName=EV;
			Req.IsRunning=true;
			Req.MethodName="Upload";
		}
		if(Req!=null) {
			Req.r=this;
			Req.initEventName=EV;
			Req.initUrl=Url;
			Req.initMethod="upload";
			Req.initParams=new Object[]{params};
		}

		if(isDispatcher) {
			dispatcherMap.put(Url,Req);
		}
		LastRequest=r.upload(Url, params, new Subscriber<ResponseBody>()
        {
            @Override
            public void onCompleted() {
                CallEvents(Req,Sender,EventName,"",null,1);
                if(ba.subExists(EV+"_onCompleted".toLowerCase(BA.cul)))
                ba.raiseEventFromDifferentThread(Sender, null, 0,
				EV+"_onCompleted".toLowerCase(BA.cul), true, new Object[]{});
            }

            @Override
            public void onNext(ResponseBody t) {
				Amir_ResponseBody res=new Amir_ResponseBody();
				res.InitializeR(t);
                CallEvents(Req,Sender,EventName,"",res,2);
                CallDone(Sender,EV,true,"OK",res);
                if(ba.subExists(EV+"_onNext".toLowerCase(BA.cul)))
                ba.raiseEventFromDifferentThread(Sender, null, 0,
				EV+"_onNext".toLowerCase(BA.cul), true, new Object[]{res});
            }

            @Override
            public void onError(Throwable e) {
                CallEvents(Req,Sender,EventName,e.getMessage(),null,4);
                CallDone(Sender,EV,false,e.getMessage(),null);
                if(ba.subExists(EV+"_onError".toLowerCase(BA.cul)))
                ba.raiseEventFromDifferentThread(Sender, null, 0,
				EV+"_onError".toLowerCase(BA.cul), true,
				new Object[]{e.getMessage()});
            }

        });
		
		Req.SetRequestObject(LastRequest);
		return Req;
	}

	/**
	 * Multipart upload of named parts plus one file part; the record keeps both as init arguments.
	 */
	public Amir_RetrofitRequest UploadFileWithPartMap(final String EventName,String url,
    Map<String, RequestBody> partMap,MultipartBody.Part file)
	{
		final String EV = EventName.toLowerCase(BA.cul);
		final Amir_RetrofitRequest Req=new Amir_RetrofitRequest();
		final Object Sender=getRequestSender(Req);
		
		if(Req!=null) {
			Req.StartTime=DateTime.getNow();
			Req.Url=url;
			Req.FullUrl=r.retrofit.baseUrl().resolve(url).toString();
			Req.Sender=Sender;
			Req.EventName=EV;
			Req.IsRunning=true;
			Req.MethodName="UploadFileWithPartMap";
		}
		if(Req!=null) {
			Req.r=this;
			Req.initEventName=EV;
			Req.initUrl=url;
			Req.initMethod="uploadfilewithpartmap";
			Req.initParams=new Object[]{partMap,file};
		}

		if(isDispatcher) {
			dispatcherMap.put(url,Req);
		}
		LastRequest=r.uploadFileWithPartMap(url, partMap, file, new Subscriber<ResponseBody>()
		{
			@Override
			public void onCompleted() {
				CallEvents(Req,Sender,EventName,"",null,1);
				if(ba.subExists(EV+"_onCompleted".toLowerCase(BA.cul)))
				ba.raiseEventFromDifferentThread(Sender, null, 0,
				EV+"_onCompleted".toLowerCase(BA.cul), true, new Object[]{});
			}

			@Override
			public void onNext(ResponseBody t) {
				Amir_ResponseBody res=new Amir_ResponseBody();
				res.InitializeR(t);
				CallEvents(Req,Sender,EventName,"",res,2);
				CallDone(Sender,EV,true,"OK",res);
				if(ba.subExists(EV+"_onNext".toLowerCase(BA.cul)))
				ba.raiseEventFromDifferentThread(Sender, null, 0,
				EV+"_onNext".toLowerCase(BA.cul), true, new Object[]{res});
			}

			@Override
			public void onError(Throwable e) {
				CallEvents(Req,Sender,EventName,e.getMessage(),null,4);
				CallDone(Sender,EV,false,e.getMessage(),null);
				if(ba.subExists(EV+"_onError".toLowerCase(BA.cul)))
				ba.raiseEventFromDifferentThread(Sender, null, 0,
				EV+"_onError".toLowerCase(BA.cul), true,
				new Object[]{e.getMessage()});
			}
		});

		Req.SetRequestObject(LastRequest);
		return Req;
	}
	/**
	 * Sends an ordered list of multipart parts through r.uploadFileWithPartList.
	 */
	public Amir_RetrofitRequest PostMultipart(final String EventName,String url,
    List<MultipartBody.Part> partList)
    {
        final String EV = EventName.toLowerCase(BA.cul);
		final Amir_RetrofitRequest Req=new Amir_RetrofitRequest();
		final Object Sender=getRequestSender(Req);
		
		if(Req!=null) {
			Req.StartTime=DateTime.getNow();
			Req.Url=url;
			Req.FullUrl=r.retrofit.baseUrl().resolve(url).toString();
			Req.Sender=Sender;
			Req.EventName=EV;
			Req.IsRunning=true;
			Req.MethodName="PostMultipart";
		}
		if(Req!=null) {
			Req.r=this;
			Req.initEventName=EV;
			Req.initUrl=url;
			Req.initMethod="postmultipart";
			Req.initParams=new Object[]{partList};
		}

		if(isDispatcher) {
			dispatcherMap.put(url,Req);
		}
		LastRequest=r.uploadFileWithPartList(url, partList, new Subscriber<ResponseBody>()
        {
            @Override
            public void onCompleted() {
                CallEvents(Req,Sender,EventName,"",null,1);
                if(ba.subExists(EV+"_onCompleted".toLowerCase(BA.cul)))
                ba.raiseEventFromDifferentThread(Sender, null, 0,
				EV+"_onCompleted".toLowerCase(BA.cul), true, new Object[]{});
            }

            @Override
            public void onNext(ResponseBody t) {
				Amir_ResponseBody res=new Amir_ResponseBody();
				res.InitializeR(t);
                CallEvents(Req,Sender,EventName,"",res,2);
                CallDone(Sender,EV,true,"OK",res);
                if(ba.subExists(EV+"_onNext".toLowerCase(BA.cul)))
                ba.raiseEventFromDifferentThread(Sender, null, 0,
				EV+"_onNext".toLowerCase(BA.cul), true, new Object[]{res});
            }

            @Override
            public void onError(Throwable e) {
                CallEvents(Req,Sender,EventName,e.getMessage(),null,4);
                CallDone(Sender,EV,false,e.getMessage(),null);
                if(ba.subExists(EV+"_onError".toLowerCase(BA.cul)))
                ba.raiseEventFromDifferentThread(Sender, null, 0,
				EV+"_onError".toLowerCase(BA.cul), true,
				new Object[]{e.getMessage()});
            }

        });
		
		Req.SetRequestObject(LastRequest);
		return Req;
    }
    /**
     * One description body plus one file part through r.uploadFlie; the record is labelled
     * "UploadFile2" while its init method key is "uploadfilewithdescription".
     */
    public Amir_RetrofitRequest UploadFileWithDescription(final String EventName,String Url,
    RequestBody description,MultipartBody.Part file)
    {
        final String EV = EventName.toLowerCase(BA.cul);
		final Amir_RetrofitRequest Req=new Amir_RetrofitRequest();
		final Object Sender=getRequestSender(Req);
		
		if(Req!=null) {
			Req.StartTime=DateTime.getNow();
			Req.Url=Url;
			Req.FullUrl=r.retrofit.baseUrl().resolve(Url).toString();
			Req.Sender=Sender;
			Req.EventName=EV;
			Req.IsRunning=true;
			Req.MethodName="UploadFile2";
		}
		if(Req!=null) {
			Req.r=this;
			Req.initEventName=EV;
			Req.initUrl=Url;
			Req.initMethod="uploadfilewithdescription";
			Req.initParams=new Object[]{description,file};
		}

		if(isDispatcher) {
			dispatcherMap.put(Url,Req);
		}
		LastRequest=r.uploadFlie(Url, description, file, new Subscriber<ResponseBody>()
        {
            @Override
            public void onCompleted() {
                CallEvents(Req,Sender,EventName,"",null,1);
                if(ba.subExists(EV+"_onCompleted".toLowerCase(BA.cul)))
                ba.raiseEventFromDifferentThread(Sender, null, 0,
				EV+"_onCompleted".toLowerCase(BA.cul), true, new Object[]{});
            }

            @Override
            public void onNext(ResponseBody t) {
				Amir_ResponseBody res=new Amir_ResponseBody();
				res.InitializeR(t);
                CallEvents(Req,Sender,EventName,"",res,2);
                CallDone(Sender,EV,true,"OK",res);
                if(ba.subExists(EV+"_onNext".toLowerCase(BA.cul)))
                ba.raiseEventFromDifferentThread(Sender, null, 0,
				EV+"_onNext".toLowerCase(BA.cul), true, new Object[]{res});
            }

            @Override
            public void onError(Throwable e) {
                CallEvents(Req,Sender,EventName,e.getMessage(),null,4);
                CallDone(Sender,EV,false,e.getMessage(),null);
                if(ba.subExists(EV+"_onError".toLowerCase(BA.cul)))
                ba.raiseEventFromDifferentThread(Sender, null, 0,
				EV+"_onError".toLowerCase(BA.cul), true,
				new Object[]{e.getMessage()});
            }

        });

		Req.SetRequestObject(LastRequest);
		return Req;
    }

	/**
	 * Uploads a map of named bodies through r.uploadFlies, one part per entry.
	 */
	public Amir_RetrofitRequest UploadFiles(final String EventName,final String url,
			Map<String, RequestBody> fileds)
	{
		final String EV = EventName.toLowerCase(BA.cul);

		final Amir_RetrofitRequest Req=new Amir_RetrofitRequest();
		final Object Sender=getRequestSender(Req);

		if(Req!=null) {
			Req.StartTime=DateTime.getNow();
			Req.Url=url;
			Req.FullUrl=r.retrofit.baseUrl().resolve(url).toString();
			Req.Sender=Sender;
			Req.EventName=EV;
			Req.IsRunning=true;
			Req.MethodName="UploadFiles";
		}
		if(Req!=null) {
			Req.r=this;
			Req.initEventName=EV;
			Req.initUrl=url;
			Req.initMethod="uploadfiles";
			Req.initParams=new Object[]{fileds};
		}

		if(isDispatcher) {
			dispatcherMap.put(url,Req);
		}
		LastRequest=r.uploadFlies(url, fileds, new Subscriber<ResponseBody>()
		{
			@Override
			public void onCompleted() {
				CallEvents(Req,Sender,EventName,"",null,1);
				if(ba.subExists(EV+"_onCompleted".toLowerCase(BA.cul)))
				ba.raiseEventFromDifferentThread(Sender, null, 0,
				EV+"_onCompleted".toLowerCase(BA.cul), true, new Object[]{});
			}

			@Override
			public void onNext(ResponseBody t) {
				Amir_ResponseBody res=new Amir_ResponseBody();
				res.InitializeR(t);
				CallEvents(Req,Sender,EventName,"",res,2);
				CallDone(Sender,EV,true,"OK",res);
				if(ba.subExists(EV+"_onNext".toLowerCase(BA.cul)))
				ba.raiseEventFromDifferentThread(Sender, null, 0,
				EV+"_onNext".toLowerCase(BA.cul), true, new Object[]{res});
			}

			@Override
			public void onError(Throwable e) {
				CallEvents(Req,Sender,EventName,e.getMessage(),null,4);
				CallDone(Sender,EV,false,e.getMessage(),null);
				if(ba.subExists(EV+"_onError".toLowerCase(BA.cul)))
				ba.raiseEventFromDifferentThread(Sender, null, 0,
				EV+"_onError".toLowerCase(BA.cul), true,
				new Object[]{e.getMessage()});
			}
		});

		Req.SetRequestObject(LastRequest);
		return Req;
	}
	/**
	 * The File is built from Dir and fileName with B4A's File.Combine, e.g. "dir" and "a.png" give
	 * "dir/a.png"; the record keeps Dir and fileName rather than the File.
	 */
	public Amir_RetrofitRequest UploadImage(final String EventName,String url,
    String Dir,String fileName)
    {
        final String EV = EventName.toLowerCase(BA.cul);
		final Amir_RetrofitRequest Req=new Amir_RetrofitRequest();
		final Object Sender=getRequestSender(Req);
		
		if(Req!=null) {
			Req.StartTime=DateTime.getNow();
			Req.Url=url;
			Req.FullUrl=r.retrofit.baseUrl().resolve(url).toString();
			Req.Sender=Sender;
			Req.EventName=EV;
			Req.IsRunning=true;
			Req.MethodName="UploadImage";
		}
		if(Req!=null) {
			Req.r=this;
			Req.initEventName=EV;
			Req.initUrl=url;
			Req.initMethod="uploadimage";
			Req.initParams=new Object[]{Dir,fileName};
		}

		if(isDispatcher) {
			dispatcherMap.put(url,Req);
		}
		LastRequest=r.uploadImage(url, new File(anywheresoftware.b4a.objects.streams.File.Combine(Dir,fileName)), new Subscriber<ResponseBody>()
        {
            @Override
            public void onCompleted() {
                CallEvents(Req,Sender,EventName,"",null,1);
                if(ba.subExists(EV+"_onCompleted".toLowerCase(BA.cul)))
                ba.raiseEventFromDifferentThread(Sender, null, 0,
				EV+"_onCompleted".toLowerCase(BA.cul), true, new Object[]{});
            }

            @Override
            public void onNext(ResponseBody t) {
				Amir_ResponseBody res=new Amir_ResponseBody();
				res.InitializeR(t);
                CallEvents(Req,Sender,EventName,"",res,2);
                CallDone(Sender,EV,true,"OK",res);
                if(ba.subExists(EV+"_onNext".toLowerCase(BA.cul)))
                ba.raiseEventFromDifferentThread(Sender, null, 0,
				EV+"_onNext".toLowerCase(BA.cul), true, new Object[]{res});
            }

            @Override
            public void onError(Throwable e) {
                CallEvents(Req,Sender,EventName,e.getMessage(),null,4);
                CallDone(Sender,EV,false,e.getMessage(),null);
                if(ba.subExists(EV+"_onError".toLowerCase(BA.cul)))
                ba.raiseEventFromDifferentThread(Sender, null, 0,
				EV+"_onError".toLowerCase(BA.cul), true,
				new Object[]{e.getMessage()});
            }

        });

		Req.SetRequestObject(LastRequest);
		return Req;
    }

	//===================[Holder Classes]==============================

	public class CacheManager
	{
		/**
		 * Every member forwards to r.mcache of the current client, so after Release they act on
		 * the rebuilt client's cache.
		 */
		public void Delete() throws IOException{ r.mcache.delete();}
		public void Close() throws IOException { r.mcache.close(); }
		

		public void Initialize() throws IOException { r.mcache.initialize(); }
		

		public void EvictAll() throws IOException { r.mcache.evictAll();}
		

		/**
		 * One iterator holder per CacheManager; its iterator is fetched on first use and kept, so
		 * once exhausted hasNext stays false until a new CacheManager is made.
		 */
		urls urlsIterator=new urls();
		public urls getUrlsIterator(){return urlsIterator;}
		
		public class urls
		{
			Iterator<String> it;
			public boolean hasNext() throws IOException {
				if(it==null) it=r.mcache.urls();
				return it.hasNext();
			}
			public String Next() throws IOException {
				if(it==null) it=r.mcache.urls();
				return it.next();
			}
			public void remove() throws IOException {
				// Acts on the iterator fetched by hasNext or Next, so one of those must run first.
				it.remove();
			}
		}
		/**
		 * Takes a fresh iterator on every call and drains it into a new list, independent of
		 * urlsIterator.
		 */
		public List<String> getUrlsList() throws IOException {
			List<String> strList=new ArrayList<String>();
			Iterator<String> it=r.mcache.urls();
			while(it.hasNext()) {
				strList.add(it.next());
			}
			return strList;
		}

		public int writeAbortCount(){return r.mcache.writeAbortCount();}
		public int writeSuccessCount(){return r.mcache.writeSuccessCount();}
		

		public long size() throws IOException {return r.mcache.size();}
		public long maxSize(){return r.mcache.maxSize();}
		public void flush() throws IOException { r.mcache.flush();}
		public boolean isClosed(){return r.mcache.isClosed();}
		

		public String getDirectoryPath(){return r.mcache.directory().getPath();}
		public String getDirectoryName(){return r.mcache.directory().getName();}
		public long getDirectoryUsableSpace(){return r.mcache.directory().getUsableSpace();}
		public long getDirectoryFreeSpace(){return r.mcache.directory().getFreeSpace();}
		public long getDirectoryTotalSpace(){return r.mcache.directory().getTotalSpace();}
		/**
		 * Deletes the cache directory itself; java.io.File.delete returns false when the directory
		 * is not empty.
		 */
		public boolean getDirectoryDelete(){return r.mcache.directory().delete();}
		public void DirectoryDeleteOnExit(){r.mcache.directory().deleteOnExit();}

		public File getDirectory(){return r.mcache.directory();}
		
		@BA.Hide
		public Interceptor REWRITE_CACHE_CONTROL_INTERCEPTOR(){return r.REWRITE_CACHE_CONTROL_INTERCEPTOR1;}
		@BA.Hide
		public Interceptor REWRITE_CACHE_CONTROL_INTERCEPTOR_OFFLINE(){return r.REWRITE_CACHE_CONTROL_INTERCEPTOR_OFFLINE1;}
		
	}
	public class CookieManager
	{
		public Cookie ParseCookie(String url,String setCookie){
			// HttpUrl.parse gives null for a malformed URL, and Cookie.parse gives null when the
			// header cannot be parsed.
			return Cookie.parse(HttpUrl.parse(url),setCookie);
		}
		public List<Cookie> ParseAllCookie(String url,Map<String,String> headers){
			// Headers come from the map, and Set-Cookie entries are parsed; a map holds one value
			// per name, so only one Set-Cookie header can be passed per call.
			Headers h=Headers.of(headers);
			return Cookie.parseAll(HttpUrl.parse(url),h);
		}
		public List<Cookie> LoadAll(){
			// Store operations forward to the current client's cookie manager.
			return r.mcookieManager.LoadAll();
		}
		public void Clear(){r.mcookieManager.clear();}
		public void ClearSession(){r.mcookieManager.clearSession();}
		
		public List<Cookie> LoadForRequest(String url){
			return r.mcookieManager.loadForRequest(HttpUrl.parse(url));
		}
		public void SaveFromResponse(String url,List<Cookie> cookies){
			r.mcookieManager.saveFromResponse(HttpUrl.parse(url),cookies);
		}
	}
	
	public class CookieItem
	{
		Cookie cookie;
		/**
		 * Read-only view of one OkHttp cookie.
		 */
		public CookieItem(Cookie cookie){
			this.cookie=cookie;
		}
		
		public String getDomain(){return cookie.domain();}
		public String getName(){return cookie.name();}
		public String getPath(){return cookie.path();}
		public String getValue(){return cookie.value();}
		
		public boolean getHostOnly(){return cookie.hostOnly();}
		public boolean getPersistent(){return cookie.persistent();}
		public boolean getSecure(){return cookie.secure();}
		
		/**
		 * Expiry as milliseconds since the epoch, as OkHttp reports it.
		 */
		public long getExpiresAt(){return cookie.expiresAt();}
		public boolean getHttpOnly(){return cookie.httpOnly();}
		/**
		 * Tests domain, path and secure rules of the cookie against the parsed url.
		 */
		public boolean Matches(String url){return cookie.matches(HttpUrl.parse(url));}
	}
	
	//====================[Indirect Methods]===============================
	
	@BA.Hide
	public Class<?> getObject(){return r.retrofit.getClass();}
	
	@Override
	@BA.Hide
	public String toString(){return "Amir_Retrofit : "+super.toString();}
	
	/**
	 * Creates an implementation of the service interface from the current client; the result can
	 * be passed as ApiManager to NewRequest, NewRequest2 or RequestWithCallback.
	 */
	public Object CreateService(Class<?>service){return r.retrofit.create(service);}
	
	//=====================[Tools2]========================================
    private int getMaxInteger(int P)
    {
		// Scales 0 to 100 progress to Download.Max: Max 1000 and P 45 give 450; integer division
		// truncates, so Max 7 and P 50 give 3. With no options, or Max 100, P is returned
		// unchanged.
		if(Download!=null) {
        	if(Download.Max!=100) {	return ((Download.Max*P)/100); }
		}
		return P;
    }
    private int getMaxInteger2(int MAX,int P)
    {
        // Same scaling against a view's own maximum: max 200 and P 30 give 60; multiplying first
        // keeps small maxima from truncating to zero early.
        return ((P*MAX)/100);
    }
    private Object getRequestSender(Amir_RetrofitRequest request)
    {
        // Only a non-null record becomes LastRetrofitRequest; the result is the Sender field when
        // set, otherwise the record, or null when called with null.
        if(request!=null)
        LastRetrofitRequest=request;
        return (Sender!=null)?Sender:request;
    }
    
    /**
     * Each enabled target is updated on every progress callback. The label shows the scaled value
     * between Prefix and Suffix.
     */
    private void SetDownloadProgress(int P)
    {
        // Example: P 40 with Max 100, Prefix "Got " and Suffix "%" shows "Got 40%"; a bar with max
        // 500 is set to 200.
        if(Download!=null) {
            if(Download.IsProgress)
            Download.Bar.setProgress(getMaxInteger2(Download.Bar.getMax(),P));
            if(Download.IsProgress2)
            Download.Bar2.setProgress(getMaxInteger2(Download.Bar2.getMax(),P));
			if(Download.IsProgress3)
			Download.Label.setText(Download.Prefix+String.valueOf(getMaxInteger(P))+Download.Suffix);
        }
    }
    /**
     * Runs only when options exist and SaveFile is set. Without isCut the file is copied into
     * Download.Dir, keeping its name unless Download.Name gives another, and the download stays in
     * place. IO errors are only logged, so the success events that follow still fire.
     */
    private void SetFileSave(String Path,String Name)
    {
        if(Download!=null) {
            if(Download.SaveFile){
                try{
                // isCut moves the file with renameTo instead of copying it, so the file at the
                // downloaded path no longer exists afterwards. Where renameTo can't (another
                // volume), the file is copied and the download deleted.
                if(!Download.isCut) {
                    if(Download.Name=="")
                    anywheresoftware.b4a.objects.streams.File.Copy(Path,Name,Download.Dir,Name);
                    else
                    anywheresoftware.b4a.objects.streams.File.Copy(Path,Name,Download.Dir,Download.Name);
                }
                else{
                    java.io.File f=new java.io.File(Path,Name);
                    java.io.File to=(Download.Name=="")?(new java.io.File(Download.Dir,Name)):(new java.io.File(Download.Dir,Download.Name));
                    if(!f.renameTo(to)) {
                        anywheresoftware.b4a.objects.streams.File.Copy(Path,Name,Download.Dir,to.getName());
                        f.delete();
                    }
                }
                }catch(IOException e){
					BA.Log("Save Downloaded File Error : "+e.getMessage());
				}
            }
        }
    }

	//====================[ApiClass]===================================
	public static class Amir_GetApiClass
	{
		/**
		 * These static helpers read LastNovate, so they need at least one Retrofit to have been
		 * initialized first, and they always use the most recently initialized one.
		 */
		public static Object Service(Class c){
			// Same as CreateService, but through the latest client instead of a given instance.
			return LastNovate.retrofit.create(c);
		}
		public static Object ApiClass(){
			return LastNovate.apiManager;
		}
		
		
		/**
		 * Return the transformers held by the latest Novate; handleErrTransformer is obtained by a
		 * method call rather than read as a field.
		 */
		public static Observable.Transformer schedulersTransformer(){
			return LastNovate.schedulersTransformer;
		}
		public static Observable.Transformer schedulersTransformerDown() {
			return LastNovate.schedulersTransformerDown;
		}
		public static Observable.Transformer onDdoTransformer() {
			return LastNovate.onDdoTransformer;
		}
		
		public static Observable.Transformer handleErrTransformer() {
			return LastNovate.handleErrTransformer();
		}
	}
    
	

}
