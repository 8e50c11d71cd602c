/*
 * Runs the splash screen's start-up. Activity_Create builds the loading view and two dialog
 * overlays, sets up the Retrofit client and sounds, and analyses the bundled word database unless
 * gamedata reports it done for this version code. It then posts ChangeUID or GetConfig to the
 * server, or shows a retry dialog when offline. Each Post stores a name in _retrofit.Tag, and
 * Retrofit_OnNext and Retrofit_OnError switch on that name to pick the next step: parse the
 * config, possibly show an update dialog, send a pending error log, then request a splash ad. The
 * paths that complete start-up end by enabling SpTimer, whose tick opens the menu activity and
 * finishes this one.
 */
package com.peldarel.asrekalamat;

import sylavio.retrofit.Builder;
import sylavio.retrofit.Retrofit;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.audio.SoundPoolWrapper;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

import ariagp.aminshahedi.AriaEncryption;

import com.persian.uniquid.UnicId;

import ir.tapsell.sdk.b4a.TapsellRewardedVideo;
import ir.tapsell.sdk.b4a.Tapsell_B4A;

import java.lang.ref.WeakReference;

/**
 * Activity whose static mostCurrent field points at the live instance; the update dialog below
 * reaches its sound pool, dialog panel, update map and helpers through it. Its button handlers run
 * as resumable subs: they play the click sound, animate the tapped view, and open the update link,
 * falling back to a browser if that fails.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * The instance currently shown. ResumeMessage and WaitForLayout compare against it to ignore
	 * stale instances.
	 * The resumable subs reach views through this static reference rather than through their
	 * parent, so they act on whichever instance is current when each state runs.
	 */
	public static main mostCurrent;
	/**
	 * Process-wide BA, created by the first onCreate while it is still null and reused by later
	 * instances. Timers, resumable subs and Retrofit are bound to it, so their events outlive any
	 * one activity instance.
	 */
	public static BA processBA;
    /**
     * Guards initializeProcessGlobals so that the process-global setup of every listed module runs
     * once per process, even though afterFirstLayout calls it on each new instance.
     */
    private static boolean processGlobalsRun = false;
	/**
	 * Cleared by every onCreate and set by WaitForLayout once the root layout has a non-zero
	 * width. It keeps a WaitForLayout still queued from an earlier instance from running
	 * afterFirstLayout twice.
	 */
	static boolean afterFirstLayout;
	/**
	 * Root view that onCreate makes the content view. Every view the subs add through _activity
	 * ends up inside it.
	 */
	BALayout layout;
/**
 * Database handle, created per process and opened by AnalizeGameData on the internal copy of the
 * game database. It is opened only while not yet initialized, so later runs in the same process
 * reuse the open handle.
 */
public static anywheresoftware.b4a.sql.SQL _sql2 = null;
/**
 * Drives the dots of the loading text. Activity_Create starts it at 500 ms, and SpTimer_Tick stops
 * it before leaving.
 */
public static anywheresoftware.b4a.objects.Timer _text_animator = null;
/**
 * Ends start-up. Activity_Create initializes it at 2000 ms but leaves it off; every branch that is
 * done with the network or the ads enables it, and its first tick opens the menu. Enabling it
 * twice before that tick does no harm, because the tick disables it first.
 */
public static anywheresoftware.b4a.objects.Timer _sptimer = null;
/**
 * Initialized in Activity_Create with a 10 ms interval under the event name AdTimer.
 */
public static anywheresoftware.b4a.objects.Timer _adtimer = null;
/**
 * Key passed to DecryptString together with each encrypted word of the extra table in
 * AnalizeGameData.
 */
public static String _password = "";
/**
 * Which of the four loading texts the next Text_Animator tick shows, cycling 0 to 3. _globals sets
 * it to 1, so the first tick shows the one-dot text after the three-dot text that Activity_Create
 * sets.
 */
public static int _text_type = 0;
/**
 * Set by the AdMob and Tapsell "opened" callbacks. Activity_Resume reads it when the user returns
 * from the full-screen ad and enables SpTimer.
 */
public static boolean _opened = false;
/**
 * Counts ChangeUID retries, shared by Retrofit_OnError and the "failed" reply of Retrofit_OnNext,
 * so errors and failed replies together count towards the limit. Only _globals resets it to 0.
 */
public static int _changeuidresends = 0;
/**
 * SoundPool load ids (_...loadid), each 0 until Activity_Create loads its sound, and the stream id
 * that the last Play of each sound returned (_...playid). The click sound plays on every store click.
 */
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
	/**
	 * BA tied to this instance and its layout, created in afterFirstLayout. It stays null until
	 * then, which is what onResume tests before posting a ResumeMessage.
	 */
	BA activityBA;
    /**
     * Wrapper of this activity. The subs add the splash views to it, and the access-denied and
     * failure branches call Finish on it.
     */
    ActivityWrapper _activity;
/**
 * Single HTTP client for the whole start-up. Each request posts through it and then overwrites
 * Tag, so only one request's name is kept at a time.
 */
public sylavio.retrofit.Retrofit _retrofit = null;
/**
 * Activity_Create configures it with the base URL, no cache, no cookies and a Token header, then
 * hands it to _retrofit.Initialize.
 */
public sylavio.retrofit.Builder _builder = null;
/**
 * Loading text. Activity_Create fills the progress holder with it, and Text_Animator_Tick rewrites
 * its text every 500 ms.
 */
public anywheresoftware.b4a.objects.LabelWrapper _progress_label = null;
/**
 * Sound pool, initialized with 14 in Activity_Create and loaded there with seven asset sounds
 * whose ids go into the _...loadid fields.
 */
public anywheresoftware.b4a.audio.SoundPoolWrapper _sounds = null;
/**
 * Full-screen overlay, 0x96 alpha black at 10dip elevation, raising PanelDialog events. It hosts
 * the update dialog, and the store buttons show their "not installed" toasts on it.
 */
public anywheresoftware.b4a.objects.PanelWrapper _paneldialog = null;
/**
 * Second full-screen overlay for the no-internet dialog. The dialog lifts it to 20dip so it sits
 * above _paneldialog, and the retry handlers hide it.
 */
public anywheresoftware.b4a.objects.PanelWrapper _panelotherdialog = null;
/**
 * First object of the config's "Update" array. ForceUpdate and direct_Click read IsForce,
 * transfer, Titr, Changes and DirectLink from it.
 */
public anywheresoftware.b4a.objects.collections.Map _update_map = null;
/**
 * Decrypts the "word" column of the extra table in AnalizeGameData.
 */
public ariagp.aminshahedi.AriaEncryption _encryption = null;
public ir.tapsell.sdk.b4a.Tapsell_B4A _tapsell = null;
/**
 * Tapsell ad used as the splash interstitial under the event prefix TapsellInterstitial, which
 * routes its callbacks to the _tapsellinterstitial_on... handlers below.
 */
public ir.tapsell.sdk.b4a.TapsellRewardedVideo _tapsellinterstital = null;
/**
 * AdMob interstitial used when the splash setting is "admob". Its event prefix Interstitial routes
 * callbacks to the _interstitial_... handlers.
 */
public anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper _admobinterstitialad = null;
/**
 * Module references. Calls made through them, such as mostCurrent._gamedata._getislogin, name the
 * same static methods that other lines call directly as gamedata._getislogin.
 */
public com.peldarel.asrekalamat.gamedata _gamedata = null;
public com.peldarel.asrekalamat.gameutils _gameutils = null;
/**
 * Its getObject is the class that SpTimer_Tick starts when the splash ends.
 */
public com.peldarel.asrekalamat.menu _menu = null;
/**
 * Service that Activity_Create schedules with StartServiceAt, 250 ms after the sub reaches its
 * final steps.
 */
public com.peldarel.asrekalamat.firebasemessaging _firebasemessaging = null;


/**
 * Per-instance setup, raised as the "globals" event in afterFirstLayout just before
 * activity_create. It gives every new activity fresh wrappers for the client, overlays, ads and
 * sounds. mostCurrent must already point at the new instance, because the wrappers are stored
 * through it.
 */
public static String _globals() throws Exception{
_password = "PASSWORD_PLACEHOLDER";
mostCurrent._retrofit = new Retrofit();
mostCurrent._builder = new Builder();
// The first tick therefore shows the one-dot text, then moves on to two dots, three dots and none.
_text_type = 1;
mostCurrent._progress_label = new LabelWrapper();
mostCurrent._sounds = new SoundPoolWrapper();
mostCurrent._paneldialog = new PanelWrapper();
mostCurrent._panelotherdialog = new PanelWrapper();
mostCurrent._update_map = new Map();
_opened = false;
// A new activity instance starts its ChangeUID retries from zero.
_changeuidresends = 0;
mostCurrent._encryption = new AriaEncryption();
mostCurrent._tapsell = new Tapsell_B4A();
mostCurrent._tapsellinterstital = new TapsellRewardedVideo();
mostCurrent._admobinterstitialad = new AdViewWrapper.InterstitialAdWrapper();
// The sound ids are reloaded by Activity_Create right after this, so the zeros only last until
// then.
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

/**
 * The parent passed is null. The resumable subs write parent.mostCurrent and parent._field, which
 * Java resolves as static accesses, so no instance is needed.
 */
public static void _googleplay_click() throws Exception{
new ResumableSub_GooglePlay_Click(null).resume(processBA, null);
}

/**
 * Empties the overlay before hiding it, so the next dialog built on the same panel starts with no
 * children. Calling it on an already hidden panel only removes its views.
 */
public static String _hidedialog(PanelWrapper _panel) throws Exception{
_panel.RemoveAllViews();
if (_panel.getVisible()) {
_panel.setVisible(false);
};
return "";
}

/**
 * Only logs. Start-up moves on through Activity_Resume, which sees _opened set when the ad screen
 * gives back focus.
 */
public static String _interstitial_adclosed() throws Exception{
Common.LogImpl("87536641","Interstitial_AdClosed",0);
return "";
}

public static String _interstitial_adleftapplication() throws Exception{
Common.LogImpl("87602177","Interstitial_AdLeftApplication",0);
return "";
}

/**
 * Marks that a full-screen ad was shown, so the later activity_resume enables SpTimer instead of
 * doing nothing.
 */
public static String _interstitial_adopened() throws Exception{
Common.LogImpl("87471105","Interstitial_AdOpened",0);
_opened = true;
return "";
}

/**
 * With no AdMob ad to show, start-up goes straight to the 2 s splash timer.
 */
public static String _interstitial_failedtoreceivead(String _errorcode) throws Exception{
Common.LogImpl("87405569","Interstitial_FailedToReceiveAd : "+_errorcode,0);
_sptimer.setEnabled(true);
return "";
}

/**
 * Shows the ad as soon as it arrives. _showinterstitialad checks again that it is ready and falls
 * back to SpTimer if not.
 */
public static String _interstitial_receivead() throws Exception{
Common.LogImpl("87340033","Interstitial_ReceiveAd",0);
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
 * Requests the splash interstitial that the stored "splash full" setting names. The ad callbacks
 * then continue start-up, or SpTimer does when no ad is requested.
 */
public static String _loadad() throws Exception{
// Without network or with ads removed, the splash timer takes over
if (gameutils._chacknet(mostCurrent.activityBA)) {
if (!gamedata._getremoveads(mostCurrent.activityBA)) {
// The config value is lower-cased first, so "AdMob" and "admob" match. Any value other than the
// three listed falls through to the splash timer below.
switch (BA.switchObjectToInt(gamedata._getsplashfull(mostCurrent.activityBA).toLowerCase(),"tapsell","admob","off")) {
// Tapsell: initialized with the stored app key, then asked for the splash zone id. The answer
// arrives in TapsellInterstitial_OnResponse or TapsellInterstitial_OnError.
case 0: {
Tapsell_B4A.Initialize(mostCurrent.activityBA,gamedata._gettapsellkey(mostCurrent.activityBA));
mostCurrent._tapsellinterstital.Initialize(mostCurrent.activityBA,"TapsellInterstitial");
mostCurrent._tapsellinterstital.requestAd(gamedata._gettapsellsplashfullid(mostCurrent.activityBA));
return "";
}
// AdMob: loads the stored interstitial unit. The answer arrives in Interstitial_ReceiveAd or
// Interstitial_FailedToReceiveAd.
case 1: {
mostCurrent._admobinterstitialad.Initialize(mostCurrent.activityBA,"Interstitial",gamedata._getadmobinterstitialid(mostCurrent.activityBA));
mostCurrent._admobinterstitialad.LoadAd();
return "";
}
// "off" needs no ad, so it ends start-up right away, like the fall-through below.
case 2: {
_sptimer.setEnabled(true);
return "";
}
}
}
}
// Reached with no network, with ads removed, or with an unrecognised setting.
_sptimer.setEnabled(true);
return "";
}

public static void _myket_click() throws Exception{
new ResumableSub_Myket_Click(null).resume(processBA, null);
}

/**
 * Stores the server config from a JSON object holding the arrays "Confige", "Coins", "Ads_ZoneId",
 * "Ads_Confige" and "Update" and the object "Time". Only the first element of each array is used.
 * Any exception thrown while parsing or saving reaches the try in Retrofit_OnNext, which logs it
 * and calls _sendlog.
 */
public static String _parsconfige(String _json) throws Exception{
JSONParser _parser = new JSONParser();
_parser.Initialize(_json);
Map _root = _parser.NextObject();
List _configlist = (List) AbsObjectWrapper.ConvertToWrapper(new List(),(java.util.List) _root.Get("Confige"));
Map _configmap = new Map();
_configmap.Initialize();
_configmap.Clear();
// An empty array saves nothing for that group.
if (_configlist.getSize() > 0) {
Map _configitem = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(Map.MyMap) _configlist.Get(0));
gamedata._saveconfige_data(mostCurrent.activityBA,_configitem);
};
List _coinslist = (List) AbsObjectWrapper.ConvertToWrapper(new List(),(java.util.List) _root.Get("Coins"));
Map _coinsmap = new Map();
_coinsmap.Initialize();
_coinsmap.Clear();
if (_coinslist.getSize() > 0) {
Map _coinsitem = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(Map.MyMap) _coinslist.Get(0));
gamedata._savecoins_data(mostCurrent.activityBA,_coinsitem);
};
List _zoneidlist = (List) AbsObjectWrapper.ConvertToWrapper(new List(),(java.util.List) _root.Get("Ads_ZoneId"));
Map _zoneidmap = new Map();
_zoneidmap.Initialize();
_zoneidmap.Clear();
if (_zoneidlist.getSize() > 0) {
Map _zoneiditem = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(Map.MyMap) _zoneidlist.Get(0));
gamedata._saveads_zoneid_data(mostCurrent.activityBA,_zoneiditem);
};
// "Time" is read as a single object rather than an array and is passed whole to
// gamedata._savetime.
Map _timemap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(Map.MyMap) _root.Get("Time"));
gamedata._savetime(mostCurrent.activityBA,_timemap);
List _adsconfiglist = (List) AbsObjectWrapper.ConvertToWrapper(new List(),(java.util.List) _root.Get("Ads_Confige"));
Map _adsconfigmap = new Map();
_adsconfigmap.Initialize();
_adsconfigmap.Clear();
if (_adsconfiglist.getSize() > 0) {
Map _adsconfigitem = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(Map.MyMap) _adsconfiglist.Get(0));
gamedata._saveads_confige_data(mostCurrent.activityBA,_adsconfigitem);
};
List _updatelist = (List) AbsObjectWrapper.ConvertToWrapper(new List(),(java.util.List) _root.Get("Update"));
// A newer server version code forces an update, otherwise the log is sent
if (_updatelist.getSize() > 0) {
// Kept in _update_map so that ForceUpdate and direct_Click can read its fields later.
mostCurrent._update_map = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(Map.MyMap) _updatelist.Get(0));
// Example: a server VersionCode of 12 against an installed 11 opens the update dialog; 11 or lower
// skips it. _forceupdate does not call _sendlog, so from the dialog start-up only goes on through
// dialog_back, which enables SpTimer.
int _versioncode = (int) BA.ObjectToNumber(mostCurrent._update_map.Get("VersionCode"));
if (_versioncode > B4AApplication.getVersionCode()) {
_forceupdate();
}else {
_sendlog();
};
}else {
// With no "Update" entry, start-up goes on as if no update were needed.
_sendlog();
};
return "";
}

