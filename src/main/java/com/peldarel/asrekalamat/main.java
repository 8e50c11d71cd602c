package com.peldarel.asrekalamat;

import sylavio.retrofit.Amir_ResponseBody;
import sylavio.retrofit.Builder;
import sylavio.retrofit.Retrofit;

import android.app.Activity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.audio.SoundPoolWrapper;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

import ariagp.aminshahedi.AriaEncryption;

import com.persian.uniquid.UnicId;

import ir.tapsell.sdk.b4a.TapsellRewardedVideo;
import ir.tapsell.sdk.b4a.Tapsell_B4A;

public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	public static BA processBA;
    private static boolean processGlobalsRun = false;
public static anywheresoftware.b4a.sql.SQL _sql2 = null;
public static anywheresoftware.b4a.objects.Timer _text_animator = null;
public static anywheresoftware.b4a.objects.Timer _sptimer = null;
public static anywheresoftware.b4a.objects.Timer _adtimer = null;
public static String _password = "";
public static int _text_type = 0;
public static boolean _opened = false;
public static int _clickloadid = 0;
public static int _clickplayid = 0;
public static int _coinloadid = 0;
public static int _coinplayid = 0;
public static int _dialogloadid = 0;
public static int _dialogplayid = 0;
public static int _corectloadid = 0;
public static int _corectplayid = 0;
public static int _incorectloadid = 0;
public static int _incorectplayid = 0;
public static int _winloadid = 0;
public static int _winplayid = 0;
public static int _helploadid = 0;
public static int _helpplayid = 0;
	BA activityBA;
public sylavio.retrofit.Retrofit _retrofit = null;
public sylavio.retrofit.Builder _builder = null;
public anywheresoftware.b4a.objects.LabelWrapper _progress_label = null;
public anywheresoftware.b4a.audio.SoundPoolWrapper _sounds = null;
public anywheresoftware.b4a.objects.PanelWrapper _paneldialog = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelotherdialog = null;
public anywheresoftware.b4a.objects.collections.Map _update_map = null;
public ariagp.aminshahedi.AriaEncryption _encryption = null;
public ir.tapsell.sdk.b4a.Tapsell_B4A _tapsell = null;
public ir.tapsell.sdk.b4a.TapsellRewardedVideo _tapsellinterstital = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper _admobinterstitialad = null;

/**
 * Runs per activity instance; views, ad objects and the Retrofit client are rebuilt each time,
 * while the static fields here are reset too.
 */
public static String _globals() throws Exception{
_password = "PASSWORD_PLACEHOLDER";
mostCurrent._retrofit = new Retrofit();
mostCurrent._builder = new Builder();
_text_type = 1;
mostCurrent._progress_label = new LabelWrapper();
mostCurrent._sounds = new SoundPoolWrapper();
mostCurrent._paneldialog = new PanelWrapper();
mostCurrent._panelotherdialog = new PanelWrapper();
mostCurrent._update_map = new Map();
_opened = false;
mostCurrent._encryption = new AriaEncryption();
mostCurrent._tapsell = new Tapsell_B4A();
mostCurrent._tapsellinterstital = new TapsellRewardedVideo();
mostCurrent._admobinterstitialad = new AdViewWrapper.InterstitialAdWrapper();
// Sound ids come in load/play pairs; 0 means not loaded or not playing yet.
_clickloadid = 0;
_clickplayid = 0;
_coinloadid = 0;
_coinplayid = 0;
_dialogloadid = 0;
_dialogplayid = 0;
_corectloadid = 0;
_corectplayid = 0;
_incorectloadid = 0;
_incorectplayid = 0;
_winloadid = 0;
_winplayid = 0;
_helploadid = 0;
_helpplayid = 0;
return "";
}

public static void _googleplay_click() throws Exception{
new ResumableSub_GooglePlay_Click(null).resume(processBA, null);
}

/**
 * Children are removed before hiding, so the panel is empty even when it was already hidden.
 */
public static String _hidedialog(PanelWrapper _panel) throws Exception{
_panel.RemoveAllViews();
if (_panel.getVisible()) {
_panel.setVisible(false);
};
return "";
}

public static String _interstitial_adclosed() throws Exception{
Common.LogImpl("87536641","Interstitial_AdClosed",0);
return "";
}

