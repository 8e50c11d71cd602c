/*
 * Receives Firebase Cloud Messaging data messages in an Android service and turns them into
 * effects inside the game: ad screens, coin and score changes, local notifications and topic
 * subscriptions. A broadcast receiver forwards intents to the service. onCreate builds the shared
 * process BA once, loads the handler methods and raises service_create, which initialises the
 * messaging wrapper _fm. Each start raises service_start, whose resumable sub hands the intent to
 * _fm, subscribes to topics and reacts to the notification delete action. Arriving messages raise
 * fm_messagearrived, whose resumable sub dispatches on the data's type field and shares results
 * with other modules through static fields.
 */
package com.peldarel.asrekalamat;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class firebasemessaging extends Service {
	/**
	 * Wraps the received intent as the extra "b4a_internal_intent" and starts the service with it,
	 * so the service sees the original broadcast.
	 */
	public static class firebasemessaging_BR extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			BA.LogInfo("** Receiver (firebasemessaging) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, firebasemessaging.class);
			// With a null intent the service is still started, just without the wrapped extra.
			if (intent != null)
				 in.putExtra("b4a_internal_intent", intent);
            anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
		}

	}
	/**
	 * Set in onCreate and cleared in onDestroy; the static subs below reach other modules through
	 * it, so they need a live service instance.
	 */
	static firebasemessaging mostCurrent;
	/**
	 * Created once per process and kept after onDestroy, which never clears it, so a recreated
	 * service reuses the same BA and handler table.
	 */
	public static BA processBA;
	private ServiceHelper _service;
     /**
      * Returns the service class; _deleteaction passes it so that dismissing a notification
      * restarts this service.
      */
     public static Class<?> getObject() {
		return firebasemessaging.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
		mostCurrent = this;
        // One-time setup per process; later onCreate calls skip straight to making a new
        // ServiceHelper.
        if (processBA == null) {
			processBA = new BA(this, null, null, "com.peldarel.asrekalamat", "com.peldarel.asrekalamat.firebasemessaging");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
            try {
                // Calls main.initializeProcessGlobals through reflection so every module's process
                // globals exist before any event is raised; any failure becomes a RuntimeException
                // and aborts creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
			// Builds the name-to-method map that raiseEvent uses and that handleStart queries for
			// service_start.
			processBA.loadHtSubs(this.getClass());
			ServiceHelper.init();
        }
		_service = new ServiceHelper(this);
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.peldarel.asrekalamat.firebasemessaging", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // service_create is raised here only when the starter helper allows it; otherwise the
        // runnable queued in onStartCommand raises it later.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (firebasemessaging) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
	}
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The legacy entry point delegates with flags and startId set to zero.
		onStartCommand(intent, 0, 0);
	}
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
		// When the helper cannot run the start now, a runnable is queued that first raises
		// service_create (skipped in onCreate), then handles the start, then removes the wait.
		if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (firebasemessaging) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// The system does not recreate the service by itself after killing it; only a new start
		// intent brings it back.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(android.content.Intent intent) {
        BA.LogInfo("** Service (firebasemessaging) Start **");
        // If service_start declares a parameter, the intent is wrapped first; _service_start here
        // takes one IntentWrapper, so the first branch runs.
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
        BA.LogInfo("** Service (firebasemessaging) Destroy **");
        // service_destroy is raised before the service and mostCurrent references are cleared, so
        // the handler can still use them.
        processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
        mostCurrent = null;
        processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}
@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Returning null makes the service not bindable; it is only started.
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Set true when the notification with id 11 is posted, cleared when the service restarts with the
 * "delete" action.
 */
public static boolean _jsongardoone = false;
/**
 * Together with _jsonmode, set just before the ad activity is started for dialog, fullbanner and
 * native messages.
 */
public static boolean _jsonstatus = false;
public static String _jsonmode = "";
/**
 * Holds "versioncode##action##coin", e.g. versioncode 42, action "open", coin 10 give
 * "42##open##10".
 */
public static String _update_data = "";
/**
 * Holds "title##coin" from the last holiday message.
 */
