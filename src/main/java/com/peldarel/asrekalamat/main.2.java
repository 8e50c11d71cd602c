package com.peldarel.asrekalamat;
import sylavio.retrofit.Retrofit;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.Map;

public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    public Retrofit _retrofit = null;
public anywheresoftware.b4a.audio.SoundPoolWrapper _sounds = null;
public static int _text_type = 0;
public static boolean _opened = false;
public static int _clickloadid = 0;
public static int _clickplayid = 0;
public static Timer _text_animator = null;
public static Timer _sptimer = null;
public anywheresoftware.b4a.objects.PanelWrapper _paneldialog = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelotherdialog = null;
public com.peldarel.asrekalamat.gamedata _gamedata = null;
public com.peldarel.asrekalamat.gameutils _gameutils = null;
public com.peldarel.asrekalamat.menu _menu = null;

    // Sends a pending error log to the server; without one, goes on to the ad or the splash timer.
    public static String  _sendlog() throws Exception{
Map _m = null;
_m = new Map();
_m.Initialize();
_m.Clear();
Map _l = mostCurrent._gamedata._getlogtext2(mostCurrent.activityBA);
// An Availible value that is neither True nor False starts neither the ad nor the splash timer.
if (_l.Get((Object)("Availible")).equals((Object)(anywheresoftware.b4a.keywords.Common.False))) { 
// Logged-in users get the ad; others go straight to the splash timer.
if (mostCurrent._gamedata._getislogin(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.True) { 
_loadad();
 }else {
_sptimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 }else if(_l.Get((Object)("Availible")).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
_m = new Map();
_m.Initialize();
_m.Clear();
_m.Put((Object)("PUID"),(Object)(mostCurrent._gamedata._getpuid(mostCurrent.activityBA)));
_m.Put((Object)("Error"),_l.Get((Object)("Error")));
_m.Put((Object)("StackTrace"),_l.Get((Object)("StackTrace")));
mostCurrent._retrofit.Post("Retrofit","SendLog.php",(java.util.Map)(_m.getObject()));
mostCurrent._retrofit.Tag = (Object)("SendLog");
 };
return "";
}
public static String  _showinterstitialad() throws Exception{
// Lower-casing lets any casing of tapsell or admob match; any other value shows nothing and leaves
// _sptimer off.
switch (BA.switchObjectToInt(mostCurrent._gamedata._getsplashfull(mostCurrent.activityBA).toLowerCase(),"tapsell","admob")) {
case 0:
mostCurrent._tapsellinterstital.showAd();
 break;
case 1:
if (mostCurrent._admobinterstitialad.IsInitialized() && mostCurrent._admobinterstitialad.getReady()) { 
mostCurrent._admobinterstitialad.Show();
 }else {
// Without an initialized and ready AdMob ad, the splash timer takes over so the screen still moves
// on.
_sptimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 break;
}
;
return "";
}
public static String  _sptimer_tick() throws Exception{
// Both timers are stopped first so a second tick cannot start the menu again; an exception is only
// logged, with the timers possibly already off.
try { _sptimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_text_animator.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._menu.getObject()));
mostCurrent._gameutils._setanimation(mostCurrent.activityBA,"fade_in","fade_out");
// Finishing the splash removes it from the back stack once the menu has been started.
mostCurrent._activity.Finish();
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);Common.LogImpl("85570572",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _tapsellinterstitial_onclosed() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("87143425","onClosed",0);
return "";
}
public static String  _tapsellinterstitial_onerror(String _error) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("87208961","onError error:"+_error,0);
// On an ad error the splash timer still moves the app on.
_sptimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _tapsellinterstitial_onopened() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("87077889","onOpened",0);
_opened = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String  _tapsellinterstitial_onresponse() throws Exception{
try { anywheresoftware.b4a.keywords.Common.LogImpl("87274498","onResponse",0);
_showinterstitialad();
 } 
       catch (Exception e13) {
			processBA.setLastException(e13);Common.LogImpl("87274501",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
// If showing the ad throws, the splash timer is started as the fallback.
_sptimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
// Cycles the loading label through zero to three trailing dots.
public static String  _text_animator_tick() throws Exception{
// A _text_type outside 0 to 3 matches no case, leaves the label unchanged and is never reset.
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
public static void  _trychangeuid_click() throws Exception{
// parent is null here; every parent member used in the resumable sub is static, so Java reads it
// from the class and nothing null is dereferenced.
ResumableSub_TryChangeUID_Click rsub = new ResumableSub_TryChangeUID_Click(null);
rsub.resume(processBA, null);
}
// Resumable click handler; state 11 is reached after the 200 ms Sleep.
public static class ResumableSub_TryChangeUID_Click extends BA.ResumableSub {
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

            case 0:
this.state = 1;
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
// Sender is cast to TextView, so only a TextView-based view may raise this click.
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
// Full volume on both channels, priority 1, loop 0 so the click plays once, normal rate 1.0.
parent._clickplayid = parent.mostCurrent._sounds.Play(parent._clickloadid,(float) (1.0),(float) (1.0),(int) (1),(int) (0),(float) (1.0));
if (true) break;

case 4:
this.state = 5;
;
// The sub returns here and Sleep resumes this same object after 200 ms, which is why its working
// values live in fields rather than locals.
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
if (parent.mostCurrent._gameutils._chacknet(mostCurrent.activityBA)) { 
this.state = 7;
}else {
this.state = 9;
}if (true) break;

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
// The server receives the UnicId value as PUID, while the android_id is what gets stored locally
// as PUID.
parent.mostCurrent._gamedata._setpuid(mostCurrent.activityBA,_ph.GetSettings("android_id"));
parent.mostCurrent._retrofit.Post("Retrofit","ChangeUID.php",(java.util.Map)(_mp.getObject()));
// _retrofit.Tag is one shared field; SendLog, ChangeUID and Config each overwrite it right after
// their Post.
parent.mostCurrent._retrofit.Tag = (Object)("ChangeUID");
 if (true) break;

case 9:
this.state = 10;
_mp = new Map();
_mp.Initialize();
_mp.Clear();
// Count 1 with empty red fields gives a single green button whose event name matches this handler.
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
if (parent.mostCurrent._gameutils._chacknet(mostCurrent.activityBA)) { 
this.state = 7;
}else {
this.state = 9;
}if (true) break;

case 7:
this.state = 10;
// The segment stored in gamedata is sent as the only parameter.
parent.mostCurrent._retrofit.Post("Retrofit","GetConfig.php",(java.util.Map)(anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("Segment"),(Object)(parent.mostCurrent._gamedata._getsegment(parent.mostCurrent.activityBA))}).getObject()));
parent.mostCurrent._retrofit.Tag = (Object)("Config");
if (true) break;

case 9:
this.state = 10;
_mp = new Map();
_mp.Initialize();
_mp.Clear();
_mp.Put((Object)("Count"),(Object)(1));
_mp.Put((Object)("Red_Event"),(Object)(""));
_mp.Put((Object)("Red_Text"),(Object)(""));
_mp.Put((Object)("Green_Event"),(Object)("TryConfige"));
// Count 1 with empty red fields gives a single green button whose event name matches this handler.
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

            case 0:
this.state = 1;
// The click event is sent first, with a null map as its data.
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
// Unlike the other two click handlers, no dialog is hidden after the sleep.
case 11:
this.state = 5;
;
if (true) break;

case 5:
this.state = 10;
if (parent.mostCurrent._gameutils._is_myket_installed(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 7;
}else {
this.state = 9;
}if (true) break;

case 7:
this.state = 10;
// Opens the detail page for this app's own package name.
parent.mostCurrent._gameutils._myket_appdetail(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Application.getPackageName());
 if (true) break;

case 9:
this.state = 10;
// The toast is placed at 90% of the activity height on _paneldialog.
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
}