public static String _interstitial_adleftapplication() throws Exception{
Common.LogImpl("87602177","Interstitial_AdLeftApplication",0);
return "";
}

public static String _interstitial_adopened() throws Exception{
Common.LogImpl("87471105","Interstitial_AdOpened",0);
// Records that the ad was actually shown.
_opened = true;
return "";
}

public static String _interstitial_failedtoreceivead(String _errorcode) throws Exception{
Common.LogImpl("87405569","Interstitial_FailedToReceiveAd : "+_errorcode,0);
// With no ad to show, the splash timer moves startup on.
_sptimer.setEnabled(true);
return "";
}

public static String _interstitial_receivead() throws Exception{
Common.LogImpl("87340033","Interstitial_ReceiveAd",0);
// The ad is shown as soon as it loads, during the splash.
_showinterstitialad();
return "";
}

public static void _iranapps_click() throws Exception{
new ResumableSub_Iranapps_Click(null).resume(processBA, null);
}

public static void _jhoobin_click() throws Exception{
new ResumableSub_Jhoobin_Click(null).resume(processBA, null);
}

/**
 * Requires network and ads not removed; otherwise the splash timer is the only way forward.
 */
public static String _loadad() throws Exception{
// Without network or with ads removed, the splash timer takes over
if (gameutils._chacknet(mostCurrent.activityBA)) {
if (!gamedata._getremoveads(mostCurrent.activityBA)) {
// The config value is lower-cased first, so "AdMob" and "admob" match. Any value other than the
// three listed returns without an ad request or the splash timer.
switch (BA.switchObjectToInt(gamedata._getsplashfull(mostCurrent.activityBA).toLowerCase(),"tapsell","admob","off")) {
case 0: {
Tapsell_B4A.Initialize(mostCurrent.activityBA,gamedata._gettapsellkey(mostCurrent.activityBA));
mostCurrent._tapsellinterstital.Initialize(mostCurrent.activityBA,"TapsellInterstitial");
// Loading ends in this request; the Tapsell callbacks must carry startup onward.
mostCurrent._tapsellinterstital.requestAd(gamedata._gettapsellsplashfullid(mostCurrent.activityBA));
return "";
}
case 1: {
mostCurrent._admobinterstitialad.Initialize(mostCurrent.activityBA,"Interstitial",gamedata._getadmobinterstitialid(mostCurrent.activityBA));
// Startup resumes in Interstitial_ReceiveAd or Interstitial_FailedToReceiveAd.
mostCurrent._admobinterstitialad.LoadAd();
return "";
}
case 2: {
_sptimer.setEnabled(true);
return "";
}
default:
return "";
}
}
}
_sptimer.setEnabled(true);
return "";
}

public static void _myket_click() throws Exception{
new ResumableSub_Myket_Click(null).resume(processBA, null);
}

/**
 * Every section keeps only its first element; an empty list leaves saved data for that section
 * unchanged.
 */