public static String _jsonholidaysgift = "";
public static anywheresoftware.b4a.objects.FirebaseNotificationsService.FirebaseMessageWrapper _fm = null;
/**
 * One shared wrapper, replaced by the builder on newer SDKs and reinitialised in place on older
 * ones.
 */
public static anywheresoftware.b4a.objects.NotificationWrapper _notification = null;
/**
 * These module references start as null and nothing in this file assigns them.
 */
public com.peldarel.asrekalamat.main _main = null;
public com.peldarel.asrekalamat.ad _ad = null;
public com.peldarel.asrekalamat.chalesh _chalesh = null;
public com.peldarel.asrekalamat.clickupdateactivity _clickupdateactivity = null;
public com.peldarel.asrekalamat.customanim _customanim = null;
public com.peldarel.asrekalamat.game1 _game1 = null;
public com.peldarel.asrekalamat.game2 _game2 = null;
public com.peldarel.asrekalamat.game3 _game3 = null;
public com.peldarel.asrekalamat.gamedata _gamedata = null;
public com.peldarel.asrekalamat.gameutils _gameutils = null;
public com.peldarel.asrekalamat.menu _menu = null;
public com.peldarel.asrekalamat.music _music = null;
public com.peldarel.asrekalamat.pushpolemessaging _pushpolemessaging = null;
public com.peldarel.asrekalamat.starter _starter = null;
/**
 * Runs Service_Start as a state machine: each resume continues from the stored state, and a Sleep
 * returns out of resume and re-enters it later at the next state.
 */
public static class ResumableSub_Service_Start extends BA.ResumableSub {
public ResumableSub_Service_Start(com.peldarel.asrekalamat.firebasemessaging parent,anywheresoftware.b4a.objects.IntentWrapper _startingintent) {
this.parent = parent;
this._startingintent = _startingintent;
}
/**
 * The constructor receives null here; every member read through parent is static, so Java resolves
 * it by class and no null dereference occurs.
 */
com.peldarel.asrekalamat.firebasemessaging parent;
anywheresoftware.b4a.objects.IntentWrapper _startingintent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 6;
// An uninitialised intent skips HandleIntent, but topic subscription and the later steps still
// run.
if (_startingintent.IsInitialized()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
parent._fm.HandleIntent(_startingintent.getObject());
 if (true) break;

// Sleep(0) yields once, so the subscription runs on a later turn of the message loop rather than
// inside this start call.
case 6:
this.state = 7;
// execution continues in state 11 once the sleep is over
anywheresoftware.b4a.keywords.Common.Sleep(processBA,this,(int) (0));
this.state = 11;
return;
case 11:
this.state = 7;
_subscribetotopic();
 if (true) break;

case 7:
this.state = 10;
// the notification's delete action restarts this service with the action "delete"
if (_startingintent.getAction().equals("delete")) { 
this.state = 9;
}if (true) break;

case 10:
this.state = -1;
// The last step of every start, whichever branch came before.
parent.mostCurrent._service.StopAutomaticForeground();
 if (true) break;

case 9:
this.state = 10;
// Clears both this module's flag and the copy held by pushpolemessaging.
parent._jsongardoone = false;
parent.mostCurrent._pushpolemessaging._jsongardoone = false;
 if (true) break;

            }
        }
    }
}
/**
 * Handles one arriving message; the local fields keep values across the Sleep calls that split the
 * work into states.
 */