/**
 * Runs _process_globals of this module and every other module in the listed order, once per
 * process. A failure is rethrown unchecked so that it stops the activity rather than being
 * ignored.
 */
public static void initializeProcessGlobals() {
    if (!processGlobalsRun) {
		processGlobalsRun = true;
		try {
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
			throw new RuntimeException(e);
		}
    }
}

/**
 * Creates the timers and the database wrapper once per process. They are initialized later, in
 * Activity_Create and AnalizeGameData.
 */
public static String _process_globals() throws Exception{
_sql2 = new anywheresoftware.b4a.sql.SQL();
_text_animator = new anywheresoftware.b4a.objects.Timer();
_sptimer = new anywheresoftware.b4a.objects.Timer();
_adtimer = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Fetches the config for the player's segment; its reply moves start-up on.
 */
public static String _getconfig() throws Exception{
// The answer arrives in Retrofit_OnNext under the tag "Config". The Tag is set right after the
// Post; the reply is handled by the Retrofit_OnNext and Retrofit_OnError events, which read it.
mostCurrent._retrofit.Post("Retrofit","GetConfig.php",(java.util.Map) Common.createMap(new Object[] {"Segment",gamedata._getsegment(mostCurrent.activityBA)}).getObject());
mostCurrent._retrofit.Tag = "Config";
return "";
}
/**
 * Called when a request fails at the transport level. It reads the tag of the most recent Post to
 * know which step failed.
 */
public static String  _retrofit_onerror(String _status,int _statuscode) throws Exception{
// The request name and status are logged only in developer mode.
if (gameutils._isdevelopermode(mostCurrent.activityBA)) { 
Common.LogImpl("86029314",BA.ObjectToString(mostCurrent._retrofit.Tag)+" : "+_status,0);};
        // Config fails: try to send the log instead. SendLog fails: end start-up through SpTimer.
        // ChangeUID fails: retry. Any other tag is ignored.
        switch (BA.switchObjectToInt(mostCurrent._retrofit.Tag,"Config","SendLog","ChangeUID")) {
case 0: {
_sendlog();
break; }
case 1: {
_sptimer.setEnabled(true);
break; }
case 2: {
// After three resends in a row, start-up moves on to the config; a later start changes the UID.
if (++_changeuidresends > 3) { _getconfig(); break; }
// The retry body is the same as the first ChangeUID request. The stored PUID is set to android_id,
// the same value sent as UID, not to the generated unique id sent as PUID.
Map _m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Clear();
_m.Put((Object)("PUID"),(Object)(UnicId.GetUniqueID()));
_m.Put((Object)("UID"),(Object)(Phone.GetSettings("android_id")));
_m.Put((Object)("Model"),(Object)(anywheresoftware.b4a.phone.Phone.getModel()));
gamedata._setpuid(mostCurrent.activityBA,Phone.GetSettings("android_id"));
// Each ChangeUID error posts ChangeUID again, up to the three resends above.
mostCurrent._retrofit.Post("Retrofit","ChangeUID.php",(java.util.Map) _m.getObject());
// The Tag stays "ChangeUID" so that the next reply or error comes back to this branch.
mostCurrent._retrofit.Tag = "ChangeUID";
 break; }
default:
break;
}
;
return "";
}
/**
 * Handles a server reply by the tag of the request that produced it. Replies are compared after
 * lower-casing, so "Failed" and "failed" match alike.
 */
public static String  _retrofit_onnext(sylavio.retrofit.Amir_ResponseBody _body) throws Exception{
if (gameutils._isdevelopermode(mostCurrent.activityBA)) { 
Common.LogImpl("86094850",BA.ObjectToString(mostCurrent._retrofit.Tag)+" ==> "+_body.getString(),0);};
        switch (BA.switchObjectToInt(mostCurrent._retrofit.Tag,"Config","SendLog","ChangeUID")) {
case 0: {
// The server refused the client: the event is reported, a message is toasted and the activity
// closes without reaching the menu.
if (_body.getString().toLowerCase().equals("accessdenided")) { 
gameutils._sendevent(mostCurrent.activityBA,"SADConfig",(Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(Map.MyMap) Common.Null));
gameutils._toastmessage(mostCurrent.activityBA,"دسترسی غیر مجاز",mostCurrent._activity);
mostCurrent._activity.Finish();
 }else if(_body.getString().toLowerCase().equals("failed")) { 
gameutils._sendevent(mostCurrent.activityBA,"SFConfig",(Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(Map.MyMap) Common.Null));
_sendlog();
 }else {
try {
// Any other body is taken as the config JSON. _parsconfige continues to the update dialog or to
// _sendlog itself.
_parsconfige(_body.getString());
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
Common.LogImpl("86094875",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
_sendlog();
 };
 };
break; }
// The stored log is deleted on both branches, so a log the server has answered is not sent again.
// Only logged-in players go on to the splash ad; the others go straight to the timer.
case 1: {
if (_body.getString().toLowerCase().equals("accessdenided")) { 
gameutils._sendevent(mostCurrent.activityBA,"SADSendLog",(Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(Map.MyMap) Common.Null));
gamedata._deletelogtext2(mostCurrent.activityBA);
gameutils._toastmessage(mostCurrent.activityBA,"دسترسی غیر مجاز",mostCurrent._activity);
mostCurrent._activity.Finish();
 }else {
gamedata._deletelogtext2(mostCurrent.activityBA);
if (gamedata._getislogin(mostCurrent.activityBA)) { 
_loadad();
 }else {
_sptimer.setEnabled(true);
 };
 };
break; }
// ChangeUID replies: "fake" forgets the login, "failed" retries under the shared counter, and
// "success" records the change. All three then continue with the config. Any other reply is
// ignored.
case 2: {
if (_body.getString().toLowerCase().equals("accessdenided")) { 
gameutils._toastmessage(mostCurrent.activityBA,"دسترسی غیر مجاز",mostCurrent._activity);
mostCurrent._activity.Finish();
 }else if(_body.getString().toLowerCase().equals("fake")) { 
// The stored login is deleted before the config is requested, so the rest of the app treats the
// player as logged out.
gamedata._deletelogin(mostCurrent.activityBA);
_getconfig();
 }else if(_body.getString().toLowerCase().equals("failed")) { 
// Example: a counter already at 3 becomes 4 here, passes the limit and the config is fetched
// instead of a fourth resend.
if (++_changeuidresends > 3) { _getconfig(); break; }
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
// Recording the change makes later starts skip ChangeUID and ask for the config directly.
gamedata._setuidchanged(mostCurrent.activityBA,true);
_getconfig();
 };
 break; }
default:
break;
}
;
return "";
}
	/**
	 * True only until the first activity_create of the process has been raised, and passed to it
	 * as FirstTime.
	 */
	private static boolean isFirst = true;

	/**
	 * Makes this instance current, creates the process BA on first use, and marks the activity
	 * paused. Activity_create is deferred until WaitForLayout sees the layout measured, polling
	 * every 5 ms.
	 */
	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.peldarel.asrekalamat", "com.peldarel.asrekalamat.main");
			processBA.loadHtSubs(main.class);
		}
		processBA.setActivityPaused(true);
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}

	/**
	 * Creates the per-instance BA and wrapper, runs process globals, then raises globals,
	 * activity_create and activity_resume in that order. The first guard drops calls for an
	 * instance that has already been replaced.
	 */
	private void afterFirstLayout() {
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.peldarel.asrekalamat", "com.peldarel.asrekalamat.main");
		_activity = new ActivityWrapper(activityBA, "activity");
		initializeProcessGlobals();
		processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
		BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may finish this activity or let another become current; in that case no
		// resume event is raised for this instance.
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (main) Resume **");
		processBA.raiseEvent(null, "activity_resume");
	}

	/**
	 * Posts the resume instead of raising it directly, so the event runs after the current
	 * lifecycle call returns.
	 */
	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		// activityBA is null until the first layout has run activity_create.
		if (activityBA != null)
			BA.handler.post(new ResumeMessage(this));
	}

	/**
	 * Raises activity_pause with isFinishing as UserClosed, then clears mostCurrent. Queued
	 * ResumeMessage and WaitForLayout runnables then see no current instance and do nothing.
	 */
	@Override
	public void onPause() {
		super.onPause();
		if (_activity == null || this != mostCurrent)
			return;
		BA.LogInfo("** Activity (main) Pause, UserClosed = " + isFinishing() + " **");
		processBA.raiseEvent2(_activity, true, "activity_pause", false, isFinishing());
		processBA.setActivityPaused(true);
		mostCurrent = null;
	}

	/**
	 * Key events reach the activity_keypress sub only if it exists. Back is always consumed and
	 * handled on a later message; other keys are consumed only when the sub says so.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (processBA.subExists("activity_keypress")) {
			HandleKeyDelayed hk = new HandleKeyDelayed();
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			if (hk.runDirectly(keyCode))
				return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	// Menu items added with addMenuItem (title, event name); a click raises <event name>_click.
	java.util.ArrayList<String[]> menuItems;
	/**
	 * Records a menu item as a (title, event name) pair. Items added after the options menu was
	 * first built only appear if the menu is created again.
	 */
	public void addMenuItem(String title, String eventName) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<String[]>();
		menuItems.add(new String[] {title, eventName});
	}

	/**
	 * Returns false with no items, so no options menu is shown. Event names are lower-cased so
	 * that the raised event matches the lower-case sub names.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		if (menuItems == null)
			return false;
		for (String[] item : menuItems)
			menu.add(item[0]).setOnMenuItemClickListener(new B4AMenuItemsClickListener(item[1].toLowerCase()));
		return true;
	}

	/**
	 * Gives the shared B4A runtime this instance's BA; it is null before the first layout.
	 */
	public BA getActivityBA() {
		return activityBA;
	}

	public BALayout getLayout() {
		return layout;
	}

	/**
	 * The class object that StartActivity and similar calls use to name this activity.
	 */
	public static Class<?> getObject() {
		return main.class;
	}

/**
 * Starts the start-up sequence as a resumable sub, so its Sleep and Wait For calls can pause it
 * without blocking the UI thread.
 */
public static void _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * Coming back from an opened splash ad (its screen closed) moves start-up on to the splash timer.
 */
public static String _activity_resume() throws Exception{
// Without an opened ad this is a plain return to the app and does nothing.
if (_opened) {
_sptimer.setEnabled(true);
};
return "";
}
/**
 * Starts the analysis and returns its wrapper at once. Activity_Create waits on it with Wait For
 * "complete" and receives true or false.
 */