public static String _parsconfige(String _json) throws Exception{
JSONParser _parser = new JSONParser();
_parser.Initialize(_json);
new Map();
Map _root = _parser.NextObject();
new List();
List _configlist = (List) AbsObjectWrapper.ConvertToWrapper(new List(),(java.util.List) _root.Get("Confige"));
Map _configmap = new Map();
_configmap.Initialize();
_configmap.Clear();
if (_configlist.getSize() > 0) {
Map _configitem = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(Map.MyMap) _configlist.Get(0));
gamedata._saveconfige_data(mostCurrent.activityBA,_configitem);
};
new List();
List _coinslist = (List) AbsObjectWrapper.ConvertToWrapper(new List(),(java.util.List) _root.Get("Coins"));
Map _coinsmap = new Map();
_coinsmap.Initialize();
_coinsmap.Clear();
if (_coinslist.getSize() > 0) {
Map _coinsitem = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(Map.MyMap) _coinslist.Get(0));
gamedata._savecoins_data(mostCurrent.activityBA,_coinsitem);
};
new List();
List _zoneidlist = (List) AbsObjectWrapper.ConvertToWrapper(new List(),(java.util.List) _root.Get("Ads_ZoneId"));
Map _zoneidmap = new Map();
_zoneidmap.Initialize();
_zoneidmap.Clear();
if (_zoneidlist.getSize() > 0) {
Map _zoneiditem = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(Map.MyMap) _zoneidlist.Get(0));
gamedata._saveads_zoneid_data(mostCurrent.activityBA,_zoneiditem);
};
new Map();
// "Time" is a single object, not a list, and is saved with no size check.
Map _timemap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(Map.MyMap) _root.Get("Time"));
gamedata._savetime(mostCurrent.activityBA,_timemap);
new List();
List _adsconfiglist = (List) AbsObjectWrapper.ConvertToWrapper(new List(),(java.util.List) _root.Get("Ads_Confige"));
Map _adsconfigmap = new Map();
_adsconfigmap.Initialize();
_adsconfigmap.Clear();
if (_adsconfiglist.getSize() > 0) {
Map _adsconfigitem = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(Map.MyMap) _adsconfiglist.Get(0));
gamedata._saveads_confige_data(mostCurrent.activityBA,_adsconfigitem);
};
new List();
List _updatelist = (List) AbsObjectWrapper.ConvertToWrapper(new List(),(java.util.List) _root.Get("Update"));
// A newer server version code forces an update, otherwise the log is sent
if (_updatelist.getSize() > 0) {
mostCurrent._update_map = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(Map.MyMap) _updatelist.Get(0));
int _versioncode = (int) BA.ObjectToNumber(mostCurrent._update_map.Get("VersionCode"));
// Only a strictly higher server code forces an update; an equal code, for example 12 against
// installed 12, sends the log instead.
if (_versioncode > B4AApplication.getVersionCode()) {
_forceupdate();
}else {
_sendlog();
};
}else {
_sendlog();
};
return "";
}

/**
 * The flag makes this run once per process, even when the activity is recreated.
 */
public static void initializeProcessGlobals() {
    if (!processGlobalsRun) {
		processGlobalsRun = true;
		try {
		    // This module's timers and SQL are created before the other modules' globals.
		    _process_globals();
		    ad._process_globals();
		    chalesh._process_globals();
		    clickupdateactivity._process_globals();
		    customanim._process_globals();
		    firebasemessaging._process_globals();
		    game1._process_globals();
		    game2._process_globals();
		    game3._process_globals();
		    gamedata._process_globals();
		    gameutils._process_globals();
		    menu._process_globals();
		    music._process_globals();
		    pushpolemessaging._process_globals();
		    starter._process_globals();
        } catch (Exception e) {
			// The checked exception is wrapped because this method declares none.
			throw new RuntimeException(e);
		}
    }
}

/**
 * Timers and the SQL handle are static, so they survive activity recreation.
 */