public static class ResumableSub_fm_MessageArrived extends BA.ResumableSub {
public ResumableSub_fm_MessageArrived(com.peldarel.asrekalamat.firebasemessaging parent,anywheresoftware.b4a.objects.FirebaseNotificationsService.RemoteMessageWrapper _message) {
this.parent = parent;
this._message = _message;
}
com.peldarel.asrekalamat.firebasemessaging parent;
anywheresoftware.b4a.objects.FirebaseNotificationsService.RemoteMessageWrapper _message;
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
String _action = "";
int _versioncode = 0;
String _packageid = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Logs the whole data map before any parsing.
anywheresoftware.b4a.keywords.Common.LogImpl("88650754","Message data: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_message.GetData().getObject()),0);
if (true) break;

case 1:
this.state = 42;
// From here on any exception moves execution to state 41, which logs it and ends the sub instead
// of propagating.
this.catchState = 41;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 41;
// Every message overwrites this file with its full data map, whatever its type.
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"JsonDialog",_message.GetData());
_mods = BA.ObjectToString(_message.GetData().Get((Object)("type")));
if (true) break;

case 4:
// dispatch on the message's "type" field
this.state = 39;
// Matching is case-insensitive, so "Dialog" and "DIALOG" take the same branch; an unknown type
// goes to state 39 and does nothing.
if (_mods.toLowerCase().equals("dialog")) { 
this.state = 6;
}else if(_mods.toLowerCase().equals("fullbanner")) { 
this.state = 8;
}else if(_mods.toLowerCase().equals("native")) { 
this.state = 10;
}else if(_mods.toLowerCase().equals("pop")) { 
this.state = 12;
}else if(_mods.toLowerCase().equals("sync")) { 
this.state = 14;
}else if(_mods.toLowerCase().equals("gardoone")) { 
this.state = 16;
}else if(_mods.toLowerCase().equals("startgame")) { 
this.state = 18;
}else if(_mods.toLowerCase().equals("pluscoin")) { 
this.state = 20;
}else if(_mods.toLowerCase().equals("minascoin")) { 
this.state = 22;
}else if(_mods.toLowerCase().equals("setcoin")) { 
this.state = 28;
}else if(_mods.toLowerCase().equals("setscore")) { 
this.state = 30;
}else if(_mods.toLowerCase().equals("deleteuser")) { 
this.state = 32;
}else if(_mods.toLowerCase().equals("update")) { 
this.state = 34;
}else if(_mods.toLowerCase().equals("holiday")) { 
this.state = 36;
}else if(_mods.toLowerCase().equals("addpackage")) { 
this.state = 38;
}if (true) break;

case 6:
this.state = 39;
parent._jsonstatus = true;
parent._jsonmode = "dialog";
// Waits 100 ms after setting the flags, then resumes at state 43 to start the ad activity;
// fullbanner and native follow the same pattern.
anywheresoftware.b4a.keywords.Common.Sleep(processBA,this,(int) (100));
this.state = 43;
return;
case 43:
this.state = 39;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._ad.getObject()));
 if (true) break;

case 8:
this.state = 39;
parent._jsonstatus = true;
parent._jsonmode = "fullbanner";
anywheresoftware.b4a.keywords.Common.Sleep(processBA,this,(int) (100));
this.state = 44;
return;
case 44:
this.state = 39;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._ad.getObject()));
 if (true) break;

case 10:
this.state = 39;
parent._jsonstatus = true;
parent._jsonmode = "native";
anywheresoftware.b4a.keywords.Common.Sleep(processBA,this,(int) (100));
this.state = 45;
return;
case 45:
this.state = 39;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._ad.getObject()));
 if (true) break;

case 12:
this.state = 39;
_popup = BA.ObjectToString(_message.GetData().Get((Object)("popup")));
_link = BA.ObjectToString(_message.GetData().Get((Object)("link")));
// The popup and link strings are passed on unchanged to gameutils.
parent.mostCurrent._gameutils._popupaction(processBA,_popup,_link);
 if (true) break;

case 14:
this.state = 39;
// A new request object is created and initialised for each sync message.
_req = new com.peldarel.asrekalamat.request();
_req._initialize(processBA);
_req._syncmydata();
 if (true) break;

case 16:
this.state = 39;
_titr = BA.ObjectToString(_message.GetData().Get((Object)("titr")));
_matn = BA.ObjectToString(_message.GetData().Get((Object)("matn")));
_year = BA.ObjectToString(_message.GetData().Get((Object)("Year")));
_month = BA.ObjectToString(_message.GetData().Get((Object)("Month")));
_day = BA.ObjectToString(_message.GetData().Get((Object)("Day")));
_checkgardoonetime(_titr,_matn,_year,_month,_day);
 if (true) break;

