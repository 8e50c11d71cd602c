package com.peldarel.asrekalamat;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.audio.SoundPoolWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.Map;

// Main activity. Its button handlers run as resumable subroutines: they play the click
// sound, animate the tapped view, and open the update link, falling back to a browser
// if that fails.
public class main extends Activity implements B4AActivity {
    public static main mostCurrent;
    BA activityBA;

	public static BA processBA;
	public SoundPoolWrapper _sounds = null;
	public Map _update_map = null;
	public gamedata _gamedata = null;
	public gameutils _gameutils = null;
	public static int _clickloadid = 0;
	public static int _clickplayid = 0;
	public static Timer _sptimer = null;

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
// Only the exact value "on" plays the click. Any other value skips straight to the pause.
if (parent.mostCurrent._gamedata._getsound /*String*/ (mostCurrent.activityBA).equals("on")) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// Plays the loaded click once at full volume on both channels, with priority 1, no loop and normal
// rate.
_clickplayid = parent.mostCurrent._sounds.Play(_clickloadid,1,1,1,(int) (0),1);
if (true) break;

case 4:
this.state = 5;
// Pausing 200 ms gives the click animation and sound time to run before the link opens. The state
// is set to 11 before returning, so the resumed call picks up after the pause.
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
// Setting catchState to 9 sends any exception from building or starting the view intent to the
// browser fallback.
this.catchState = 9;
this.state = 7;
if (true) break;

case 7:
this.state = 10;
this.catchState = 9;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize(_i.ACTION_VIEW,BA.ObjectToString(parent.mostCurrent._update_map.Get((Object)("DirectLink"))));
Common.StartActivity(processBA,(Object)(_i.getObject()));
 if (true) break;

case 9:
// the view intent failed: log it and open the link in a browser instead
this.state = 10;
// Clearing catchState means a failure in the fallback is rethrown instead of looping back into
// this catch state.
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
// The state is reset to the catch state, so the loop runs the handler on its next pass.
this.state = this.catchState;
processBA.setLastException(e);
}
        }
    }
}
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
this.state = -1;
Common.Sleep(mostCurrent.activityBA,this,200);
// The pause resumes at case 5, so the timer starts only 200 ms after the tap.
this.state = 5;
return;
case 5:
this.state = -1;
;
// The timer is enabled here rather than at the tap, so its first tick follows the animation.
_sptimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

            }
        }
    }
}
}
