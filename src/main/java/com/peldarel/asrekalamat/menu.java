/*
 * Builds the game's menu: a full-screen view whose only content is a centred label with the app's
 * label name. onCreate sets the static mostCurrent and _activity, then raises activity_create. The
 * static _activity_create builds the label through those fields. onPause and onResume report the
 * paused state to the shared processBA, and onResume re-points mostCurrent at the instance in
 * front.
 */
package com.peldarel.asrekalamat;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

/**
 * The game's menu, started by the splash when start-up is done; it shows the game's name.
 */
public class menu extends android.app.Activity implements B4AActivity {
	public static menu mostCurrent;
	public static BA processBA;
	BALayout layout;
	BA activityBA;
	ActivityWrapper _activity;
	public static Class<?> getObject() {
		return menu.class;
	}
	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// The static processBA is made once per process. Its subs are loaded from this class so
		// activity_create can be found, and the process globals are initialised with it.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.peldarel.asrekalamat", "com.peldarel.asrekalamat.menu");
			processBA.loadHtSubs(menu.class);
			main.initializeProcessGlobals();
		}
		layout = new BALayout(this);
		setContentView(layout);
		// activityBA is per instance and bound to this layout, so views created in
		// _activity_create belong to the current screen.
		activityBA = new BA(this, layout, processBA, "com.peldarel.asrekalamat", "com.peldarel.asrekalamat.menu");
		_activity = new ActivityWrapper(activityBA, "activity");
		BA.LogInfo("** Activity (menu) Create **");
		processBA.setActivityPaused(false);
		// This runs _activity_create after mostCurrent and _activity are set above; reordering
		// them would leave the static sub without its views.
		processBA.raiseEvent2(null, true, "activity_create", false, true);
	}
	@Override
	public void onPause() {
		super.onPause();
		// Marking processBA paused lets it know this screen is no longer in front.
		processBA.setActivityPaused(true);
	}
	@Override
	public void onResume() {
		super.onResume();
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
// Left edge at 5% of the width and top at 40% of the height; 90% wide and 20% high, so the label
// is centred horizontally.
mostCurrent._activity.AddView((android.view.View)(_lb.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
gameutils._setlabel(mostCurrent.activityBA,_lb,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,gameutils._iranfont(mostCurrent.activityBA),(float) (18),(float) (24),anywheresoftware.b4a.keywords.Common.Colors.White);
// Application.getLabelName gives the label the package declares, so the menu reads no stored data.
_lb.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Application.getLabelName()));
return "";
}
}