case 18:
this.state = 39;
_titr = BA.ObjectToString(_message.GetData().Get((Object)("titr")));
_matn = BA.ObjectToString(_message.GetData().Get((Object)("matn")));
_year = BA.ObjectToString(_message.GetData().Get((Object)("Year")));
_month = BA.ObjectToString(_message.GetData().Get((Object)("Month")));
_day = BA.ObjectToString(_message.GetData().Get((Object)("Day")));
_checkplayedtime(_titr,_matn,_year,_month,_day);
 if (true) break;

case 20:
this.state = 39;
// Adds to the stored balance, e.g. 50 stored and coin 20 give 70.
_coin = (int)(BA.ObjectToNumber(_message.GetData().Get((Object)("coin"))));
parent.mostCurrent._gamedata._setcoin(processBA,parent.mostCurrent._gamedata._getcoin(processBA)+_coin);
 if (true) break;

case 22:
this.state = 23;
_coin = (int)(BA.ObjectToNumber(_message.GetData().Get((Object)("coin"))));
 if (true) break;

case 23:
// coins are only taken away if enough are left
this.state = 26;
// With 30 stored and coin 50 the check fails and the balance stays 30.
if (parent.mostCurrent._gamedata._getcoin(processBA)>=_coin) { 
this.state = 25;
}if (true) break;

case 25:
this.state = 26;
parent.mostCurrent._gamedata._setcoin(processBA,parent.mostCurrent._gamedata._getcoin(processBA)-_coin);
 if (true) break;

case 26:
this.state = 39;
 if (true) break;

case 28:
this.state = 39;
_coin = (int)(BA.ObjectToNumber(_message.GetData().Get((Object)("coin"))));
// Overwrites the balance outright instead of adding.
parent.mostCurrent._gamedata._setcoin(processBA,_coin);
 if (true) break;

case 30:
this.state = 39;
// The score value is passed to _setmyrecord as is.
_score = (int)(BA.ObjectToNumber(_message.GetData().Get((Object)("score"))));
parent.mostCurrent._gamedata._setmyrecord(processBA,_score);
 if (true) break;

case 32:
this.state = 39;
parent.mostCurrent._gamedata._deletelogin(processBA);
 if (true) break;

case 34:
this.state = 39;
_titr = BA.ObjectToString(_message.GetData().Get((Object)("titr")));
_matn = BA.ObjectToString(_message.GetData().Get((Object)("matn")));
_action = BA.ObjectToString(_message.GetData().Get((Object)("action")));
// Numeric fields go through ObjectToNumber and are truncated to int before the version check.
_coin = (int)(BA.ObjectToNumber(_message.GetData().Get((Object)("coin"))));
_versioncode = (int)(BA.ObjectToNumber(_message.GetData().Get((Object)("versioncode"))));
_checkversioncode(_titr,_matn,_versioncode,_coin,_action);
 if (true) break;

case 36:
this.state = 39;
_titr = BA.ObjectToString(_message.GetData().Get((Object)("titr")));
_matn = BA.ObjectToString(_message.GetData().Get((Object)("matn")));
_coin = (int)(BA.ObjectToNumber(_message.GetData().Get((Object)("coin"))));
// e.g. title "Eid" and coin 100 give "Eid##100"; the notification then uses id 12 and opens main.
parent._jsonholidaysgift = _titr+"##"+BA.NumberToString(_coin);
_my_notification(_titr,_matn,(Object)(parent.mostCurrent._main.getObject()),(int) (12));
 if (true) break;

case 38:
this.state = 39;
_packageid = BA.ObjectToString(_message.GetData().Get((Object)("id")));
parent.mostCurrent._gamedata._setaddpackage(processBA,_packageid);
 if (true) break;

case 39:
this.state = 42;
 if (true) break;