public static Common.ResumableSubWrapper _analizegamedata() throws Exception{
ResumableSub_AnalizeGameData rsub = new ResumableSub_AnalizeGameData(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Same pattern as above: the returned wrapper completes with true when the deletion loop has run.
 */
public static Common.ResumableSubWrapper _clearolddata() throws Exception{
ResumableSub_ClearOldData rsub = new ResumableSub_ClearOldData(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * The map gives Count, Red_Event, Red_Text, Green_Event and Green_Text. Each event name becomes
 * the click event of a button, such as TryConfige leading to _tryconfige_click.
 */
public static void _createnointernetdialog(Map _data) throws Exception{
ResumableSub_CreateNointernetDialog rsub = new ResumableSub_CreateNointernetDialog(null,_data);
rsub.resume(processBA, null);
}
/**
 * Shows the update dialog built from _update_map; the caller does not wait for it.
 */
public static void _forceupdate() throws Exception{
ResumableSub_ForceUpdate rsub = new ResumableSub_ForceUpdate(null);
rsub.resume(processBA, null);
}
/**
 * Width of the label's text in its font and size, measured on a canvas over its parent.
 */
public static float _gettextwidth(LabelWrapper _lb) throws Exception{
// The canvas wraps the label's parent, so the label must already have been added to a view.
anywheresoftware.b4a.objects.drawable.CanvasWrapper _bw = null;
_bw = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_bw.Initialize((android.view.View)(_lb.getParent()));
if (true) return _bw.MeasureStringWidth(_lb.getText(),_lb.getTypeface(),_lb.getTextSize());
return 0f;
}
/**
 * Raised by the "Bazaar" button that the update dialog creates.
 */
public static void _bazaar_click() throws Exception{
new ResumableSub_Bazaar_Click(null).resume(processBA, null);
}
/**
 * Raised by the "direct" button that the update dialog creates; it opens the DirectLink of the
 * update entry.
 */
public static void _direct_click() throws Exception{
new ResumableSub_direct_Click(null).resume(processBA, null);
}
/**
 * Raised by the close button of the update dialog, whose event name is dialog_back.
 */
public static void _dialog_back_click() throws Exception{
new ResumableSub_dialog_back_Click(null).resume(processBA, null);
}
    // Sends a pending error log to the server; without one, goes on to the ad or the splash timer.
    public static String  _sendlog() throws Exception{
// The log map has an "Availible" flag plus the "Error" and "StackTrace" texts to send.
Map _m = null;
_m = new Map();
_m.Initialize();
_m.Clear();
// No pending log: a logged-in player goes to the splash ad and anyone else straight to the timer,
// the same choice the SendLog reply handler makes.
Map _l = mostCurrent._gamedata._getlogtext2(mostCurrent.activityBA);
if (_l.Get((Object)("Availible")).equals((Object)(anywheresoftware.b4a.keywords.Common.False))) { 
if (mostCurrent._gamedata._getislogin(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.True) { 
_loadad();
 }else {
_sptimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 }else if(_l.Get((Object)("Availible")).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
_m = new Map();
_m.Initialize();
_m.Clear();
// The request carries the stored PUID with the saved error and stack trace. Its reply arrives in
// Retrofit_OnNext under "SendLog".
_m.Put((Object)("PUID"),(Object)(mostCurrent._gamedata._getpuid(mostCurrent.activityBA)));
_m.Put((Object)("Error"),_l.Get((Object)("Error")));
_m.Put((Object)("StackTrace"),_l.Get((Object)("StackTrace")));
mostCurrent._retrofit.Post("Retrofit","SendLog.php",(java.util.Map)(_m.getObject()));
mostCurrent._retrofit.Tag = (Object)("SendLog");
 };
return "";
}
/**
 * Shows the interstitial that _loadad requested, chosen by the same lower-cased setting. A Tapsell
 * ad is shown directly; an AdMob ad only when initialized and ready, otherwise start-up falls back
 * to SpTimer. Any other setting shows nothing.
 */
public static String  _showinterstitialad() throws Exception{
switch (BA.switchObjectToInt(mostCurrent._gamedata._getsplashfull(mostCurrent.activityBA).toLowerCase(),"tapsell","admob")) {
case 0:
mostCurrent._tapsellinterstital.showAd();
 break;
case 1:
if (mostCurrent._admobinterstitialad.IsInitialized() && mostCurrent._admobinterstitialad.getReady()) { 
mostCurrent._admobinterstitialad.Show();
 }else {
_sptimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 break;
}
;
return "";
}
/**
 * Runs once per start-up: both timers are stopped first so that neither fires again while the menu
 * opens. The menu is started with a fade and this activity is finished. An exception is only
 * logged.
 */
public static String  _sptimer_tick() throws Exception{
try { _sptimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_text_animator.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._menu.getObject()));
mostCurrent._gameutils._setanimation(mostCurrent.activityBA,"fade_in","fade_out");
mostCurrent._activity.Finish();
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);Common.LogImpl("85570572",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Only logs. Moving on after the ad relies on _opened and Activity_Resume.
 */
public static String  _tapsellinterstitial_onclosed() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("87143425","onClosed",0);
return "";
}
/**
 * No Tapsell ad: start-up ends through the splash timer.
 */
public static String  _tapsellinterstitial_onerror(String _error) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("87208961","onError error:"+_error,0);
_sptimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Same role as Interstitial_AdOpened: lets Activity_Resume move on when the user comes back.
 */
public static String  _tapsellinterstitial_onopened() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("87077889","onOpened",0);
_opened = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * If showing the ad throws, the error is logged and the splash timer takes over, so start-up is
 * not left stuck.
 */
public static String  _tapsellinterstitial_onresponse() throws Exception{
try { anywheresoftware.b4a.keywords.Common.LogImpl("87274498","onResponse",0);
_showinterstitialad();
 } 
       catch (Exception e13) {
			processBA.setLastException(e13);Common.LogImpl("87274501",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
_sptimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
// Cycles the loading label through zero to three trailing dots.
public static String  _text_animator_tick() throws Exception{
// At the 500 ms interval a full cycle through the four texts takes 2 s.
switch (_text_type) {
case 0: {
mostCurrent._progress_label.setText(BA.ObjectToCharSequence("\u062f\u0631\u062d\u0627\u0644 \u0628\u0627\u0631\u06af\u0630\u0627\u0631\u06cc "));
_text_type = (int) (1);
 break; }
case 1: {
mostCurrent._progress_label.setText(BA.ObjectToCharSequence("\u062f\u0631\u062d\u0627\u0644 \u0628\u0627\u0631\u06af\u0630\u0627\u0631\u06cc ."));
_text_type = (int) (2);
 break; }
case 2: {
mostCurrent._progress_label.setText(BA.ObjectToCharSequence("\u062f\u0631\u062d\u0627\u0644 \u0628\u0627\u0631\u06af\u0630\u0627\u0631\u06cc .."));
_text_type = (int) (3);
 break; }
case 3: {
mostCurrent._progress_label.setText(BA.ObjectToCharSequence("\u062f\u0631\u062d\u0627\u0644 \u0628\u0627\u0631\u06af\u0630\u0627\u0631\u06cc ..."));
_text_type = (int) (0);
 break; }
}
;
return "";
}
/**
 * Raised by the green retry button of the no-internet dialog, whose event name is TryChangeUID.
 */
public static void  _trychangeuid_click() throws Exception{
ResumableSub_TryChangeUID_Click rsub = new ResumableSub_TryChangeUID_Click(null);
rsub.resume(processBA, null);
}
// Resumable click handler; state 11 is reached after the 200 ms Sleep.
public static class ResumableSub_TryChangeUID_Click extends BA.ResumableSub {
/**
 * The parent is always null here; the fields below keep values across the Sleep.
 */
public ResumableSub_TryChangeUID_Click(com.peldarel.asrekalamat.main parent) {
this.parent = parent;
}
com.peldarel.asrekalamat.main parent;
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
anywheresoftware.b4a.phone.Phone _ph = null;
com.persian.uniquid.UnicId _puid = null;
Map _mp = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

            // Sender is the label that raised the click. It is animated as feedback before
            // anything else.
            case 0:
this.state = 1;
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
parent.mostCurrent._gameutils._clickaninmation(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lb.getObject()))));
if (true) break;

// The click sound plays only when the sound setting is the string "on".
case 1:
this.state = 4;
if ((parent.mostCurrent._gamedata._getsound(parent.mostCurrent.activityBA)).equals("on")) { 
this.state = 3;
;}
if (true) break;

case 3:
this.state = 4;
// Plays at full volume on both channels, priority 1, no loop, normal rate. The returned stream id
// replaces the last one stored.
parent._clickplayid = parent.mostCurrent._sounds.Play(parent._clickloadid,(float) (1.0),(float) (1.0),(int) (1),(int) (0),(float) (1.0));
if (true) break;

// The short wait lets the click animation and sound play before the overlay is hidden.
case 4:
this.state = 5;
;
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,200);
this.state = 11;
return;
case 11:
this.state = 5;
;
// The old dialog is removed first, so a second offline result below rebuilds it from scratch
// instead of stacking views.
parent.mostCurrent._hidedialog(parent.mostCurrent._panelotherdialog);
if (true) break;

case 5:
this.state = 10;
// Network is checked again after the wait, because the user may have just connected.
if (parent.mostCurrent._gameutils._chacknet(mostCurrent.activityBA)) { 
this.state = 7;
}else {
this.state = 9;
}if (true) break;

// Sends the same identifiers as Activity_Create. The reply and any error come back to the
// ChangeUID branches of the Retrofit handlers.
case 7:
this.state = 10;
_ph = new anywheresoftware.b4a.phone.Phone();
_puid = new com.persian.uniquid.UnicId();
_mp = new Map();
_mp.Initialize();
_mp.Clear();
_mp.Put((Object)("PUID"),(Object)(_puid.GetUniqueID()));
_mp.Put((Object)("UID"),(Object)(_ph.GetSettings("android_id")));
_mp.Put((Object)("Model"),(Object)(_ph.getModel()));
parent.mostCurrent._gamedata._setpuid(mostCurrent.activityBA,_ph.GetSettings("android_id"));
parent.mostCurrent._retrofit.Post("Retrofit","ChangeUID.php",(java.util.Map)(_mp.getObject()));
parent.mostCurrent._retrofit.Tag = (Object)("ChangeUID");
 if (true) break;

// Still offline: the same dialog reappears with the same button, so the user can retry as often as
// needed.
case 9:
this.state = 10;
_mp = new Map();
_mp.Initialize();
_mp.Clear();
_mp.Put((Object)("Count"),(Object)(1));
_mp.Put((Object)("Red_Event"),(Object)(""));
_mp.Put((Object)("Red_Text"),(Object)(""));
_mp.Put((Object)("Green_Event"),(Object)("TryChangeUID"));
_mp.Put((Object)("Green_Text"),(Object)("\u062a\u0644\u0627\u0634 \u062f\u0648\u0628\u0627\u0631\u0647"));
parent._createnointernetdialog(_mp);
 if (true) break;

case 10:
this.state = -1;
;
if (true) break;

default:
    continue;
}
}
}
}
/**
 * Raised by the green retry button whose event name is TryConfige; it repeats the config request
 * of a player who is not logged in.
 */
public static void  _tryconfige_click() throws Exception{
ResumableSub_TryConfige_Click rsub = new ResumableSub_TryConfige_Click(null);
rsub.resume(processBA, null);
}
// Resumable click handler; state 11 is reached after the 200 ms Sleep.
public static class ResumableSub_TryConfige_Click extends BA.ResumableSub {
public ResumableSub_TryConfige_Click(com.peldarel.asrekalamat.main parent) {
this.parent = parent;
}
com.peldarel.asrekalamat.main parent;
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
Map _mp = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

            // Same opening as TryChangeUID_Click: animate the sender, play the click sound, wait
            // 200 ms, hide the overlay.
            case 0:
this.state = 1;
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
parent.mostCurrent._gameutils._clickaninmation(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lb.getObject()))));
if (true) break;

case 1:
this.state = 4;
if ((parent.mostCurrent._gamedata._getsound(parent.mostCurrent.activityBA)).equals("on")) { 
this.state = 3;
;}
if (true) break;

case 3:
this.state = 4;
parent._clickplayid = parent.mostCurrent._sounds.Play(parent._clickloadid,(float) (1.0),(float) (1.0),(int) (1),(int) (0),(float) (1.0));
if (true) break;

case 4:
this.state = 5;
;
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,200);
this.state = 11;
return;
case 11:
this.state = 5;
;
parent.mostCurrent._hidedialog(parent.mostCurrent._panelotherdialog);
if (true) break;

case 5:
this.state = 10;
// Online: the request matches _getconfig, so its reply follows the "Config" branch of
// Retrofit_OnNext.
if (parent.mostCurrent._gameutils._chacknet(mostCurrent.activityBA)) { 
this.state = 7;
}else {
this.state = 9;
}if (true) break;

case 7:
this.state = 10;
parent.mostCurrent._retrofit.Post("Retrofit","GetConfig.php",(java.util.Map)(anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("Segment"),(Object)(parent.mostCurrent._gamedata._getsegment(parent.mostCurrent.activityBA))}).getObject()));
parent.mostCurrent._retrofit.Tag = (Object)("Config");
if (true) break;

// Still offline: the dialog is rebuilt with the TryConfige button.
case 9:
this.state = 10;
_mp = new Map();
_mp.Initialize();
_mp.Clear();
_mp.Put((Object)("Count"),(Object)(1));
_mp.Put((Object)("Red_Event"),(Object)(""));
_mp.Put((Object)("Red_Text"),(Object)(""));
_mp.Put((Object)("Green_Event"),(Object)("TryConfige"));
_mp.Put((Object)("Green_Text"),(Object)("\u062a\u0644\u0627\u0634 \u062f\u0648\u0628\u0627\u0631\u0647"));
parent._createnointernetdialog(_mp);
 if (true) break;

case 10:
this.state = -1;
;
if (true) break;

default:
    continue;
}
}
}
}

// Resumable click handler; state 11 is reached after the 200 ms Sleep.
public static class ResumableSub_Myket_Click extends BA.ResumableSub {
public ResumableSub_Myket_Click(com.peldarel.asrekalamat.main parent) {
this.parent = parent;
}
com.peldarel.asrekalamat.main parent;
anywheresoftware.b4a.objects.LabelWrapper _lb = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

            // The click is reported as an event before the feedback animation runs.
            case 0:
this.state = 1;
parent.mostCurrent._gameutils._sendevent(mostCurrent.activityBA,"SMyket_Click",(Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(anywheresoftware.b4a.keywords.Common.Null))));
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
parent.mostCurrent._gameutils._clickaninmation(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lb.getObject()))));
if (true) break;

case 1:
this.state = 4;
if ((parent.mostCurrent._gamedata._getsound(parent.mostCurrent.activityBA)).equals("on")) { 
this.state = 3;
;}
if (true) break;

case 3:
this.state = 4;
parent._clickplayid = parent.mostCurrent._sounds.Play(parent._clickloadid,(float) (1.0),(float) (1.0),(int) (1),(int) (0),(float) (1.0));
if (true) break;

case 4:
this.state = 5;
;
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,200);
this.state = 11;
return;
case 11:
this.state = 5;
;
if (true) break;

// Opens the app's page in the Myket app when it is installed. Otherwise a toast on _paneldialog at
// 90% of the screen height says it is missing.
case 5:
this.state = 10;
if (parent.mostCurrent._gameutils._is_myket_installed(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 7;
}else {
this.state = 9;
}if (true) break;

case 7:
this.state = 10;
// The package name of this app selects which store page opens.
parent.mostCurrent._gameutils._myket_appdetail(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Application.getPackageName());
 if (true) break;

case 9:
this.state = 10;
parent.mostCurrent._gameutils._toastonpanel(mostCurrent.activityBA,"\u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 \u0645\u0627\u06cc\u06a9\u062a \u0631\u0648\u06cc \u06af\u0648\u0634\u06cc \u0634\u0645\u0627 \u0646\u0635\u0628 \u0646\u0645\u06cc \u0628\u0627\u0634\u062f",parent.mostCurrent._paneldialog,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA));
 if (true) break;

case 10:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Click handler of the "Jhoobin" update button. Unlike the other store buttons it does not check
 * for the store app; it tries to open the page and treats any exception as "store not installed".
 */
