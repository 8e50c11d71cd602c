/*
 * Receives push messages from the PushPole SDK and acts on the JSON "type" they carry: it opens
 * the ad activity, runs a popup action, syncs data, posts reminder notifications, or changes the
 * stored coins, score or login. The nested receiver forwards broadcasts to the service. onCreate
 * builds the shared processBA once and raises service_create, which initializes PushPole.
 * onStartCommand routes to handleStart, which raises service_start; that sub pulls the JSON out of
 * the intent and runs the resumable MessageReceived state machine. The static _jsonstatus,
 * _jsonmode and _jsongardoone fields are set here and are left for other modules to read.
 */
package com.peldarel.asrekalamat;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;

import com.pushpole.sdk.PushPoleV1;

import manamsoftware.PersianUltimateDate.PersianUltimateDate;

public class pushpolemessaging extends android.app.Service {
	/**
	 * Wraps the incoming broadcast in the "b4a_internal_intent" extra and starts the service, so
	 * the original intent reaches service_start as its starting intent.
	 */
	public static class pushpolemessaging_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			BA.LogInfo("** Receiver (pushpolemessaging) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, pushpolemessaging.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver
					(context, in, false, BA.class);
		}

}
    /**
     * Set in onCreate and cleared in onDestroy; the static subs below reach other modules through
     * it, so they depend on a live instance.
     */
    static pushpolemessaging mostCurrent;
	/**
	 * Shared by every instance and created only while it is still null, so a later re-creation of
	 * the service reuses it and skips the globals setup.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return pushpolemessaging.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        if (processBA == null) {
		processBA = new BA(this, null, null, "com.peldarel.asrekalamat", "com.peldarel.asrekalamat.pushpolemessaging");
		if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "SHELL", false);		}
            try {
                // Runs main's initializeProcessGlobals by reflection; any failure is rethrown as
                // RuntimeException and aborts creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
		// Fills htSubs, the table that handleStart searches for service_start.
		processBA.loadHtSubs(this.getClass());
        ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.peldarel.asrekalamat.pushpolemessaging", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // service_create is raised here only when the starter helper reports it is ready;
        // otherwise the deferred runnable in onStartCommand raises it just before the first start.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
			processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (pushpolemessaging) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// Legacy entry point; forwards to onStartCommand with zero flags and startId.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// When the starter is ready, handleStart runs through the runnable; otherwise a second
    	// runnable is queued that raises create, then start, then removes itself from the wait
    	// list.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			;
		else {
			// the starter service is not ready yet, so create and start once it is
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (pushpolemessaging) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// Not sticky, so the system does not restart the service with a null intent after killing
		// it.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (pushpolemessaging) Start **");
    	// If no service_start sub is registered, nothing is raised; if the sub declares a
    	// parameter, it receives the starting intent as an IntentWrapper.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (pushpolemessaging) Destroy **");
		// The destroy event is raised before the service and mostCurrent references are cleared,
		// so the handler can still use them.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Binding is not supported; clients can only start the service.
		return null;
	}public anywheresoftware.b4a.keywords.Common __c = null;
public main _main = null;
public starter _starter = null;
public ad _ad = null;
public chalesh _chalesh = null;
public clickupdateactivity _clickupdateactivity = null;
public customanim _customanim = null;
public firebasemessaging _firebasemessaging = null;
public game1 _game1 = null;
public game2 _game2 = null;
public game3 _game3 = null;
public gamedata _gamedata = null;
public gameutils _gameutils = null;
public menu _menu = null;
public music _music = null;
public static PushPoleV1.PushPoleB4AUtil _pushpoleutils = null;
public static PushPoleV1 _pushpole = null;
public static anywheresoftware.b4a.objects.NotificationWrapper _notification = null;
/**
 * Becomes true whenever a gardoone notification is posted; only _process_globals sets it back to
 * false.
 */
public static boolean _jsongardoone = false;
public static boolean _jsonstatus = false;
/**
 * Starts as "off" and is overwritten with the requested ad mode before the ad activity is started.
 */
public static String _jsonmode = "";
/**
 * Joins the date parts as year/month/day and compares that date with the stored last-gardoone
 * date. A stored "no" posts the notification at once. Otherwise, a day count of 1 posts nothing,
 * and 2 or more posts it. Errors are logged and swallowed, and the result is always "".
 */
