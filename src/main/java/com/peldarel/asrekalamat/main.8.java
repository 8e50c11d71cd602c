package com.peldarel.asrekalamat;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;

import java.lang.ref.WeakReference;

public class main extends Activity implements B4AActivity{
	/**
	 * The instance currently shown. ResumeMessage and WaitForLayout compare against it to ignore
	 * stale instances.
	 */
	public static main mostCurrent;
	static boolean afterFirstLayout;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    public static Timer _text_animator = null;
    public static Timer _sptimer = null;
    public static Timer _adtimer = null;
    /**
     * SoundPool load ids. Each stays 0 until Activity_Create loads its sound.
     */
    public static int _clickloadid = 0;
    public static int _coinloadid = 0;
    public static int _dialogloadid = 0;
    public static int _corectloadid = 0;
    public static int _incorectloadid = 0;
    public static int _winloadid = 0;
    public static int _helploadid = 0;
    public com.peldarel.asrekalamat.gamedata _gamedata = null;
    public com.peldarel.asrekalamat.gameutils _gameutils = null;
    public com.peldarel.asrekalamat.firebasemessaging _firebasemessaging = null;
    public sylavio.retrofit.Retrofit _retrofit = null;
    public sylavio.retrofit.Builder _builder = null;
    public anywheresoftware.b4a.objects.LabelWrapper _progress_label = null;
    public anywheresoftware.b4a.audio.SoundPoolWrapper _sounds = null;
    public anywheresoftware.b4a.objects.PanelWrapper _paneldialog = null;
    public anywheresoftware.b4a.objects.PanelWrapper _panelotherdialog = null;
    public anywheresoftware.b4a.objects.collections.Map _update_map = null;

    // Splash screen start-up: builds the loading UI, sets up networking and sounds,
    // then checks the stored game data and login state before contacting the server.
    public static class ResumableSub_Activity_Create extends BA.ResumableSub {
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

            // The state machine loops until a case returns. Each "if (true) break" leaves only the
            // switch, so the next pass runs the case whose number was just stored in state. Cases
            // 90, 91 and 92 are resume points, entered when WaitFor or Sleep calls resume() again.
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;