public static class ResumableSub_Jhoobin_Click extends BA.ResumableSub {
public ResumableSub_Jhoobin_Click(com.peldarel.asrekalamat.main parent) {
this.parent = parent;
}
LabelWrapper _lb = null;
com.peldarel.asrekalamat.main parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
// The outer loop re-enters the switch after an exception has been redirected to catchState.
try {
while (true) {
switch (state) {
case -1:
break;
case 0:
//report the click and animate the sender label
this.state = 1;
gameutils._sendevent(main.mostCurrent.activityBA,"SJhoobin_Click",(Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) Common.Null));
_lb = new LabelWrapper();
_lb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) Common.Sender(main.mostCurrent.activityBA));
gameutils._clickaninmation(main.mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _lb.getObject()));
continue;
case 1:
//play the click sound only when sound is on
this.state = 4;
if (gamedata._getsound(main.mostCurrent.activityBA).equals("on")) {
this.state = 3;
}
continue;
case 3:
this.state = 4;
main._clickplayid = main.mostCurrent._sounds.Play(main._clickloadid,1.0F,1.0F,1,0,1.0F);
continue;
case 4:
//wait 200 ms before opening the store page
this.state = 5;
Common.Sleep(main.mostCurrent.activityBA,this,200);
this.state = 11;
break;
// Entering the try region: exceptions from now on jump to state 9 instead of escaping.
case 5:
this.state = 10;
this.catchState = 9;
this.state = 7;
continue;
case 7:
this.state = 10;
this.catchState = 9;
// A failure to open the store page throws here and resumes at state 9 through the catch below.
gameutils._jhoobin_appdetail(main.mostCurrent.activityBA,B4AApplication.getPackageName());
continue;
case 9:
//opening failed: log it and tell the user the store app is missing
this.state = 10;
// Leaving the try region before the fallback runs, so an exception in the toast itself propagates.
this.catchState = 0;
Common.LogImpl("86488078",BA.ObjectToString(Common.LastException(main.mostCurrent.activityBA)),0);
gameutils._toastonpanel(main.mostCurrent.activityBA,"\u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 \u0686\u0627\u0631\u062e\u0648\u0646\u0647 \u06cc\u0627 \u067e\u0627\u0631\u0633 \u0647\u0627\u0628 \u0631\u0648\u06cc \u06af\u0648\u0634\u06cc \u0634\u0645\u0627 \u0646\u0635\u0628 \u0646\u0645\u06cc \u0628\u0627\u0634\u062f",main.mostCurrent._paneldialog,Common.PerYToCurrent(90.0F,main.mostCurrent.activityBA));
continue;
case 10:
this.state = -1;
this.catchState = 0;
continue;
case 11:
this.state = 5;
continue;
default:
continue;
}
return;
}
}
catch (Exception e) {
// Outside a try region (catchState 0) the exception leaves the sub; inside one it is recorded and
// execution resumes at the catch state.
if (catchState == 0)
throw e;
this.state = catchState;
main.processBA.setLastException(e);
}
}
}
}
/**
 * Click handler of the "Iranapps" update button. It checks that the store app is installed, then
 * opens this app's page there, and toasts otherwise.
 */
public static class ResumableSub_Iranapps_Click extends BA.ResumableSub {
public ResumableSub_Iranapps_Click(com.peldarel.asrekalamat.main parent) {
this.parent = parent;
}
LabelWrapper _lb = null;
com.peldarel.asrekalamat.main parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
break;
case 0:
//report the click and animate the sender label
this.state = 1;
gameutils._sendevent(main.mostCurrent.activityBA,"SIranapps_Click",(Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) Common.Null));
_lb = new LabelWrapper();
_lb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) Common.Sender(main.mostCurrent.activityBA));
gameutils._clickaninmation(main.mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _lb.getObject()));
continue;
case 1:
//play the click sound only when sound is on
this.state = 4;
if (gamedata._getsound(main.mostCurrent.activityBA).equals("on")) {
this.state = 3;
}
continue;
case 3:
this.state = 4;
main._clickplayid = main.mostCurrent._sounds.Play(main._clickloadid,1.0F,1.0F,1,0,1.0F);
continue;
case 4:
//wait 200 ms before opening the store page
this.state = 5;
Common.Sleep(main.mostCurrent.activityBA,this,200);
this.state = 11;
// Breaking out of the switch reaches the return after it, pausing the sub until Sleep resumes it
// at state 11.
break;
case 5:
this.state = 10;
if (gameutils._is_iranapps_installed(main.mostCurrent.activityBA)) {
this.state = 7;
continue;
}
this.state = 9;
continue;
case 7:
this.state = 10;
gameutils._iranapps_detail(main.mostCurrent.activityBA,B4AApplication.getPackageName());
continue;
case 9:
//store app is not installed
this.state = 10;
gameutils._toastonpanel(main.mostCurrent.activityBA,"\u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 \u0627\u06cc\u0631\u0627\u0646 \u0627\u067e\u0633 \u0631\u0648\u06cc \u06af\u0648\u0634\u06cc \u0634\u0645\u0627 \u0646\u0635\u0628 \u0646\u0645\u06cc \u0628\u0627\u0634\u062f",main.mostCurrent._paneldialog,Common.PerYToCurrent(90.0F,main.mostCurrent.activityBA));
continue;
case 10:
this.state = -1;
continue;
case 11:
this.state = 5;
continue;
default:
continue;
}
return;
}
}
}
/**
 * Click handler of the "GooglePlay" update button. It follows the same sequence as the Iranapps
 * handler, with the Google Play checks and page.
 */
public static class ResumableSub_GooglePlay_Click extends BA.ResumableSub {
public ResumableSub_GooglePlay_Click(com.peldarel.asrekalamat.main parent) {
this.parent = parent;
}
LabelWrapper _lb = null;
com.peldarel.asrekalamat.main parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
break;
case 0:
//report the click and animate the sender label
this.state = 1;
gameutils._sendevent(main.mostCurrent.activityBA,"SGoogle_Click",(Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) Common.Null));
_lb = new LabelWrapper();
_lb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) Common.Sender(main.mostCurrent.activityBA));
gameutils._clickaninmation(main.mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _lb.getObject()));
continue;
case 1:
//play the click sound only when sound is on
this.state = 4;
if (gamedata._getsound(main.mostCurrent.activityBA).equals("on")) {
this.state = 3;
}
continue;
case 3:
this.state = 4;
main._clickplayid = main.mostCurrent._sounds.Play(main._clickloadid,1.0F,1.0F,1,0,1.0F);
continue;
case 4:
//wait 200 ms before opening the store page
this.state = 5;
Common.Sleep(main.mostCurrent.activityBA,this,200);
this.state = 11;
// The sub returns here and Sleep later calls resume with state 11, which leads on to the install
// check.
break;
case 5:
this.state = 10;
if (gameutils._is_googleplay_installed(main.mostCurrent.activityBA)) {
this.state = 7;
continue;
}
this.state = 9;
continue;
case 7:
this.state = 10;
gameutils._googleplay_appdetail(main.mostCurrent.activityBA,B4AApplication.getPackageName());
continue;
case 9:
//store app is not installed
this.state = 10;
gameutils._toastonpanel(main.mostCurrent.activityBA,"\u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 \u06af\u0648\u06af\u0644 \u067e\u0644\u06cc \u0631\u0648\u06cc \u06af\u0648\u0634\u06cc \u0634\u0645\u0627 \u0646\u0635\u0628 \u0646\u0645\u06cc \u0628\u0627\u0634\u062f",main.mostCurrent._paneldialog,Common.PerYToCurrent(90.0F,main.mostCurrent.activityBA));
continue;
case 10:
this.state = -1;
continue;
case 11:
this.state = 5;
continue;
default:
continue;
}
return;
}
}
}
/**
 * Locals are kept as fields so their values persist across pauses of this resumable sub.
 * Builds the update dialog from the entries of _update_map ("IsForce", "transfer", "Titr",
 * "Changes"). Its fields keep the views alive between steps, because the routine leaves resume()
 * during Sleep and continues later.
 */
public static class ResumableSub_ForceUpdate extends BA.ResumableSub {
public ResumableSub_ForceUpdate(com.peldarel.asrekalamat.main parent) {
this.parent = parent;
}
com.peldarel.asrekalamat.main parent;
anywheresoftware.b4a.objects.LabelWrapper _back = null;
anywheresoftware.b4a.objects.LabelWrapper _header = null;
anywheresoftware.b4a.objects.PanelWrapper _dialogholder = null;
/**
 * Read from "IsForce". When true, the close button stays hidden, so the dialog has no way back to
 * start-up.
 */
boolean _isforce = false;
/**
 * Read from "transfer", matched case-sensitively below to pick the store buttons.
 */
String _transfer = "";
anywheresoftware.b4a.objects.LabelWrapper _l1 = null;
anywheresoftware.b4a.objects.LabelWrapper _l2 = null;
anywheresoftware.b4a.objects.LabelWrapper _l3 = null;
anywheresoftware.b4a.objects.LabelWrapper _l4 = null;
String _changes = "";
anywheresoftware.b4a.objects.PanelWrapper _changeholder = null;
anywheresoftware.b4a.objects.ScrollViewWrapper _sc = null;
/**
 * Scale animation that reveals the dialog in state 30.
 */
flm.b4a.animationplus.AnimationPlusWrapper _anim = null;

// Resumable state machine that builds and shows the update dialog; Sleep suspends at state 31.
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
// play the dialog sound only when sound is enabled
this.state = 4;
if (parent.mostCurrent._gamedata._getsound(mostCurrent.activityBA).equals("on")) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// Plays the dialog sound at full volume on both channels, priority 1, no loop, normal rate.
parent._dialogplayid = parent.mostCurrent._sounds.Play(parent._dialogloadid,1,1,1,(int) (0),1);
 if (true) break;

case 4:
this.state = 5;
;
// Old views are removed first, so calling ForceUpdate again does not stack a second dialog.
parent.mostCurrent._paneldialog.RemoveAllViews();
_back = new anywheresoftware.b4a.objects.LabelWrapper();
_header = new anywheresoftware.b4a.objects.LabelWrapper();
// The close label raises dialog_back_click; the header label has no event.
_back.Initialize(mostCurrent.activityBA,"dialog_back");
_header.Initialize(mostCurrent.activityBA,"");
_dialogholder = new anywheresoftware.b4a.objects.PanelWrapper();
_dialogholder.Initialize(mostCurrent.activityBA,"");
// Holder 90%x wide, 1.4916 times as tall as wide, vertically centred. Example on a 1080 by 1920
// activity: width 972, height (int)1449.84 = 1449, top (int)(960 - 724.92) = 235.
parent.mostCurrent._paneldialog.AddView((android.view.View)(_dialogholder.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA)*1.4916/(double)2),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA)*1.4916));
// Header 35%x wide with height width/3.02608. On 1080 wide: 378 by 124 at x 297, leaving 297 on
// the right of the 972-wide holder, so it is centred.
_dialogholder.AddView((android.view.View)(_header.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (27.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA)/(double)3.02608));
// Square close button 14%x wide at x 76%x. On 1080 wide: 151 at x 820, so its right edge (971)
// meets the holder's edge (972).
_dialogholder.AddView((android.view.View)(_back.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (76),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14),mostCurrent.activityBA));
parent.mostCurrent._gameutils._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_back.getObject())),"dialog_close.png");
parent.mostCurrent._gameutils._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_dialogholder.getObject())),"paper_Holder.png");
parent.mostCurrent._gameutils._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_header.getObject())),"update_header.png");
// ObjectToBoolean converts the stored value; a "true" string or a boolean both work.
_isforce = BA.ObjectToBoolean(parent.mostCurrent._update_map.Get((Object)("IsForce")));
_transfer = BA.ObjectToString(parent.mostCurrent._update_map.Get((Object)("transfer")));
if (true) break;

case 5:
// a forced update hides the close button
this.state = 10;
if (_isforce) { 
this.state = 7;
}else {
this.state = 9;
}if (true) break;

case 7:
this.state = 10;
_back.setVisible(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 9:
this.state = 10;
_back.setVisible(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 10:
this.state = 11;
;
// All four labels are created here, but _l3 and _l4 are initialized only in the transfer branch
// that uses them.
_l1 = new anywheresoftware.b4a.objects.LabelWrapper();
_l2 = new anywheresoftware.b4a.objects.LabelWrapper();
_l3 = new anywheresoftware.b4a.objects.LabelWrapper();
_l4 = new anywheresoftware.b4a.objects.LabelWrapper();
_l1.Initialize(mostCurrent.activityBA,"");
_l2.Initialize(mostCurrent.activityBA,"");
// Title label, centred in the holder (216 + 540 + 216 on 1080 wide). Its height is then grown to
// fit the text plus 5%x.
_dialogholder.AddView((android.view.View)(_l1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (16),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
parent.mostCurrent._gameutils._setlabel(mostCurrent.activityBA,_l1,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,parent.mostCurrent._gameutils._iranfont(mostCurrent.activityBA),(float) (15),(float) (20),(int) (0xff6d2211));
_l1.setText(BA.ObjectToCharSequence(parent.mostCurrent._update_map.Get((Object)("Titr"))));
_l1.setHeight((int) (parent.mostCurrent._gameutils._getlabelheight(mostCurrent.activityBA,_l1)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)));
_changes = BA.ObjectToString(parent.mostCurrent._update_map.Get((Object)("Changes")));
if (true) break;

case 11:
// "$" separates the entries of the change list
this.state = 14;
if (_changes.contains("$")) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
// Example: "Fix A$Fix B" becomes "Fix A\n- Fix B". The "- " that comes after the heading in the
// text set below bullets the first entry.
_changes = _changes.replace("$",anywheresoftware.b4a.keywords.Common.Chr((int) (10))+"- ");
 if (true) break;

case 14:
this.state = 15;
;
_changeholder = new anywheresoftware.b4a.objects.PanelWrapper();
_changeholder.Initialize(mostCurrent.activityBA,"");
// Change box placed right below the title, 55%x wide (centred, like the title) and 20%y tall.
_dialogholder.AddView((android.view.View)(_changeholder.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17.5),mostCurrent.activityBA),parent.mostCurrent._gameutils._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_l1.getObject()))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
parent.mostCurrent._gameutils._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_changeholder.getObject())),"update_Change.png");
_sc = new anywheresoftware.b4a.objects.ScrollViewWrapper();
// The scroll view's inner panel is later resized to the change text's height, so the list scrolls
// only as far as its content.
_sc.Initialize(mostCurrent.activityBA,_dialogholder.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA));
// Inset by 2.5%x top and bottom within the change box.
_changeholder.AddView((android.view.View)(_sc.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.5),mostCurrent.activityBA),_changeholder.getWidth(),_changeholder.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA));
_sc.getPanel().AddView((android.view.View)(_l2.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (0),_sc.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),_sc.getHeight());
parent.mostCurrent._gameutils._setlabel(mostCurrent.activityBA,_l2,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,parent.mostCurrent._gameutils._iranfont(mostCurrent.activityBA),(float) (12),(float) (17),(int) (0xff333333));
_l2.setText(BA.ObjectToCharSequence("تغییرات اخیر : \n\n- "+_changes));
_l2.setHeight((int) (parent.mostCurrent._gameutils._getlabelheight(mostCurrent.activityBA,_l2)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)));
_sc.getPanel().setHeight(_l2.getHeight());
if (true) break;