public static String  _checkgardoonetime(String _app,String _app2,String _year,String _month,String _day) throws Exception{
try { final String _count = _year+"/"+_month+"/"+_day;
if ((mostCurrent._gamedata._getlastgardoone /*String*/ (processBA)).equals("no") == false) { 
PersianUltimateDate _pres1 = new PersianUltimateDate();
// notify only when at least two days have passed since the last one
if (_pres1.CalculateDaysBetween(mostCurrent._gamedata._getlastgardoone /*String*/ (processBA),_count)>=2) { 
_jsongardoone = anywheresoftware.b4a.keywords.Common.True;
_my_notification(_app,_app2,(Object)(mostCurrent._main.getObject()));
 };
 }else {
_jsongardoone = anywheresoftware.b4a.keywords.Common.True;
_my_notification(_app,_app2,(Object)(mostCurrent._main.getObject()));
 };
 } 
       catch (Exception e15) {
			processBA.setLastException(e15);
anywheresoftware.b4a.keywords.Common.LogImpl("878118930",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
return "";
}
/**
 * Same flow as _checkgardoonetime, but it is keyed on the last played time, uses a five-day
 * threshold (4 days skipped, 5 posted) and leaves _jsongardoone unchanged.
 */
public static String  _checkplayedtime(String _app,String _app2,String _year,String _month,String _day) throws Exception{
try { final String _count = _year+"/"+_month+"/"+_day;
if ((mostCurrent._gamedata._getlastplayedtime /*String*/ (processBA)).equals("no") == false) { 
PersianUltimateDate _pres1 = new PersianUltimateDate();
// notify only when the game has not been played for at least five days
if (_pres1.CalculateDaysBetween(mostCurrent._gamedata._getlastplayedtime /*String*/ (processBA),_count)>=5) { 
_my_notification(_app,_app2,(Object)(mostCurrent._main.getObject()));
 };
 }else {
_my_notification(_app,_app2,(Object)(mostCurrent._main.getObject()));
 };
 } 
       catch (Exception e15) {
			processBA.setLastException(e15);
anywheresoftware.b4a.keywords.Common.LogImpl("878184464",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
return "";
}
public static void  _messagereceived(String _jsonstr) throws Exception{
// Resumes at once, so the sub runs synchronously up to its first Sleep.
ResumableSub_MessageReceived rsub = new ResumableSub_MessageReceived(null,_jsonstr);
rsub.resume(processBA, null);
}
// state machine of the resumable MessageReceived sub; "type" in the JSON selects the action
public static class ResumableSub_MessageReceived extends BA.ResumableSub {
public ResumableSub_MessageReceived(com.peldarel.asrekalamat.pushpolemessaging parent,String _jsonstr) {
this.parent = parent;
this._jsonstr = _jsonstr;
}
com.peldarel.asrekalamat.pushpolemessaging parent;
String _jsonstr;
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;
anywheresoftware.b4a.objects.collections.Map _data = null;
String _mods = "";
String _popup = "";
String _link = "";
com.peldarel.asrekalamat.request _req = null;
String _titr = "";
String _matn = "";
String _year = "";
String _month = "";
String _day = "";
int _coin = 0;
int _score = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each pass runs the current state until a break, then loops. State -1 ends the sub.
    // Exceptions jump to catchState, or are rethrown when it is 0.
    while (true) {
      try {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
if (true) break;

case 1:
state = 4;
if (parent.mostCurrent._gameutils._isdevelopermode(processBA)) { 
state = 3;
}if (true) break;

case 3:
state = 4;
anywheresoftware.b4a.keywords.Common.LogImpl("877922307",_jsonstr,0);
 if (true) break;

case 4:
// Case 4 falls through into 5, which sets catchState to 37, so parse and dispatch errors are
// logged in state 37 instead of escaping.
this.catchState = 38;
this.state = 5;
;

case 5:
this.state = 38;
this.catchState = 37;
this.state = 6;
;
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp.Initialize(_jsonstr);
_data = new anywheresoftware.b4a.objects.collections.Map();
_data = _jp.NextObject();
// The parsed map is saved before dispatch, so even an unmatched type leaves the latest payload on
// disk.
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"JsonDialog",_data);
_mods = BA.ObjectToString(_data.Get((Object)("type")));
if (true) break;

case 6:
this.state = 35;
// Matching ignores case; a type that matches none of these goes straight to state 35 and does
// nothing.
if (_mods.toLowerCase().equals("dialog")) { 
this.state = 8;
}else 
{ if (_mods.toLowerCase().equals("fullbanner")) { 
this.state = 10;
}else 
{ if (_mods.toLowerCase().equals("native")) { 
this.state = 12;
}else 
{ if (_mods.toLowerCase().equals("pop")) { 
this.state = 14;
}else 
{ if (_mods.toLowerCase().equals("sync")) { 
this.state = 16;
}else 
{ if (_mods.toLowerCase().equals("gardoone")) { 
this.state = 18;
}else 
{ if (_mods.toLowerCase().equals("startgame")) { 
this.state = 20;
}else 
{ if (_mods.toLowerCase().equals("pluscoin")) { 
this.state = 22;
}else 
{ if (_mods.toLowerCase().equals("minascoin")) { 
this.state = 24;
}else 
{ if (_mods.toLowerCase().equals("setcoin")) { 
this.state = 30;
}else 
{ if (_mods.toLowerCase().equals("setscore")) { 
this.state = 32;
}else 
{ if (_mods.toLowerCase().equals("deleteuser")) { 
this.state = 34;
}}}}}}}}}}}}
if (true) break;

case 8:
this.state = 35;
parent._jsonstatus = anywheresoftware.b4a.keywords.Common.True;
parent._jsonmode = "dialog";
// The 100 ms Sleep returns control to the message loop; the sub resumes in state 39, and only then
// is the ad activity started.
anywheresoftware.b4a.keywords.Common.Sleep(processBA,this,100);
this.state = 39;
return;
case 39:
this.state = 35;
;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._ad.getObject()));
 if (true) break;

case 10:
this.state = 35;
parent._jsonstatus = anywheresoftware.b4a.keywords.Common.True;
parent._jsonmode = "fullbanner";
anywheresoftware.b4a.keywords.Common.Sleep(processBA,this,100);
this.state = 40;
return;
case 40:
this.state = 35;
;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._ad.getObject()));
 if (true) break;

case 12:
this.state = 35;
parent._jsonstatus = anywheresoftware.b4a.keywords.Common.True;
parent._jsonmode = "native";
anywheresoftware.b4a.keywords.Common.Sleep(processBA,this,100);
this.state = 41;
return;
case 41:
this.state = 35;
;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._ad.getObject()));
 if (true) break;