                        case 0:
                            this.state = 1;
                            parent.mostCurrent._gameutils._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(parent.mostCurrent._activity.getObject())),"splashback.png");
                            _progress_holder = new PanelWrapper();
                            _progress_holder.Initialize(mostCurrent.activityBA,"");
                            // The height is the width divided by 6.16551, which keeps the holder
                            // at a fixed proportion. On a 1080 px wide screen the width is 864 px
                            // and the height is 864 / 6.16551 ≈ 140 px. The top edge sits at 85%
                            // of the screen height.
                            parent.mostCurrent._activity.AddView((android.view.View)(_progress_holder.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (85),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA)/(double)6.16551));
                            parent.mostCurrent._gameutils._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_progress_holder.getObject())),"Progress_Holder.png");
                            parent.mostCurrent._progress_label.Initialize(mostCurrent.activityBA,"");
                            // The label fills the holder. getWidth and getHeight return the sizes
                            // just passed to AddView.
                            _progress_holder.AddView((android.view.View)(parent.mostCurrent._progress_label.getObject()),(int) (0),(int) (0),_progress_holder.getWidth(),_progress_holder.getHeight());
                            parent.mostCurrent._gameutils._setlabel(mostCurrent.activityBA,parent.mostCurrent._progress_label,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,parent.mostCurrent._gameutils._iranfont(mostCurrent.activityBA),(float) (15),(float) (18),anywheresoftware.b4a.keywords.Common.Colors.White);
                            // Right padding of 2.5% of the screen width keeps the right-aligned
                            // text away from the holder's edge.
                            parent.mostCurrent._progress_label.setPadding(new int[]{(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.5),mostCurrent.activityBA),(int) (0)});
                            parent._gettextwidth(parent.mostCurrent._progress_label);
                            parent.mostCurrent._progress_label.setText(BA.ObjectToCharSequence("درحال بارگذاری ..."));
                            parent.mostCurrent._paneldialog.Initialize(mostCurrent.activityBA,"PanelDialog");
                            parent.mostCurrent._activity.AddView((android.view.View)(parent.mostCurrent._paneldialog.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
                            // ARGB colour: black with alpha 0x96 (150 of 255), so the screen
                            // behind the dialog stays visible but dimmed.
                            parent.mostCurrent._paneldialog.setColor(((int)0x96000000));
                            // Elevation draws the overlay above sibling views with lower
                            // elevation, whatever order they were added in.
                            parent.mostCurrent._paneldialog.setElevation(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
                            // Both full-screen overlays start hidden.
                            parent.mostCurrent._paneldialog.setVisible(anywheresoftware.b4a.keywords.Common.False);
                            parent.mostCurrent._panelotherdialog.Initialize(mostCurrent.activityBA,"PanelOtherDialog");
                            parent.mostCurrent._activity.AddView((android.view.View)(parent.mostCurrent._panelotherdialog.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
                            parent.mostCurrent._panelotherdialog.setColor(((int)0x96000000));
                            parent.mostCurrent._panelotherdialog.setElevation(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
                            parent.mostCurrent._panelotherdialog.setVisible(anywheresoftware.b4a.keywords.Common.False);
                            // Intervals are in milliseconds: SpTimer 2000, Text_Animator 500,
                            // AdTimer 10. Only Text_Animator starts here. SpTimer is enabled only
                            // on the offline paths for a logged-in user whose UID-changed flag is
                            // set.
                            _sptimer.Initialize(processBA,"SpTimer",(long) (2000));
                            _text_animator.Initialize(processBA,"Text_Animator",(long) (500));
                            _adtimer.Initialize(processBA,"AdTimer",(long) (10));
                            _text_animator.setEnabled(anywheresoftware.b4a.keywords.Common.True);
                            // The base URL and the Token header are set on the builder before
                            // Retrofit is initialized from it.
                            parent.mostCurrent._builder.Initialize(processBA).baseUrl(parent.mostCurrent._gamedata._getbaseurl(mostCurrent.activityBA)).addCache(anywheresoftware.b4a.keywords.Common.False).addCookie(anywheresoftware.b4a.keywords.Common.False).Build(processBA);
                            parent.mostCurrent._builder.addHeader((java.util.Map)(anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("Token"),(Object)(parent.mostCurrent._gamedata._getheadertoken(mostCurrent.activityBA))}).getObject()));
                            parent.mostCurrent._retrofit.Initialize(processBA,parent.mostCurrent._builder);
                            // Clear right after Initialize leaves update_map empty on every
                            // create.
                            parent.mostCurrent._update_map.Initialize();
                            parent.mostCurrent._update_map.Clear();
                            // Up to 14 streams can play at once. Seven sounds are loaded here, and
                            // their ids are kept in static fields.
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
                            // When the stored game data check for this version code returns true,
                            // the analysis in state 35 is skipped and only the login checks run.
                            // Otherwise the data is analysed first and, on success, stamped with
                            // this version code in state 38.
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
                            // On this path a True UID-changed flag leads to the config request and
                            // a False flag leads to a ChangeUID request. The branch at state 49
                            // tests for False instead, so both paths send the same request for the
                            // same flag.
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
                            // Both requests are posted with the same event name "Retrofit", so Tag
                            // is the value set here that tells a Config request from a ChangeUID
                            // one.
                            parent.mostCurrent._retrofit.Post("Retrofit","GetConfig.php",(java.util.Map)(anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("Segment"),(Object)(parent.mostCurrent._gamedata._getsegment(mostCurrent.activityBA))}).getObject()));
                            parent.mostCurrent._retrofit.Tag = (Object)("Config");
                            if (true) break;

                        case 14:
                            this.state = 15;
                            // When a login is stored but there is no network, no dialog is shown.
                            // SpTimer (2000 ms) is started instead.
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
                            // The PUID entry sent to the server comes from UnicId, while setpuid
                            // is given android_id, the same value sent as UID.
                            parent.mostCurrent._gamedata._setpuid(mostCurrent.activityBA,_ph.GetSettings("android_id"));
                            parent.mostCurrent._retrofit.Post("Retrofit","ChangeUID.php",(java.util.Map)(_mp.getObject()));
                            parent.mostCurrent._retrofit.Tag = (Object)("ChangeUID");
                            if (true) break;

                        case 22:
                            this.state = 23;
                            _mp = new anywheresoftware.b4a.objects.collections.Map();
                            _mp.Initialize();
                            _mp.Clear();
                            // Count is 1 and both red fields are empty. The green button carries
                            // the retry label and the event name TryChangeUID.
                            _mp.Put((Object)("Count"),(Object)(1));
                            _mp.Put((Object)("Red_Event"),(Object)(""));
                            _mp.Put((Object)("Red_Text"),(Object)(""));
                            _mp.Put((Object)("Green_Event"),(Object)("TryChangeUID"));
                            _mp.Put((Object)("Green_Text"),(Object)("تلاش دوباره"));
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
                            // Same dialog layout, but the green button's event name is TryConfige.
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
                            _rs = parent._analizegamedata();
                            // Suspends until the resumable sub raises "complete". resume() is then
                            // re-entered at state 90, with the sub's Boolean result in result[0].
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
                            parent.mostCurrent._gamedata._setgamedata(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Application.getVersionCode());
                            if (true) break;

                        case 39:
                            this.state = 46;
                            // Old data is cleared until one clear succeeds. The flag is set only
                            // when clearolddata returns True, so a failed clear is tried again on
                            // the next start.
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
                            // If the analysis fails, an error toast is shown and the activity
                            // finishes after 2000 ms. resume() re-enters at state 92 once the
                            // Sleep ends.
                            parent.mostCurrent._gameutils._toastmessage(mostCurrent.activityBA,"خطا در بارگذاری ، بعدا تلاش کنید",mostCurrent._activity);
                            anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (2000));
                            this.state = 92;
                            return;
                        case 92:
                            this.state = 78;
                            // After Finish the flow still falls through to state 79, so push
                            // set-up runs on this path too.
                            parent.mostCurrent._activity.Finish();
                            if (true) break;

                        case 78:
                            this.state = 79;
                            if (true) break;

                        case 79:
                            this.state = 80;
                            // Every branch ends here, including those that only issued a request
                            // without waiting for its reply.
                            _pushpole = new com.pushpole.sdk.PushPoleV1();
                            _pushpole.initialize(processBA);
                            // The service is scheduled 250 ms from now. The final True is the
                            // DuringSleep argument of StartServiceAt.
                            anywheresoftware.b4a.keywords.Common.StartServiceAt(processBA,(Object)(parent.mostCurrent._firebasemessaging.getObject()),anywheresoftware.b4a.keywords.Common.DateTime.getNow()+(long) (250),anywheresoftware.b4a.keywords.Common.True);
                            if (true) break;

                        case 80:
                            this.state = 89;
                            if (parent.mostCurrent._gameutils._isdevelopermode(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.True) { 
                            this.state = 82;
                            }if (true) break;

                        case 82:
                            this.state = 83;
                            if (true) break;

                        case 83:
                            this.state = 88;
                            // Enters a try block. An exception from getId jumps to state 87, where
                            // it is logged instead of ending the sub.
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
                            // catchState returns to 0 in both the catch and the join case, so
                            // later exceptions are not routed into this catch.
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
                    // A catchState of 0 means no try block is active, so the exception escapes
                    // resume(). Otherwise control jumps to the catch case, and the exception is
                    // stored so LastException can return it there.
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
     * Resumes the activity from a posted message. The weak reference lets a destroyed activity be
     * collected while the message waits.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;
        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }
        @Override
        public void run() {
            main current = mostCurrent;
            // Skips the resume when another instance has become current since the message was
            // posted.
            if (current == null || current != activity.get())
                return;
            // The paused flag is cleared before activity_resume is raised, so handlers see the
            // activity as running.
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            // the activity may have been replaced while the log was written
            if (current != mostCurrent)
                return;
            processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
        }
    }

		private class HandleKeyDelayed implements Runnable {
			int kc;

			@Override
			public void run() {
				runDirectly(kc);
			}
			public boolean runDirectly(int kc) {
				// A null result (no handler) or True counts as handled. Otherwise only the Back
				// key finishes the activity; other keys return false so the system handles them.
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

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;
        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // The item title is passed as the event sender, and the event is named eventName plus
            // "_click". Returning true marks the click as consumed.
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Polls until the root layout has a non-zero width, then runs afterFirstLayout once.
     */
    static class WaitForLayout implements Runnable {
		@Override
		public void run() {
            if (main.afterFirstLayout || main.mostCurrent == null)
                return;
            if (main.mostCurrent.layout.getWidth() == 0) {
                // The width is still 0 before the first layout pass, so the check repeats every 5
                // ms.
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Fixes the layout params to the measured size so later layout passes keep these
			// dimensions.
			main.mostCurrent.layout.getLayoutParams().height = main.mostCurrent.layout.getHeight();
			main.mostCurrent.layout.getLayoutParams().width = main.mostCurrent.layout.getWidth();
            // The flag is set before the callback so any pending run of this Runnable returns at
            // once.
            main.afterFirstLayout = true;
			main.mostCurrent.afterFirstLayout();
		}
    }
}