case 15:
// pick the store button(s) for the update target
this.state = 30;
// Matching is case-sensitive. "off" shows a Bazaar button with a direct-link button beneath it;
// each store name shows only that store's button; "Link" shows only the direct button. Any other
// value leaves state 30, so no store button is added.
switch (BA.switchObjectToInt(_transfer,"off","Bazaar","GooglePlay","Iranapps","Myket","Jhoobin","Link")) {
case 0: {
this.state = 17;
if (true) continue;
}
case 1: {
this.state = 19;
if (true) continue;
}
case 2: {
this.state = 21;
if (true) continue;
}
case 3: {
this.state = 23;
if (true) continue;
}
case 4: {
this.state = 25;
if (true) continue;
}
case 5: {
this.state = 27;
if (true) continue;
}
case 6: {
this.state = 29;
if (true) continue;
}
}
if (true) continue;

case 17:
this.state = 30;
// The event names Bazaar and direct route taps to _bazaar_click and _direct_click.
_l3.Initialize(mostCurrent.activityBA,"Bazaar");
// Stacked pair, 45%x wide and width/3.45652 tall: the first sits 3%x below the change box, the
// second 1%x below the first. Both start at 22.5%x, which centres them in the 90%x holder.
_dialogholder.AddView((android.view.View)(_l3.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22.5),mostCurrent.activityBA),(int) (parent.mostCurrent._gameutils._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_changeholder.getObject())))+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA)/(double)3.45652));
parent.mostCurrent._gameutils._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_l3.getObject())),"sup_Bazaar.png");
_l4.Initialize(mostCurrent.activityBA,"direct");
_dialogholder.AddView((android.view.View)(_l4.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22.5),mostCurrent.activityBA),(int) (parent.mostCurrent._gameutils._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_l3.getObject())))+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA)/(double)3.45652));
parent.mostCurrent._gameutils._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_l4.getObject())),"sup_direct.png");
 if (true) break;

case 19:
this.state = 30;
_l3.Initialize(mostCurrent.activityBA,"Bazaar");
// Centres the single button between the change box's bottom and 8%y above the holder's bottom;
// 22.5%x/3.45652 is half the button's height. Example: bottom 700, holder 1449, 8%y 153, 22.5%x
// 243: (1449-700-153)/2 = 298, minus 70.3, gives top 927.
_dialogholder.AddView((android.view.View)(_l3.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22.5),mostCurrent.activityBA),(int) (parent.mostCurrent._gameutils._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_changeholder.getObject())))+((_dialogholder.getHeight()-parent.mostCurrent._gameutils._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_changeholder.getObject())))-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA))/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22.5),mostCurrent.activityBA)/(double)3.45652)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA)/(double)3.45652));
parent.mostCurrent._gameutils._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_l3.getObject())),"sup_Bazaar.png");
 if (true) break;

case 21:
this.state = 30;
// Same placement as the Bazaar case; only the event name and image differ.
_l3.Initialize(mostCurrent.activityBA,"GooglePlay");
_dialogholder.AddView((android.view.View)(_l3.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22.5),mostCurrent.activityBA),(int) (parent.mostCurrent._gameutils._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_changeholder.getObject())))+((_dialogholder.getHeight()-parent.mostCurrent._gameutils._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_changeholder.getObject())))-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA))/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22.5),mostCurrent.activityBA)/(double)3.45652)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA)/(double)3.45652));
parent.mostCurrent._gameutils._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_l3.getObject())),"sup_Googleplay.png");
 if (true) break;

case 23:
this.state = 30;
_l3.Initialize(mostCurrent.activityBA,"Iranapps");
_dialogholder.AddView((android.view.View)(_l3.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22.5),mostCurrent.activityBA),(int) (parent.mostCurrent._gameutils._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_changeholder.getObject())))+((_dialogholder.getHeight()-parent.mostCurrent._gameutils._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_changeholder.getObject())))-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA))/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22.5),mostCurrent.activityBA)/(double)3.45652)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA)/(double)3.45652));
parent.mostCurrent._gameutils._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_l3.getObject())),"sup_Iranapps.png");
 if (true) break;

case 25:
this.state = 30;
_l3.Initialize(mostCurrent.activityBA,"Myket");
_dialogholder.AddView((android.view.View)(_l3.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22.5),mostCurrent.activityBA),(int) (parent.mostCurrent._gameutils._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_changeholder.getObject())))+((_dialogholder.getHeight()-parent.mostCurrent._gameutils._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_changeholder.getObject())))-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA))/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22.5),mostCurrent.activityBA)/(double)3.45652)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA)/(double)3.45652));
parent.mostCurrent._gameutils._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_l3.getObject())),"sup_Myket.png");
 if (true) break;

case 27:
this.state = 30;
_l3.Initialize(mostCurrent.activityBA,"Jhoobin");
_dialogholder.AddView((android.view.View)(_l3.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22.5),mostCurrent.activityBA),(int) (parent.mostCurrent._gameutils._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_changeholder.getObject())))+((_dialogholder.getHeight()-parent.mostCurrent._gameutils._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_changeholder.getObject())))-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA))/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22.5),mostCurrent.activityBA)/(double)3.45652)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA)/(double)3.45652));
parent.mostCurrent._gameutils._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_l3.getObject())),"sup_charkhooneh.png");
 if (true) break;

case 29:
this.state = 30;
// The direct button alone, for the "Link" target, placed like the other single buttons.
_l3.Initialize(mostCurrent.activityBA,"direct");
_dialogholder.AddView((android.view.View)(_l3.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22.5),mostCurrent.activityBA),(int) (parent.mostCurrent._gameutils._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_changeholder.getObject())))+((_dialogholder.getHeight()-parent.mostCurrent._gameutils._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_changeholder.getObject())))-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA))/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22.5),mostCurrent.activityBA)/(double)3.45652)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA)/(double)3.45652));
parent.mostCurrent._gameutils._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_l3.getObject())),"sup_direct.png");
 if (true) break;

case 30:
// show the dialog with a scale animation
this.state = -1;
;
// The holder is hidden while the animation starts, and only shown after the 150 ms sleep, so it
// appears already partly grown.
_dialogholder.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._paneldialog.setVisible(anywheresoftware.b4a.keywords.Common.True);
_anim = new flm.b4a.animationplus.AnimationPlusWrapper();
// Scales the holder from half size to full size about its own centre. It runs once and lasts 350
// ms.
_anim.InitializeScaleCenter(mostCurrent.activityBA,"",(float) (0.5),(float) (0.5),(float) (1),(float) (1),(android.view.View)(_dialogholder.getObject()));
_anim.setRepeatCount((int) (0));
_anim.setDuration((long) (350));
_anim.SetInterpolator((int) (2));
_anim.Start((android.view.View)(_dialogholder.getObject()));
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (150));
this.state = 31;
return;
case 31:
this.state = -1;
// The sub ends here; the dialog stays until a button leaves it.
_dialogholder.setVisible(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;
}
}}
}
/**
 * Click handler of the "direct" button. It opens the update's DirectLink with a view intent, and
 * if starting that activity throws, opens the same link in a browser.
 */
public static class ResumableSub_direct_Click extends BA.ResumableSub {
public ResumableSub_direct_Click(com.peldarel.asrekalamat.main parent) {
this.parent = parent;
}
com.peldarel.asrekalamat.main parent;
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
anywheresoftware.b4a.objects.IntentWrapper _i = null;
anywheresoftware.b4a.phone.Phone.PhoneIntents _p = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent.mostCurrent._gameutils._sendevent /*String*/ (mostCurrent.activityBA,"Sdirect_Click",(Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(Common.Null))));
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(Common.Sender(mostCurrent.activityBA)));
parent.mostCurrent._gameutils._clickaninmation /*String*/ (mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lb.getObject()))));
if (true) break;

case 1:
//if
this.state = 4;
if (parent.mostCurrent._gamedata._getsound /*String*/ (mostCurrent.activityBA).equals("on")) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_clickplayid = parent.mostCurrent._sounds.Play(_clickloadid,1,1,1,(int) (0),1);
if (true) break;

case 4:
this.state = 5;
Common.Sleep(mostCurrent.activityBA,this,200);
this.state = 11;
return;
case 11:
this.state = 5;
;
if (true) break;

case 5:
//try
this.state = 10;
// Exceptions in state 7 are redirected to state 9 by the catch at the end of the loop.
this.catchState = 9;
this.state = 7;
if (true) break;

case 7:
this.state = 10;
this.catchState = 9;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
// DirectLink is read again here rather than kept, so the value used is whatever _update_map holds
// at tap time.
_i.Initialize(_i.ACTION_VIEW,BA.ObjectToString(parent.mostCurrent._update_map.Get((Object)("DirectLink"))));
Common.StartActivity(processBA,(Object)(_i.getObject()));
 if (true) break;

case 9:
// the view intent failed: log it and open the link in a browser instead
this.state = 10;
this.catchState = 0;
Common.LogImpl("86553614",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
_p = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
Common.StartActivity(processBA,(Object)(_p.OpenBrowser(BA.ObjectToString(parent.mostCurrent._update_map.Get((Object)("DirectLink"))))));
 if (true) break;

case 10:
this.state = -1;
this.catchState = 0;
;
if (true) break;

            }
} catch (Exception e) {
// route the exception to the catch state, or rethrow it outside a Try block
if (this.catchState == 0)
    throw e;
// Resuming at the catch state lets the next loop pass run the fallback.
this.state = this.catchState;
processBA.setLastException(e);
}
        }
    }
}
/**
 * Click handler of the close button of a non-forced update dialog. After the click feedback it
 * enables SpTimer, so start-up ends on the menu without updating.
 */
public static class ResumableSub_dialog_back_Click extends BA.ResumableSub {
public ResumableSub_dialog_back_Click(com.peldarel.asrekalamat.main parent) {
this.parent = parent;
}
com.peldarel.asrekalamat.main parent;
anywheresoftware.b4a.objects.LabelWrapper _lb = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(Common.Sender(mostCurrent.activityBA)));
parent.mostCurrent._gameutils._clickaninmation /*String*/ (mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lb.getObject()))));
if (true) break;

case 1:
//if
this.state = 4;
if (parent.mostCurrent._gamedata._getsound /*String*/ (mostCurrent.activityBA).equals("on")) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_clickplayid = parent.mostCurrent._sounds.Play(_clickloadid,1,1,1,(int) (0),1);
if (true) break;

case 4:
// The state is set to -1 before Sleep, then to 5 after it, so resume continues at state 5 when the
// 200 ms have passed.
this.state = -1;
Common.Sleep(mostCurrent.activityBA,this,200);
this.state = 5;
return;
case 5:
this.state = -1;
;
// The dialog is not hidden first; the activity finishes on the next timer tick anyway.
_sptimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

            }
        }
    }
}

	// Builds the "no internet" dialog; the "Count" entry of the data map selects one or two buttons.
	public static class ResumableSub_CreateNointernetDialog extends BA.ResumableSub {
		public ResumableSub_CreateNointernetDialog(com.peldarel.asrekalamat.main parent,anywheresoftware.b4a.objects.collections.Map _data) {
			this.parent = parent;
			this._data = _data;
		}
		com.peldarel.asrekalamat.main parent;
		/**
		 * Button settings from the caller. Every shown caller passes Count 1 and an empty
		 * Red_Event, so the single green retry button is what appears.
		 */
		anywheresoftware.b4a.objects.collections.Map _data;
		anywheresoftware.b4a.objects.PanelWrapper _dialogholder = null;
		anywheresoftware.b4a.objects.LabelWrapper _wifi = null;
		anywheresoftware.b4a.objects.LabelWrapper _l1 = null;
		anywheresoftware.b4a.objects.LabelWrapper _btn = null;
		anywheresoftware.b4a.objects.LabelWrapper _btn1 = null;
		anywheresoftware.b4a.objects.LabelWrapper _btn2 = null;
		flm.b4a.animationplus.AnimationPlusWrapper _anim = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
		switch (state) {
			case -1:
				return;

case 0:
state = 1;
 //BA.debugLine="If gamedata.getsound=\"on\" Then";
if (true) break;

case 1:
this.state = 4;
if (parent.mostCurrent._gamedata._getsound(mostCurrent.activityBA).equals("on")) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
 //BA.debugLine="dialogplayid=sounds.Play(dialogloadid, 1, 1, 1, 0,";
parent._dialogplayid = parent.mostCurrent._sounds.Play(parent._dialogloadid,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));
 if (true) break;

case 4:
// Clears the second overlay, lifts it to 20dip above _paneldialog's 10dip and brings it to front.
// It then adds a holder 90%x wide and 90%x/1.1903 tall, vertically centred: on 1080 by 1920 that
// is 972 by 816 at top 551.
this.state = 5;
 //BA.debugLine="panelotherdialog.RemoveAllViews";
parent.mostCurrent._panelotherdialog.RemoveAllViews();
 //BA.debugLine="panelotherdialog.Elevation =20dip";
parent.mostCurrent._panelotherdialog.setElevation(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
 //BA.debugLine="panelotherdialog.BringToFront";
parent.mostCurrent._panelotherdialog.BringToFront();
 //BA.debugLine="Dim dialogholder As Panel";
_dialogholder = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLine="dialogholder.Initialize(\"\")";
_dialogholder.Initialize(mostCurrent.activityBA,"");
 //BA.debugLine="panelotherdialog.AddView(dialogholder, 6%x, cente";
parent.mostCurrent._panelotherdialog.AddView((android.view.View)(_dialogholder.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),(int) (((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA)/1.1903/(double) 2))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA)/1.1903));
 //BA.debugLine="gameutils.setbackgroundimage(dialogholder, \"other";
parent.mostCurrent._gameutils._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_dialogholder.getObject()))),"other_holder.png");
 //BA.debugLine="Dim wifi,l1 As Label";
_wifi = new anywheresoftware.b4a.objects.LabelWrapper();
// The wifi icon and the text label are both centred in the holder (405 + 162 + 405 and 162 + 648 +
// 162 on 1080 wide). The message sits 2%x below the icon.
_l1 = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="wifi.Initialize(\"\")";
_wifi.Initialize(mostCurrent.activityBA,"");
 //BA.debugLine="l1.Initialize(\"\")";
_l1.Initialize(mostCurrent.activityBA,"");
 //BA.debugLine="dialogholder.AddView(wifi, 37.5%x, 10%y, 15%x, 15";
_dialogholder.AddView((android.view.View)(_wifi.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (37.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA)/1.05076));
 //BA.debugLine="gameutils.setbackgroundimage(wifi, \"wifi.png\")";
parent.mostCurrent._gameutils._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_wifi.getObject()))),"wifi.png");
 //BA.debugLine="dialogholder.AddView(l1, 15%x, gameutils.getbotom";