case 14:
this.state = 35;
// Both "popup" and "link" are passed unchanged to the popup action.
_popup = BA.ObjectToString(_data.Get((Object)("popup")));
_link = BA.ObjectToString(_data.Get((Object)("link")));
parent.mostCurrent._gameutils._popupaction(processBA,_popup,_link);
 if (true) break;

case 16:
this.state = 35;
// A fresh request object is initialized before it syncs; nothing else is done with it.
_req = new com.peldarel.asrekalamat.request();
_req._initialize /*String*/ (processBA);
_req._syncmydata /*String*/ ();
 if (true) break;

case 18:
this.state = 35;
// The keys are read with exact case, including the capitalized Year, Month and Day.
_titr = BA.ObjectToString(_data.Get((Object)("titr")));
_matn = BA.ObjectToString(_data.Get((Object)("matn")));
_year = BA.ObjectToString(_data.Get((Object)("Year")));
_month = BA.ObjectToString(_data.Get((Object)("Month")));
_day = BA.ObjectToString(_data.Get((Object)("Day")));
_checkgardoonetime(_titr,_matn,_year,_month,_day);
 if (true) break;

case 20:
this.state = 35;
_titr = BA.ObjectToString(_data.Get((Object)("titr")));
_matn = BA.ObjectToString(_data.Get((Object)("matn")));
_year = BA.ObjectToString(_data.Get((Object)("Year")));
_month = BA.ObjectToString(_data.Get((Object)("Month")));
_day = BA.ObjectToString(_data.Get((Object)("Day")));
_checkplayedtime(_titr,_matn,_year,_month,_day);
 if (true) break;

case 22:
this.state = 35;
// Adds to the stored total, for example 50 stored plus coin 20 stores 70; fractional values are
// truncated by the int cast.
_coin = (int)(BA.ObjectToNumber(_data.Get((Object)("coin"))));
parent.mostCurrent._gamedata._setcoin /*String*/ (processBA,(int) (parent.mostCurrent._gamedata._getcoin /*int*/ (processBA)+_coin));
 if (true) break;

case 24:
this.state = 25;
_coin = (int)(BA.ObjectToNumber(_data.Get((Object)("coin"))));
if (true) break;

case 25:
this.state = 28;
// coins are only taken when enough are available
if (parent.mostCurrent._gamedata._getcoin /*int*/ (processBA)>=_coin) { 
this.state = 27;
}if (true) break;

case 27:
this.state = 28;
parent.mostCurrent._gamedata._setcoin /*String*/ (processBA,(int) (parent.mostCurrent._gamedata._getcoin /*int*/ (processBA)-_coin));
 if (true) break;

