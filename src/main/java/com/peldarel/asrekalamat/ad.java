/*
 * Builds a full-screen view with one centred label that shows a stored push message. It reads the
 * map file JsonDialog from internal storage and puts its "titr" value, a line break and its "matn"
 * value into the label. The lifecycle methods keep the static mostCurrent pointing at the live
 * instance. The static _activity_create reaches the views only through mostCurrent, so it works
 * only after onCreate has set mostCurrent and _activity.
 */
package com.peldarel.asrekalamat;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

/**
 * Shows the message a push stored in JsonDialog (title and text), started by the messaging services in their dialog, fullbanner and native modes.
 */
public class ad extends android.app.Activity implements B4AActivity {
	public static ad mostCurrent;
	public static BA processBA;
	BALayout layout;
	BA activityBA;
	ActivityWrapper _activity;
	public static Class<?> getObject() {
		return ad.class;
	}
	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// processBA is static, so only the first instance in a process creates it, loads the subs
		// and initialises the process globals; later instances reuse it.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.peldarel.asrekalamat", "com.peldarel.asrekalamat.ad");
			processBA.loadHtSubs(ad.class);
			main.initializeProcessGlobals();
		}
		layout = new BALayout(this);
		setContentView(layout);
		// Each instance gets its own activityBA, bound to its layout and with processBA as parent;
		// the label made in _activity_create is initialised against it.
		activityBA = new BA(this, layout, processBA, "com.peldarel.asrekalamat", "com.peldarel.asrekalamat.ad");
		_activity = new ActivityWrapper(activityBA, "activity");
		BA.LogInfo("** Activity (ad) Create **");
		processBA.setActivityPaused(false);
		// Raising activity_create runs _activity_create through the subs loaded into processBA,
		// which is why mostCurrent and _activity are set above first.
		processBA.raiseEvent2(null, true, "activity_create", false, true);
	}
	@Override
	public void onPause() {
		super.onPause();
		processBA.setActivityPaused(true);
	}
	@Override
	public void onResume() {
		super.onResume();
		// A resumed instance becomes mostCurrent again, so static subs address the screen in
		// front.
		mostCurrent = this;
		processBA.setActivityPaused(false);
	}
	public BA getActivityBA() {
		return activityBA;
	}
	public BALayout getLayout() {
		return layout;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public static String  _process_globals() throws Exception{
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
mostCurrent._activity.setColor((int) (0xff1f2a44));
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.Initialize(mostCurrent.activityBA,"");
// The label's left edge is at 5% of the width, its top at 40% of the height, and it is 90% wide
// and 20% high, so it spans 5–95% across and 40–60% down.
mostCurrent._activity.AddView((android.view.View)(_lb.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
gameutils._setlabel(mostCurrent.activityBA,_lb,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,gameutils._iranfont(mostCurrent.activityBA),(float) (18),(float) (24),anywheresoftware.b4a.keywords.Common.Colors.White);
anywheresoftware.b4a.objects.collections.Map _data = null;
// When the file is absent the label stays blank. A missing key falls back to empty text, so a file
// without "matn" shows the title followed by an empty line.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"JsonDialog")) { 
_data = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"JsonDialog");
_lb.setText(BA.ObjectToCharSequence(BA.ObjectToString(_data.GetDefault((Object)("titr"),(Object)("")))+anywheresoftware.b4a.keywords.Common.CRLF+BA.ObjectToString(_data.GetDefault((Object)("matn"),(Object)("")))));
 };
return "";
}
}