_dialogholder.AddView((android.view.View)(_l1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),parent.mostCurrent._gameutils._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_wifi.getObject()))))+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
 //BA.debugLine="gameutils.setlabel(l1, Gravity.CENTER, gameutils.";
parent.mostCurrent._gameutils._setlabel(mostCurrent.activityBA,_l1,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,parent.mostCurrent._gameutils._iranfont(mostCurrent.activityBA),(float) (14),(float) (16+3),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (51),(int) (51),(int) (51)));
 //BA.debugLine="l1.Text =\"کاربر گرامی برای اولین بارگذاری به اینت";
_l1.setText(BA.ObjectToCharSequence("کاربر گرامی برای اولین بارگذاری به اینترنت نیاز است ، به اینترنت متصل نیستید"));
 //BA.debugLine="l1.Height=(gameutils.getlabelheight(l1)+1%x)";
_l1.setHeight((int) ((parent.mostCurrent._gameutils._getlabelheight(mostCurrent.activityBA,_l1)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA))));
 if (true) break;

case 5:
this.state = 16;
// Count 1 selects the single-button layout, Count 2 two buttons. Any other value, or a missing
// Count, adds no button and goes straight to showing the dialog.
Object _count = _data.Get((Object)("Count"));
switch (BA.switchObjectToInt(_count,1,2)) {
case 0: {
this.state = 7;
if (true) break;
}
case 1: {
this.state = 15;
if (true) break;
}
}
if (true) break;

case 7:
this.state = 8;
 //BA.debugLine="Dim btn As Label";
_btn = new anywheresoftware.b4a.objects.LabelWrapper();
if (true) break;

case 8:
this.state = 13;
// An empty Red_Event means the single button is the green one; any other value makes it red with
// the red event and text.
if (_data.Get((Object)("Red_Event")).equals((Object)(""))) { 
this.state = 10;
}else {
this.state = 12;
}if (true) break;

case 10:
// The event name makes a tap raise <Green_Event>_click. For example "TryChangeUID" leads to
// _trychangeuid_click.
this.state = 13;
 //BA.debugLine="btn.Initialize(data.Get(\"Green_Event\"))";
_btn.Initialize(mostCurrent.activityBA,BA.ObjectToString(_data.Get((Object)("Green_Event"))));
 //BA.debugLine="dialogholder.AddView(btn,27.5%x,gameutils.getbotoom(l1)";
_dialogholder.AddView((android.view.View)(_btn.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (27.5),mostCurrent.activityBA),parent.mostCurrent._gameutils._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_l1.getObject()))))+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA)/2.8571));
 //BA.debugLine="gameutils.setbackgroundimage(btn, \"Green_btn.png";
parent.mostCurrent._gameutils._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_btn.getObject()))),"Green_btn.png");
 //BA.debugLine="gameutils.setlabel(btn, Gravity.CENTER, gameutil";
parent.mostCurrent._gameutils._setlabel(mostCurrent.activityBA,_btn,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,parent.mostCurrent._gameutils._iranfont(mostCurrent.activityBA),(float) (16),(float) (16+5),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (46),(int) (140),(int) (15)));
 //BA.debugLine="btn.Text= data.Get(\"Green_Text\")";
_btn.setText(BA.ObjectToCharSequence(_data.Get((Object)("Green_Text"))));
 //BA.debugLine="btn.Padding=Array As Int(0,0,0,5dip)";
_btn.setPadding(new int[]{(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))});
 if (true) break;

case 12:
this.state = 13;
 //BA.debugLine="btn.Initialize(data.Get(\"Red_Event\"))";
_btn.Initialize(mostCurrent.activityBA,BA.ObjectToString(_data.Get((Object)("Red_Event"))));
 //BA.debugLine="dialogholder.AddView(btn,27.5%x,gameutils.getbotoom(l1)";
_dialogholder.AddView((android.view.View)(_btn.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (27.5),mostCurrent.activityBA),parent.mostCurrent._gameutils._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_l1.getObject()))))+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA)/2.8571));
 //BA.debugLine="gameutils.setlabel(btn, Gravity.CENTER, gameutil";
parent.mostCurrent._gameutils._setlabel(mostCurrent.activityBA,_btn,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,parent.mostCurrent._gameutils._iranfont(mostCurrent.activityBA),(float) (16),(float) (16+5),anywheresoftware.b4a.keywords.Common.Colors.White);
 //BA.debugLine="btn.Text= data.Get(\"Red_Text\")";
_btn.setText(BA.ObjectToCharSequence(_data.Get((Object)("Red_Text"))));
 //BA.debugLine="gameutils.setbackgroundimage(btn, \"red_btn.png\"";
parent.mostCurrent._gameutils._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_btn.getObject()))),"red_btn.png");
 //BA.debugLine="btn.Padding=Array As Int(0,0,0,5dip)";
_btn.setPadding(new int[]{(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))});
 if (true) break;

case 13:
this.state = 16;
;
 if (true) break;

case 15:
// Red button on the left at 12.5%x and green 5%x to its right, each 30%x wide. On 1080 wide: 135 +
// 324 + 54 + 324 leaves 135 on the right of the 972-wide holder, so the pair is centred.
this.state = 16;
 //BA.debugLine="Dim btn1,btn2 As Label";
_btn1 = new anywheresoftware.b4a.objects.LabelWrapper();
_btn2 = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="btn2.Initialize(data.Get(\"Red_Event\"))";
_btn2.Initialize(mostCurrent.activityBA,BA.ObjectToString(_data.Get((Object)("Red_Event"))));
 //BA.debugLine="dialogholder.AddView(btn2,12.5%x,gameutils.getbotoom(l1)";
_dialogholder.AddView((android.view.View)(_btn2.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12.5),mostCurrent.activityBA),parent.mostCurrent._gameutils._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_l1.getObject()))))+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA)/2.8571));
 //BA.debugLine="gameutils.setlabel(btn2, Gravity.CENTER, gameutil";
parent.mostCurrent._gameutils._setlabel(mostCurrent.activityBA,_btn2,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,parent.mostCurrent._gameutils._iranfont(mostCurrent.activityBA),(float) (16),(float) (16+5),anywheresoftware.b4a.keywords.Common.Colors.White);
 //BA.debugLine="btn2.Text= data.Get(\"Red_Text\")";
_btn2.setText(BA.ObjectToCharSequence(_data.Get((Object)("Red_Text"))));
 //BA.debugLine="gameutils.setbackgroundimage(btn2, \"red_btn.png";
parent.mostCurrent._gameutils._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_btn2.getObject()))),"red_btn.png");
 //BA.debugLine="btn2.Padding=Array As Int(0,0,0,5dip)";
_btn2.setPadding(new int[]{(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))});
 //BA.debugLine="btn1.Initialize(data.Get(\"Green_Event\"))";
_btn1.Initialize(mostCurrent.activityBA,BA.ObjectToString(_data.Get((Object)("Green_Event"))));
 //BA.debugLine="dialogholder.AddView(btn1,gameutils.getright(btn2)+5%x,";
_dialogholder.AddView((android.view.View)(_btn1.getObject()),parent.mostCurrent._gameutils._getright(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_btn2.getObject()))))+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),parent.mostCurrent._gameutils._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_l1.getObject()))))+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA)/2.8571));
 //BA.debugLine="gameutils.setlabel(btn1, Gravity.CENTER, gameuti";
parent.mostCurrent._gameutils._setlabel(mostCurrent.activityBA,_btn1,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,parent.mostCurrent._gameutils._iranfont(mostCurrent.activityBA),(float) (16),(float) (16+5),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (46),(int) (140),(int) (15)));
 //BA.debugLine="btn1.Text= data.Get(\"Green_Text\")";
_btn1.setText(BA.ObjectToCharSequence(_data.Get((Object)("Green_Text"))));
 //BA.debugLine="gameutils.setbackgroundimage(btn1, \"green_btn.pn";
parent.mostCurrent._gameutils._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_btn1.getObject()))),"green_btn.png");
 //BA.debugLine="btn1.Padding=Array As Int(0,0,0,5dip)";
_btn1.setPadding(new int[]{(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))});
 if (true) break;

case 16:
// Reveals the dialog with the same half-to-full scale animation as the update dialog, showing the
// holder after 150 ms.
this.state = -1;
 //BA.debugLine="dialogholder.Visible=False";
_dialogholder.setVisible(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="panelotherdialog.Visible=True";
parent.mostCurrent._panelotherdialog.setVisible(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="Dim anim As AnimationPlus";
_anim = new flm.b4a.animationplus.AnimationPlusWrapper();
 //BA.debugLine="anim.InitializeScaleCenter(\"\", 0.5, 0.5 , 1, 1, di";
_anim.InitializeScaleCenter(mostCurrent.activityBA,"",(float) (0.5),(float) (0.5),(float) (1),(float) (1),(android.view.View)(_dialogholder.getObject()));
 //BA.debugLine="anim.RepeatCount = 0";
_anim.setRepeatCount((int) (0));
 //BA.debugLine="anim.Duration=350";
_anim.setDuration((long) (350));
_anim.SetInterpolator((int) (2));
 //BA.debugLine="anim.Start(dialogholder)";
_anim.Start((android.view.View)(_dialogholder.getObject()));
 //BA.debugLine="Sleep(150)";
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (150));
this.state = 17;
return;
case 17:
this.state = -1;
;
 //BA.debugLine="dialogholder.Visible=True";
_dialogholder.setVisible(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="End Sub";
if (true) break;

            }
        }
    }
}
/**
 * Deletes the files held in folders named 0 up to the installed version code under internal
 * storage, pausing with Sleep(0) before each file. It completes with true once the loop ends.
 */
public static class ResumableSub_ClearOldData extends BA.ResumableSub {
public ResumableSub_ClearOldData(com.peldarel.asrekalamat.main parent) {
this.parent = parent;
}
com.peldarel.asrekalamat.main parent;
int _i = 0;
String _f = "";
int step1;
int limit1;
BA.IterableList group3;
int index3;
int groupLen3;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
if (true) break;

case 1:
// deletes the files kept under the numbered folders 0..VersionCode
this.state = 12;
step1 = 1;
// Example: version code 5 visits the folders "0" to "5", six passes, skipping any folder that does
// not exist.
limit1 = B4AApplication.getVersionCode();
_i = 0 ;
this.state = 13;
if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 11;
if (File.Exists(File.getDirInternal(),BA.NumberToString(_i))) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 10;
// The file list is taken once per folder, before any file is deleted.
group3 = File.ListFiles(File.Combine(File.getDirInternal(),BA.NumberToString(_i)));
index3 = 0;
groupLen3 = group3.getSize();
this.state = 15;
if (true) break;

case 9:
this.state = 16;
// Yields to the message queue before each deletion, so a long list does not freeze the splash
// animation.
Common.Sleep(main.mostCurrent.activityBA,this,0);
 this.state = 17;
return;

case 10:
this.state = 11;
if (true) break;

case 11:
this.state = 14;
if (true) break;

case 12:
this.state = -1;
// A final 100 ms pause, then the sub completes with true in state 18.
Common.Sleep(main.mostCurrent.activityBA,this,100);
 this.state = 18;
return;

case 13:
this.state = 12;
if (step1 > 0 && _i <= limit1 || step1 < 0 && _i >= limit1) this.state = 3;
if (true) break;

case 14:
this.state = 13;
this._i = (int)(_i + 0 + step1);
if (true) break;

case 15:
this.state = 10;
if (index3 < groupLen3) {
this.state = 9;
_f = BA.ObjectToString(group3.Get(index3));
}if (true) break;

case 16:
this.state = 15;
index3++;
if (true) break;

case 17:
this.state = 16;
// Deletes the file named at state 15 from the folder of the current loop index.
File.Delete(File.Combine(File.getDirInternal(),BA.NumberToString(_i)),_f);
 if (true) break;

case 18:
this.state = -1;
Common.ReturnFromResumableSub(this,true);
return;
}
}
}
}
/**
 * Click handler of the "Bazaar" update button. It reports the click, gives feedback, then opens
 * this app's page in Bazaar when installed, or toasts that it is missing.
 */
public static class ResumableSub_Bazaar_Click extends BA.ResumableSub {
public ResumableSub_Bazaar_Click(com.peldarel.asrekalamat.main parent) {
this.parent = parent;
}
com.peldarel.asrekalamat.main parent;
LabelWrapper _lb = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent.mostCurrent._gameutils._sendevent(mostCurrent.activityBA,"SBazaar_Click",(Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) (anywheresoftware.b4a.keywords.Common.Null)));
_lb = new LabelWrapper();
_lb = (LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
parent.mostCurrent._gameutils._clickaninmation(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lb.getObject()))));
if (true) break;

case 1:
this.state = 4;
if (parent.mostCurrent._gamedata._getsound(mostCurrent.activityBA).equals("on")) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent._clickplayid = parent.mostCurrent._sounds.Play(_clickloadid,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));
if (true) break;

case 4:
this.state = 5;
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (200));
this.state = 11;
return;
case 11:
this.state = 5;
if (true) break;

case 5:
this.state = 10;
// Comparing with True makes the branch depend only on a true result of the install check.
if (parent.mostCurrent._gameutils._is_bazzar_installed(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 7;
}else {
this.state = 9;
}if (true) break;

case 7:
this.state = 10;
parent.mostCurrent._gameutils._bazaar_appdetail(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Application.getPackageName());
 if (true) break;

case 9:
this.state = 10;
parent.mostCurrent._gameutils._toastonpanel(mostCurrent.activityBA,"نرم افزار بازار روی گوشی شما نصب نمی باشد",parent.mostCurrent._paneldialog,(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA)));
 if (true) break;

case 10:
this.state = -1;
if (true) break;
}
}
}
}
/**
 * Copies the bundled game database to internal storage and reads it. It builds one summary string
 * per fasl plus its last level, decrypts the extra words, and stores all three lists in gamedata.
 * It completes with true, or with false when any step throws.
 */