public static String _process_globals() throws Exception{
_sql2 = new anywheresoftware.b4a.sql.SQL();
_text_animator = new anywheresoftware.b4a.objects.Timer();
_sptimer = new anywheresoftware.b4a.objects.Timer();
_adtimer = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Callbacks tell requests apart only by Tag, so a single Retrofit handles one request at a time
 * and Tag must name the request just posted.
 */
public static String  _retrofit_onerror(String _status,int _statuscode) throws Exception{
if (gameutils._isdevelopermode(mostCurrent.activityBA)) { 
Common.LogImpl("86029314",BA.ObjectToString(mostCurrent._retrofit.Tag)+" : "+_status,0);};
        switch (BA.switchObjectToInt(mostCurrent._retrofit.Tag,"Config","SendLog","ChangeUID")) {
// A failed config fetch still sends the log, so startup goes on without fresh config.
case 0: {
_sendlog();
break; }
case 1: {
_sptimer.setEnabled(true);
break; }
case 2: {
new Phone();
new UnicId();
Map _m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Clear();
_m.Put((Object)("PUID"),(Object)(UnicId.GetUniqueID()));
_m.Put((Object)("UID"),(Object)(Phone.GetSettings("android_id")));
_m.Put((Object)("Model"),(Object)(anywheresoftware.b4a.phone.Phone.getModel()));
// The stored value is the android_id sent as UID, not the PUID.
gamedata._setpuid(mostCurrent.activityBA,Phone.GetSettings("android_id"));
// Each ChangeUID error posts ChangeUID again, so a lasting error repeats this request on every
// failure.
mostCurrent._retrofit.Post("Retrofit","ChangeUID.php",(java.util.Map) _m.getObject());
mostCurrent._retrofit.Tag = "ChangeUID";
 break; }
default:
break;
}
;
return "";
}
/**
 * Replies are matched lower-cased against fixed server words; "accessdenided" must keep the
 * server's spelling.
 */
public static String  _retrofit_onnext(sylavio.retrofit.Amir_ResponseBody _body) throws Exception{
if (gameutils._isdevelopermode(mostCurrent.activityBA)) { 
Common.LogImpl("86094850",BA.ObjectToString(mostCurrent._retrofit.Tag)+" ==> "+_body.getString(),0);};
        switch (BA.switchObjectToInt(mostCurrent._retrofit.Tag,"Config","SendLog","ChangeUID")) {
case 0: {
if (_body.getString().toLowerCase().equals("accessdenided")) { 
gameutils._sendevent(mostCurrent.activityBA,"SADConfig",(Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(Map.MyMap) Common.Null));
gameutils._toastmessage(mostCurrent.activityBA,"دسترسی غیر مجاز",mostCurrent._activity);
mostCurrent._activity.Finish();
 }else if(_body.getString().toLowerCase().equals("failed")) { 
gameutils._sendevent(mostCurrent.activityBA,"SFConfig",(Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(Map.MyMap) Common.Null));
_sendlog();
 }else {
// A reply that fails to parse is logged and treated like "failed", falling through to the log
// upload.
try {
_parsconfige(_body.getString());
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
Common.LogImpl("86094875",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
_sendlog();
 };
 };
break; }
case 1: {
if (_body.getString().toLowerCase().equals("accessdenided")) { 
gameutils._sendevent(mostCurrent.activityBA,"SADSendLog",(Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(Map.MyMap) Common.Null));
gamedata._deletelogtext2(mostCurrent.activityBA);
gameutils._toastmessage(mostCurrent.activityBA,"دسترسی غیر مجاز",mostCurrent._activity);
mostCurrent._activity.Finish();
 }else {
// The local log is deleted whatever the reply, so a rejected upload is not retried.
gamedata._deletelogtext2(mostCurrent.activityBA);
// Only logged-in players reach the ad step; others go straight to the splash timer.
if (gamedata._getislogin(mostCurrent.activityBA)) { 
_loadad();
 }else {
_sptimer.setEnabled(true);
 };
 };
break; }
case 2: {
if (_body.getString().toLowerCase().equals("accessdenided")) { 
gameutils._toastmessage(mostCurrent.activityBA,"دسترسی غیر مجاز",mostCurrent._activity);
mostCurrent._activity.Finish();
 }else if(_body.getString().toLowerCase().equals("fake")) { 
gamedata._deletelogin(mostCurrent.activityBA);
Object[] _params = new Object[2];
_params[0] = "Segment";
_params[1] = gamedata._getsegment(mostCurrent.activityBA);
mostCurrent._retrofit.Post("Retrofit","GetConfig.php",(java.util.Map) Common.createMap(_params).getObject());
mostCurrent._retrofit.Tag = "Config";
 }else if(_body.getString().toLowerCase().equals("failed")) { 
new Phone();
new UnicId();
Map _m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Clear();
_m.Put((Object)("PUID"),(Object)(UnicId.GetUniqueID()));
_m.Put((Object)("UID"),(Object)(Phone.GetSettings("android_id")));
_m.Put((Object)("Model"),(Object)(anywheresoftware.b4a.phone.Phone.getModel()));
gamedata._setpuid(mostCurrent.activityBA,Phone.GetSettings("android_id"));
mostCurrent._retrofit.Post("Retrofit","ChangeUID.php",(java.util.Map) _m.getObject());
mostCurrent._retrofit.Tag = "ChangeUID";
 }else if(_body.getString().toLowerCase().equals("success")) { 
gamedata._setuidchanged(mostCurrent.activityBA,true);
Object[] _params = new Object[2];
_params[0] = "Segment";
_params[1] = gamedata._getsegment(mostCurrent.activityBA);
mostCurrent._retrofit.Post("Retrofit","GetConfig.php",(java.util.Map) Common.createMap(_params).getObject());
mostCurrent._retrofit.Tag = "Config";
 };
 break; }
default:
break;
}
;
return "";
}
}