case 28:
this.state = 35;
;
 if (true) break;

case 30:
this.state = 35;
_coin = (int)(BA.ObjectToNumber(_data.Get((Object)("coin"))));
// Overwrites the coin total with the given value.
parent.mostCurrent._gamedata._setcoin /*String*/ (processBA,_coin);
 if (true) break;

case 32:
this.state = 35;
_score = (int)(BA.ObjectToNumber(_data.Get((Object)("score"))));
// The given score replaces the stored record as is.
parent.mostCurrent._gamedata._setmyrecord /*String*/ (processBA,_score);
 if (true) break;

case 34:
this.state = 35;
// Removes the stored login on a "deleteuser" message.
parent.mostCurrent._gamedata._deletelogin /*String*/ (processBA);
 if (true) break;

case 35:
this.state = 38;
;
 if (true) break;

case 37:
this.state = 38;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("877922394",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 if (true) break;

case 38:
this.state = -1;
this.catchState = 0;
;
if (true) break;

            }
      } catch (Exception e) {
        // A zero catchState means no handler is active, such as during the logging in state 37, so
        // the error propagates to the caller.
        if (this.catchState == 0)
            throw e;
        this.state = this.catchState;
        processBA.setLastException(e);
      }
    }
}
}
public static String  _my_notification(String _app,String _app2,Object _obj) throws Exception{
// On API 23 and later, the nb6 object is configured and its _build result replaces the shared
// _notification. Older versions configure the shared _notification directly, which relies on
// _process_globals having created it.
if (mostCurrent._gameutils._getsdkversion /*int*/ (processBA)>=android.os.Build.VERSION_CODES.M) { 
nb6 _sea = new nb6();
_sea._initialize(processBA,"Developer","Developer","HIGH",Common.True)._ongoing(Common.False)._autocancel(Common.True);
_sea._description(B4AApplication.getLabelName());
_sea._customvibrate(new long[]{(long)(0),(long)(200)});
_sea._setdefaults(Common.False,Common.True,Common.True);
_sea._smallicon(Common.LoadBitmap(Common.File.getDirAssets(),"notifications.png"));
_sea._largeicon(Common.LoadBitmap(Common.File.getDirAssets(),"ic_launcher.png"));
_sea._color((int) (0xff00b7ff));
// Dismissing the notification sends the "delete" action to the firebasemessaging service.
_sea._deleteaction(mostCurrent._firebasemessaging.getObject(),"delete");
_notification = _sea._build(_app,_app2,"Tag",_obj);
// The id comes from Rnd(10,90), so it is 10 to 89; a repeat id can replace a notification that is
// still shown.
_notification.Notify(anywheresoftware.b4a.keywords.Common.Rnd(10,90));
 }else {
_notification.Initialize2(android.app.NotificationManager.IMPORTANCE_HIGH);
_notification.setSound(anywheresoftware.b4a.keywords.Common.True);
_notification.setVibrate(anywheresoftware.b4a.keywords.Common.True);
_notification.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
_notification.setOnGoingEvent(anywheresoftware.b4a.keywords.Common.False);
_notification.setIcon("icon");
_notification.SetInfoNew(processBA,BA.ObjectToCharSequence(_app),BA.ObjectToCharSequence(_app2),_obj);
_notification.Notify(anywheresoftware.b4a.keywords.Common.Rnd(10,90));
 };
return "";
}
/**
 * Recreates the PushPole helpers and the shared notification, and resets the flags to their
 * starting values.
 */
public static String  _process_globals() throws Exception{
_pushpoleutils = new PushPoleV1.PushPoleB4AUtil();
_pushpole = new PushPoleV1();
_notification = new anywheresoftware.b4a.objects.NotificationWrapper();
_jsongardoone = false;
_jsonstatus = false;
_jsonmode = "off";
return "";
}
public static String  _service_create() throws Exception{
// Initializes PushPole against the shared processBA when the service is first created.
_pushpole.initialize(processBA);
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Only PushPole receive intents are parsed, and an empty JSON string is ignored; every start,
// parsed or not, ends by stopping automatic foreground mode.
if (_startingintent.getAction().equals("com.pushpole.sdk.RECEIVE")) { 
final String _jsonstr = _pushpoleutils.getPushPoleJsonMsg(_startingintent.getObject());
if ((_jsonstr).equals("") == false) { 
_messagereceived(_jsonstr);
 };
 };
mostCurrent._service.StopAutomaticForeground();
return "";
}
}