public static class ResumableSub_AnalizeGameData extends BA.ResumableSub {
public ResumableSub_AnalizeGameData(com.peldarel.asrekalamat.main parent) {
this.parent = parent;
}
com.peldarel.asrekalamat.main parent;
SQL.CursorWrapper _cr = null;
SQL.CursorWrapper _cr2 = null;
SQL.CursorWrapper _cr3 = null;
String _tbl = "";
String _faslgrouped_by = "";
String _levelgrouped_by = "";
anywheresoftware.b4a.objects.collections.List _sqldatalist = null;
anywheresoftware.b4a.objects.collections.List _endfasllevels = null;
int _i = 0;
int _fasl = 0;
int _tolevel = 0;
int _levelcount = 0;
int _fromlevel = 0;
String _str1 = "";
String _str2 = "";
anywheresoftware.b4a.objects.collections.List _elist = null;
SQL.CursorWrapper _ecr = null;
int _ex = 0;
String _estr = "";
int step14;
int limit14;
int step38;
int limit38;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 26;
// The whole analysis runs inside one try region whose catch is state 25.
this.catchState = 25;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 25;
_cr = new SQL.CursorWrapper();
_cr2 = new SQL.CursorWrapper();
_cr3 = new SQL.CursorWrapper();
_tbl = "list";
_faslgrouped_by = "fasl";
_levelgrouped_by = "level";
_sqldatalist = new anywheresoftware.b4a.objects.collections.List();
_sqldatalist.Initialize();
_endfasllevels = new anywheresoftware.b4a.objects.collections.List();
_endfasllevels.Initialize();
// Copies the database file named by gamedata from the assets folder to internal storage under the
// same name, then opens that copy.
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),parent.mostCurrent._gamedata._get_dbname(mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.File.getDirInternal(),parent.mostCurrent._gamedata._get_dbname(mostCurrent.activityBA));
if (true) break;