case 41:
this.state = 42;
this.catchState = 0;
// Reached only through the catch below; clears catchState so a second failure is rethrown.
anywheresoftware.b4a.keywords.Common.LogImpl("88650864",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 if (true) break;

case 42:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
        catch (Exception e) {
			// catchState 0 means the failing state was outside the protected region, so the
			// exception propagates to the caller.
			if (catchState == 0) throw e;
			this.state = catchState;
			processBA.setLastException(e);}
    }

}
}
/**
 * Builds "year/month/day" and posts notification 11 either when a stored date exists and is at
 * least 3 days older, or when no date is stored ("no") and the user is logged in. Any exception,
 * for example from date parsing, is logged and the sub returns "".
 */
public static String  _checkgardoonetime(String _title,String _matn,String _year,String _month,String _day) throws Exception{
try {
final String _thedate = _year+"/"+_month+"/"+_day;
if ((mostCurrent._gamedata._getlastgardoone(processBA)).equals("no") == false) { 
final manamsoftware.PersianUltimateDate.PersianUltimateDate _c = new manamsoftware.PersianUltimateDate.PersianUltimateDate();
// notify again only after at least 3 days since the stored date
final long _r = _c.CalculateDaysBetween(mostCurrent._gamedata._getlastgardoone(processBA),_thedate);
// e.g. 2 days apart gives no notification, 3 days apart does and sets _jsongardoone.
if (_r>=3) { 
_jsongardoone = true;
_my_notification(_title,_matn,(Object)(mostCurrent._main.getObject()),(int) (11));
 };
 }else if(mostCurrent._gamedata._getislogin(processBA)) { 
_jsongardoone = true;
_my_notification(_title,_matn,(Object)(mostCurrent._main.getObject()),(int) (11));
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("88847380",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
return "";
}
/**
 * Same decision as _checkgardoonetime but on the last played time, with a 5-day threshold and
 * notification id 10, and it sets no flag.
 */
public static String  _checkplayedtime(String _title,String _matn,String _year,String _month,String _day) throws Exception{
try {
final String _thedate = _year+"/"+_month+"/"+_day;
if ((mostCurrent._gamedata._getlastplayedtime(processBA)).equals("no") == false) { 
final manamsoftware.PersianUltimateDate.PersianUltimateDate _c = new manamsoftware.PersianUltimateDate.PersianUltimateDate();
// remind only after at least 5 days without playing
final long _r = _c.CalculateDaysBetween(mostCurrent._gamedata._getlastplayedtime(processBA),_thedate);
if (_r>=5) { 
_my_notification(_title,_matn,(Object)(mostCurrent._main.getObject()),(int) (10));
 };
 }else if(mostCurrent._gamedata._getislogin(processBA)) { 
_my_notification(_title,_matn,(Object)(mostCurrent._main.getObject()),(int) (10));
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("88912915",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
return "";
}
/**
 * Acts only when the message's version code is greater than the installed one, e.g. installed 7
 * and message 8 notify, 7 and 7 do nothing; both branches use id 25, so a newer update
 * notification replaces an older one.
 */
public static String  _checkversioncode(String _title,String _matn,int _versioncode,int _coin,String _action) throws Exception{
if (_versioncode>anywheresoftware.b4a.keywords.Common.Application.getVersionCode()) { 
if (mostCurrent._gameutils._getsdkversion(processBA)>=android.os.Build.VERSION_CODES.M) { 
// Stored identically in both branches so the update activity finds the same data regardless of
// SDK.
_update_data = BA.NumberToString(_versioncode)+"##"+_action+"##"+BA.NumberToString(_coin);
final com.peldarel.asrekalamat.nb6 _notify = new com.peldarel.asrekalamat.nb6();
_notify._initialize(processBA,"Developer","Developer","HIGH",true)._ongoing(false)._autocancel(true);
_notify._description(anywheresoftware.b4a.keywords.Common.Application.getLabelName());
_notify._customvibrate(new long[] {(long) (0),(long) (200)});
_notify._setdefaults(false,true,true);
_notify._smallicon(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"notifications.png"));
_notify._largeicon(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_launcher.png"));
_notify._color((int) (-16730113));
// Dismissal restarts this service with the action "Update_del", which Service_Start does not
// compare against, so neither gardoone flag is cleared by it.
_notify._deleteaction(getObject(),"Update_del");
_notification = _notify._build(_title,_matn,"Tag",mostCurrent._clickupdateactivity.getObject());
_notification.Notify((int) (25));
 }else {
_update_data = BA.NumberToString(_versioncode)+"##"+_action+"##"+BA.NumberToString(_coin);
_notification.Initialize2(android.app.NotificationManager.IMPORTANCE_HIGH);
_notification.setSound(true);
_notification.setVibrate(true);
_notification.setAutoCancel(true);
_notification.setOnGoingEvent(false);
_notification.setIcon("icon");
_notification.SetInfoNew(processBA,BA.ObjectToCharSequence(_title),BA.ObjectToCharSequence(_matn),(Object)(mostCurrent._clickupdateactivity.getObject()));
_notification.Notify((int) (25));
 };
 };
return "";
}
/**
 * Creates the message sub and resumes it at once; it runs synchronously until its first Sleep.
 */
public static void  _fm_messagearrived(anywheresoftware.b4a.objects.FirebaseNotificationsService.RemoteMessageWrapper _message) throws Exception{
ResumableSub_fm_MessageArrived rsub = new ResumableSub_fm_MessageArrived(null,_message);
rsub.resume(processBA, null);
}
/**
 * Posts a notification that opens _targetactivity; callers pick the id (10, 11 or 12), and posting
 * the same id again replaces the earlier one.
 */
public static String  _my_notification(String _title,String _matn,Object _targetactivity,int _id) throws Exception{
// On Marshmallow and later the nb6 builder is used and dismissal restarts this service with the
// "delete" action; older SDKs use the plain wrapper with no delete action.
if (mostCurrent._gameutils._getsdkversion(processBA)>=android.os.Build.VERSION_CODES.M) { 
final com.peldarel.asrekalamat.nb6 _notify = new com.peldarel.asrekalamat.nb6();
_notify._initialize(processBA,"Developer","Developer","HIGH",true)._ongoing(false)._autocancel(true);
_notify._description(anywheresoftware.b4a.keywords.Common.Application.getLabelName());
_notify._customvibrate(new long[] {(long) (0),(long) (200)});
_notify._setdefaults(false,true,true);
_notify._smallicon(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"notifications.png"));
_notify._largeicon(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_launcher.png"));
_notify._color((int) (-16730113));
_notify._deleteaction(getObject(),"delete");
_notification = _notify._build(_title,_matn,"Tag",_targetactivity);
_notification.Notify(_id);
 }else {
// Reinitialises the shared _notification on every call, discarding whatever the previous call
// built.
_notification.Initialize2(android.app.NotificationManager.IMPORTANCE_HIGH);
_notification.setSound(true);
_notification.setVibrate(true);
_notification.setAutoCancel(true);
_notification.setOnGoingEvent(false);
_notification.setIcon("icon");
_notification.SetInfoNew(processBA,BA.ObjectToCharSequence(_title),BA.ObjectToCharSequence(_matn),_targetactivity);
_notification.Notify(_id);
 };
return "";
}
/**
 * Runs once per process; _jsonmode starts as "off" and the two data strings as the literal text
 * "null", not a null reference.
 */
public static String  _process_globals() throws Exception{
_fm = new anywheresoftware.b4a.objects.FirebaseNotificationsService.FirebaseMessageWrapper();
_notification = new anywheresoftware.b4a.objects.NotificationWrapper();
_jsongardoone = false;
_jsonstatus = false;
_jsonmode = "off";
_update_data = "null";
_jsonholidaysgift = "null";
return "";
}
public static String  _service_create() throws Exception{
// The event prefix "fm" is what routes arriving messages to _fm_messagearrived.
_fm.Initialize(processBA,"fm");
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static void  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
ResumableSub_Service_Start rsub = new ResumableSub_Service_Start(null,_startingintent);
rsub.resume(processBA, null);
}
/**
 * Called on every start: always subscribes to "general", plus the user's segment topic read from
 * gamedata.
 */
public static String  _subscribetotopic() throws Exception{
_fm.SubscribeToTopic("general");
_fm.SubscribeToTopic(mostCurrent._gamedata._getsegment(processBA));
return "";
}
}
