package com.peldarel.asrekalamat;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.audio.SoundPoolWrapper;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import flm.b4a.animationplus.AnimationPlusWrapper;

public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	public static BA processBA;
	/**
	 * Sound id passed to Play on every store click. Each Play result goes into _clickplayid.
	 */
	public static int _clickloadid = 0;
	public static int _clickplayid = 0;
	BA activityBA;
	public anywheresoftware.b4a.audio.SoundPoolWrapper _sounds = null;
	public anywheresoftware.b4a.objects.PanelWrapper _paneldialog = null;
	public com.peldarel.asrekalamat.gamedata _gamedata = null;
	public com.peldarel.asrekalamat.gameutils _gameutils = null;

/**
 * Each resume call continues from "state". Local values live in fields so they survive the pause.
 * "parent" is kept, but every step reads through main.mostCurrent, so it acts on whichever
 * activity is current at resume time.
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
// The sender is read in the first step, before the pause. The cast assumes the event comes from a
// TextView-based view; any other sender fails this cast.
_lb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) Common.Sender(main.mostCurrent.activityBA));
gameutils._clickaninmation(main.mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _lb.getObject()));
continue;
case 1:
//play the click sound only when sound is on
this.state = 4;
// Only the exact string "on" enables the sound. Any other stored value, including a different
// case, skips straight to the pause.
if (gamedata._getsound(main.mostCurrent.activityBA).equals("on")) {
this.state = 3;
}
continue;
case 3:
this.state = 4;
// _clickplayid is overwritten on every click, so it holds only the latest stream.
main._clickplayid = main.mostCurrent._sounds.Play(main._clickloadid,1.0F,1.0F,1,0,1.0F);
continue;
case 4:
//wait 200 ms before opening the store page
this.state = 5;
// Sleep schedules the later resume, and the break plus return leave this call. Execution picks up
// at step 11, which moves on to step 5.
Common.Sleep(main.mostCurrent.activityBA,this,200);
this.state = 11;
break;
case 5:
this.state = 10;
// Any exception from this point until step 9 clears catchState is routed to step 9 instead of
// being thrown.
this.catchState = 9;
this.state = 7;
continue;
case 7:
this.state = 10;
this.catchState = 9;
gameutils._jhoobin_appdetail(main.mostCurrent.activityBA,B4AApplication.getPackageName());
continue;
case 9:
//opening failed: log it and tell the user the store app is missing
this.state = 10;
this.catchState = 0;
// This reads the exception that the catch block stored in processBA just before it jumped here.
Common.LogImpl("86488078",BA.ObjectToString(Common.LastException(main.mostCurrent.activityBA)),0);
// The toast is placed at 90% of the activity height, on the shared dialog panel.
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
// catchState 0 means no handler is active, so the exception leaves resume. Otherwise it is stored
// for LastException and the jump goes to the handler step.
if (catchState == 0)
throw e;
this.state = catchState;
main.processBA.setLastException(e);
}
}
}
}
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
break;
case 5:
this.state = 10;
// This path has no exception routing, so an error from the detail call propagates out of resume.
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
 */
public static class ResumableSub_ForceUpdate extends BA.ResumableSub {
public ResumableSub_ForceUpdate(com.peldarel.asrekalamat.main parent) {
this.parent = parent;
}
LabelWrapper _back = null;
LabelWrapper _header = null;
PanelWrapper _dialogholder = null;
boolean _isforce = false;
String _transfer = "";
LabelWrapper _l1 = null;
LabelWrapper _l2 = null;
LabelWrapper _l3 = null;
LabelWrapper _l4 = null;
String _changes = "";
PanelWrapper _changeholder = null;
ScrollViewWrapper _sc = null;
AnimationPlusWrapper _anim = null;
com.peldarel.asrekalamat.main parent;
}
}