case 4:
this.state = 7;
// _sql2 is process-wide, so a second analysis in the same process keeps the handle opened the
// first time.
if (parent._sql2.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent._sql2.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),parent.mostCurrent._gamedata._get_dbname(mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 7:
this.state = 8;
// Two cursors over the same rows: _cr is placed on row i and _cr2 on row i-1, so each pass
// compares a row with the one before it.
_cr = (SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent._sql2.ExecQuery("SELECT * FROM "+_tbl));
_cr2 = (SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent._sql2.ExecQuery("SELECT * FROM "+_tbl));
if (true) break;

case 8:
this.state = 19;
step14 = 1;
// The loop runs one step past the last row, where the last fasl ends. An empty table runs only row
// 0, which is skipped, so both lists stay empty.
limit14 = (int) (_cr.getRowCount());
// The boundary test needs the rows grouped by fasl with ascending levels in table order, because
// the query has no ORDER BY.
_i = (int) (0) ;
this.state = 27;
if (true) break;

case 10:
this.state = 11;
if (true) break;

case 11:
this.state = 18;
// Row 0 has no previous row, so the first pass does nothing.
if ((_i!=0)) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
_cr2.setPosition((int) (_i-1));
_cr.setPosition(_i);
if (true) break;

case 14:
// a new fasl starts at row i, so row i-1 is the last level of the previous fasl
this.state = 17;
// Only a rise of exactly 1 in fasl, or the end of the table, marks a boundary.
if (_i==_cr.getRowCount() || (_cr.GetInt(_faslgrouped_by)-_cr2.GetInt(_faslgrouped_by))==1) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
// Counts the distinct levels of the fasl that just ended by grouping its rows on level; the count
// is the row count of the grouped result.
_cr3 = (SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent._sql2.ExecQuery("SELECT * FROM "+_tbl+" WHERE "+_faslgrouped_by+"="+BA.NumberToString(_cr2.GetInt(_faslgrouped_by))+" GROUP BY "+_levelgrouped_by));
_cr3.setPosition((int) (0));
_fasl = _cr2.GetInt(_faslgrouped_by);
_tolevel = _cr2.GetInt(_levelgrouped_by);
_levelcount = _cr3.getRowCount();
// Example: a fasl 2 ending at level 20 with 10 distinct levels gives fromlevel 20-10+1 = 11, str1
// "2#11#20#10" and str2 "2#20". Gaps in the level numbers would shift fromlevel.
_fromlevel = (int) (_cr2.GetInt(_levelgrouped_by)-_cr3.getRowCount()+1);
_cr3.Close();
_str1 = BA.NumberToString(_fasl)+"#"+BA.NumberToString(_fromlevel)+"#"+BA.NumberToString(_tolevel)+"#"+BA.NumberToString(_levelcount);
_str2 = BA.NumberToString(_fasl)+"#"+BA.NumberToString(_tolevel);
_sqldatalist.Add((Object)(_str1));
_endfasllevels.Add((Object)(_str2));
 if (true) break;

case 17:
this.state = 18;
if (true) break;

case 18:
this.state = 28;
if (true) break;

case 19:
this.state = 20;
_cr.Close();
_cr2.Close();
// Sleep(0) gives the UI a turn between the level pass and the extra-words pass.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 29;
return;
case 29:
this.state = 20;
_elist = new anywheresoftware.b4a.objects.collections.List();
_elist.Initialize();
_elist.Clear();
_ecr = new SQL.CursorWrapper();
// Every row of the extra table is read; each "word" is decrypted with _password.
_ecr = (SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent._sql2.ExecQuery("SELECT * FROM extra"));
if (true) break;

case 20:
this.state = 23;
step38 = 1;
// An empty table gives a limit of -1, so no word is decrypted and an empty list is stored.
limit38 = (int) (_ecr.getRowCount()-1);
_ex = (int) (0) ;
this.state = 30;
if (true) break;

case 22:
this.state = 31;
_ecr.setPosition(_ex);
_estr = parent.mostCurrent._encryption.DecryptString(_ecr.GetString("word"),parent._password);
_elist.Add((Object)(_estr));
 if (true) break;

case 23:
this.state = 26;
_ecr.Close();
// The lists are saved only after all of them were built, so a failure part-way stores nothing from
// this run.
parent.mostCurrent._gamedata._setendfasllevelgame(mostCurrent.activityBA,_endfasllevels);
parent.mostCurrent._gamedata._setgameleveldata(mostCurrent.activityBA,_sqldatalist);
parent.mostCurrent._gamedata._setextrawordslist(mostCurrent.activityBA,_elist);
Common.ReturnFromResumableSub(this,true);
return;

// Any failure is reported as an event and logged, and the sub completes with false.
// Activity_Create then toasts an error and closes.
case 25:
this.state = 26;
this.catchState = 0;
parent.mostCurrent._gameutils._sendevent(mostCurrent.activityBA,"AnalizeGameData",(Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) (anywheresoftware.b4a.keywords.Common.Null)));
anywheresoftware.b4a.keywords.Common.LogImpl("85898302",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
Common.ReturnFromResumableSub(this,false);
return;

case 26:
this.state = -1;
this.catchState = 0;
if (true) break;

case 27:
this.state = 19;
if (step14 > 0 && _i <= limit14 || step14 < 0 && _i >= limit14) this.state = 10;
if (true) break;

case 28:
this.state = 27;
_i = ((int)(0 + _i + step14)) ;
if (true) break;

case 30:
this.state = 23;
if (step38 > 0 && _ex <= limit38 || step38 < 0 && _ex >= limit38) this.state = 22;
if (true) break;

case 31:
this.state = 30;
_ex = ((int)(0 + _ex + step38)) ;
if (true) break;

            }
        }
        catch (Exception e) {
			// Exceptions outside the try region propagate; inside it they resume at state 25.
			if (catchState == 0) throw e;
			processBA.setLastException(e);state=catchState;
        }
    }
}
}
    // Splash screen start-up: builds the loading UI, sets up networking and sounds,
    // then checks the stored game data and login state before contacting the server.
    public static class ResumableSub_Activity_Create extends BA.ResumableSub {
/**
 * Receives FirstTime from afterFirstLayout; the branches below do not read it.
 */
public ResumableSub_Activity_Create(com.peldarel.asrekalamat.main parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
boolean _firsttime;
        com.peldarel.asrekalamat.main parent;
        PanelWrapper _progress_holder = null;
        com.persian.uniquid.UnicId _puid = null;
        anywheresoftware.b4a.objects.collections.Map _mp = null;
        anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _rs = null;
        boolean _result = false;
        anywheresoftware.b4a.phone.Phone _ph = null;
        com.pushpole.sdk.PushPoleV1 _pushpole = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;

                        case 0:
                            this.state = 1;
                            // The splash background fills the whole activity.
                            parent.mostCurrent._gameutils._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(parent.mostCurrent._activity.getObject())),"splashback.png");
                            _progress_holder = new PanelWrapper();
                            _progress_holder.Initialize(mostCurrent.activityBA,"");
                            // Progress bar holder, 80%x wide and width/6.16551 tall, at 85%y,
                            // centred horizontally. On 1080 wide: 864 by 140 at x 108.
                            parent.mostCurrent._activity.AddView((android.view.View)(_progress_holder.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (85),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA)/(double)6.16551));
                            parent.mostCurrent._gameutils._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_progress_holder.getObject())),"Progress_Holder.png");
                            parent.mostCurrent._progress_label.Initialize(mostCurrent.activityBA,"");
                            _progress_holder.AddView((android.view.View)(parent.mostCurrent._progress_label.getObject()),(int) (0),(int) (0),_progress_holder.getWidth(),_progress_holder.getHeight());
                            // Right-aligned, vertically centred text with 2.5%x right padding, for
                            // the right-to-left loading text.
                            parent.mostCurrent._gameutils._setlabel(mostCurrent.activityBA,parent.mostCurrent._progress_label,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,parent.mostCurrent._gameutils._iranfont(mostCurrent.activityBA),(float) (15),(float) (18),anywheresoftware.b4a.keywords.Common.Colors.White);
                            parent.mostCurrent._progress_label.setPadding(new int[]{(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.5),mostCurrent.activityBA),(int) (0)});
                            // The measured width is not used.
                            parent._gettextwidth(parent.mostCurrent._progress_label);
                            parent.mostCurrent._progress_label.setText(BA.ObjectToCharSequence("درحال بارگذاری ..."));
                            parent.mostCurrent._paneldialog.Initialize(mostCurrent.activityBA,"PanelDialog");
                            // Both overlays cover the full screen with 0x96 alpha black at 10dip
                            // elevation and start hidden. Dialogs are built on them later.
                            parent.mostCurrent._activity.AddView((android.view.View)(parent.mostCurrent._paneldialog.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
                            parent.mostCurrent._paneldialog.setColor(((int)0x96000000));
                            parent.mostCurrent._paneldialog.setElevation(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
                            parent.mostCurrent._paneldialog.setVisible(anywheresoftware.b4a.keywords.Common.False);
                            parent.mostCurrent._panelotherdialog.Initialize(mostCurrent.activityBA,"PanelOtherDialog");
                            parent.mostCurrent._activity.AddView((android.view.View)(parent.mostCurrent._panelotherdialog.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
                            parent.mostCurrent._panelotherdialog.setColor(((int)0x96000000));
                            parent.mostCurrent._panelotherdialog.setElevation(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
                            parent.mostCurrent._panelotherdialog.setVisible(anywheresoftware.b4a.keywords.Common.False);
                            // SpTimer 2 s, text animator 500 ms, ad timer 10 ms. Only the text
                            // animator starts now; SpTimer waits for a branch to enable it.
                            _sptimer.Initialize(processBA,"SpTimer",(long) (2000));
                            _text_animator.Initialize(processBA,"Text_Animator",(long) (500));
                            _adtimer.Initialize(processBA,"AdTimer",(long) (10));
                            _text_animator.setEnabled(anywheresoftware.b4a.keywords.Common.True);
                            // The client is configured once here; every later Post in this
                            // activity uses this base URL and Token header.
                            parent.mostCurrent._builder.Initialize(processBA).baseUrl(parent.mostCurrent._gamedata._getbaseurl(mostCurrent.activityBA)).addCache(anywheresoftware.b4a.keywords.Common.False).addCookie(anywheresoftware.b4a.keywords.Common.False).Build(processBA);
                            parent.mostCurrent._builder.addHeader((java.util.Map)(anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("Token"),(Object)(parent.mostCurrent._gamedata._getheadertoken(mostCurrent.activityBA))}).getObject()));
                            parent.mostCurrent._retrofit.Initialize(processBA,parent.mostCurrent._builder);
                            parent.mostCurrent._update_map.Initialize();
                            parent.mostCurrent._update_map.Clear();
                            // All seven sounds load now, so the later Play calls find their ids
                            // ready.
                            parent.mostCurrent._sounds.Initialize((int) (14));
                            parent._clickloadid = parent.mostCurrent._sounds.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"click.wav");
                            parent._coinloadid = parent.mostCurrent._sounds.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"coin.wav");
                            parent._corectloadid = parent.mostCurrent._sounds.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"corect.wav");
                            parent._incorectloadid = parent.mostCurrent._sounds.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"incorect.wav");
                            parent._winloadid = parent.mostCurrent._sounds.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"win.wav");
                            parent._helploadid = parent.mostCurrent._sounds.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"helpalarm.wav");
                            parent._dialogloadid = parent.mostCurrent._sounds.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"dialog.wav");
                            if (true) break;

                        case 1:
                            this.state = 79;
                            // If gamedata reports the data already analysed for this version code,
                            // the analysis is skipped and start-up goes straight to the network
                            // steps.
                            if (parent.mostCurrent._gamedata._getgamedata(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Application.getVersionCode())==anywheresoftware.b4a.keywords.Common.True) { 
                            this.state = 3;
                            }else {
                            this.state = 35;
                            }if (true) break;

                        case 3:
                            this.state = 4;
                            if (true) break;

                        case 4:
                            this.state = 33;
                            // Logged in: check whether the UID was already changed. Not logged in:
                            // fetch the config or offer a retry.
                            if (parent.mostCurrent._gamedata._getislogin(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.True) { 
                            this.state = 6;
                            }else {
                            this.state = 26;
                            }if (true) break;

                        case 6:
                            this.state = 7;
                            if (true) break;

                        case 7:
                            this.state = 24;
                            // UID already changed: fetch the config when online; offline, go
                            // straight to the menu through SpTimer. Otherwise send ChangeUID, or
                            // show the TryChangeUID dialog when offline.
                            if (parent.mostCurrent._gamedata._getuidchanged(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.True) { 
                            this.state = 9;
                            }else {
                            this.state = 17;
                            }if (true) break;

                        case 9:
                            this.state = 10;
                            if (true) break;

                        case 10:
                            this.state = 15;
                            if (parent.mostCurrent._gameutils._chacknet(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.True) { 
                            this.state = 12;
                            }else {
                            this.state = 14;
                            }if (true) break;

                        case 12:
                            this.state = 15;
                            parent.mostCurrent._retrofit.Post("Retrofit","GetConfig.php",(java.util.Map)(anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("Segment"),(Object)(parent.mostCurrent._gamedata._getsegment(mostCurrent.activityBA))}).getObject()));
                            parent.mostCurrent._retrofit.Tag = (Object)("Config");
                            if (true) break;

                        case 14:
                            this.state = 15;
                            // Offline, a logged-in player with a changed UID reaches the menu
                            // without any server contact.
                            parent._sptimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
                            if (true) break;

                        case 15:
                            this.state = 24;
                            if (true) break;

                        case 17:
                            this.state = 18;
                            if (true) break;

                        case 18:
                            this.state = 23;
                            if (parent.mostCurrent._gameutils._chacknet(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.True) { 
                            this.state = 20;
                            }else {
                            this.state = 22;
                            }if (true) break;

                        case 20:
                            this.state = 23;
                            _ph = new anywheresoftware.b4a.phone.Phone();
                            _puid = new com.persian.uniquid.UnicId();
                            _mp = new anywheresoftware.b4a.objects.collections.Map();
                            _mp.Initialize();
                            _mp.Clear();
                            _mp.Put((Object)("PUID"),(Object)(_puid.GetUniqueID()));
                            _mp.Put((Object)("UID"),(Object)(_ph.GetSettings("android_id")));
                            _mp.Put((Object)("Model"),(Object)(_ph.getModel()));
                            parent.mostCurrent._gamedata._setpuid(mostCurrent.activityBA,_ph.GetSettings("android_id"));
                            // The reply drives the rest through the ChangeUID branch of
                            // Retrofit_OnNext, which ends by fetching the config.
                            parent.mostCurrent._retrofit.Post("Retrofit","ChangeUID.php",(java.util.Map)(_mp.getObject()));
                            parent.mostCurrent._retrofit.Tag = (Object)("ChangeUID");
                            if (true) break;

                        case 22:
                            this.state = 23;
                            _mp = new anywheresoftware.b4a.objects.collections.Map();
                            _mp.Initialize();
                            _mp.Clear();
                            _mp.Put((Object)("Count"),(Object)(1));
                            _mp.Put((Object)("Red_Event"),(Object)(""));
                            _mp.Put((Object)("Red_Text"),(Object)(""));
                            _mp.Put((Object)("Green_Event"),(Object)("TryChangeUID"));
                            _mp.Put((Object)("Green_Text"),(Object)("تلاش دوباره"));
                            // Start-up waits on this dialog until the retry button finds a
                            // network.
                            parent._createnointernetdialog(_mp);
                            if (true) break;

                        case 23:
                            this.state = 24;
                            if (true) break;

                        case 24:
                            this.state = 33;
                            if (true) break;

                        case 26:
                            this.state = 27;
                            if (true) break;

                        case 27:
                            this.state = 32;
                            // A player who is not logged in needs the config; offline they get the
                            // TryConfige retry dialog instead of the menu.
                            if (parent.mostCurrent._gameutils._chacknet(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.True) { 
                            this.state = 29;
                            }else {
                            this.state = 31;
                            }if (true) break;

                        case 29:
                            this.state = 32;
                            parent.mostCurrent._retrofit.Post("Retrofit","GetConfig.php",(java.util.Map)(anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("Segment"),(Object)(parent.mostCurrent._gamedata._getsegment(mostCurrent.activityBA))}).getObject()));
                            parent.mostCurrent._retrofit.Tag = (Object)("Config");
                            if (true) break;

                        case 31:
                            this.state = 32;
                            _mp = new anywheresoftware.b4a.objects.collections.Map();
                            _mp.Initialize();
                            _mp.Clear();
                            _mp.Put((Object)("Count"),(Object)(1));
                            _mp.Put((Object)("Red_Event"),(Object)(""));
                            _mp.Put((Object)("Red_Text"),(Object)(""));
                            _mp.Put((Object)("Green_Event"),(Object)("TryConfige"));
                            _mp.Put((Object)("Green_Text"),(Object)("تلاش دوباره"));
                            parent._createnointernetdialog(_mp);
                            if (true) break;

                        case 32:
                            this.state = 33;
                            if (true) break;

                        case 33:
                            this.state = 79;
                            if (true) break;

                        case 35:
                            this.state = 36;
                            _rs = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
                            // The analysis runs on the same thread; Wait For returns control until
                            // it completes, then resumes at state 90 with its result.
                            _rs = parent._analizegamedata();
                            Common.WaitFor("complete", processBA, this, _rs);
                            this.state = 90;
                            return;
                        case 90:
                            this.state = 36;
                            _result = (Boolean) result[0];
                            if (true) break;

                        case 36:
                            this.state = 78;
                            if (_result==anywheresoftware.b4a.keywords.Common.True) { 
                            this.state = 38;
                            }else {
                            this.state = 77;
                            }if (true) break;

                        case 38:
                            this.state = 39;
                            // The version is recorded only after a successful analysis, so a
                            // failed one is retried on the next start.
                            parent.mostCurrent._gamedata._setgamedata(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Application.getVersionCode());
                            if (true) break;

                        case 39:
                            this.state = 46;
                            // Old per-version folders are cleared at most once: the flag is set
                            // only when ClearOldData returns true.
                            if (parent.mostCurrent._gamedata._getcleardata(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.False) { 
                            this.state = 41;
                            }if (true) break;

                        case 41:
                            this.state = 42;
                            _rs = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
                            _rs = parent._clearolddata();
                            Common.WaitFor("complete", processBA, this, _rs);
                            this.state = 91;
                            return;
                        case 91:
                            this.state = 42;
                            _result = (Boolean) result[0];
                            if (true) break;

                        case 42:
                            this.state = 45;
                            if (_result==anywheresoftware.b4a.keywords.Common.True) { 
                            this.state = 44;
                            }if (true) break;

                        case 44:
                            this.state = 45;
                            parent.mostCurrent._gamedata._setcleardata(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.True);
                            if (true) break;

                        case 45:
                            this.state = 46;
                            if (true) break;

                        case 46:
                            this.state = 75;
                            if (parent.mostCurrent._gamedata._getislogin(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.True) { 
                            this.state = 48;
                            }else {
                            this.state = 68;
                            }if (true) break;

                        case 48:
                            this.state = 49;
                            if (true) break;

                        case 49:
                            this.state = 66;
                            // The same three-way choice as the branch above, tested in the
                            // opposite order: an unchanged UID is sent to ChangeUID, a changed one
                            // fetches the config or ends through SpTimer.
                            if (parent.mostCurrent._gamedata._getuidchanged(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.False) { 
                            this.state = 51;
                            }else {
                            this.state = 59;
                            }if (true) break;

                        case 51:
                            this.state = 52;
                            if (true) break;

                        case 52:
                            this.state = 57;
                            if (parent.mostCurrent._gameutils._chacknet(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.True) { 
                            this.state = 54;
                            }else {
                            this.state = 56;
                            }if (true) break;

                        case 54:
                            this.state = 57;
                            _ph = new anywheresoftware.b4a.phone.Phone();
                            _puid = new com.persian.uniquid.UnicId();
                            _mp = new anywheresoftware.b4a.objects.collections.Map();
                            _mp.Initialize();
                            _mp.Clear();
                            _mp.Put((Object)("PUID"),(Object)(_puid.GetUniqueID()));
                            _mp.Put((Object)("UID"),(Object)(_ph.GetSettings("android_id")));
                            _mp.Put((Object)("Model"),(Object)(_ph.getModel()));
                            parent.mostCurrent._gamedata._setpuid(mostCurrent.activityBA,_ph.GetSettings("android_id"));
                            parent.mostCurrent._retrofit.Post("Retrofit","ChangeUID.php",(java.util.Map)(_mp.getObject()));
                            parent.mostCurrent._retrofit.Tag = (Object)("ChangeUID");
                            if (true) break;

                        case 56:
                            this.state = 57;
                            _mp = new anywheresoftware.b4a.objects.collections.Map();
                            _mp.Initialize();
                            _mp.Clear();
                            _mp.Put((Object)("Count"),(Object)(1));
                            _mp.Put((Object)("Red_Event"),(Object)(""));
                            _mp.Put((Object)("Red_Text"),(Object)(""));
                            _mp.Put((Object)("Green_Event"),(Object)("TryChangeUID"));
                            _mp.Put((Object)("Green_Text"),(Object)("تلاش دوباره"));
                            parent._createnointernetdialog(_mp);
                            if (true) break;

                        case 57:
                            this.state = 66;
                            if (true) break;

                        case 59:
                            this.state = 60;
                            if (true) break;

                        case 60:
                            this.state = 65;
                            if (parent.mostCurrent._gameutils._chacknet(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.True) { 
                            this.state = 62;
                            }else {
                            this.state = 64;
                            }if (true) break;

                        case 62:
                            this.state = 65;
                            parent.mostCurrent._retrofit.Post("Retrofit","GetConfig.php",(java.util.Map)(anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("Segment"),(Object)(parent.mostCurrent._gamedata._getsegment(mostCurrent.activityBA))}).getObject()));
                            parent.mostCurrent._retrofit.Tag = (Object)("Config");
                            if (true) break;

                        case 64:
                            this.state = 65;
                            parent._sptimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
                            if (true) break;

                        case 65:
                            this.state = 66;
                            if (true) break;

                        case 66:
                            this.state = 75;
                            if (true) break;

                        case 68:
                            this.state = 69;
                            if (true) break;

                        case 69:
                            this.state = 74;
                            if (parent.mostCurrent._gameutils._chacknet(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.True) { 
                            this.state = 71;
                            }else {
                            this.state = 73;
                            }if (true) break;

                        case 71:
                            this.state = 74;
                            parent.mostCurrent._retrofit.Post("Retrofit","GetConfig.php",(java.util.Map)(anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("Segment"),(Object)(parent.mostCurrent._gamedata._getsegment(mostCurrent.activityBA))}).getObject()));
                            parent.mostCurrent._retrofit.Tag = (Object)("Config");
                            if (true) break;

                        case 73:
                            this.state = 74;
                            _mp = new anywheresoftware.b4a.objects.collections.Map();
                            _mp.Initialize();
                            _mp.Clear();
                            _mp.Put((Object)("Count"),(Object)(1));
                            _mp.Put((Object)("Red_Event"),(Object)(""));
                            _mp.Put((Object)("Red_Text"),(Object)(""));
                            _mp.Put((Object)("Green_Event"),(Object)("TryConfige"));
                            _mp.Put((Object)("Green_Text"),(Object)("تلاش دوباره"));
                            parent._createnointernetdialog(_mp);
                            if (true) break;

                        case 74:
                            this.state = 75;
                            if (true) break;

                        case 75:
                            this.state = 78;
                            if (true) break;

                        case 77:
                            this.state = 78;
                            // Analysis failed: a message is toasted, and after 2 s the activity
                            // closes without reaching the menu.
                            parent.mostCurrent._gameutils._toastmessage(mostCurrent.activityBA,"خطا در بارگذاری ، بعدا تلاش کنید",mostCurrent._activity);
                            anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (2000));
                            this.state = 92;
                            return;
                        case 92:
                            this.state = 78;
                            parent.mostCurrent._activity.Finish();
                            if (true) break;

                        case 78:
                            this.state = 79;
                            if (true) break;

                        case 79:
                            this.state = 80;
                            // Every branch reaches this state, including the failure branch that
                            // called Finish. Push messaging is initialized and the
                            // FirebaseMessaging service is scheduled 250 ms from now.
                            _pushpole = new com.pushpole.sdk.PushPoleV1();
                            _pushpole.initialize(processBA);
                            anywheresoftware.b4a.keywords.Common.StartServiceAt(processBA,(Object)(parent.mostCurrent._firebasemessaging.getObject()),anywheresoftware.b4a.keywords.Common.DateTime.getNow()+(long) (250),anywheresoftware.b4a.keywords.Common.True);
                            if (true) break;

                        case 80:
                            this.state = 89;
                            // In developer mode the push id is logged inside a try, so a failure
                            // to read it is only logged.
                            if (parent.mostCurrent._gameutils._isdevelopermode(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.True) { 
                            this.state = 82;
                            }if (true) break;

                        case 82:
                            this.state = 83;
                            if (true) break;

                        case 83:
                            this.state = 88;
                            this.catchState = 87;
                            this.state = 85;
                            if (true) break;

                        case 85:
                            this.state = 88;
                            this.catchState = 87;
                            anywheresoftware.b4a.keywords.Common.LogImpl("8131282","PushPoleID : "+_pushpole.getId(processBA),0);
                            if (true) break;

                        case 87:
                            this.state = 88;
                            this.catchState = 0;
                            anywheresoftware.b4a.keywords.Common.LogImpl("8131284",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
                            if (true) break;

                        case 88:
                            this.state = 89;
                            this.catchState = 0;
                            if (true) break;

                        case 89:
                            this.state = -1;
                            if (true) break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    // Exceptions outside a try region leave the sub; inside one they resume at
                    // catchState.
                    if (catchState == 0)
                        throw e;
                    else {
                        state = catchState;
                        processBA.setLastException(e);
                    }
                }
            }
        }
    }

    /**
     * Runnable posted by onResume. It holds the activity only weakly, so a queued message does not
     * keep a finished activity alive.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;
        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }
        @Override
        public void run() {
            main current = mostCurrent;
            // Runs only if the same instance is still the current one; a pause (mostCurrent null)
            // or a newer instance cancels it.
            if (current == null || current != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            // the activity may have been replaced while the log was written
            if (current != mostCurrent)
                return;
            // Raised with this activity's wrapper as sender, for the resume that follows onResume.
            processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
        }
    }

		/**
		 * Delivers a key press to the activity_keypress sub, either at once or from a later
		 * message for the back key.
		 */
		private class HandleKeyDelayed implements Runnable {
			int kc;

			@Override
			public void run() {
				runDirectly(kc);
			}
			/**
			 * A null or true result from the sub consumes the key. For the back key a false result
			 * finishes the activity, keeping the default back behaviour; other keys return false,
			 * so onKeyDown passes them on.
			 */
			public boolean runDirectly(int kc) {
				Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, kc);
				if (res == null || res == true) {
		            return true;
		        }
				else if (kc == KeyEvent.KEYCODE_BACK) {
					finish();
                    return true;
                }
				return false;
			}
		}

    /**
     * Raises <event name>_click with the item title as sender when a menu item is tapped.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;
        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Polls every 5 ms until the current instance's layout has been measured, then runs
     * afterFirstLayout once.
     */
    static class WaitForLayout implements Runnable {
		@Override
		public void run() {
            // Nothing to do if an earlier run already handled the layout or if no instance is
            // current.
            if (main.afterFirstLayout || main.mostCurrent == null)
                return;
            // A width of 0 means the layout is not measured yet, so the check is posted again in 5
            // ms.
            if (main.mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Fixes the root layout's parameters to its first measured size before the subs add
			// views sized from %x and %y.
			main.mostCurrent.layout.getLayoutParams().height = main.mostCurrent.layout.getHeight();
			main.mostCurrent.layout.getLayoutParams().width = main.mostCurrent.layout.getWidth();
            main.afterFirstLayout = true;
			main.mostCurrent.afterFirstLayout();
		}
    }
}
